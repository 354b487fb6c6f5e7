/*
 * Each method wraps one HomeRepository call in resourceCall. Every call therefore starts a new
 * request and returns its own LiveData, which emits loading and then one success or error. Nothing
 * is cached or shared between calls, so a screen has to observe each returned LiveData.
 */
package sk.calderen.starbet24.ui.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.GamesResponse
import sk.calderen.starbet24.data.model.Sports
import sk.calderen.starbet24.data.model.TipBasketResponse
import sk.calderen.starbet24.utils.resourceCall
import sk.calderen.starbet24.data.repository.HomeRepository

/**
 * The live screen's calls: the live and all sports for its sports bar, a sport's live and upcoming
 * (or today's) games, and adding or removing a tip.
 */
@HiltViewModel
class LiveViewModel @Inject constructor(
    private val mainRepository: HomeRepository
) : ViewModel() {

    fun getLiveSports(): LiveData<Resource<Sports>> = resourceCall { mainRepository.getLiveSports() }

    fun getSports(): LiveData<Resource<Sports>> = resourceCall { mainRepository.getAllSports() }

    /**
     * The upcoming-and-live call and the today call take the same sport source id; which one a
     * screen calls decides the set of games it gets.
     */
    fun getUpcomingAndLiveGamesForSport(sportSourceId: Int): LiveData<Resource<GamesResponse>> =
        resourceCall { mainRepository.getUpcomingAndLiveGamesForSport(sportSourceId) }

    fun getTodayGamesForSport(sportSourceId: Int): LiveData<Resource<GamesResponse>> =
        resourceCall { mainRepository.getTodayGamesForSport(sportSourceId) }

    /**
     * The live flag is passed unchanged to the repository's add call, while removing a tip takes
     * only its id.
     */
    fun addTip(tipId: Int, live: Boolean): LiveData<Resource<TipBasketResponse>> =
        resourceCall { mainRepository.addTip4Tune(tipId, live) }

    fun removeTip(tipId: Int): LiveData<Resource<TipBasketResponse>> = resourceCall { mainRepository.removeTip4Tune(tipId) }
}
