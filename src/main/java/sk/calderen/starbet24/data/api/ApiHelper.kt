/*
 * Declares the calls the rest of the app makes through this layer: app id and key, salt, client
 * code and language setup, login and session handling, account data and messages, game and sport
 * listings, statistics and results, the bet slip, and ticket and transaction history. Every member
 * is a suspend function, so it can only be called from a coroutine or from another suspend
 * function. Each call turns plain arguments into one response model. Nothing in the contract keeps
 * state or enforces an order between calls, so any sequencing is up to the caller.
 */
package sk.calderen.starbet24.data.api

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

interface ApiHelper {
    /**
     * Takes no arguments, while getSalt below needs an app id passed in as a string.
     */
    suspend fun getAPPIDAndKey():AppIDAndKeyResponse
    suspend fun getSalt(appID:String):Salt
    suspend fun getClientCode():ClientCode
    suspend fun setLanguage(id:String):Language

    /**
     * Looks up login info by username, while checkLogin takes no argument and returns the same
     * UserLoginInfo type; login returns the distinct UserLoginResponse.
     */
    suspend fun getUserLoginInfo(username:String):UserLoginInfo
    suspend fun getCurrentSaldo():UserSaldoResponse
    suspend fun getUserMessages():MessagesResponse
    suspend fun setUserMessageRead(messageId:Int):StandartResponse
    suspend fun setUserReadTermsAndConditions():StandartResponse

    suspend fun logout():StandartResponse
    /**
     * All three arguments are plain strings passed by position, so swapping username, token and
     * code would still compile but send the wrong values.
     */
    suspend fun login(username:String,token:String,code:String):UserLoginResponse
    suspend fun checkLogin():UserLoginInfo
    /**
     * Takes five strings in a fixed order: rvc, crvc, the old password, the new password and its
     * repeat; nothing in this contract compares the new password with its repeat.
     */
    suspend fun changePassword2(rvc:String,crvc:String,oldPassword:String,password:String,newpasswordrepeat:String):StandartResponse
    suspend fun setUsername(accountName:String):StandartResponse
    /**
     * Same shape as setUsername but also carries a password.
     */
    suspend fun setUsername2(accountName:String,password:String):StandartResponse

    /**
     * Argument order differs between the game calls: here the sport id comes first, while
     * getGamesByCategory and getGamesForLeague take the category id first, so positional calls
     * must follow each signature.
     */
    suspend fun getGamesForHomeScreen(sportSourseId:Int,category:Int):HomeGamesResponse
    suspend fun getUpcomingAndLiveGames():GamesResponse
    suspend fun getUpcomingAndLiveGamesForSport(sportSourceId: Int):GamesResponse
    suspend fun getCurrentLiveGames():GamesResponse
    suspend fun getNextGamesForMainSports():GamesResponse
    /**
     * hours is an Int with no stated range at this layer.
     */
    suspend fun getGamesByCategory(categoryID:Int,sportSourseId: Int,hours: Int):GamesResponse
    suspend fun getGamesForLeague(categoryID:Int,sportSourseId:Int):GamesResponse
    suspend fun getLiveGamesForSport(sportSourseId:Int):GamesResponse
    suspend fun getTodayGamesForSport(sportSourseId:Int):GamesResponse
    suspend fun getHighlightGamesForSport(sportSourseId:Int):GamesResponse
    // sport lists: all, live, today and outrights
    suspend fun getAllSports():Sports
    suspend fun getLiveSports():Sports
    suspend fun getTodaySports():Sports
    suspend fun getAllOutrights():Sports
    suspend fun getAllCountriesForSport(sportID:Int):Sports
    suspend fun getAllLeaguesForCountry(sportID:Int,categoryID:Int):Sports
    suspend fun getOutrightsForSport(sportID:Int):Sports
    suspend fun getTodayCountriesForSport(sportID:Int):Sports

    /**
     * Both lookups take the game id as Int and return the same GamesResponse type that the listing
     * calls use.
     */
    suspend fun getTicketGameInfoById(gameId:Int):GamesResponse
    suspend fun getGameInfoById(gameId:Int):GamesResponse
    suspend fun getLeagueTable(leagueID:Int,team1ID:Int,team2ID:Int):LeagueResponse
    /**
     * Unlike the other listing calls, this one takes a language string as an explicit argument,
     * ahead of the category and sport ids.
     */
    suspend fun getOutrightsForCategory(language:String,categoryID: Int, sportID: Int):OutrightsResponse

    suspend fun getUserData():UserDataResponse
    /**
     * Registration and profile update send a map of string fields, so field names and values are
     * not type-checked, and a misspelled key still compiles.
     */
    suspend fun registerUser(params:Map<String,String>):StandartResponse
    suspend fun updateUser(params:Map<String,String>):StandartResponse
    /**
     * Returns a raw String rather than a response model, so callers handle its content themselves.
     */
    suspend fun keepSessionAlive():String

    suspend fun getStatistics(gameId:Int):StatisticsResponse
    /**
     * Takes the game id as Long while getStatistics takes Int, so callers holding an Int id must
     * widen it.
     */
    suspend fun getResultStatistics(gameId:Long):StatisticsResponse

    suspend fun getResults():Results

    /**
     * Every bet-slip call from here on returns TipBasketResponse, so the slip's state after any
     * add, remove, stake, bank, system or type change arrives in one shape.
     */
    suspend fun addTip(tipId:Int,live:Boolean):TipBasketResponse
    suspend fun addOutrightTip(tipId: Int):TipBasketResponse
    suspend fun removeTip(tipId:Int):TipBasketResponse
    suspend fun placeBet(autoAccept:Boolean):TipBasketResponse
    suspend fun getTipBasketData():TipBasketResponse
    /**
     * The stake is a Float, whereas ticketCashout takes its amount as a Double, so moving values
     * between the two can change precision.
     */
    suspend fun stakeInputAdd(value:Float):TipBasketResponse
    suspend fun setBank(gameId:Int):TipBasketResponse
    suspend fun removeBank(gameId: Int):TipBasketResponse
    suspend fun checkSystemChanged(value:Int):TipBasketResponse
    suspend fun clearBetSlip():TipBasketResponse
    suspend fun setTicketType(ticketType:Int):TipBasketResponse

    suspend fun getTicketDetails(tNum:Int):TicketDetailsResponse
    /**
     * Both history calls take the same parameters: two Double date bounds, plus an offset and
     * count pair for paging.
     */
    suspend fun getPagedTicketListByEpoch(fromDate:Double,toDate:Double,offset:Int,count:Int):TicketListResponse
    suspend fun getPagedTransactionListByEpoch(fromDate:Double,toDate:Double,offset:Int,count:Int):TransactionListResponse
    suspend fun ticketCashout(ticketNumber:Int,cashoutValue:Double):StandartResponse
    /**
     * Ticket numbers travel as one String here, unlike the Int ticketNumber of ticketCashout, so
     * callers must combine several numbers into that string themselves.
     */
    suspend fun refreshCashouts(ticketNumbers:String):CashoutsResponse

}
