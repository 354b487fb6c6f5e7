/*
 * Serves game details, ticket game info, league tables and statistics from the sports ApiHelper,
 * and tip adding through both helpers. addTip sends a string parameter map to the user helper,
 * while addTip4Tune sends a tip id and live flag to the sports helper. No state is kept, and every
 * call returns its helper's result.
 */
package sk.calderen.starbet24.data.repository

import javax.inject.Inject

import sk.calderen.starbet24.data.api.ApiHelper
import sk.calderen.starbet24.data.api.UserApiHelper
import sk.calderen.starbet24.di.SportsApiNetwork
import sk.calderen.starbet24.di.TypeEnum
import sk.calderen.starbet24.di.UserApiNetwork

class GameRepository @Inject constructor(@SportsApiNetwork(TypeEnum.APIHELPER) private val apiHelper:ApiHelper,
@UserApiNetwork(TypeEnum.APIHELPER) private val userApiHelper: UserApiHelper) {

    suspend fun addTip(params: java.util.HashMap<String, String>) = userApiHelper.addTip(params)

    suspend fun addTip4Tune(tipId: Int, live: Boolean) = apiHelper.addTip(tipId, live)

    suspend fun removeTip4Tune(tipId: Int) = apiHelper.addTip(tipId, true)

    suspend fun getGameInfoById(gameId: Int) = apiHelper.getGameInfoById(gameId)

    suspend fun getTicketGameInfoById(gameId: Int) = apiHelper.getTicketGameInfoById(gameId)

    /**
     * The league id and both team ids are forwarded in this order to the sports helper.
     */
    suspend fun getLeagueTable(leagueID: Int, team1ID: Int, team2ID: Int) = apiHelper.getLeagueTable(leagueID, team1ID, team2ID)

    suspend fun getStatistics(gameId: Int) = apiHelper.getStatistics(gameId)
}
