/*
 * Gson-mapped JSON reply with a success flag, message, token and payment status; status and
 * statusMessage may be null.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class PaymentStatusResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("token") var token: String = "",
    @SerializedName("status") var status: Int?,
    @SerializedName("statusMessage") var statusMessage: String? = ""
)
