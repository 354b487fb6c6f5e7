/*
 * Orders game items by liveDataState descending, since p1 goes first into compareValues; the
 * largest states come first and nulls come last.
 */
package sk.calderen.starbet24.ui.live

import kotlin.comparisons.compareValues

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesLiveDataStateDescendingComparator<T> : Comparator<GameItem> {
    override fun compare(p0: GameItem, p1: GameItem): Int {
        return compareValues(p1.liveDataState, p0.liveDataState)
    }
}
