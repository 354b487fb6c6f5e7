/*
 * Orders game items ascending by gameDate; compareValues puts any null date ahead of every
 * non-null one.
 */
package sk.calderen.starbet24.ui.live

import kotlin.comparisons.compareValues

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesGameDateComparator<T> : Comparator<GameItem> {
    override fun compare(p0: GameItem, p1: GameItem): Int {
        return compareValues(p0.gameDate, p1.gameDate)
    }
}
