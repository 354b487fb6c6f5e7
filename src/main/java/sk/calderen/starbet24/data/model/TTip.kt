/*
 * Holds one tip of a bet ticket as decoded by Gson, which fills each property from the JSON key
 * named in its @SerializedName annotation rather than from the property name.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName
import sk.calderen.starbet24.adaper.Equatable

/**
 * Being a data class, equality and hashCode compare every constructor property. Gson's key
 * matching is case-sensitive, so the lowercase keys "ticketBonus" and "bonusInAmount" must stay as
 * written while the rest use capitalised keys, and "IsCurrentlyLive" fills the property named
 * live. Only periodResults and liveResult are declared nullable.
 */
data class TTip(
    @SerializedName("BetTypeText")
    val betTypeText: String = "",
    @SerializedName("AccountedScore")
    val accountedScore: String = "",
    @SerializedName("ID")
    val id: Int,
    @SerializedName("TicketNumber")
    val ticketNumber: Int,
    @SerializedName("GameResult")
    val gameResult: String = "",
    @SerializedName("GameDateTime")
    val gameDateTime: String = "",
    @SerializedName("GameDateTimeStr")
    val gameDateTimeStr: String = "",
    @SerializedName("Meeting")
    val meeting: String = "",
    @SerializedName("TipText")
    val tipText: String = "",
    @SerializedName("PeriodResults")
    val periodResults: List<PeriodResult>?,
    @SerializedName("Odd")
    val odd: Float,
    @SerializedName("TicketFee")
    val ticketFee: Double,
    @SerializedName("ticketBonus")
    val ticketBonus: Float,
    @SerializedName("bonusInAmount")
    val bonusInAmount: String = "",
    @SerializedName("State")
    val state: Int,
    @SerializedName("BankText")
    val bankText: String = "",
    @SerializedName("BetID")
    val betID: Int,
    @SerializedName("TipID")
    val tipID: Int,
    @SerializedName("GameID")
    val gameID: Int,
    @SerializedName("IsCurrentlyLive")
    val live: Boolean,
    @SerializedName("STATUS")
    val status: String = "",
    @SerializedName("FormatedOdd")
    val formatedOdd: String = "",
    @SerializedName("LiveResult")
    val liveResult: String? ="",
    @SerializedName("CashoutAmount")
    val cashoutAmount: Double,
    @SerializedName("CashoutAvailable")
    val cashoutAvailable: Boolean,
    @SerializedName("SportSourceID")
    val sportSourceID: Int

) : Equatable
