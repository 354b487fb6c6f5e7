/*
 * Forwards sports, game, league, outright, tip and statistics requests to two injected API helpers
 * and returns their responses unchanged. Most methods call the sports-side ApiHelper. Only
 * virtualGamesToken and the map-based addTip and removeTip go to UserApiHelper. The class keeps no
 * state between calls, so callers may call methods in any order. Every method is a suspend
 * function and must run inside a coroutine. There is no try/catch here, so any exception a helper
 * throws passes straight to the caller.
 */
package sk.calderen.starbet24.data.repository

import java.util.HashMap

import javax.inject.Inject

import sk.calderen.starbet24.data.api.ApiHelper
import sk.calderen.starbet24.data.api.UserApiHelper
import sk.calderen.starbet24.data.model.AppIDAndKeyResponse
import sk.calderen.starbet24.data.model.GamesResponse
import sk.calderen.starbet24.data.model.HomeGamesResponse
import sk.calderen.starbet24.data.model.Language
import sk.calderen.starbet24.data.model.LeagueResponse
import sk.calderen.starbet24.data.model.OutrightsResponse
import sk.calderen.starbet24.data.model.Salt
import sk.calderen.starbet24.data.model.Sports
import sk.calderen.starbet24.data.model.StatisticsResponse
import sk.calderen.starbet24.data.model.TipBasketResponse
import sk.calderen.starbet24.data.model.VirtualResponse
import sk.calderen.starbet24.di.SportsApiNetwork
import sk.calderen.starbet24.di.TypeEnum
import sk.calderen.starbet24.di.UserApiNetwork

/**
 * Both helpers are chosen by their qualifier annotations, so the injection graph must bind an
 * ApiHelper under SportsApiNetwork and a UserApiHelper under UserApiNetwork, each with
 * TypeEnum.APIHELPER.
 */
class HomeRepository @Inject constructor(@SportsApiNetwork(TypeEnum.APIHELPER) private val apiHelper: ApiHelper,
                               @UserApiNetwork(TypeEnum.APIHELPER) private val userApiHelper: UserApiHelper) {

    suspend fun setLang(id: String): Language {
        return apiHelper.setLanguage(id)
    }

    suspend fun getAllSports(): Sports {
        return apiHelper.getAllSports()
    }

    suspend fun getTodaySports(): Sports {
        return apiHelper.getTodaySports()
    }

    suspend fun getLiveSports(): Sports {
        return apiHelper.getLiveSports()
    }

    suspend fun getLiveGamesForSport(sportSourseId: Int): GamesResponse {
        return apiHelper.getLiveGamesForSport(sportSourseId)
    }

    /**
     * The category value is passed next to the sport id and is not checked here.
     */
    suspend fun getGamesForHomeScreen(sportSourseId: Int, category: Int): HomeGamesResponse {
        return apiHelper.getGamesForHomeScreen(sportSourseId, category)
    }

    suspend fun getTodayGamesForSport(sportSourseId: Int): GamesResponse {
        return apiHelper.getTodayGamesForSport(sportSourseId)
    }

    suspend fun getUpcomingAndLiveGamesForSport(sportSourceId: Int): GamesResponse {
        return apiHelper.getUpcomingAndLiveGamesForSport(sportSourceId)
    }

    suspend fun getHighlightGamesForSport(sportSourseId: Int): GamesResponse {
        return apiHelper.getHighlightGamesForSport(sportSourseId)
    }

    suspend fun getAllCountriesForSport(sportID: Int): Sports {
        return apiHelper.getAllCountriesForSport(sportID)
    }

    suspend fun getAllLeaguesForCountry(sportID: Int, categoryID: Int): Sports {
        return apiHelper.getAllLeaguesForCountry(sportID, categoryID)
    }

    /**
     * The hours value is forwarded as given, together with the category and sport ids, in the same
     * argument order the helper takes.
     */
    suspend fun getGamesByCategory(categoryID: Int, sportSourseId: Int, hours: Int): GamesResponse {
        return apiHelper.getGamesByCategory(categoryID, sportSourseId, hours)
    }

    suspend fun getGamesForLeague(categoryID: Int, sportSourseId: Int): GamesResponse {
        return apiHelper.getGamesForLeague(categoryID, sportSourseId)
    }

    /**
     * The caller builds the parameter map, and it goes to the user API unchanged; this class adds
     * no keys.
     */
    suspend fun virtualGamesToken(params: HashMap<String, String>): VirtualResponse {
        return userApiHelper.virtualGamesToken(params)
    }

    /**
     * Goes to the sports helper with a tip id and a live flag, unlike the map-based addTip below,
     * which uses the user helper.
     */
    suspend fun addTip4Tune(tipId: Int, live: Boolean): TipBasketResponse {
        return apiHelper.addTip(tipId, live)
    }

    suspend fun removeTip4Tune(tipId: Int): TipBasketResponse {
        return apiHelper.addTip(tipId, true)
    }

    /**
     * The map-based add and remove calls both go to UserApiHelper with caller-built parameters.
     */
    suspend fun addTip(params: HashMap<String, String>): TipBasketResponse {
        return userApiHelper.addTip(params)
    }

    suspend fun removeTip(params: HashMap<String, String>): TipBasketResponse {
        return userApiHelper.removeTip(params)
    }

    suspend fun getGameInfoById(gameId: Int): GamesResponse {
        return apiHelper.getGameInfoById(gameId)
    }

    /**
     * Uses a separate helper call from getGameInfoById, although both return a GamesResponse.
     */
    suspend fun getTicketGameInfoById(gameId: Int): GamesResponse {
        return apiHelper.getTicketGameInfoById(gameId)
    }

    /**
     * Needs the league id and both team ids, which are all passed through in that order.
     */
    suspend fun getLeagueTable(leagueID: Int, team1ID: Int, team2ID: Int): LeagueResponse {
        return apiHelper.getLeagueTable(leagueID, team1ID, team2ID)
    }

    suspend fun getStatistics(gameId: Int): StatisticsResponse {
        return apiHelper.getStatistics(gameId)
    }

    /**
     * Returns whatever the helper's getCurrentLiveGames produces.
     */
    suspend fun getTestGames(): GamesResponse {
        return apiHelper.getCurrentLiveGames()
    }

    suspend fun getAPPIDAndKey(): AppIDAndKeyResponse {
        return apiHelper.getAPPIDAndKey()
    }

    /**
     * Takes no argument and always sends the same fixed literal to the helper.
     */
    suspend fun getSalt(): Salt {
        return apiHelper.getSalt("apptest")
    }

    suspend fun getOutrightsForSport(sportID: Int): Sports {
        return apiHelper.getOutrightsForSport(sportID)
    }

    /**
     * This is the only method that takes a language string directly, and it returns an
     * OutrightsResponse, while the other outright lookups return Sports.
     */
    suspend fun getOutrightsForCategory(language: String, categoryID: Int, sportID: Int): OutrightsResponse {
        return apiHelper.getOutrightsForCategory(language, categoryID, sportID)
    }

    suspend fun getAllOutrights(): Sports {
        return apiHelper.getAllOutrights()
    }

    /**
     * Outright tips use their own helper call, which takes only the tip id and no live flag.
     */
    suspend fun addOutrightTip(tipId: Int): TipBasketResponse {
        return apiHelper.addOutrightTip(tipId)
    }
}
