package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

/** The gallery variant of a media item. */
data class Gallery(
    @SerializedName("url")
    val url: String
)
