/*
 * Holds app-wide mutable state in one singleton: the selected game and league, news, header text,
 * tip lists, flags and the current sport selections. The sport and fragment-mode Ints are
 * observable, so each assignment logs the new value and then calls onSportChange or
 * onFragmentChange on the matching listener fields. A screen only hears changes while its listener
 * field is set, and a null listener makes the change silent.
 */
package sk.calderen.starbet24.utils

import android.util.Log
import kotlin.properties.Delegates
import sk.calderen.starbet24.data.model.GamesResponse
import sk.calderen.starbet24.data.model.ImageFlag
import sk.calderen.starbet24.data.model.news.NewsItems

object CurrentObject {
    var isNetwork = false

    var game: GamesResponse? = null
    var currentCountryLeague: GamesResponse? = null

    var outrightsCategoryId = 0
    var outrightsSportId = 0
    var outrightsSportSourceId = 0

    var news: NewsItems? = null

    var headerTitle = ""
    var headerSubTitle = ""

    var listener: SportChangeListener? = null
    var listenerLive: LiveSportChangeListener? = null
    var listenerToday: TodaySportChangeListener? = null
    var listenerCountry: CountrySportChangeListener? = null
    var listenerLiveHome: HomeLiveSportChangeListener? = null
    var listenerTodayHome: HomeTodaySportChangeListener? = null
    var listenerFragment: FragmentChangeListener? = null
    var currentTips = arrayListOf<Int>()
    var currentGamesWithTips = arrayListOf<Int>()
    var flags = arrayListOf<ImageFlag>()

    /**
     * The callback runs after every assignment, even when the value is unchanged, so reading
     * fragmentMode inside it already gives the new value; newValue itself is not used.
     */
    var fragmentMode: Int by Delegates.observable(0) { _, _, newValue ->
        Log.e("FragmentChangeListener", fragmentMode.toString())
        listenerFragment?.onFragmentChange()
    }

    /**
     * sportId, sportIdForSports and sportSourceIdForSports all notify the same country listener,
     * so a change to any of them triggers a refresh there.
     */
    var sportId: Int by Delegates.observable(4) { _, _, newValue ->
        Log.e("SportChangeListener", sportId.toString())
        listenerCountry?.onSportChange()
    }

    var sportIdForSports: Int by Delegates.observable(4) { _, _, newValue ->
        Log.e("SportChangeListener", sportIdForSports.toString())
        listenerCountry?.onSportChange()
    }

    var sportSourceIdForSports: Int by Delegates.observable(4) { _, _, newValue ->
        Log.e("SportChangeListener", sportSourceIdForSports.toString())
        listenerCountry?.onSportChange()
    }

    /**
     * One assignment fans out to up to three listeners in order (general, live, today), skipping
     * each one that is null.
     */
    var sportSourceId: Int by Delegates.observable(1) { _, _, newValue ->
        Log.e("SportChangeListener", sportSourceId.toString())
        listener?.onSportChange()
        listenerLive?.onSportChange()
        listenerToday?.onSportChange()
    }

    var sportSourceIdLive: Int by Delegates.observable(1) { _, _, newValue ->
        Log.e("SportChangeListener", sportSourceIdLive.toString())
        listenerLiveHome?.onSportChange()
    }

    var sportSourceIdHighlights: Int by Delegates.observable(1) { _, _, newValue ->
        Log.e("SportChangeListener", sportSourceIdHighlights.toString())
        listenerHighlightsHome?.onSportChange()
    }

    var sportSourceIdToday: Int by Delegates.observable(1) { _, _, newValue ->
        Log.e("SportChangeListener", sportSourceIdToday.toString())
        listenerTodayHome?.onSportChange()
    }

    var currentLiveScreenBet = ""
    var currentLiveBet = ""
    var currentTodayBet = ""
    var currentHighlightsBet = ""
    var currentSportBet = ""

    var listenerHighlightsHome: HomeHighlightsSportChangeListener? = null

}
