package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

/** The "featured-articles" list of the news response. */
data class FeaturedArticles(
    @SerializedName("items")
    val items: List<NewsItems>
)
