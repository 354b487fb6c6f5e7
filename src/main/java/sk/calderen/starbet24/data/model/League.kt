/*
 * Holds one league record decoded by Gson, with each field filled from the JSON key named in its
 * SerializedName annotation.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only icon lacks an annotation and is mutable, so it can be set after parsing.
 */
data class League(
    @SerializedName("ExtensionData")
    val ExtensionData: String  = "",
    @SerializedName("ID")
    val id: Int,
    @SerializedName("Name")
    val name: String = "",
    @SerializedName("SourceID")
    val sourceId: Int,
    @SerializedName("Sportkey")
    val sportKey: String = "",
    @SerializedName("SortKey")
    val sortKey: String = "",
    @SerializedName("Count")
    val count: Int,
    @SerializedName("CountBets")
    val countBets: Int,
    var icon: Int
)
