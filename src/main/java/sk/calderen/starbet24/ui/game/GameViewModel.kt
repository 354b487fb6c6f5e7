/*
 * Hilt view model for the game screen that holds no state of its own. Each method passes its
 * arguments to one HomeRepository call inside resourceCall and returns the LiveData that yields
 * the resulting Resource.
 */
package sk.calderen.starbet24.ui.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.GamesResponse
import sk.calderen.starbet24.data.model.LeagueResponse
import sk.calderen.starbet24.data.model.StatisticsResponse
import sk.calderen.starbet24.data.model.TipBasketResponse
import sk.calderen.starbet24.utils.resourceCall
import sk.calderen.starbet24.data.repository.HomeRepository

/**
 * The game screen's calls. A game opened from a ticket is read from the ticket data, any other
 * from the sports data.
 */
@HiltViewModel
class GameViewModel @Inject constructor(
    private val mainRepository: HomeRepository
) : ViewModel() {

    /**
     * ticket picks the source: true calls getTicketGameInfoById and false calls getGameInfoById,
     * both with the same game id.
     */
    fun getGameInfoById(gameId: Int, ticket: Boolean): LiveData<Resource<GamesResponse>> =
        resourceCall { if (ticket) mainRepository.getTicketGameInfoById(gameId) else mainRepository.getGameInfoById(gameId) }

    /**
     * The two team ids are passed on unchanged together with the league id.
     */
    fun getLeagueTable(leagueId: Int, team1Id: Int, team2Id: Int): LiveData<Resource<LeagueResponse>> =
        resourceCall { mainRepository.getLeagueTable(leagueId, team1Id, team2Id) }

    fun getStatistics(gameId: Int): LiveData<Resource<StatisticsResponse>> =
        resourceCall { mainRepository.getStatistics(gameId) }

    /**
     * live is forwarded to addTip4Tune together with the tip id. Removal takes only the tip id.
     */
    fun addTip(tipId: Int, live: Boolean): LiveData<Resource<TipBasketResponse>> =
        resourceCall { mainRepository.addTip4Tune(tipId, live) }

    fun removeTip(tipId: Int): LiveData<Resource<TipBasketResponse>> = resourceCall { mainRepository.removeTip4Tune(tipId) }
}
