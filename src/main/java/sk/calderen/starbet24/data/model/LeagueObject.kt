/*
 * Carries one team's standing within a league as decoded by Gson: ranking and its change, games,
 * wins, draws and losses, each also split into home and Ext counts.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

/**
 * Goals, points and leagueID arrive as strings while the other counts are Int, so any arithmetic
 * on them needs parsing first; the RanckingChanges key must keep that exact spelling to match the
 * JSON.
 */
data class LeagueObject(
    @SerializedName("Equal")
    val equal: Int,
    @SerializedName("ExtEqual")
    val extEqual: Int,
    @SerializedName("ExtGoals")
    val extGoals: String  ="",
    @SerializedName("ExtLost")
    val extLost: Int,
    @SerializedName("ExtWin")
    val extWin: Int,
    @SerializedName("Games")
    val games: Int,
    @SerializedName("GoalDifference")
    val goalDifference: Int,
    @SerializedName("Goals")
    val goals: String = "",
    @SerializedName("HomeEqual")
    val homeEqual: Int,
    @SerializedName("HomeGoals")
    val homeGoals: String = "",
    @SerializedName("HomeLost")
    val homeLost: Int,
    @SerializedName("HomeWin")
    val homeWin: Int,
    @SerializedName("LeagueID")
    val leagueID: String = "",
    @SerializedName("LeagueName1")
    val leagueName1: String = "",
    @SerializedName("Lost")
    val lost: Int,
    @SerializedName("Points")
    val points: String = "",
    @SerializedName("RanckingChanges")
    val ranckingChanges: Int,
    @SerializedName("Ranking")
    val ranking: Int,
    @SerializedName("TeamId")
    val teamId: Int,
    @SerializedName("TeamName")
    val teamName: String = "",
    @SerializedName("Win")
    val win: Int,
)
