/*
 * Gson-mapped JSON reply to a payment request; paymentId is nullable and mutable.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("paymentId") var paymentId: Int?
)
