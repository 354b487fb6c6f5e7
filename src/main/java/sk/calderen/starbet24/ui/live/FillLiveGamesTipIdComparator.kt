/*
 * Orders tips ascending by id, smallest first, with compareValues putting null ids first.
 */
package sk.calderen.starbet24.ui.live

import kotlin.comparisons.compareValues

import sk.calderen.starbet24.data.model.Tip

class FillLiveGamesTipIdComparator<T> : Comparator<Tip> {
    override fun compare(p0: Tip, p1: Tip): Int {
        return compareValues(p0.id, p1.id)
    }
}
