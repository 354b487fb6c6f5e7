package sk.calderen.starbet24.ui.sport

import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.GamesResponse

/**
 * Holds the fragment and resource so the filter rebuild can run later inside a coroutine.
 */
class GamesForSportLiveFilters(private val fragment: CountriesLeagueGamesFragment, val resource: Resource<GamesResponse>) {

    // Rebuilds the fragment's live filters from the loaded games response.
    suspend fun update() {
        fragment.getLiveFilters(resource.data)
    }

}
