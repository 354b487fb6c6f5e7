/*
 * Maps a compact league record whose JSON keys are short codes.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only ac is var, so it can change after decoding.
 */
data class LeagueResp(
    @SerializedName("id")
    val id: Int,
    @SerializedName("ln")
    val ln: String  ="",
    @SerializedName("sn")
    val sn: String  ="",
    @SerializedName("ac")
    var ac: Boolean,
    @SerializedName("spid")
   val spId: String = "",

)
