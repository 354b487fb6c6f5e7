/*
 * Wraps a single ImageBlock parsed from the imageBlock JSON key.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

data class Preview(
	@SerializedName("imageBlock") val imageBlock: ImageBlock
)
