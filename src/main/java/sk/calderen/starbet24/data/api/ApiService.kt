/*
 * Declares the Retrofit contract for the betting backend. Each suspend function names a relative
 * path, Retrofit appends its annotated parameters as query strings, and the Gson converter
 * installed by the builder decodes the JSON reply into the named response type. The calls cover
 * account and session handling, ticket and transaction history, results and statistics, sport,
 * league and game browsing, and bet slip edits under TipBasket. Nearly every call is a GET that
 * carries its data in the query string; only two use POST.
 */
package sk.calderen.starbet24.data.api

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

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

interface ApiService {

    @GET("base/GetBetAPPIDAndKey")
    suspend fun getAPPIDAndKey(): AppIDAndKeyResponse

    @GET("Account/GetClientCodeForMobile")
    suspend fun getClientCode(): ClientCode

    /**
     * Takes the application id as the appid query parameter and returns a Salt; no other call in
     * this interface sends appid.
     */
    @GET("Account/GetRequestCode")
    suspend fun getSalt(@Query("appid") appID: String): Salt


    @GET("Account/CheckLogonpart1")
    suspend fun getUserLoginInfo(@Query("username") username: String): UserLoginInfo

    /**
     * The Kotlin parameter code is sent under the query name password, so renaming the Kotlin
     * parameter leaves the request unchanged but changing the annotation value does not.
     */
    @GET("Account/LogonMobile")
    suspend fun login(
        @Query("username") username: String,
        @Query("token") token: String,
        @Query("password") code: String
    ): UserLoginResponse

    @GET("Account/CheckLogin")
    suspend fun checkLogin(): UserLoginInfo

    @GET("Account/UpdateCurrentSaldo")
    suspend fun getCurrentSaldo(): UserSaldoResponse


    /**
     * The no-cache header is added to this request only, telling caches not to serve a stored
     * logout reply.
     */
    @GET("Account/Logout2")
    @Headers("Cache-Control: no-cache")
    suspend fun logout(): StandartResponse

    @GET("Account/AcceptTermsAndConditionsForUser")
    suspend fun setUserReadTermsAndConditions(): StandartResponse

    /**
     * One of the two POST calls; it sends no body, and the Gson converter decodes its reply
     * straight into a String rather than into a model type.
     */
    @POST("Home/KeepSessionAlive")
    suspend fun keepSessionAlive(): String

    @GET("Account/GetUserMessages")
    suspend fun getUserMessages(): MessagesResponse

    /**
     * POST with the id in the query string and no body, e.g. messageId 42 produces ?messageId=42.
     */
    @POST("Account/SetUserMessageReaded")
    suspend fun setUserMessageRead(@Query("messageId") messageId: Int): StandartResponse

    /**
     * Each map entry becomes its own URL-encoded query parameter, so an empty map sends the bare
     * path.
     */
    @GET("Registration/RegisterNewUserMobile")
    suspend fun registerUser(@QueryMap params: Map<String, String>): StandartResponse

    @GET("UserData/GetUserDataBetApp")
    suspend fun getUserData(): UserDataResponse

    @GET("UserData/SaveUserDataBetApp")
    suspend fun updateUser(@QueryMap params: Map<String, String>): StandartResponse

    @GET("Mobile/SetUsername")
    suspend fun setUsername(
        @Query("accountname") accountName: String
    ): StandartResponse

    @GET("Mobile/SetUsername2")
    suspend fun setUsername2(
        @Query("accountname") accountName: String,
        @Query("password") password: String
    ): StandartResponse

    @GET("LoginData/ChangePassword2")
    suspend fun changePassword2(
        @Query("rvc") rvc: String,
        @Query("crvc") crvc: String,
        @Query("oldpassword") oldPassword: String,
        @Query("password") password: String,
        @Query("newpasswordrepeat") newpasswordrepeat: String
    ): StandartResponse

    /**
     * Retrofit renders each Double with toString, so values of ten million or more are sent in
     * exponent form, e.g. 1700000000.0 becomes 1.7E9; offset and count pass through unchanged.
     */
    @GET("TicketData/GetPagedTicketListByEpoch")
    suspend fun getPagedTicketListByEpoch(
        @Query("fromDate") fromDate: Double,
        @Query("toDate") toDate: Double,
        @Query("offset") offset: Int,
        @Query("count") count: Int

    ): TicketListResponse

    /**
     * Takes the same four parameters as the ticket list call, and the Double dates are rendered
     * the same way.
     */
    @GET("KontoData/GetPagedTransactionListByEpoch")
    suspend fun getPagedTransactionListByEpoch(
        @Query("fromDate") fromDate: Double,
        @Query("toDate") toDate: Double,
        @Query("offset") offset: Int,
        @Query("count") count: Int

    ): TransactionListResponse

    @GET("TicketData/GetTicketDetails")
    suspend fun getTicketDetails(
        @Query("t_nummer") tNum: Int
    ): TicketDetailsResponse

    /**
     * All ticket numbers travel in one string parameter, so any joining of several numbers happens
     * before the call.
     */
    @GET("TicketData/RefreshCashouts")
    suspend fun refreshCashouts(
        @Query("ticketNumbersString") ticketNumbers: String
    ): CashoutsResponse

    /**
     * The cashout value is a Double rendered with toString, e.g. 12.5 is sent as value=12.5.
     */
    @GET("TicketData/TicketCashoutJS")
    suspend fun ticketCashout(
        @Query("ticketnumber") ticketNumber: Int,
        @Query("value") cashoutValue: Double
    ): StandartResponse

    @GET("Result/GetResultsMobile")
    suspend fun getResults(): Results

    @GET("Result/SubResultsJS")
    suspend fun getStatistics( @Query("gameId") gameId: Int): StatisticsResponse

    /**
     * Same path as getStatistics, but the fixed isExternalId=true query is added and the id is a
     * Long, so ids above Int.MAX_VALUE fit.
     */
    @GET("Result/SubResultsJS?isExternalId=true")
    suspend fun getResultStatistics( @Query("gameId") gameId: Long): StatisticsResponse


    /**
     * The three GetSportDataMobile calls here differ only in their fixed dayrange, live and
     * outrights values; none of them adds a runtime parameter.
     */
    @GET("Bet/GetSportDataMobile?dayrange=0&mode=1&sportID=0&categoryID=0&live=false&outrights=true")
    suspend fun getAllSports(): Sports

    @GET("Bet/GetSportDataMobile?dayrange=0&mode=1&sportID=0&categoryID=0&live=true")
    suspend fun getLiveSports(): Sports

    @GET("Bet/GetSportDataMobile?dayrange=-1&mode=1&sportID=0&categoryID=0&live=false")
    suspend fun getTodaySports(): Sports

    /**
     * Same endpoint as getUpcomingAndLiveGames below, narrowed by sportSourceId; that call sends
     * no query at all.
     */
    @GET("Live/GetUpcomingAndLiveGames")
    suspend fun getUpcomingAndLiveGamesForSport(@Query("sportSourceId")sportSourceId:Int): GamesResponse

    @GET("Live/GetUpcomingAndLiveGames")
    suspend fun getUpcomingAndLiveGames(): GamesResponse


    /**
     * Retrofit appends the runtime sportID after the fixed query in the path; the fixed categoryID
     * here matches the sportID value that getAllOutrights sends.
     */
    @GET("Bet/GetSportDataMobile?dayrange=0&mode=2&categoryID=2050000000&live=false&outrights=true")
    suspend fun getOutrightsForSport(@Query("sportID")sportID:Int): Sports

    @GET("Bet/GetSportDataMobile?dayrange=0&mode=1&sportID=2050000000&categoryID=0&live=false&outrights=true")
    suspend fun getAllOutrights(): Sports

    /**
     * The leading slash makes this path resolve from the host root rather than from the base URL's
     * path; the base URL in RetrofitBuilder ends at the host, so the result matches a relative
     * path.
     */
    @GET("/Bet/GetOutrightsForCategory")
    suspend fun getOutrightsForCategory(@Query("language")language:String,@Query("categoryid")categoryID:Int,@Query("sportid")sportID:Int): OutrightsResponse


    /**
     * leaguename and sportname are fixed to 0, and the Kotlin categoryID parameter is sent under
     * the name league.
     */
    @GET("Bet/AddLeagueMobile?leaguename=0&sportname=0")
    suspend fun getGamesForLeague(
        @Query("league") categoryID: Int,
        @Query("sportSourceId") sportSourseId: Int
    ): GamesResponse

    /**
     * A shortcut for getGamesByCategory that pins categoryID and hours in the path and takes only
     * the sport, like getTodayGamesForSport and getHighlightGamesForSport.
     */
    @GET("Bet/GetGamesByCategory?categoryID=2010000000&hours=0")
    suspend fun getLiveGamesForSport(@Query("sportSourceId") sportSourseId: Int): GamesResponse

    @GET("Live/GetCurrentLiveGames")
    suspend fun getCurrentLiveGames(): GamesResponse

    /**
     * General form of the fixed-category calls, where the caller chooses categoryID, sportSourceId
     * and hours.
     */
    @GET("Bet/GetGamesByCategory")
    suspend fun getGamesByCategory(
        @Query("categoryID") categoryID: Int,
        @Query("sportSourceId") sportSourseId: Int,
        @Query("hours") hours: Int): GamesResponse


    @GET("Bet/GetSportDataMobile?dayrange=-1&mode=2&categoryID=0&live=false")
    suspend fun getTodayCountriesForSport(@Query("sportID")sportID:Int): Sports


    @GET("Bet/GetSportDataMobile?dayrange=0&mode=2&categoryID=0&live=false&outrights=true")
    suspend fun getAllCountriesForSport(@Query("sportID")sportID:Int): Sports

    /**
     * Unlike the country calls, both sportID and categoryID are supplied at runtime, and mode is
     * 3.
     */
    @GET("Bet/GetSportDataMobile?dayrange=0&mode=3&live=false&outrights=true")
    suspend fun getAllLeaguesForCountry(
        @Query("sportID") sportID: Int,
        @Query("categoryID") categoryID: Int,
    ): Sports

    @GET("Bet/GetGameInfoById")
    suspend fun getGameInfoById(@Query("gameId") gameId: Int): GamesResponse


    /**
     * Sends the same gameId query as getGameInfoById, but to the TicketData controller instead of
     * Bet.
     */
    @GET("TicketData/GetGameInfoById")
    suspend fun getTicketGameInfoById(@Query("gameId") gameId: Int): GamesResponse

    @GET("TipBasket/GetTipBasketDataMobile?Success=true")
    suspend fun getTipBasketData(): TipBasketResponse

    /**
     * Booleans are rendered as true or false, so autoAccept = true gives ?autoAccept=true.
     */
    @GET("TipBasket/PlaceBet")
    suspend fun placeBet(@Query("autoAccept") autoAccept: Boolean): TipBasketResponse

    @GET("TipBasket/AddTip")
    suspend fun addTip(
        @Query("tipid") tipId: Int,
        @Query("live") live: Boolean
    ): TipBasketResponse

    @GET("TipBasket/AddOutrightTip")
    suspend fun addOutrightTip(
        @Query("tipid") tipId: Int
    ): TipBasketResponse




    /**
     * Each TipBasket edit from here through clearBetSlip returns the same TipBasketResponse type
     * as getTipBasketData.
     */
    @GET("TipBasket/checksystemchanged")
    suspend fun checkSystemChanged(@Query("value") value: Int): TipBasketResponse

    @GET("TipBasket/ChangeTicketType")
    suspend fun setTicketType(@Query("tickettype") ticketType: Int): TipBasketResponse

    /**
     * The stake is a Float rendered with toString, e.g. 2.5f is sent as value=2.5.
     */
    @GET("TipBasket/CheckStakeInput")
    suspend fun stakeInputAdd(@Query("value") value: Float): TipBasketResponse


    @GET("TipBasket/RemoveTip")
    suspend fun removeTip(@Query("tipid") tipId: Int): TipBasketResponse

    /**
     * The query name is the capitalised GameID, which removeBank shares.
     */
    @GET("TipBasket/SetBank")
    suspend fun setBank(@Query("GameID") gameId: Int): TipBasketResponse

    @GET("TipBasket/RemoveBank")
    suspend fun removeBank(@Query("GameID") gameId: Int): TipBasketResponse

    @GET("TipBasket/ClearBetSlip")
    suspend fun clearBetSlip(): TipBasketResponse

    @GET("Bet/GetGamesByCategory?categoryID=2020000000&hours=-1")
    suspend fun getTodayGamesForSport(@Query("sportSourceId") sportSourseId: Int): GamesResponse

    @GET("Bet/GetGamesByCategory?categoryID=2030000000&hours=-1")
    suspend fun getHighlightGamesForSport(@Query("sportSourceId") sportSourseId: Int): GamesResponse

    @GET("Bet/GetNextGamesForMainSports")
    suspend fun getNextGamesForMainSports(): GamesResponse

    /**
     * Sends the league id together with both team ids.
     */
    @GET("Bet/LeagueTableJson")
    suspend fun getLeagueTable(
        @Query("leagueid") leagueID: Int,
        @Query("team1id") team1ID: Int,
        @Query("team2id") team2ID: Int,
    ): LeagueResponse

    /**
     * Returns HomeGamesResponse rather than the GamesResponse used by the other game lists.
     */
    @GET("Bet/GetFirstGamesForSport")
    suspend fun getGamesForHomeScreen(
        @Query("sportSourceId") sportSourceId: Int,
        @Query("category") category: Int
    ): HomeGamesResponse

    /**
     * The language code is sent as the id query parameter, and the reply is decoded as Language.
     */
    @GET("Account/MobileCulture")
    suspend fun setLanguage(@Query("id")id:String):Language

}
