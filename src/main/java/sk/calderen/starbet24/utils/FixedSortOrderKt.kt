/*
 * Sorts with the given comparator only when the ID set changed and records that order; otherwise
 * it restores the recorded order.
 */
@file:JvmName("FixedSortOrderKt")

package sk.calderen.starbet24.utils

fun <Item : Identifiable> FixedSortOrder<Item>.stableSort(items: MutableList<Item>, sorting: Comparator<Item>) {
    if (this.needsResorting(items)) {
        items.sortWith(sorting)
        this.captureState(items)
    } else {
        items.sortWith(this.isAscending())
    }
}
