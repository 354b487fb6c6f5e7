/*
 * Keeps mutable state for the today, highlights and live game sections in one Kotlin object,
 * created on first access and shared by every caller in the process. Each section has its own
 * fields, marked by its name: saved scroll state, tab position, handler, adapters, count and game,
 * tip and bet lists. The lateinit handlers and adapters must be assigned before they are read, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package sk.calderen.starbet24.utils

import android.os.Handler
import android.os.Parcelable
import android.widget.ArrayAdapter

import java.util.ArrayList

import sk.calderen.starbet24.adaper.GamesListAdapter
import sk.calderen.starbet24.data.model.Bet
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.data.model.Sport
import sk.calderen.starbet24.data.model.Tip

object GlobalVariablesHome {

    /**
     * Null means nothing is saved yet; a stored value stays until a caller overwrites it.
     */
    var recyclerViewStateTodayGames: Parcelable? = null
    var recyclerViewStateHighlightsGames: Parcelable? = null
    var recyclerViewStateLiveGames: Parcelable? = null
    var recyclerViewStateTodayBets: Parcelable? = null
    var recyclerViewStateSports: Parcelable? = null

    /**
     * Each starts at 0, the first tab index, until a caller stores another position.
     */
    var todaySportTabPosition: Int = 0
    var highlightsSportTabPosition: Int = 0
    var liveSportTabPosition: Int = 0

    lateinit var mainTodayHandler: Handler
    lateinit var mainHighlightsHandler: Handler
    lateinit var mainLiveHandler: Handler

    lateinit var adapterTodayGames: GamesListAdapter
    lateinit var adapterHighlightsGames: GamesListAdapter
    lateinit var adapterLiveGames: GamesListAdapter

    lateinit var adapterBetsToday: ArrayAdapter<String>
    lateinit var adapterBetsHighlights: ArrayAdapter<String>
    lateinit var adapterBetsLive: ArrayAdapter<String>

    var allTodayGamesCount: Int = 0
    var allLiveGamesCount: Int = 0
    var allHighlightsGamesCount: Int = 0

    // live
    var liveSortingByLeague = FixedSortOrder<GameItem>()
    var gamesLive: ArrayList<GameItem> = arrayListOf()
    var tipsLive: ArrayList<Tip> = arrayListOf()
    var betsLive: ArrayList<Bet> = arrayListOf()

    // highlights
    var gamesHighlights: ArrayList<GameItem> = arrayListOf()
    var tipsHighlights: ArrayList<Tip> = arrayListOf()
    var betsHighlights: ArrayList<Bet> = arrayListOf()

    // today
    var gamesToday: ArrayList<GameItem> = arrayListOf()
    var tipsToday: ArrayList<Tip> = arrayListOf()
    var betsToday: ArrayList<Bet> = arrayListOf()

    /**
     * These three are val, so the list objects are fixed and only their contents change, and any
     * holder sees each later add or clear. The var lists above can be swapped for new instances,
     * and code still holding an old one keeps reading that list.
     */
    val betList: ArrayList<String> = arrayListOf()
    val betListHighlights: ArrayList<String> = arrayListOf()
    val betListToday: ArrayList<String> = arrayListOf()

    var sportList: ArrayList<Sport> = arrayListOf()



}
