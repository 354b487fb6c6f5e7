/*
 * Gson-mapped entry of a results response; JSON keys come from the SerializedName annotations, and
 * Results carries its ResultGame list.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class ResultLiga(
    @SerializedName("Name")
    val name: String = "",
    @SerializedName("Count")
    val count: Int,
    @SerializedName("SourceID")
    val sourceID: Int,
    @SerializedName("Results")
    var results: List<ResultGame>? = null,
    @SerializedName("SubData")
    var subData: List<Any>? = null,
)
