/*
 * Orders elements by League sortKey, smallest first. Each argument must be a League, or the cast
 * throws.
 */
package sk.calderen.starbet24.ui.home

import sk.calderen.starbet24.data.model.League

class SportsSortKeyComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o1 as League).sortKey, (o2 as League).sortKey)
    }
}
