/*
 * Carries a balance reply parsed by Gson, sharing the login reply's success, msg, saldo and logout
 * keys.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except success, saldo and logout is nullable.
 */
data class UserSaldoResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("msg") val msg: String? = "",
    @SerializedName("saldo") val saldo: String = "",
    @SerializedName("logout") val logout: Boolean,
    @SerializedName("credit") val credit: Double? = null,
    @SerializedName("creditFormatted") val creditFormatted: String? = "",
    @SerializedName("currency") val currency: String? = "",
    @SerializedName("openTicketsCount") val openTicketsCount: Int? = null,
    @SerializedName("bonus") val bonus: Double? = null
)
