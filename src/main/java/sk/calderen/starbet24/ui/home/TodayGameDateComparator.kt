/*
 * Orders elements by GameItem gameDate, earliest first. Anything that is not a GameItem throws at
 * the cast.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.GameItem

class TodayGameDateComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o1 as GameItem).gameDate, (o2 as GameItem).gameDate)
    }
}
