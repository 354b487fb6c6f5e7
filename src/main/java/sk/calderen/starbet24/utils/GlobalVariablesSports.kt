package sk.calderen.starbet24.utils

import android.os.Handler
import android.os.Parcelable
import android.widget.ArrayAdapter

import java.util.ArrayList

import sk.calderen.starbet24.data.model.Bet
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.data.model.Tip

/**
 * The games list of the sports screens (a league, a country, or the live, today and highlights
 * categories), kept apart from the home and live lists of the same names.
 */
object GlobalVariablesSports {

    var recyclerViewStateGames: Parcelable? = null

    /**
     * True when a new country or league was chosen, until its first list is shown.
     */
    var isNewList = false

    /**
     * These throw UninitializedPropertyAccessException if read before assignment.
     */
    lateinit var mainHandler: Handler
    lateinit var adapterBetsLive: ArrayAdapter<String>

    var games: ArrayList<GameItem> = arrayListOf()
    var tips: ArrayList<Tip> = arrayListOf()
    var bets: ArrayList<Bet> = arrayListOf()

    val betList: ArrayList<String> = arrayListOf()

}
