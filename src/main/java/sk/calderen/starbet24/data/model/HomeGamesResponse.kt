/*
 * Home reply envelope: a success flag, a message, and HomeData sections nested under the JSON data
 * key.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class HomeGamesResponse(

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("msg")
    val msg: String = "",

    @SerializedName("data")
    var homeData: HomeData? = null,
)
