/*
 * Orders game items by hl descending: swapping the arguments to compareValues puts the largest hl
 * first.
 */
package sk.calderen.starbet24.ui.live

import kotlin.comparisons.compareValues

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesHlDescendingComparator<T> : Comparator<GameItem> {
    override fun compare(p0: GameItem, p1: GameItem): Int {
        return compareValues(p1.hl, p0.hl)
    }
}
