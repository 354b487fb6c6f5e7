/*
 * Gson-mapped game record: raw date and time strings, team names, scores, red and yellow cards per
 * side, and a Long game id.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class ResultGame(
    @SerializedName("Date") val date: String = "",
    @SerializedName("Time") val time: String = "",
    @SerializedName("Home") val home: String = "",
    @SerializedName("Away") val away: String = "",
    @SerializedName("HomeSc") val homeScore: Int,
    @SerializedName("AwaySc") val awayScore: Int,
    @SerializedName("HomeRc") val homeRedCards: Int,
    @SerializedName("AwayRc") val awayRedCards: Int,
    @SerializedName("HomeYc") val homeYellowCards: Int,
    @SerializedName("AwayYc") val awayYellowCards: Int,
    @SerializedName("GameId") val gameId: Long,
    @SerializedName("PeriodResults") var periodResults: List<PeriodResult>? = null
)
