/*
 * Wraps a reply with a success flag and message text.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

/**
 * leagueStatistics may be null, so callers must check it before use.
 */
data class LeagueResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("leagueStatistics")
    var leagueStatistics: LeagueStatistics? = null,
)
