/*
 * Plain sport entry with a mutable count and sortKey and no Gson annotations.
 */
package sk.calderen.starbet24.data.model

data class Sport(
    val sourceId: Int,
    val id: Int,
    val name: String,
    val icon: Int,
    var count: Int,
    var sortKey: String = ""
)
