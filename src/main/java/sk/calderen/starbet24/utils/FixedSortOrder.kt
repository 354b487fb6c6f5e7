/*
 * Remembers a sorted order of item IDs so a list can be put back into that same order later.
 * captureState records the IDs of an already sorted list. needsResorting reports whether the
 * current set of IDs differs from the captured set. isAscending gives a comparator that orders
 * items by their position in the captured order.
 */
package sk.calderen.starbet24.utils

class FixedSortOrder<Item : Identifiable> {

    private var signature = setOf<Int>()
    private var order: List<Int> = listOf()

    private fun needsResortingIds(ids: List<Int>): Boolean {
        // Only membership counts, so the same IDs in another order need no re-sort.
        return signature != ids.toSet()
    }

    private fun captureStateIds(sortedItemIds: List<Int>) {
        signature = sortedItemIds.toSet()
        order = sortedItemIds
    }

    fun needsResorting(items: List<Item>): Boolean {
        return needsResortingIds(items.map { it.getID() })
    }

    fun captureState(sortedItems: List<Item>) {
        captureStateIds(sortedItems.map { it.getID() })
    }

    private val isAscending = object : Comparator<Item> {
        override fun compare(lhs: Item, rhs: Item): Int {
            val ix_lhs = order.indexOf(lhs.getID())
            val ix_rhs = order.indexOf(rhs.getID())
            if (ix_lhs == -1 || ix_rhs == -1) {
                println("*** Requesting comparison for the items that are missing in the captured state! This can lead to an unpredictable sorting order! ***")
                return 0
            }
            return if (ix_lhs < ix_rhs) -1 else if (ix_lhs == ix_rhs) 0 else 1
        }
    }

    fun isAscending(): Comparator<Item> {
        return isAscending
    }
}
