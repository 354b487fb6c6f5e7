package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

/** The "top-stories" list of the news response. */
data class TopStories(
    @SerializedName("items")
    val items: List<NewsItems>
)
