/*
 * Orders game items by mp descending by swapping the arguments, which also moves null values last.
 */
package sk.calderen.starbet24.ui.sport

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesMpDescendingComparator: Comparator<GameItem> {
    override fun compare(it1: GameItem, it2: GameItem): Int {
        return compareValues(it2.mp, it1.mp)
    }
}
