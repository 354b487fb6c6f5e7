/*
 * Works as a liveLn tie-breaker: a nonzero result from previous wins, otherwise the items are cast
 * to GameItem and a null liveLn sorts before a set one.
 */
package sk.calderen.starbet24.ui.sport

import sk.calderen.starbet24.data.model.GameItem

class FillLiveGamesThenLiveLnThirdComparator<T>(private val previous: Comparator<T>)
    : Comparator<T> {

        override fun compare(it1: T, it2: T): Int {
            return previous.compare(it1, it2)
                .let {
                    if (it != 0) it else compareValues((it1 as GameItem).liveLn, (it2 as GameItem).liveLn)
                }

        }

}
