/*
 * Orders elements by GameItem lsk, smallest first. Each argument is cast to GameItem.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.GameItem

class TodayLskComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o1 as GameItem).lsk, (o2 as GameItem).lsk)
    }
}
