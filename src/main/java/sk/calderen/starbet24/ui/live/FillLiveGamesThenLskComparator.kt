/*
 * Chains lsk ascending after another comparator: a nonzero result from thenBy wins outright, and
 * only items it rates equal fall through to lsk.
 */
package sk.calderen.starbet24.ui.live

import kotlin.comparisons.compareValues

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesThenLskComparator<T>(private val thenBy: Comparator<GameItem>) :
    Comparator<GameItem> {
    override fun compare(p0: GameItem, p1: GameItem): Int {
        val c1 = thenBy.compare(p0, p1)
        return if (c1 != 0) c1 else compareValues(p0.lsk, p1.lsk)
    }
}
