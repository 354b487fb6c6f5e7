/*
 * Models a news item's main media for Gson, nesting four object types beside a string id and path.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

data class MainMedia(
    @SerializedName("thumbnail")
    val thumbnail: Thumbnail,
    @SerializedName("gallery")
    val gallery: Gallery,
    @SerializedName("article")
    val article: Article,
    @SerializedName("original")
    val original: Original,
    @SerializedName("id")
    val id: String,
    @SerializedName("path")
    val path: String
)
