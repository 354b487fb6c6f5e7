/*
 * Carries the success flag, message string and nullable WithdrawLimits from a Gson-parsed
 * payment-limits reply.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class PaymentLimitsResponse(
        @SerializedName("success")
        val success: Boolean,
        @SerializedName("msg")
        val msg: String = "",
        @SerializedName("withdrawLimits")
        var withdrawLimits: WithdrawLimits?
)
