/*
 * Gson fills this value pair from the JSON "time" and "unit" keys.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

data class UpdatedAt(
    @SerializedName("time")
    val time: Int,
    @SerializedName("unit")
    val unit: String
)
