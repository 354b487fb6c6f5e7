/*
 * Orders GameItem elements by hl, largest first, because the arguments are passed to compareValues
 * in swapped order.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.GameItem

class LiveHlDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o2 as GameItem).hl, (o1 as GameItem).hl)
    }
}
