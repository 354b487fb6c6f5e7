/*
 * Breaks ties left by the wrapped comparator using lsk ascending; both items are cast to GameItem
 * only on a tie.
 */
package sk.calderen.starbet24.ui.sport

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesThenLskComparator<T>(private val previous: Comparator<T>) : Comparator<T> {

    override fun compare(it1: T, it2: T): Int {
        return previous.compare(it1, it2)
            .let { if (it != 0) it else compareValues((it1 as GameItem).lsk, (it2 as GameItem).lsk) }
    }
}
