/*
 * A minimal Gson result that carries only a success flag and the text read from JSON key msg.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class StandartResponse (
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("msg")
    val message: String = "",
)
