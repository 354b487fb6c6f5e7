/*
 * Holds a games reply decoded with Gson, where each property comes from the JSON key in its
 * SerializedName; absent list keys leave those lists null, and sTips keeps its elements untyped.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class GamesResponse(

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("msg")
    val msg: String? = "",

    @SerializedName("games")
    var gameItems: List<GameItem>? = null,

    @SerializedName("tips")
    var tips: List<Tip>? = null,

    @SerializedName("bets")
    var bets: List<Bet>? = null,

    @SerializedName("stips")
    var sTips: List<Any>? = null,

    @SerializedName("leagues")
    var leagues: List<LeagueResp>? = null,

    @SerializedName("leaguesOrder")
    var leaguesOrder: List<Int>? = null,

    @SerializedName("texts")
    var texts: List<String>? = null,
)
