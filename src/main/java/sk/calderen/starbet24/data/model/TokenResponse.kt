/*
 * Gson-mapped reply with a success flag, a message, a mutable token string and a nullable bonus
 * value.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("token") var token: String = "",
    @SerializedName("bonus") var bonus: Double? = null,
)
