/*
 * Gson-mapped result category with a name, count and source id; results stays untyped while
 * subData nests ResultLiga entries.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class ResultCategory(
    @SerializedName("Name") val name: String = "",
    @SerializedName("Count") val count: Int,
    @SerializedName("SourceID") val sourceID: Int,
    @SerializedName("results") var results: List<Any>? = null,
    @SerializedName("SubData") var subData: List<ResultLiga>? = null
)
