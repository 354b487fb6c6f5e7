/*
 * Pairs sport and category source ids with two names and an image URL; data-class equals compares
 * all five fields.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName
import sk.calderen.starbet24.adaper.Equatable

data class ImageFlag(
    @SerializedName("spSourceId")
    val sportSourceId: Int,
    @SerializedName("catSourceId")
    val categorySourceId: Int,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("nameDe")
    val nameDe: String = "",
    @SerializedName("url")
    val url: String = "",
) : Equatable
