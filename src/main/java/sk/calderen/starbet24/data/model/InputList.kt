/*
 * Describes one game entry as Gson decodes it from JSON, where each annotated property takes the
 * value stored under the key named in its annotation. The tips list and the combination-lock list
 * are nullable, and their element types come only from the declared generics. showBank is the only
 * mutable property and has no annotation, so Gson matches it by its own name.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName
import sk.calderen.starbet24.adaper.Equatable

/**
 * As a data class, equals, hashCode and copy cover every constructor property, showBank included,
 * so changing that flag makes otherwise equal entries compare unequal.
 */
data class InputList(
    @SerializedName("GameID")
        val gameID: Int,
    @SerializedName("FNr_Objekt1")
        val fNrObjekt1: Int,
    @SerializedName("FMann1")
        val fMann1: String = "",
    @SerializedName("FNr_Objekt2")
        val fNrObjekt2: Int,
    @SerializedName("FMann2")
        val fMann2: String = "",
    @SerializedName("FSpieldatum")
        val fSpieldatum: String = "",
    @SerializedName("FormatedGameDate")
        val formatedGameDate: String = "",
    @SerializedName("FKombi_kz")
        val fKombiKz: String = "",
    @SerializedName("FMinkombi")
        val fMinkombi: Int,
    @SerializedName("FMaxKombi")
        val fMaxKombi: Int,

    @SerializedName("FBank")
        val fBank: String = "",
    @SerializedName("FMinEinsatz_Spiel")
        val fMinEinsatzSpiel: Int,
    @SerializedName("FMaxEinsatz_Spiel")
        val fMaxEinsatzSpiel: Int,
    @SerializedName("FMaxGewinn_Spiel")
        val fMaxGewinnSpiel: Int,
    @SerializedName("FHaupt_ID")
        val fHauptID: Int,

    @SerializedName("FHaupt_ScannerNr")
        val fHauptScannerNr: String = "",
    @SerializedName("FLiveGame")
        val fLiveGame: Boolean,
    @SerializedName("Prebet")
        val prebet: Boolean,
    @SerializedName("FSpielstand")
        val fSpielstand: String = "",
    @SerializedName("FSportSourceID")
        val fSportSourceID: Int,

    @SerializedName("FGameState")
        val fGameState: Int,
    @SerializedName("FGameMinute")
        val fGameMinute: Int,
    @SerializedName("FSportID")
        val fSportID: Int,
    @SerializedName("FLeagueID")
        val fLeagueID: Int,
    @SerializedName("FKombisperren")
        val fKombisperren: List<Any>? = null,

    @SerializedName("FTips")
        val fTips: List<FTip>? = null,
    var showBank: Boolean
):Equatable
