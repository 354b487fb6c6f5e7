/*
 * Gson model of a cashback reply: message, success flag and a cashbackAmount string that may be
 * null.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class CashBackData(
    @SerializedName("msg")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("cashbackAmount")
    val cashbackAmount: String? = ""
)
