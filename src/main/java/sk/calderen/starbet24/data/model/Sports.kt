/*
 * Holds a Gson-parsed league payload: a success flag, a message, leagues, selected league ids and
 * two integer settings.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class Sports(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("Leagues")
    var leagues: List<League>? = null,
    @SerializedName("selectedLeagueId")
    var selectedLeagueId: List<@JvmSuppressWildcards Int>? = null,
    @SerializedName("Range")
    val range: Int,
    @SerializedName("HoursGames")
    val hoursGames: Int
)
