/*
 * Carries a Gson-parsed reply in which only onlineHash is a var and can be reassigned.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class VirtualResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("msg") val msg: String? = "",
    @SerializedName("onlineHash") var onlineHash: String? = ""
)
