/*
 * Orders bets ascending by sortKey, comparing the same key as FillLiveGamesBetSortKeyComparator.
 */
package sk.calderen.starbet24.ui.live

import kotlin.comparisons.compareValues

import sk.calderen.starbet24.data.model.Bet

class LiveFiltersBetSortKeyComparator<T> : Comparator<Bet> {
    override fun compare(p0: Bet, p1: Bet): Int {
        return compareValues(p0.sortKey, p1.sortKey)
    }
}
