package sk.calderen.starbet24.utils

/** An item with a stable id, which FixedSortOrder keeps the order of. */
interface Identifiable {
    fun getID(): Int
}
