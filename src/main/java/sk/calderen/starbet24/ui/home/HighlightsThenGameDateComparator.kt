/*
 * Adds gameDate as a tie-breaker to the wrapped comparator. Its result wins whenever it is
 * nonzero, and gameDate decides only on a tie, so comparators chain into multi-key sorts.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.GameItem

class HighlightsThenGameDateComparator<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        val result = previous.compare(o1, o2)
        if (result != 0) return result
        return compareValues((o1 as GameItem).gameDate, (o2 as GameItem).gameDate)
    }
}
