/*
 * Holds one news entry decoded from JSON by Gson, with each property bound to the JSON key named
 * in its SerializedName annotation. Nested objects such as the category, authors, body blocks,
 * main media and publisher map onto their own model types. The timestamps createdAt, publishedAt
 * and updatedAtUtc, and the related, teams and leagues values, stay raw strings, while updatedAt
 * is parsed as its own object.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

data class NewsItems(
        @field:SerializedName("id")
        val id: Long,
        @field:SerializedName("provider")
        val provider: String,
        @field:SerializedName("isArticleAvailable")
        val isArticleAvailable: Boolean,
        @field:SerializedName("additionalCategories")
        val additionalCategories: List<NewsCategory>,
        @field:SerializedName("isAdult")
        val isAdult: Boolean,
        @field:SerializedName("category")
        val category: NewsCategory,
        @field:SerializedName("authors")
        val authors: List<NewsAuthor>,
        @field:SerializedName("body")
        val body: List<NewsBody>,
        @field:SerializedName("categoryLabel")
        val categoryLabel: String,
        @field:SerializedName("createdAt")
        val createdAt: String,
        @field:SerializedName("updatedAt")
        val updatedAt: UpdatedAt,
        @field:SerializedName("updatedAtUtc")
        val updatedAtUtc: String,
        @field:SerializedName("entityType")
        val entityType: String,
        @field:SerializedName("publishedDate")
        val publishedDate: String,
        @field:SerializedName("publishedTime")
        val publishedTime: String,
        @field:SerializedName("publishedBy")
        val publishedBy: PublishedBy,
        @field:SerializedName("generic")
        val generic: String,
        @field:SerializedName("isLive")
        val isLive: Boolean,
        @field:SerializedName("isImportant")
        val isImportant: Boolean,
        @field:SerializedName("mainMedia")
        val mainMedia: MainMedia,
        @field:SerializedName("publishedAt")
        val publishedAt: String,
        @field:SerializedName("until")
        val until: String,
        @field:SerializedName("origin")
        val origin: String,
        @field:SerializedName("channels")
        val channels: List<String>,
        @field:SerializedName("regions")
        val regions: List<String>,
        @field:SerializedName("shouldRunAds")
        val shouldRunAds: Boolean,
        @field:SerializedName("status")
        val status: String,
        @field:SerializedName("strapline")
        val strapline: String,
        @field:SerializedName("subTitle")
        val subTitle: String,
        @field:SerializedName("title")
        val title: String,
        @field:SerializedName("type")
        val type: String,
        @field:SerializedName("url")
        val url: String,
        @field:SerializedName("views")
        val views: Int,
        @field:SerializedName("related")
        val related: String,
        @field:SerializedName("teams")
        val teams: String,
        @field:SerializedName("leagues")
        val leagues: String
)
