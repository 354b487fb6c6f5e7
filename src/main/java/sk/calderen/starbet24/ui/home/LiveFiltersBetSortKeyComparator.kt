/*
 * Orders Bet objects by sortKey, smallest first. A null sortKey sorts before any non-null one.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.Bet

class LiveFiltersBetSortKeyComparator<T> : Comparator<Bet> {
    override fun compare(o1: Bet, o2: Bet): Int {
        return compareValues(o1.sortKey, o2.sortKey)
    }
}
