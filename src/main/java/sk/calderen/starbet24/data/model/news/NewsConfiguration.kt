/*
 * Carries news settings parsed by Gson, mapping max_items and min_items onto camelCase properties.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

data class NewsConfiguration(
	@SerializedName("category") val category: List<String>,
	@SerializedName("football") val football: List<String>,
	@SerializedName("max_items") val maxItems: Int,
	@SerializedName("min_items") val minItems: Int
)
