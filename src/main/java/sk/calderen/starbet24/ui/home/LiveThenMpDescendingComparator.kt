/*
 * Breaks the wrapped comparator's ties by mp, largest first, using swapped arguments. With equal
 * earlier keys, mp 9 sorts before mp 4.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.GameItem

class LiveThenMpDescendingComparator<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        val result = previous.compare(o1, o2)
        if (result != 0) return result
        return compareValues((o2 as GameItem).mp, (o1 as GameItem).mp)
    }
}
