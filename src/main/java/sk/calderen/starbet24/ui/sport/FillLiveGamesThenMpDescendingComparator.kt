/*
 * Keeps the wrapped comparator's nonzero result and otherwise orders by mp descending, comparing
 * the second item's value against the first's.
 */
package sk.calderen.starbet24.ui.sport

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesThenMpDescendingComparator<T>(private val previous: Comparator<T>) : Comparator<T> {

    override fun compare(it1: T, it2: T): Int {
        return previous.compare(it1, it2)
            .let { if (it != 0) it else compareValues((it2 as GameItem).mp, (it1 as GameItem).mp) }
    }
}
