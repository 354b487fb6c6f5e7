/*
 * Adds liveLn as a tie-breaker to the previous comparator. The earlier key wins whenever it
 * differs, and equal items are then ordered by liveLn, smallest first.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.GameItem

class HighlightsThenLiveLnComparator<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        val result = previous.compare(o1, o2)
        if (result != 0) return result
        return compareValues((o1 as GameItem).liveLn, (o2 as GameItem).liveLn)
    }
}
