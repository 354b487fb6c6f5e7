/*
 * Implements ApiHelper by forwarding each call to an injected ApiService, chosen by the
 * SportsApiNetwork qualifier with TypeEnum.APISERVICE. Every method passes its arguments on
 * unchanged and in the same order, then returns the service's result as is. There is no caching,
 * retrying, mapping or try/catch, so any exception the service throws reaches the caller directly.
 * The class holds only the final service reference and keeps no mutable state of its own.
 */
package sk.calderen.starbet24.data.api

import javax.inject.Inject
import javax.inject.Singleton

import sk.calderen.starbet24.data.model.AppIDAndKeyResponse
import sk.calderen.starbet24.data.model.CashoutsResponse
import sk.calderen.starbet24.data.model.ClientCode
import sk.calderen.starbet24.data.model.GamesResponse
import sk.calderen.starbet24.data.model.HomeGamesResponse
import sk.calderen.starbet24.data.model.Language
import sk.calderen.starbet24.data.model.LeagueResponse
import sk.calderen.starbet24.data.model.MessagesResponse
import sk.calderen.starbet24.data.model.OutrightsResponse
import sk.calderen.starbet24.data.model.Results
import sk.calderen.starbet24.data.model.Salt
import sk.calderen.starbet24.data.model.Sports
import sk.calderen.starbet24.data.model.StandartResponse
import sk.calderen.starbet24.data.model.StatisticsResponse
import sk.calderen.starbet24.data.model.TicketDetailsResponse
import sk.calderen.starbet24.data.model.TicketListResponse
import sk.calderen.starbet24.data.model.TipBasketResponse
import sk.calderen.starbet24.data.model.TransactionListResponse
import sk.calderen.starbet24.data.model.UserDataResponse
import sk.calderen.starbet24.data.model.UserLoginInfo
import sk.calderen.starbet24.data.model.UserLoginResponse
import sk.calderen.starbet24.data.model.UserSaldoResponse
import sk.calderen.starbet24.di.SportsApiNetwork
import sk.calderen.starbet24.di.TypeEnum

@Singleton
class ApiHelperImpl @Inject constructor(@SportsApiNetwork(TypeEnum.APISERVICE) private val apiService:ApiService) :
    ApiHelper {

    /**
     * Returns the service result directly; nothing from it is stored here, so a later getSalt call
     * must be given the app id explicitly.
     */
    override  suspend fun getAPPIDAndKey():AppIDAndKeyResponse {
        return apiService.getAPPIDAndKey()
    }
    override  suspend fun getSalt(appID: String):Salt{
        return apiService.getSalt(appID)

    }
    override suspend fun getClientCode():ClientCode{
        return apiService.getClientCode()
    }
    override suspend fun setLanguage(id: String):Language{
        return apiService.setLanguage(id)

    }
    /**
     * The username is forwarded untouched, with no trimming or empty check, so an empty string
     * reaches the service as is.
     */
    override  suspend  fun getUserLoginInfo(username: String): UserLoginInfo {
        return apiService.getUserLoginInfo(username)
    }

    override   suspend fun getCurrentSaldo():UserSaldoResponse {
        return apiService.getCurrentSaldo();
    }
    override    suspend fun getUserMessages():MessagesResponse {
        return  apiService.getUserMessages();
    }

    override   suspend fun setUserMessageRead(messageId:Int):StandartResponse {
        return  apiService.setUserMessageRead(messageId);
    }
    override   suspend fun setUserReadTermsAndConditions():StandartResponse {
        return  apiService.setUserReadTermsAndConditions()
    }

    override suspend fun checkLogin():UserLoginInfo {
        return apiService.checkLogin()
    }
    /**
     * Forwards the three strings in the same positional order as the interface; reordering them
     * here would silently mix up username, token and code.
     */
    override  suspend fun login(username: String, token:String, code:String):UserLoginResponse {
        return apiService.login(username,token,code)
    }

    override  suspend  fun logout():StandartResponse{
        return apiService.logout();
    }
    /**
     * Passes all five arguments straight through, and no comparison of password with
     * newpasswordrepeat happens here.
     */
    override suspend fun changePassword2(rvc:String,crvc:String,oldPassword:String,password:String,newpasswordrepeat:String):StandartResponse{
        return apiService.changePassword2(rvc,crvc,oldPassword,password,newpasswordrepeat)
    }

    override suspend fun setUsername(accountName: String):StandartResponse{
        return apiService.setUsername(accountName)

    }
    override suspend fun setUsername2(accountName: String,password:String):StandartResponse{
        return apiService.setUsername2(accountName,password)

    }
    /**
     * Keeps the interface's order of sport id first and category second, the reverse of
     * getGamesByCategory below.
     */
    override suspend fun getGamesForHomeScreen(sportSourseId:Int,category: Int): HomeGamesResponse {
        return apiService.getGamesForHomeScreen(sportSourseId,category)
    }


    override  suspend  fun getUpcomingAndLiveGames():GamesResponse{
        return apiService.getUpcomingAndLiveGames()
    }

    override  suspend fun getUpcomingAndLiveGamesForSport(sportSourceId: Int):GamesResponse{
        return apiService.getUpcomingAndLiveGamesForSport(sportSourceId)
    }

    override suspend fun getCurrentLiveGames(): GamesResponse {
        return  apiService.getCurrentLiveGames()
    }

    override suspend fun getNextGamesForMainSports(): GamesResponse {
        return apiService.getNextGamesForMainSports()
    }

    /**
     * Forwards category, sport and hours without checking hours, so zero or negative values go to
     * the service unchanged.
     */
    override suspend fun getGamesByCategory(
        categoryID: Int,
        sportSourseId: Int,hours: Int
    ): GamesResponse{
        return apiService.getGamesByCategory(categoryID,sportSourseId,hours)
    }

    override suspend fun getGamesForLeague(
        categoryID: Int,
        sportSourseId: Int
    ): GamesResponse {
        return apiService.getGamesForLeague(categoryID,sportSourseId)
    }

    override suspend fun getLiveGamesForSport(
        sportSourseId: Int
    ): GamesResponse {
        return apiService.getLiveGamesForSport(sportSourseId)
    }

    override suspend fun getTodayGamesForSport(
        sportSourseId: Int
    ): GamesResponse {
        return  apiService.getTodayGamesForSport(sportSourseId)
    }
    override suspend fun getHighlightGamesForSport(
        sportSourseId: Int
    ): GamesResponse{
        return apiService.getHighlightGamesForSport(sportSourseId)
    }



    override  suspend  fun getAllSports():Sports{
        return apiService.getAllSports();
    }

    override suspend fun getLiveSports():Sports{
        return apiService.getLiveSports()
    }
    override suspend fun getTodaySports():Sports{
        return apiService.getTodaySports()
    }
    override suspend fun getAllOutrights():Sports{
        return apiService.getAllOutrights()
    }
    override suspend fun getAllCountriesForSport(sportID:Int):Sports{
        return apiService.getAllCountriesForSport(sportID)
    }
    override suspend fun getAllLeaguesForCountry(sportID: Int,categoryID:Int):Sports{
        return apiService.getAllLeaguesForCountry(sportID,categoryID)
    }

    override suspend fun getOutrightsForSport(sportID:Int):Sports{
        return apiService.getOutrightsForSport(sportID)
    }


    override suspend fun getTodayCountriesForSport(sportID: Int):Sports{
        return apiService.getTodayCountriesForSport(sportID)
    }

    override suspend fun getTicketGameInfoById(gameId:Int):GamesResponse{
        return apiService.getTicketGameInfoById(gameId)
    }
    override suspend fun getGameInfoById(gameId:Int):GamesResponse{
        return apiService.getGameInfoById(gameId)
    }

    /**
     * The league id and both team ids are forwarded in the order leagueID, team1ID, team2ID.
     */
    override suspend fun getLeagueTable(
        leagueID: Int,
        team1ID: Int,
        team2ID: Int
    ): LeagueResponse {
        return apiService.getLeagueTable(leagueID,team1ID,team2ID)
    }

    /**
     * The language argument is forwarded first, before the category and sport ids.
     */
    override suspend fun getOutrightsForCategory(
        language: String,
        categoryID: Int,
        sportID: Int
    ): OutrightsResponse {
        return apiService.getOutrightsForCategory(language,categoryID,sportID)
    }

    override suspend  fun getUserData():UserDataResponse{
        return apiService.getUserData()
    }

    /**
     * The map reference is handed on; this class reads and changes none of its entries.
     */
    override suspend fun registerUser(params:Map<String, String>):StandartResponse{
        return apiService.registerUser(params)
    }

    override suspend fun updateUser(params:Map<String, String>):StandartResponse{
        return apiService.updateUser(params)
    }

    /**
     * Returns whatever String the service yields, without parsing it.
     */
    override suspend fun keepSessionAlive(): String {
        return apiService.keepSessionAlive()
    }

    override suspend fun getStatistics(gameId:Int): StatisticsResponse {
        return apiService.getStatistics(gameId)
    }

    /**
     * The Long id goes through without narrowing, unlike getStatistics, which works with Int.
     */
    override suspend fun getResultStatistics(gameId:Long): StatisticsResponse {
        return apiService.getResultStatistics(gameId)
    }

    override suspend fun getResults(): Results {
        return  apiService.getResults()
    }

    /**
     * Each bet-slip method here returns the service's TipBasketResponse untouched, so callers see
     * the slip as the service reports it after the change.
     */
    override suspend fun addTip(tipId:Int,live:Boolean):TipBasketResponse{
        return  apiService.addTip(tipId,live)
    }
    override suspend fun addOutrightTip(tipId: Int):TipBasketResponse{
        return  apiService.addOutrightTip(tipId)
    }
    override suspend  fun removeTip(tipId:Int):TipBasketResponse{
        return  apiService.removeTip(tipId)
    }

    /**
     * autoAccept is forwarded as given; this layer adds no confirmation step before the bet call.
     */
    override suspend fun placeBet(autoAccept:Boolean):TipBasketResponse{
        return apiService.placeBet(autoAccept)
    }
    override suspend fun getTipBasketData():TipBasketResponse{
        return apiService.getTipBasketData()
    }

    /**
     * The Float stake is forwarded without rounding or a sign check.
     */
    override suspend fun stakeInputAdd(value: Float):TipBasketResponse{
        return  apiService.stakeInputAdd(value)
    }
    override suspend fun setBank(gameId:Int):TipBasketResponse{
        return apiService.setBank(gameId)
    }
    override suspend fun removeBank(gameId: Int):TipBasketResponse{
        return apiService.removeBank(gameId)

    }
    /**
     * The Int value is forwarded unchanged, with no range check at this layer.
     */
    override suspend fun checkSystemChanged(value: Int):TipBasketResponse{
        return apiService.checkSystemChanged(value)
    }
    override suspend fun clearBetSlip():TipBasketResponse{
        return apiService.clearBetSlip()
    }
    override suspend fun setTicketType(ticketType: Int):TipBasketResponse{
        return  apiService.setTicketType(ticketType)
    }


    /**
     * tNum is passed straight through as the ticket number.
     */
    override suspend fun getTicketDetails(tNum: Int): TicketDetailsResponse {
        return  apiService.getTicketDetails(tNum)
    }

    /**
     * Forwards the date bounds and paging values unchanged, with no check that fromDate is at most
     * toDate or that count is positive.
     */
    override suspend fun getPagedTicketListByEpoch(
        fromDate:Double,
        toDate:Double,
        offset:Int,
        count:Int
    ): TicketListResponse {
        return apiService.getPagedTicketListByEpoch(fromDate,toDate,offset,count)
    }

    override suspend fun getPagedTransactionListByEpoch(
        fromDate:Double,
        toDate:Double,
        offset:Int,
        count:Int
    ): TransactionListResponse {
        return apiService.getPagedTransactionListByEpoch(fromDate,toDate,offset,count)
    }

    /**
     * The cashout amount is a Double forwarded as given; it is not compared here with any value
     * from refreshCashouts.
     */
    override suspend fun ticketCashout(ticketNumber: Int, cashoutValue: Double): StandartResponse {
        return apiService.ticketCashout(ticketNumber,cashoutValue)
    }

    /**
     * Passes the combined ticket-number string through without splitting or validating it.
     */
    override suspend fun refreshCashouts(ticketNumbers: String): CashoutsResponse {
        return apiService.refreshCashouts(ticketNumbers)
    }

}
