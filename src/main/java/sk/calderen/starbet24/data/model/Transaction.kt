/*
 * Holds one Transaction parsed by Gson, with string fields such as Value next to the numeric
 * dValue and dBalance; as a data class, its equality compares all eight fields, and it implements
 * Equatable.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName
import sk.calderen.starbet24.adaper.Equatable

data class Transaction(
    @SerializedName("TransactionDate") val transactionDate: String = "",
    @SerializedName("Value") val value: String = "",
    @SerializedName("dValue") val dValue: Double,
    @SerializedName("TransactionType") val transactionType: String = "",
    @SerializedName("AdditionalText") val additionalText: String = "",
    @SerializedName("Type") val type: Int,
    @SerializedName("iNumber") val iNumber: Int,
    @SerializedName("dBalance") val dBalance: Double,
) : Equatable
