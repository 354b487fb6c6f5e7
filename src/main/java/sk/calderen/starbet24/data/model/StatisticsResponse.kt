/*
 * A Gson wrapper that pairs a success flag and a message with a nullable list of StatisticsList
 * entries.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class StatisticsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("list") var list: List<StatisticsList>? = null,
)
