/*
 * Gson fills each field from the JSON key given in its SerializedName; ac, sn, mst and checked are
 * mutable, and checked has no annotation, so its key is "checked".
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class Tip(
    @SerializedName("ac") var ac: Boolean,
    @SerializedName("bid") val bid: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("od") val od: Double,
    @SerializedName("sn") var sn: String? = "",
    @SerializedName("tn") val tn: String = "",
    @SerializedName("DisplayOdd") val displayOdd: String = "",
    @SerializedName("mst") var mst: Int,
    var checked: Boolean
)
