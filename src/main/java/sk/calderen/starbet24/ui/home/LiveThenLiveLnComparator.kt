/*
 * Returns the previous comparator's result when it is nonzero. Otherwise it orders by GameItem
 * liveLn, smallest first, so liveLn acts purely as a secondary key.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.GameItem

class LiveThenLiveLnComparator<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(
        o1: T?,
        o2: T?,
    ): Int {
        val result = previous.compare(o1, o2)
        if (result != 0) return result
        return compareValues((o1 as GameItem).liveLn, (o2 as GameItem).liveLn)
    }
}
