/*
 * Models an author record from the news feed as Gson parses it, with one property per JSON key.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

/**
 * The keys are snake_case, so SerializedName maps them to camelCase names; createdAt and updatedAt
 * stay raw strings, and createdBy nests another object.
 */
data class NewsAuthor(
    @SerializedName("id") val id: Long,
    @SerializedName("entity_type") val entityType: String,
    @SerializedName("name") val name: String,
    @SerializedName("bio") val bio: String,
    @SerializedName("active") val active: Boolean,
    @SerializedName("default") val default: Boolean,
    @SerializedName("avatar_url") val avatarUrl: String,
    @SerializedName("generic") val generic: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("weight") val weight: Int,
    @SerializedName("created_by") val createdBy: CreatedBy
)
