/*
 * Orders leagues ascending by sortKey through compareValues, with null keys sorting before
 * non-null ones.
 */
package sk.calderen.starbet24.ui.live

import kotlin.comparisons.compareValues

import sk.calderen.starbet24.data.model.League

class FillSportsLeagueSortKeyComparator<T> : Comparator<League> {
    override fun compare(p0: League, p1: League): Int {
        return compareValues(p0.sortKey, p1.sortKey)
    }
}
