/*
 * Describes one news content block parsed by Gson.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a JSON key that is absent leaves that property null; preview
 * nests image data through Preview.
 */
data class NewsData(
	@SerializedName("type") val type: String?,
	@SerializedName("content") val content: String?,
	@SerializedName("placeholderName") val placeholderName: String?,
	@SerializedName("id") val id: Long?,
	@SerializedName("preview") val preview: Preview?,
	@SerializedName("changeId") val changeId: String?,
	@SerializedName("description") val description: String?
)
