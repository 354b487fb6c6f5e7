/*
 * Holds a league's statistics parsed by Gson, each property bound to the JSON key named in its
 * @SerializedName; the list of LeagueObject entries is nullable.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class LeagueStatistics(
        @SerializedName("LeagueName")
        val leagueName: String = "",
        @SerializedName("LeagueID")
        var LeagueId: Int,
        @SerializedName("team1ID")
        var team1Id: Int,
        @SerializedName("team2ID")
        var team2Id: Int,
        @SerializedName("Objects")
        var objects: List<LeagueObject>? = null
)
