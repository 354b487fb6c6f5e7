/*
 * Adds lsk as a tie-breaker after the wrapped comparator. Only its zero results fall through to
 * the lsk comparison, smallest first.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.GameItem

class LiveThenLskComparator<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        val result = previous.compare(o1, o2)
        if (result != 0) return result
        return compareValues((o1 as GameItem).lsk, (o2 as GameItem).lsk)
    }
}
