/*
 * Forwards each UserApiHelper call unchanged to the injected UserApiService, which Retrofit turns
 * into HTTP requests. Every method is a one-line suspend delegation. Arguments go through as
 * received and the deserialized result comes back as is. There is no caching, retry or error
 * mapping here, so any exception the service throws while suspended reaches the caller directly.
 * The class keeps no state of its own beyond apiService, so the single scoped instance only shares
 * that one service object between its users.
 */
package sk.calderen.starbet24.data.api

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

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
import sk.calderen.starbet24.di.TypeEnum
import sk.calderen.starbet24.di.UserApiNetwork

/**
 * Singleton scope means the injector reuses one instance within its component. This is harmless
 * because apiService is the only field and it is read-only.
 */
@Singleton
class UserApiHelperImpl @Inject constructor(
    @UserApiNetwork(TypeEnum.APISERVICE) private val apiService: UserApiService,
) : UserApiHelper {

    override suspend fun createSession(@Query("token") token: String): TokenResponse = apiService.createSession(token)
    override suspend fun getNews(): NewsResponse = apiService.getNews()
    override suspend fun getNewsDetails(@Query("id") id: String, @Query("category") category: String): NewsItems = apiService.getNewsDetails(id, category)
    override suspend fun verify(@Query("phone") phone: String, @Query("password") password: String, @Query("code") code: String): TokenResponse = apiService.verify(phone, password, code)
    /**
     * The same HashMap reference is handed to the service. Retrofit serializes it when the request
     * is built, so the keys and values the caller puts in are exactly what gets sent.
     */
    override suspend fun virtualGamesToken(@Body body: HashMap<String, String>): VirtualResponse = apiService.virtualGamesToken(body)
    override suspend fun register(@Body body: HashMap<String, String>): TokenResponse = apiService.register(body)
    override suspend fun login(@Body body: HashMap<String, String>): TokenResponse = apiService.login(body)
    override suspend fun logout(@Body body: HashMap<String, String>): TokenResponse = apiService.logout(body)
    override suspend fun passwordReset(@Query("phone") phone: String): TokenResponse = apiService.passwordReset(phone)
    override suspend fun passwordChange(@Query("phone") phone: String, @Query("password") password: String, @Query("code") code: String): TokenResponse = apiService.passwordChange(phone, password, code)
    override suspend fun paymentsLimits(): PaymentLimitsResponse = apiService.paymentsLimits()
    override suspend fun paymentsDeposit(@Body body: HashMap<String, String>): PaymentResponse = apiService.paymentsDeposit(body)
    override suspend fun paymentsWithdraw(@Body body: HashMap<String, String>): PaymentResponse = apiService.paymentsWithdraw(body)
    override suspend fun paymentsStatus(@Body body: HashMap<String, String>): PaymentStatusResponse = apiService.paymentsStatus(body)
    /**
     * Despite its name, this calls the service method mapped to the endpoint that updates the
     * current saldo. Follow UserApiService for the real path.
     */
    override suspend fun getCurrentSaldo(@Body body: HashMap<String, String>): UserSaldoResponse = apiService.getCurrentSaldo(body)
    /**
     * This method and the ten after it, through clearBetSlip, all return TipBasketResponse.
     * Callers can handle their results the same way.
     */
    override suspend fun addTip(@Body body: HashMap<String, String>): TipBasketResponse = apiService.addTip(body)
    override suspend fun addOutrightTip(@Body body: HashMap<String, String>): TipBasketResponse = apiService.addOutrightTip(body)
    override suspend fun removeTip(@Body body: HashMap<String, String>): TipBasketResponse = apiService.removeTip(body)
    override suspend fun removeGame(@Body body: HashMap<String, String>): TipBasketResponse = apiService.removeGame(body)
    override suspend fun getTipBasketData(@Body body: HashMap<String, String>): TipBasketResponse = apiService.getTipBasketData(body)
    /**
     * Forwards to the service method whose path is the stake-check endpoint, not an add endpoint.
     */
    override suspend fun stakeInputAdd(@Body body: HashMap<String, String>): TipBasketResponse = apiService.stakeInputAdd(body)
    override suspend fun setBank(@Body body: HashMap<String, String>): TipBasketResponse = apiService.setBank(body)
    override suspend fun removeBank(@Body body: HashMap<String, String>): TipBasketResponse = apiService.removeBank(body)
    override suspend fun setTicketType(@Body body: HashMap<String, String>): TipBasketResponse = apiService.setTicketType(body)
    override suspend fun checkSystemChanged(@Body body: HashMap<String, String>): TipBasketResponse = apiService.checkSystemChanged(body)
    override suspend fun placeBet(@Body body: HashMap<String, String>): TipBasketResponse = apiService.placeBet(body)
    override suspend fun clearBetSlip(@Body body: HashMap<String, String>): TipBasketResponse = apiService.clearBetSlip(body)
    override suspend fun getTicketDetails(@Body body: HashMap<String, String>): TicketDetailsResponse = apiService.getTicketDetails(body)
    override suspend fun getPagedTicketListByEpoch(@Body body: HashMap<String, String>): TicketListResponse = apiService.getPagedTicketListByEpoch(body)
    /**
     * The response type is StandartResponse, spelled exactly as the model class is declared.
     */
    override suspend fun ticketCashout(@Body body: HashMap<String, String>): StandartResponse = apiService.ticketCashout(body)
    override suspend fun refreshCashouts(@Body body: HashMap<String, String>): CashoutsResponse = apiService.refreshCashouts(body)
    override suspend fun getPagedTransactionListByEpoch(@Body body: HashMap<String, String>): TransactionListResponse = apiService.getPagedTransactionListByEpoch(body)
    /**
     * Takes no arguments and passes nothing through, so it can be called without any session data.
     */
    override suspend fun checkServerStateStatus(): ServerStatusResponse = apiService.checkServerStateStatus()
}
