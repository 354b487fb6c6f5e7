/*
 * Hilt view model for the home screen with no state of its own. Each method forwards to one
 * HomeRepository call inside resourceCall and returns that LiveData. The three getHome methods all
 * use getGamesForHomeScreen and differ only in the category constant passed after the sport id.
 * The plain getGamesForSport methods call separate repository methods and return GamesResponse
 * instead. The rest cover the sport list, the tip basket, the app id and key, the salt and the
 * virtual games token.
 */
package sk.calderen.starbet24.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.AppIDAndKeyResponse
import sk.calderen.starbet24.data.model.GamesResponse
import sk.calderen.starbet24.data.model.HomeGamesResponse
import sk.calderen.starbet24.data.model.Sports
import sk.calderen.starbet24.data.model.Salt
import sk.calderen.starbet24.data.model.TipBasketResponse
import sk.calderen.starbet24.data.model.VirtualResponse
import sk.calderen.starbet24.utils.resourceCall
import sk.calderen.starbet24.data.repository.HomeRepository

/**
 * The home screen's calls. The three sections are the server's special categories: live
 * 2010000000, today 2020000000, highlights 2030000000.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val mainRepository: HomeRepository
) : ViewModel() {

    /**
     * Example: getHomeLiveGamesForSport(5) calls getGamesForHomeScreen(5, 2010000000).
     */
    fun getHomeLiveGamesForSport(sportSourceId: Int): LiveData<Resource<HomeGamesResponse>> =
        resourceCall { mainRepository.getGamesForHomeScreen(sportSourceId, LIVE) }

    /**
     * Same call as above with the TODAY category, 2020000000.
     */
    fun getHomeTodayGamesForSport(sportSourceId: Int): LiveData<Resource<HomeGamesResponse>> =
        resourceCall { mainRepository.getGamesForHomeScreen(sportSourceId, TODAY) }

    /**
     * Same call with the HIGHLIGHTS category, 2030000000.
     */
    fun getHomeHighlightsGamesForSport(sportSourceId: Int): LiveData<Resource<HomeGamesResponse>> =
        resourceCall { mainRepository.getGamesForHomeScreen(sportSourceId, HIGHLIGHTS) }

    fun getSports(): LiveData<Resource<Sports>> = resourceCall { mainRepository.getAllSports() }

    fun addTip(tipId: Int, live: Boolean): LiveData<Resource<TipBasketResponse>> =
        resourceCall { mainRepository.addTip4Tune(tipId, live) }

    fun removeTip(tipId: Int): LiveData<Resource<TipBasketResponse>> = resourceCall { mainRepository.removeTip4Tune(tipId) }

    /**
     * Unlike the getHome trio, this pass no category and return GamesResponse from dedicated
     * repository calls.
     */
    fun getHighlightGamesForSport(sportSourceId: Int): LiveData<Resource<GamesResponse>> =
        resourceCall { mainRepository.getHighlightGamesForSport(sportSourceId) }

    fun getLiveGamesForSport(sportSourceId: Int): LiveData<Resource<GamesResponse>> =
        resourceCall { mainRepository.getLiveGamesForSport(sportSourceId) }

    fun getTodayGamesForSport(sportSourceId: Int): LiveData<Resource<GamesResponse>> =
        resourceCall { mainRepository.getTodayGamesForSport(sportSourceId) }

    fun getAPPIDAndKey(): LiveData<Resource<AppIDAndKeyResponse>> = resourceCall { mainRepository.getAPPIDAndKey() }

    fun getSalt(): LiveData<Resource<Salt>> = resourceCall { mainRepository.getSalt() }

    /**
     * The params map is handed to the repository as given, without any check or copy here.
     */
    fun virtualGamesToken(params: HashMap<String, String>): LiveData<Resource<VirtualResponse>> =
        resourceCall { mainRepository.virtualGamesToken(params) }

    /**
     * These values are the server's category ids. Changing one makes getGamesForHomeScreen request
     * a different category.
     */
    companion object {
        const val LIVE = 2010000000
        const val TODAY = 2020000000
        const val HIGHLIGHTS = 2030000000
    }
}
