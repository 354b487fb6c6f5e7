/*
 * Keeps the previous comparator's result unless it is zero, then breaks the tie by liveLn
 * ascending; tied items must be GameItem instances.
 */
package sk.calderen.starbet24.ui.sport

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesThenLiveLnComparator<T>(private val previous: Comparator<T>) : Comparator<T> {

    override fun compare(it1: T, it2: T): Int {
        return previous.compare(it1, it2)
            .let { if (it != 0) it else compareValues((it1 as GameItem).liveLn, (it2 as GameItem).liveLn) }
    }
}
