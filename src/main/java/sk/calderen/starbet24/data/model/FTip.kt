/*
 * Models one tip read by Gson from capitalized JSON keys: bet, tip and meta ids, the tip text and
 * odd, an active flag, VG text with its add flag, two scores and a source id.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

import sk.calderen.starbet24.adaper.Equatable

data class FTip(
    @SerializedName("BetID") val betID: Int,
    @SerializedName("TipMetaID") val tipMetaID: Int,
    @SerializedName("TipText") val tipText: String = "",
    @SerializedName("Odd") val odd: Double,
    @SerializedName("TipID") val tipID: Int,
    @SerializedName("Active") val active: Boolean,
    @SerializedName("TipVG") val tipVG: String = "",
    @SerializedName("AddVG") val addVG: Boolean,
    @SerializedName("T1Score") val t1Score: Int,
    @SerializedName("T2Score") val t2Score: Int,
    @SerializedName("BetTypeSourceID") val betTypeSourceID: Int
): Equatable
