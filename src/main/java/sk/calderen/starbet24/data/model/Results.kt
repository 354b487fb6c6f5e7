/*
 * Gson-mapped top of a results response: a success flag, a message and a list of ResultSport
 * entries.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class Results(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("list")
    var list: List<ResultSport>? = null,
)
