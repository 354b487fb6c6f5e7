/*
 * Orders Tip elements by id, largest first, through swapped arguments. For example, id 12 precedes
 * id 5.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.Tip

class LiveTipIdDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o2 as Tip).id, (o1 as Tip).id)
    }
}
