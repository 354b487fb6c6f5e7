/*
 * Orders Bet objects by sortKey, smallest first. compareValues puts a null sortKey ahead of any
 * non-null value.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.Bet

class TodayFiltersBetSortKeyComparator<T> : Comparator<Bet> {
    override fun compare(o1: Bet, o2: Bet): Int {
        return compareValues(o1.sortKey, o2.sortKey)
    }
}
