/*
 * Orders tips by id ascending; compareValues places a null id first.
 */
package sk.calderen.starbet24.ui.sport

import sk.calderen.starbet24.data.model.Tip

class FillLiveGamesTipIdComparator: Comparator<Tip> {
    override fun compare(it1: Tip, it2: Tip): Int {
        return compareValues(it1.id, it2.id)
    }
}
