/*
 * Holds one ticket's cash-out and cancel state, read by Gson from capitalised JSON keys, and pairs
 * availability flags with cash-out figures and text fields.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class TicketList(
    @SerializedName("TicketNumber")
    val ticketNumber: Int,
    
    @SerializedName("CashedOut")
    val cashedOut: Boolean,
    
    @SerializedName("CashoutValue")
    val cashoutValue: Double,
    
    @SerializedName("CashoutAmount")
    val cashoutAmount: String = "",
    
    @SerializedName("CashoutAvailable")
    val cashoutAvailable: Boolean,
    
    @SerializedName("CancelAvailable")
    val cancelAvailable: Boolean,
    
    @SerializedName("Text")
    val text: String = "",
    
    @SerializedName("ConfirmText")
    val confirmText: String = ""
)
