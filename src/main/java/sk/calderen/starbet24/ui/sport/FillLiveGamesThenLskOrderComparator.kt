/*
 * Appends an lsk ascending tie-break to a comparator chain; for example, previous returning -1 is
 * kept, while 0 falls through to lsk.
 */
package sk.calderen.starbet24.ui.sport

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesThenLskOrderComparator<T>(private val previous: Comparator<T>) : Comparator<T> {

    override fun compare(it1: T, it2: T): Int {
        return previous.compare(it1, it2)
            .let { if (it != 0) it else compareValues((it1 as GameItem).lsk, (it2 as GameItem).lsk) }
    }
}
