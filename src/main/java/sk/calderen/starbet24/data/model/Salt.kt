/*
 * Gson-mapped reply carrying a salt string and a success flag.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class Salt(

    @SerializedName("salt")
    val salt: String = "",

    @SerializedName("success")
    val success: Boolean
)
