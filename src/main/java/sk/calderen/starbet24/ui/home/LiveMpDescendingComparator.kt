/*
 * Orders GameItem elements by mp, largest first. Swapping the arguments reverses the natural
 * ascending order.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.GameItem

class LiveMpDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o2 as GameItem).mp, (o1 as GameItem).mp)
    }
}
