/*
 * Gson maps the reply's JSON keys onto these fields; tips and rows are nullable and reassignable,
 * so any code reading them must handle null.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class TicketDetailsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("msg")     val msg: String = "",
    @SerializedName("ticketType") val ticketType: String = "",
    @SerializedName("tips")    var tips:  List<TTip>? = null,
    @SerializedName("rows")    var rows:  List<Row>?  = null,
)
