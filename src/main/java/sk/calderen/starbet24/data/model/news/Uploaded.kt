/*
 * Gson model of four strings, each read from the JSON key named in its @SerializedName annotation.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

data class Uploaded(
    @SerializedName("embed")
    val embed: String,
    @SerializedName("gallery")
    val gallery: String,
    @SerializedName("original")
    val original: String,
    @SerializedName("thumbnail")
    val thumbnail: String
)
