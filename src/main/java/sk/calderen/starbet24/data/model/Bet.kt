/*
 * Bet record read from JSON by Gson, which maps short keys such as "typ" and "gid" onto readable
 * properties, including an optional list of tips; the class is marked Equatable.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

import sk.calderen.starbet24.adaper.Equatable

data class Bet(@SerializedName("typ") val typ: Int,
               @SerializedName("typtx") val typText: String = "",
               @SerializedName("typsk") val typSortKey: Int,
               @SerializedName("sk") val sortKey: String = "",
               @SerializedName("rbn") var betGroupName: String = "",
               @SerializedName("styp") val sTyp: Int,
               @SerializedName("bn") val bn: String = "",
               @SerializedName("bt") val bt: Int,
               @SerializedName("gid") val gameId: Int,
               @SerializedName("id") val id: Int,
               @SerializedName("ba") val balanced: Int,
               var tips : ArrayList<Tip>? = null,
               var tn : ArrayList<String>) : Equatable
