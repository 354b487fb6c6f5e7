/*
 * Orders tips by id descending by swapping arguments, so null ids come last.
 */
package sk.calderen.starbet24.ui.sport

import sk.calderen.starbet24.data.model.Tip

class FillLiveGamesTipIdDescendingComparator: Comparator<Tip> {
    override fun compare(it1: Tip, it2: Tip): Int {
        return compareValues(it2.id, it1.id)
    }
}
