/*
 * Sends deposit, withdrawal, payment status, balance and payment limits requests to the injected
 * UserApiHelper. Callers build the parameter maps, and the maps are forwarded unchanged. The class
 * keeps no state and catches nothing, so helper exceptions reach the caller.
 */
package sk.calderen.starbet24.data.repository

import java.util.HashMap

import javax.inject.Inject

import sk.calderen.starbet24.data.api.UserApiHelper
import sk.calderen.starbet24.data.model.PaymentLimitsResponse
import sk.calderen.starbet24.data.model.PaymentResponse
import sk.calderen.starbet24.data.model.PaymentStatusResponse
import sk.calderen.starbet24.data.model.UserSaldoResponse
import sk.calderen.starbet24.di.TypeEnum
import sk.calderen.starbet24.di.UserApiNetwork

class PaymentsRepository  @Inject constructor(@UserApiNetwork(TypeEnum.APIHELPER) private val apiHelper: UserApiHelper) {

    /**
     * Deposit and withdraw both return a PaymentResponse, and each uses its own helper call.
     */
    suspend fun deposit(params: HashMap<String, String>): PaymentResponse {
        return apiHelper.paymentsDeposit(params)
    }

    suspend fun withdraw(params: HashMap<String, String>): PaymentResponse {
        return apiHelper.paymentsWithdraw(params)
    }

    suspend fun paymentStatus(params: HashMap<String, String>): PaymentStatusResponse {
        return apiHelper.paymentsStatus(params)
    }

    suspend fun getCurrentSaldo(params: HashMap<String, String>): UserSaldoResponse {
        return apiHelper.getCurrentSaldo(params)
    }

    /**
     * Despite its name, this method returns the helper's paymentsLimits response, a
     * PaymentLimitsResponse.
     */
    suspend fun getTax(): PaymentLimitsResponse {
        return apiHelper.paymentsLimits()
    }
}
