/*
 * Declares the HTTP endpoints as a Retrofit service interface. Retrofit builds the implementation
 * at runtime from these annotations. GET methods put their arguments in the query string. POST
 * methods send a String-to-String map as the request body, encoded by whichever converter the
 * Retrofit instance was built with. Because the functions suspend, Retrofit returns the
 * deserialized body on a 2xx response and throws HttpException on any other status.
 */
package sk.calderen.starbet24.data.api

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import sk.calderen.starbet24.data.model.CashoutsResponse
import sk.calderen.starbet24.data.model.PaymentLimitsResponse
import sk.calderen.starbet24.data.model.PaymentResponse
import sk.calderen.starbet24.data.model.PaymentStatusResponse
import sk.calderen.starbet24.data.model.ServerStatusResponse
import sk.calderen.starbet24.data.model.StandartResponse
import sk.calderen.starbet24.data.model.TicketDetailsResponse
import sk.calderen.starbet24.data.model.TicketListResponse
import sk.calderen.starbet24.data.model.TipBasketResponse
import sk.calderen.starbet24.data.model.TokenResponse
import sk.calderen.starbet24.data.model.TransactionListResponse
import sk.calderen.starbet24.data.model.UserSaldoResponse
import sk.calderen.starbet24.data.model.VirtualResponse
import sk.calderen.starbet24.data.model.news.NewsItems
import sk.calderen.starbet24.data.model.news.NewsResponse

interface UserApiService {

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's own path. A leading
     * slash would replace that path instead.
     */
    @GET("api/create/session")
    suspend fun createSession(@Query("token") token: String): TokenResponse

    @GET("api/news")
    suspend fun getNews(): NewsResponse

    /**
     * Both parameters are non-null Strings, so Retrofit always adds both id and category to the
     * query string.
     */
    @GET("api/news/detail")
    suspend fun getNewsDetails(
        @Query("id") id: String,
        @Query("category") category: String
    ): NewsItems

    /**
     * Retrofit URL-encodes phone, password and code and sends them in the query string. They
     * therefore become part of the request URL rather than the body.
     */
    @GET("api/verify")
    suspend fun verify(
        @Query("phone") phone: String,
        @Query("password") password: String,
        @Query("code") code: String
    ): TokenResponse

    /**
     * The interface does not fix which keys the body map must hold. Retrofit sends whatever
     * entries the caller supplied, and the server decides what it accepts.
     */
    @POST("api/user/virtual")
    suspend fun virtualGamesToken(@Body body: HashMap<String, String>): VirtualResponse

    @POST("api/register")
    suspend fun register(@Body body: HashMap<String, String>): TokenResponse

    @POST("api/login")
    suspend fun login(@Body body: HashMap<String, String>): TokenResponse

    @POST("api/user/logout")
    suspend fun logout(@Body body: HashMap<String, String>): TokenResponse

    /**
     * Sends only phone. The matching passwordChange call below then supplies phone, the new
     * password and a code together.
     */
    @GET("api/password/reset")
    suspend fun passwordReset(@Query("phone") phone: String): TokenResponse

    @GET("api/password/change")
    suspend fun passwordChange(
        @Query("phone") phone: String,
        @Query("password") password: String,
        @Query("code") code: String,
    ): TokenResponse

    @GET("api/payments/limits")
    suspend fun paymentsLimits(): PaymentLimitsResponse

    @POST("api/user/payments/deposit")
    suspend fun paymentsDeposit(@Body body: HashMap<String, String>): PaymentResponse

    @POST("api/user/payments/withdraw")
    suspend fun paymentsWithdraw(@Body body: HashMap<String, String>): PaymentResponse

    @POST("api/user/payments/status")
    suspend fun paymentsStatus(@Body body: HashMap<String, String>): PaymentStatusResponse

    /**
     * The method name and the path differ. Renaming one does not rename the other, and only the
     * annotated path decides the endpoint.
     */
    @POST("api/user/UpdateCurrentSaldo")
    suspend fun getCurrentSaldo(@Body body: HashMap<String, String>): UserSaldoResponse

    /**
     * This call through clearBetSlip (eleven endpoints) all return TipBasketResponse, so changes
     * to that model affect every one of them.
     */
    @POST("api/user/AddTip")
    suspend fun addTip(@Body body: HashMap<String, String>): TipBasketResponse

    @POST("api/user/AddOutrightTip")
    suspend fun addOutrightTip(@Body body: HashMap<String, String>): TipBasketResponse

    @POST("api/user/RemoveTip")
    suspend fun removeTip(@Body body: HashMap<String, String>): TipBasketResponse

    @POST("api/user/RemoveGame")
    suspend fun removeGame(@Body body: HashMap<String, String>): TipBasketResponse

    @POST("api/user/GetTipBasketData")
    suspend fun getTipBasketData(@Body body: HashMap<String, String>): TipBasketResponse

    /**
     * Maps stakeInputAdd to the CheckStakeInput path. The name and the path do not match.
     */
    @POST("api/user/CheckStakeInput")
    suspend fun stakeInputAdd(@Body body: HashMap<String, String>): TipBasketResponse

    @POST("api/user/SetBank")
    suspend fun setBank(@Body body: HashMap<String, String>): TipBasketResponse

    @POST("api/user/RemoveBank")
    suspend fun removeBank(@Body body: HashMap<String, String>): TipBasketResponse

    @POST("api/user/ChangeTicketType")
    suspend fun setTicketType(@Body body: HashMap<String, String>): TipBasketResponse

    /**
     * This path is all lowercase, unlike its neighbours. Retrofit sends the path exactly as
     * written here.
     */
    @POST("api/user/checksystemchanged")
    suspend fun checkSystemChanged(@Body body: HashMap<String, String>): TipBasketResponse

    @POST("api/user/PlaceBet")
    suspend fun placeBet(@Body body: HashMap<String, String>): TipBasketResponse

    @POST("api/user/ClearBetSlip")
    suspend fun clearBetSlip(@Body body: HashMap<String, String>): TipBasketResponse

    @POST("api/user/GetTicketDetails")
    suspend fun getTicketDetails(@Body body: HashMap<String, String>): TicketDetailsResponse

    @POST("api/user/GetPagedTicketListByEpoch")
    suspend fun getPagedTicketListByEpoch(@Body body: HashMap<String, String>): TicketListResponse

    /**
     * Returns StandartResponse rather than a cashout-specific model. Only the fields declared in
     * that class are read from the reply.
     */
    @POST("api/user/TicketCashoutJS")
    suspend fun ticketCashout(@Body body: HashMap<String, String>): StandartResponse

    /**
     * Returns CashoutsResponse, a different model from the single-ticket cashout call above.
     */
    @POST("api/user/RefreshCashouts")
    suspend fun refreshCashouts(@Body body: HashMap<String, String>) : CashoutsResponse

    @POST("api/user/GetPagedTransactionListByEpoch")
    suspend fun getPagedTransactionListByEpoch(@Body body: HashMap<String, String>): TransactionListResponse

    /**
     * A plain GET with no parameters, so it needs neither session data nor a body.
     */
    @GET("api/app/status")
    suspend fun checkServerStateStatus(): ServerStatusResponse
}
