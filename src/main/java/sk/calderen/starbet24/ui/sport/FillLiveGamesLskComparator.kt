/*
 * Orders game items by lsk ascending through compareValues, so a null lsk sorts first.
 */
package sk.calderen.starbet24.ui.sport

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesLskComparator : Comparator<GameItem> {
    override fun compare(it1: GameItem, it2: GameItem): Int {
        return compareValues(it1.lsk, it2.lsk)
    }
}
