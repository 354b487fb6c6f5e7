/*
 * Models one image block of a news item as parsed by Gson.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes each JSON key, so properties can be renamed freely but the key strings must
 * match the payload.
 */
data class ImageBlock(
    @SerializedName("image")
    val image: Image,
    @SerializedName("width")
    val width: Int,
    @SerializedName("authors")
    val authors: List<String>,
    @SerializedName("alignment")
    val alignment: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("addDescriptionToMedia")
    val addDescriptionToMedia: Boolean
)
