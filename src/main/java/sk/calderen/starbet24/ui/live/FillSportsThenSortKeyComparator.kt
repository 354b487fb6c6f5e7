/*
 * Chains sortKey ascending after another sport comparator, so sortKey only orders the sports that
 * thenBy rates equal.
 */
package sk.calderen.starbet24.ui.live

import kotlin.comparisons.compareValues

import sk.calderen.starbet24.data.model.Sport

class FillSportsThenSortKeyComparator<T>(private val thenBy: Comparator<Sport>) :
    Comparator<Sport> {
    override fun compare(p0: Sport, p1: Sport): Int {
        val c1 = thenBy.compare(p0, p1)
        return if (c1 != 0) c1 else compareValues(p0.sortKey, p1.sortKey)
    }
}
