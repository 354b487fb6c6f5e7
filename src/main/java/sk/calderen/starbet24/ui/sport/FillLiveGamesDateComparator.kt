/*
 * Orders game items by gameDate ascending, with a null date sorting before any set date.
 */
package sk.calderen.starbet24.ui.sport

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesDateComparator: Comparator<GameItem> {
    override fun compare(it1: GameItem, it2: GameItem): Int {
        return compareValues(it1.gameDate, it2.gameDate)
    }
}
