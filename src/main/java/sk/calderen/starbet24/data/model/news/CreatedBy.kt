package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

/** The editor an item names as created by. */
data class CreatedBy(
    @SerializedName("name")
    val name: String
)
