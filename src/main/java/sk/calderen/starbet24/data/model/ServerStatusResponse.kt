/*
 * Gson-mapped server status reply with a success flag, a shutdown flag and a nullable message.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class ServerStatusResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("shutdown")
    val shutdown: Boolean,
    @SerializedName("msg")
    val msg: String? = ""
)
