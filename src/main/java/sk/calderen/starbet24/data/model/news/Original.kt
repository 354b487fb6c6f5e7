/*
 * Holds an image URL and alt text, plus a fallback flag with fallback width and height, all read
 * by Gson from same-named keys.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

data class Original(
	@SerializedName("url") val url: String,
	@SerializedName("alt") val alt: String,
	@SerializedName("isFallback") val isFallback: Boolean,
	@SerializedName("fallbackWidth") val fallbackWidth: Int,
	@SerializedName("fallbackHeight") val fallbackHeight: Int
)
