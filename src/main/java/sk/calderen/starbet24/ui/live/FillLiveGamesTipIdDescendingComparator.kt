/*
 * Orders tips by id descending: the operands are swapped, so the largest id comes first.
 */
package sk.calderen.starbet24.ui.live

import kotlin.comparisons.compareValues

import sk.calderen.starbet24.data.model.Tip

class FillLiveGamesTipIdDescendingComparator<T> : Comparator<Tip> {
    override fun compare(p0: Tip, p1: Tip): Int {
        return compareValues(p1.id, p0.id)
    }
}
