/*
 * Gson-mapped ticket row with raw and server-formatted stake and win values.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

import sk.calderen.starbet24.adaper.Equatable

/**
 * Row defines no members of its own for Equatable, and its generated data-class equals compares
 * all eight constructor properties.
 */
data class Row(
    @SerializedName("EingabeString")
    val eingabeString: String = "",
    @SerializedName("ID")
    val id: Int,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("Ticketnumber")
    val ticketNumber: Int,
    @SerializedName("stake")
    val stake: Double,
    @SerializedName("win")
    val win: Float,
    @SerializedName("FormatedStake")
    val formatedStake: String = "",
    @SerializedName("FormatedWin")
    val formatedWin: String = "",
) : Equatable
