/*
 * Carries a login reply as Gson maps it from JSON, binding each property to the key in its
 * SerializedName annotation, so msg arrives as message and acceptedTermsAndConditionsForWebPlayer
 * as isTermsAccepted.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

/**
 * saldo and cashBackAmount are strings, not numbers, and only the string fields other than
 * cashBackAmount carry defaults.
 */
data class UserLoginResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("msg") val message: String = "",
    @SerializedName("saldo") val saldo: String = "",
    @SerializedName("username") val username: String = "",
    @SerializedName("logout") val logout: Boolean,
    @SerializedName("code") val code: String = "",
    @SerializedName("maxTicketStakeSport") val maxTicketStakeSport: Int,
    @SerializedName("maxTicketStakeLive") val maxTicketStakeLive: Int,
    @SerializedName("langToSet") val langToSet: String = "",
    @SerializedName("newPasswordRequired") val newPasswordRequired: Boolean,
    @SerializedName("showCashBackMessage") val showCashBackMessage: Boolean,
    @SerializedName("cashBackAmount") val cashBackAmount: String,
    @SerializedName("acceptedTermsAndConditionsForWebPlayer") val isTermsAccepted: Boolean
)
