/*
 * Holds a client code and success flag, mapped from JSON keys by Gson.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class ClientCode(
    @SerializedName("bspclientcode")val clientCode: String = "",
    @SerializedName("success")val success: Boolean
)
