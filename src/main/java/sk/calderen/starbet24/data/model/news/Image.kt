package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

/** An image of an article body, with its URLs. */
data class Image(
    @SerializedName("urls")
    val urls: Urls
)
