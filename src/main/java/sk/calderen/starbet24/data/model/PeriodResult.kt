/*
 * Home and away score for one period, mapped from JSON by Gson.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class PeriodResult(@SerializedName("home") val home: Int, @SerializedName("away") val away: Int)
