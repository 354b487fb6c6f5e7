/*
 * Adds gameDate as a tie-breaker. The wrapped comparator's nonzero result is returned as is, and
 * gameDate, earliest first, orders only its ties.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.GameItem

class TodayThenGameDateComparator<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        val result = previous.compare(o1, o2)
        if (result != 0) return result
        return compareValues((o1 as GameItem).gameDate, (o2 as GameItem).gameDate)
    }
}
