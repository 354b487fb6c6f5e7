/*
 * Gson model of a reply carrying an app id, an app key and a success flag.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class AppIDAndKeyResponse (
    @SerializedName("appid")
    val appId: String = "",
    @SerializedName("appkey")
    val appKey: String = "",
    @SerializedName("success")
    val success: Boolean
)
