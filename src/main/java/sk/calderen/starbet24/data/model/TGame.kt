/*
 * Holds one game from a bet, as read from JSON by Gson, with each property bound to a JSON key by
 * its @SerializedName annotation. Being a data class, it compares, hashes and copies by all its
 * properties, and it is also marked Equatable.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName
import sk.calderen.starbet24.adaper.Equatable

/**
 * The JSON keys, not the property names, drive parsing: "isCurrentlyLive" fills live, "gameId"
 * fills gameID apart from "id", and "SportSourceID" and "PeriodResults" keep their capitals, so a
 * property can be renamed freely but an annotation cannot.
 */
data class TGame (

	@SerializedName("betTypeText")
	val betTypeText : String? = "",
	@SerializedName("accountedScore")
	val accountedScore : String = "",
	@SerializedName("id")
	val id : Int,
	@SerializedName("SportSourceID")
	val sportSourceID : Int,
	@SerializedName("gameResult")
	val gameResult : String = "",
	@SerializedName("gameDateTime")
	val gameDateTime : String = "",
	@SerializedName("gameDateTimeStr")
	val gameDateTimeStr : String = "",
	@SerializedName("meeting")
	val meeting : String? = "",
	@SerializedName("tipText")
	val tipText : String = "",
	@SerializedName("PeriodResults")
	val periodResults : List<PeriodResult>?,
	@SerializedName("odd")
	val odd : Float,
	@SerializedName("state")
	val state : Int,
	@SerializedName("bankText")
	val bankText : String = "",
	@SerializedName("gameId")
	val gameID : Int,
	@SerializedName("isCurrentlyLive")
	val live : Boolean,
	@SerializedName("status")
	val status: String = "",
	@SerializedName("formatedOdd")
	val formatedOdd: String = "",
	@SerializedName("liveResult")
	val liveResult: String? = ""

): Equatable
