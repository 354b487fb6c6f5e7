package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

/** The thumbnail variant of a media item. */
data class Thumbnail(
    @SerializedName("url")
    val url: String
)
