/*
 * Describes a login reply that Gson fills by the SerializedName keys, carrying a token, a salt, a
 * message and password or account flags.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

/**
 * success and all four flags have no default; the JSON key newpw maps to isNewPassword.
 */
data class UserLoginInfo(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("token")
    val token: String = "",

    @SerializedName("salt")
    val salt: String = "",

    @SerializedName("msg")
    val message: String = "",

    @SerializedName("newpw")
    val isNewPassword: Boolean,

    @SerializedName("HasDefaultPassword")
    val hasDefaultPassword: Boolean,

    @SerializedName("AllowEasyAccountCreation")
    val allowEasyAccountCreation: Boolean,

    @SerializedName("AllowHardPassword")
    val allowHardPassword: Boolean
)
