/*
 * Orders bets by sortKey ascending; compareValues puts a null key before any non-null one.
 */
package sk.calderen.starbet24.ui.sport

import sk.calderen.starbet24.data.model.Bet

class FillLiveGamesBetSortKeyComparator : Comparator<Bet> {
    override fun compare(it1: Bet, it2: Bet): Int {
        return compareValues(it1.sortKey, it2.sortKey)
    }
}
