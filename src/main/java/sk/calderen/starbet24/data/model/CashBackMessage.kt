/*
 * Wrapper for a JSON object whose "Data" key holds the cashback payload.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class CashBackMessage (
    @SerializedName("Data")
    val cashBackData: CashBackData
)
