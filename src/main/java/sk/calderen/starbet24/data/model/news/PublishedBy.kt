package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

/** The editor an item names as published by. */
data class PublishedBy(
    @SerializedName("name")
    val name: String
)
