/*
 * Chains mp descending after another comparator: when thenByDescending ties, p1.mp is compared
 * against p0.mp, so higher mp sorts first.
 */
package sk.calderen.starbet24.ui.live

import kotlin.comparisons.compareValues

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesThenMpDescendingComparator<T>(private val thenByDescending: Comparator<GameItem>) :
    Comparator<GameItem> {
    override fun compare(p0: GameItem, p1: GameItem): Int {
        val c1 = thenByDescending.compare(p0, p1)
        return if (c1 != 0) c1 else compareValues(p1.mp, p0.mp)
    }
}
