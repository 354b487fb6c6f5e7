/*
 * Holds one game as parsed from JSON: each annotated property takes the value under the short key
 * in its SerializedName, while sortDate, bet, sportSourceId and hasAddedTips have no annotation,
 * so Gson matches them by property name. leagueId, categoryId and those last four properties are
 * var and can be changed after parsing, while the rest stay fixed.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName
import sk.calderen.starbet24.adaper.Equatable
import sk.calderen.starbet24.utils.Identifiable

/**
 * As a data class, equals and hashCode compare every constructor property, the mutable ones
 * included, so changing bet or hasAddedTips makes two otherwise equal items differ.
 */
data class GameItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("lgid")
    var leagueId: Int,
    @SerializedName("catId")
    var categoryId: Int,
    @SerializedName("exid")
    val exId: String = "",
    @SerializedName("t1")
    val team1: String = "",
    @SerializedName("t1id")
    val team1Id: Int,
    @SerializedName("t1redcard")
    val team1RedCards: Int,
    @SerializedName("t1goals")
    val team1Goals: Int,
    @SerializedName("t1yc")
    val team1YellowCards: Int,
    @SerializedName("t2")
    val team2: String = "",
    @SerializedName("t2id")
    val team2Id: Int,
    @SerializedName("t2redcard")
    val team2RedCards: Int,
    @SerializedName("t2goals")
    val team2Goals: Int,
    @SerializedName("t2yc")
    val team2YellowCards: Int,
    @SerializedName("ac")
    val ac: Boolean,
    @SerializedName("cblhtorapp")
    val cblhtorapp: Int,
    @SerializedName("gd")
    val gameDate: String = "",
    @SerializedName("gt")
    val gameTime: String = "",
    @SerializedName("lesid")
    val lesId: Int,
    @SerializedName("livedatastate")
    val liveDataState: Int,
    @SerializedName("liveln")
    val liveLn: String = "",
    @SerializedName("lsrv")
    val lsrv: Int,
    @SerializedName("gsc")
    val gsc: String = "",
    @SerializedName("lss")
    val lss: String = "",
    @SerializedName("mp")
    val mp: Int,
    @SerializedName("sk")
    val sk: Int,
    @SerializedName("lsk")
    val lsk: Int,
    @SerializedName("plt")
    val plt: String = "",
    @SerializedName("hl")
    val hl: Boolean,
    @SerializedName("rs")
    val rs: Int,
    var sortDate:String = "",
    var bet: Bet?,
    var sportSourceId: Int,
    var hasAddedTips: Boolean = false,
) : Equatable, Identifiable {

    // Returns the JSON id unchanged.
    override fun getID(): Int {
        return id
    }

}
