/*
 * Chains onto another comparator, keeping its nonzero result and breaking ties by gameDate
 * ascending, with both items cast to GameItem.
 */
package sk.calderen.starbet24.ui.sport

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesThenDateComparator<T>(private val previous: Comparator<T>) : Comparator<T> {

    override fun compare(it1: T, it2: T): Int {
        return previous.compare(it1, it2)
            .let { if (it != 0) it else compareValues((it1 as GameItem).gameDate, (it2 as GameItem).gameDate) }
    }
}
