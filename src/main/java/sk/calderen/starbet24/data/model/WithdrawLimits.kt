/*
 * Holds minimum and maximum withdrawal sums with a list of PaymentTax entries, parsed by Gson.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class WithdrawLimits(
    @SerializedName("minSum") val minSum: Double,
    @SerializedName("maxSum") val maxSum: Double,
    @SerializedName("tax") val tax: List<PaymentTax>
)
