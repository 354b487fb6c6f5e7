/*
 * Describes one selectable outcome with its display odd and text.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

import sk.calderen.starbet24.adaper.Equatable

data class Outcome(
        @SerializedName("ID")
        val id: Int,
        @SerializedName("DisplayOdd")
        val displayOdd: String = "",
        @SerializedName("Text")
        val text: String = "",
        var checked: Boolean,
        var outrightId: Int = 0
): Equatable
