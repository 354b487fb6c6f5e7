/*
 * Orders elements by Tip id, smallest first. Each argument is cast to Tip.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.Tip

class LiveTipIdComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o1 as Tip).id, (o2 as Tip).id)
    }
}
