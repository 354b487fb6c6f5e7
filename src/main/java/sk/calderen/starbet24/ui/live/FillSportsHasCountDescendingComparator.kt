/*
 * Puts sports with a positive count ahead of those with zero or less: false compares below true,
 * and the operands are swapped.
 */
package sk.calderen.starbet24.ui.live

import kotlin.comparisons.compareValues

import sk.calderen.starbet24.data.model.Sport

class FillSportsHasCountDescendingComparator<T> : Comparator<Sport> {
    override fun compare(p0: Sport, p1: Sport): Int {
        return compareValues(
            p1.count > 0,
            p0.count > 0
        )
    }
}
