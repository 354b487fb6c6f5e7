/*
 * Wraps a news reply as a success flag plus the lists.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

import sk.calderen.starbet24.adaper.Equatable

data class NewsResponse(
	@SerializedName("success") val success: Boolean,
	@SerializedName("lists") var list: NewsLists ?= null
) : Equatable
