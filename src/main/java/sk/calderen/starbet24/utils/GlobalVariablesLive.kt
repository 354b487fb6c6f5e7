/*
 * Holds the same kind of shared state as the home object, but only for the live section, plus a
 * sports list adapter, in one Kotlin object created on first access. Its fields are separate from
 * the home object's fields of the same name, so writing one leaves the other unchanged.
 */
package sk.calderen.starbet24.utils

import android.os.Handler
import android.os.Parcelable
import android.widget.ArrayAdapter

import java.util.ArrayList

import sk.calderen.starbet24.adaper.GamesListAdapter
import sk.calderen.starbet24.adaper.SportsListAdapter
import sk.calderen.starbet24.data.model.Bet
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.data.model.Sport
import sk.calderen.starbet24.data.model.Tip

object GlobalVariablesLive {

    var recyclerViewStateLiveGames: Parcelable? = null
    var recyclerViewStateSports: Parcelable? = null

    lateinit var mainLiveHandler: Handler
    lateinit var adapterLiveGames: GamesListAdapter
    lateinit var adapterBetsLive: ArrayAdapter<String>
    /**
     * Like the other lateinit fields, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterSportList: SportsListAdapter


    // live
    var liveSortingByLeague = FixedSortOrder<GameItem>()
    var gamesLive: ArrayList<GameItem> = arrayListOf()
    var tipsLive: ArrayList<Tip> = arrayListOf()
    var betsLive: ArrayList<Bet> = arrayListOf()

    val betList: ArrayList<String> = arrayListOf()

    var sportList: ArrayList<Sport> = arrayListOf()

}
