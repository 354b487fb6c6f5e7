/*
 * Describes a transaction list reply that Gson fills by the SerializedName keys, pairing entries
 * with summary totals.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only list is var and nullable, so callers may replace it after parsing; every total stays the
 * string as sent.
 */
data class TransactionListResponse(

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("msg")
    val msg: String = "",

    @SerializedName("list")
    var list: List<Transaction>? = null,

    @SerializedName("sumtotal")
    val sumTotal: String = "",

    @SerializedName("sumout")
    val sumOut: String = "",

    @SerializedName("sumin")
    val sumIn: String = "",

    @SerializedName("sumapiout")
    val sumApiOut: String = "",

    @SerializedName("sumapiin")
    val sumApiIn: String = ""
)
