/*
 * Holds two StateFlows that the Compose list collects, and wraps HomeRepository calls in
 * resourceCall. Fragments push data through setItemsFlow and setOutrightsFlow, and each call
 * replaces the whole list. A StateFlow emits only when the new list is not equal to the current
 * one, so setting an equal list causes no recomposition. The network calls return fresh LiveData,
 * and their results reach the flows only through the setters.
 */
package sk.calderen.starbet24.ui.sport

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.adaper.Equatable
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.data.model.GamesResponse
import sk.calderen.starbet24.data.model.Outright
import sk.calderen.starbet24.data.model.OutrightsResponse
import sk.calderen.starbet24.data.model.TipBasketResponse
import sk.calderen.starbet24.utils.resourceCall
import sk.calderen.starbet24.data.repository.HomeRepository

/**
 * The calls of a category's or league's games list, and the games and outrights that its Compose
 * list shows. setItemsFlow and setOutrightsFlow replace the shown lists.
 */
@HiltViewModel
class SportViewModel @Inject constructor(
    private val mainRepository: HomeRepository
) : ViewModel() {

    /**
     * Starts empty, so the list shows no games until setItemsFlow runs.
     */
    private val _itemsFlow = MutableStateFlow<List<GameItem>>(listOf())
    val itemsFlow: StateFlow<List<GameItem>> = _itemsFlow

    /**
     * Starts empty in the same way, until setOutrightsFlow runs.
     */
    private val _outrightsFlow = MutableStateFlow<List<Outright>>(listOf())
    val outrightsFlow: StateFlow<List<Outright>> = _outrightsFlow

    var tn = ArrayList<String>()

    fun setItemsFlow(items: List<Equatable>) {
        // Only GameItem entries are kept and any other Equatable row is dropped; for example, one
        // non-game row followed by two games becomes just the two games.
        _itemsFlow.value = items.filterIsInstance<GameItem>()
    }

    fun setOutrightsFlow(outrights: List<Outright>) {
        _outrightsFlow.value = outrights
    }

    fun getGamesByCategory(categoryID: Int, sportSourceId: Int, hours: Int): LiveData<Resource<GamesResponse>> =
        resourceCall { mainRepository.getGamesByCategory(categoryID, sportSourceId, hours) }

    fun getOutrightsBets(lang: String, sportAlias: Int, leagueId: Int): LiveData<Resource<OutrightsResponse>> =
        resourceCall { mainRepository.getOutrightsForCategory(lang, sportAlias, leagueId) }

    /**
     * The live flag is forwarded unchanged to the repository.
     */
    fun addTip(tipId: Int, live: Boolean): LiveData<Resource<TipBasketResponse>> =
        resourceCall { mainRepository.addTip4Tune(tipId, live) }

    /**
     * Outright tips have their own add call but are removed with the same removeTip used for game
     * tips.
     */
    fun addOutrightTip(tipId: Int): LiveData<Resource<TipBasketResponse>> = resourceCall { mainRepository.addOutrightTip(tipId) }

    fun removeTip(tipId: Int): LiveData<Resource<TipBasketResponse>> = resourceCall { mainRepository.removeTip4Tune(tipId) }
}
