/*
 * Gets results and per-game result statistics from the sports-side ApiHelper. It returns the
 * helper's responses unchanged and keeps no state.
 */
package sk.calderen.starbet24.data.repository

import javax.inject.Inject

import sk.calderen.starbet24.data.api.ApiHelper
import sk.calderen.starbet24.data.model.Results
import sk.calderen.starbet24.data.model.StatisticsResponse
import sk.calderen.starbet24.di.SportsApiNetwork
import sk.calderen.starbet24.di.TypeEnum

class ResultsRepository @Inject constructor(@SportsApiNetwork(TypeEnum.APIHELPER) private val apiHelper: ApiHelper) {

    suspend fun getResults(): Results {
        return apiHelper.getResults()
    }

    /**
     * The game id is a Long here, while HomeRepository.getStatistics takes an Int.
     */
    suspend fun getResultStatistics(gameId: Long): StatisticsResponse {
        return apiHelper.getResultStatistics(gameId)
    }
}
