/*
 * Models one body block of a news item for Gson, where image is the only nullable property.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

data class NewsBody(
    @SerializedName("id")
    val id: String,
    @SerializedName("data")
    val data: NewsData,
    @SerializedName("type")
    val type: String,
    @SerializedName("image")
    val image: Image?
)
