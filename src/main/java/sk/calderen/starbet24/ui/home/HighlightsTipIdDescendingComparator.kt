/*
 * Orders Tip elements by id, largest first, by swapping the arguments. For example, id 7 sorts
 * before id 3.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.Tip

class HighlightsTipIdDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o2 as Tip).id, (o1 as Tip).id)
    }
}
