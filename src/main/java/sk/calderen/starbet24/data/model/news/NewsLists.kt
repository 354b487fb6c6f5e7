/*
 * Groups the two news lists read from the hyphenated keys featured-articles and top-stories, and
 * implements Equatable.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

import sk.calderen.starbet24.adaper.Equatable

data class NewsLists(
    @SerializedName("featured-articles")
    val featuredArticles: FeaturedArticles,
    @SerializedName("top-stories")
    val topStories: TopStories
) : Equatable
