/*
 * Splits home data into Live, Highlights and Today HomeCategory sections; a missing key leaves
 * that section null.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class HomeData(
    @SerializedName("Live")
    var live: HomeCategory? = null,
    @SerializedName("Highlights")
    var highlights: HomeCategory? = null,
    @SerializedName("Today")
    val today: HomeCategory? = null,
)
