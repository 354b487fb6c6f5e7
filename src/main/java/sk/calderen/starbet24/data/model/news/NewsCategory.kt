/*
 * Holds one news category as Gson reads it from JSON, with each property bound to the JSON key
 * named in its annotation.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

/**
 * parentId is read as a String while id is a Long, and both timestamps stay raw strings.
 */
data class NewsCategory(
	@SerializedName("id") val id: Long,
	@SerializedName("pathname") val pathname: String,
	@SerializedName("description") val description: String,
	@SerializedName("active") val active: Boolean,
	@SerializedName("listPosition") val listPosition: Int,
	@SerializedName("title") val title: String,
	@SerializedName("initialTitle") val initialTitle: String,
	@SerializedName("createdAt") val createdAt: String,
	@SerializedName("createdBy") val createdBy: CreatedBy,
	@SerializedName("updatedAt") val updatedAt: String,
	@SerializedName("parentId") val parentId: String
)
