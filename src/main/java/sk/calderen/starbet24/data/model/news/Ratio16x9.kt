package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

/** The 16:9 crop of an image. */
data class Ratio16x9(
    @SerializedName("url")
    val url: String
)
