/*
 * Adds leagueId as a tie-breaker. The wrapped comparator decides first, and leagueId, smallest
 * first, orders only items that it treats as equal.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.GameItem

class LiveThenLeagueIdComparator<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        val result = previous.compare(o1, o2)
        if (result != 0) return result
        return compareValues((o1 as GameItem).leagueId, (o2 as GameItem).leagueId)
    }
}
