/*
 * Declares a second set of suspend calls covering password reset and verification, sessions, news,
 * server status, the account balance, ticket and transaction lists, cashouts, bet slip edits,
 * payments and a virtual games token. Many match ApiService calls by name and return type. Instead
 * of separate query parameters, they take their arguments as a HashMap of strings annotated @Body,
 * so callers decide which keys each request carries.
 */
package sk.calderen.starbet24.data.api

import retrofit2.http.Body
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

interface UserApiHelper {

    suspend fun passwordReset(
        @Query("phone") phone: String
    ): TokenResponse

    /**
     * Takes the same phone, password and code parameters as verify and returns the same
     * TokenResponse type.
     */
    suspend fun passwordChange(
        @Query("phone") phone: String,
        @Query("password") password: String,
        @Query("code") code: String
    ): TokenResponse


    suspend fun verify(
        @Query("phone") phone: String,
        @Query("password") password: String,
        @Query("code") code: String
    ): TokenResponse

    /**
     * Takes a single token and returns a TokenResponse, the type that login, logout and register
     * also return.
     */
    suspend fun createSession(
        @Query("token") token: String
    ): TokenResponse


    /**
     * Like the other map-bodied calls, the request fields are whatever keys the caller puts in the
     * map, since nothing here fixes their names.
     */
    suspend fun login(@Body body: HashMap<String, String>): TokenResponse

    suspend fun logout(@Body body: HashMap<String, String>): TokenResponse


    suspend fun getNews(): NewsResponse

    /**
     * Both id and category are strings, and the result is a NewsItems object rather than a
     * NewsResponse.
     */
    suspend fun getNewsDetails(@Query("id") id: String, @Query("category") category: String): NewsItems

    suspend fun checkServerStateStatus(): ServerStatusResponse

    suspend fun register(@Body body: HashMap<String, String>): TokenResponse

    suspend fun getCurrentSaldo(@Body body: HashMap<String, String>): UserSaldoResponse

    suspend fun getPagedTicketListByEpoch(@Body body: HashMap<String, String>): TicketListResponse

    suspend fun getPagedTransactionListByEpoch(@Body body: HashMap<String, String>): TransactionListResponse

    suspend fun getTicketDetails(@Body body: HashMap<String, String>): TicketDetailsResponse

    suspend fun refreshCashouts(@Body body: HashMap<String, String>): CashoutsResponse

    suspend fun ticketCashout(@Body body: HashMap<String, String>): StandartResponse

    suspend fun getTipBasketData(@Body body: HashMap<String, String>): TipBasketResponse

    suspend fun placeBet(@Body body: HashMap<String, String>): TipBasketResponse

    suspend fun addTip(@Body body: HashMap<String, String>): TipBasketResponse

    suspend fun addOutrightTip(@Body body: HashMap<String, String>): TipBasketResponse

    suspend fun checkSystemChanged(@Body body: HashMap<String, String>): TipBasketResponse

    suspend fun setTicketType(@Body body: HashMap<String, String>): TipBasketResponse

    suspend fun stakeInputAdd(@Body body: HashMap<String, String>): TipBasketResponse

    /**
     * removeGame has no counterpart in ApiService, which offers only removeTip.
     */
    suspend fun removeGame(@Body body: HashMap<String, String>): TipBasketResponse

    suspend fun removeTip(@Body body: HashMap<String, String>): TipBasketResponse

    suspend fun setBank(@Body body: HashMap<String, String>): TipBasketResponse

    suspend fun removeBank(@Body body: HashMap<String, String>): TipBasketResponse

    suspend fun clearBetSlip(@Body body: HashMap<String, String>): TipBasketResponse

    /**
     * The only payment call that takes no body.
     */
    suspend fun paymentsLimits(): PaymentLimitsResponse

    suspend fun paymentsDeposit(@Body body: HashMap<String, String>): PaymentResponse

    suspend fun paymentsWithdraw(@Body body: HashMap<String, String>): PaymentResponse

    suspend fun paymentsStatus(@Body body: HashMap<String, String>): PaymentStatusResponse

    /**
     * Takes a map body like the payment calls but returns a VirtualResponse.
     */
    suspend fun virtualGamesToken(@Body body: HashMap<String, String>): VirtualResponse

}
