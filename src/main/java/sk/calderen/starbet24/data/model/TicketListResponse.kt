/*
 * Gson maps each server JSON key named in SerializedName onto a field, giving a success flag, a
 * message, an optional Ticket list, four sums kept as strings and two counts.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class TicketListResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("list") val list: List<Ticket>? = null,
    @SerializedName("sumtotal") val sumTotal: String = "",
    @SerializedName("sumpossiblewin") val sumPossibleWin: String = "",
    @SerializedName("sumstake") val sumStake: String = "",
    @SerializedName("sumwin") val sumWin: String = "",
    @SerializedName("ticketCount") val ticketCount: Int,
    @SerializedName("ticketCountOpen") val ticketCountOpen: Int,
)
