/*
 * Cashouts reply with a success flag and message; ticketList defaults to null, so callers must
 * check it before use.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class CashoutsResponse (
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("ticketList")
    var ticketList: List<TicketList>? = null
)
