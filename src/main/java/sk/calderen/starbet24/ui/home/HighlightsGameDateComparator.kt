/*
 * Orders elements by GameItem gameDate, earliest first. Each argument is cast to GameItem before
 * the comparison.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.GameItem

class HighlightsGameDateComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o1 as GameItem).gameDate, (o2 as GameItem).gameDate)
    }
}
