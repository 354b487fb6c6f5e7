package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

/** The article variant of a media item. */
data class Article(
    @SerializedName("url")
    val url: String
)
