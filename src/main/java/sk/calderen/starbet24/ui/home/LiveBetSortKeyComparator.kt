/*
 * Orders elements by Bet sortKey, smallest first. A non-Bet element makes the cast throw.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.Bet

class LiveBetSortKeyComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o1 as Bet).sortKey, (o2 as Bet).sortKey)
    }
}
