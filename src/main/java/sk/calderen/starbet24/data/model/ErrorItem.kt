/*
 * Gson-mapped error record with a numeric type plus type and message texts, implementing
 * Equatable.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

import sk.calderen.starbet24.adaper.Equatable

data class ErrorItem(
    @SerializedName("ErrorType") val errorType: Int,
    @SerializedName("ErrorTypeText") val errorTypeText: String = "",
    @SerializedName("ErrorText") val errorText: String = ""
) : Equatable
