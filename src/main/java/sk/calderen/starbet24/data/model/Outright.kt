/*
 * Describes one outright with its category, sport, date and text, plus a nullable list of Outcome
 * entries, each bound by Gson to its named key.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

import sk.calderen.starbet24.adaper.Equatable

/**
 * Data-class equality compares outcomes too, so a changed checked flag in one Outcome makes two
 * outrights unequal.
 */
data class Outright(
        @SerializedName("CategoryName")
        val categoryName: String = "",
        @SerializedName("Date")
        val date: String = "",
        @SerializedName("ID")
        val id: Int,
        @SerializedName("SportName")
        val sportName: String = "",
        @SerializedName("Text")
        val text: String = "",
        @SerializedName("Outcomes")
        var outcomes: List<Outcome>? = null
): Equatable
