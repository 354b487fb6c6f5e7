/*
 * Chains sortDate descending after another comparator; when thenByDescending returns zero, the
 * reversed compareValues call puts the larger sortDate first and null dates last.
 */
package sk.calderen.starbet24.ui.live

import kotlin.comparisons.compareValues

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesThenSortDateDescendingComparator<T>(private val thenByDescending: Comparator<GameItem>) :
    Comparator<GameItem> {
    override fun compare(p0: GameItem, p1: GameItem): Int {
        val c1 = thenByDescending.compare(p0, p1)
        return if (c1 != 0) c1 else compareValues(p1.sortDate, p0.sortDate)
    }
}
