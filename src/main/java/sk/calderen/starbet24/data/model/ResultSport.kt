/*
 * Gson-mapped sport node whose SubData holds ResultCategory children.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

/**
 * The icon field has no SerializedName, so Gson matches it by its own name.
 */
data class ResultSport(
    @SerializedName("Name")
    val name: String = "",
    @SerializedName("Count")
    val count: Int,
    @SerializedName("SourceID")
    val sourceID: Int,
    @SerializedName("results")
    var results: List<Any>? = null,
    @SerializedName("SubData")
    var subData: List<ResultCategory>? = null,
    var icon: Int
)
