/*
 * Exposes account, session, ticket and messaging operations as suspend functions that forward
 * their arguments unchanged to one of two injected network helpers. Each method returns whatever
 * its helper returns, so callers see the helper's result types directly. Session creation,
 * registration, verification, passwordChange, passwordReset and the server-state check go to the
 * user helper. Login, logout, messages, tickets, language, salt and the remaining calls go to the
 * sports helper. The class holds no state beyond the two helper references.
 */
package sk.calderen.starbet24.data.repository

import javax.inject.Inject

import sk.calderen.starbet24.data.api.ApiHelper
import sk.calderen.starbet24.data.api.UserApiHelper
import sk.calderen.starbet24.di.SportsApiNetwork
import sk.calderen.starbet24.di.TypeEnum
import sk.calderen.starbet24.di.UserApiNetwork

/**
 * The qualifier annotations choose which binding the injector supplies for each helper. Both use
 * TypeEnum.APIHELPER and differ only in the network qualifier, so swapping them would route calls
 * to the other backend.
 */
class AuthRepository @Inject constructor(@SportsApiNetwork(TypeEnum.APIHELPER) private val apiHelper:ApiHelper,
@UserApiNetwork(TypeEnum.APIHELPER) private val userApiHelper: UserApiHelper) {

    suspend fun createSession(token: String) = userApiHelper.createSession(token)

    suspend fun register(params: java.util.HashMap<String, String>) = userApiHelper.register(params)

    suspend fun verify(phone: String, password: String, code: String) = userApiHelper.verify(phone, password, code)

    suspend fun passwordChange(phone: String, password: String, code: String) = userApiHelper.passwordChange(phone, password, code)

    suspend fun passwordReset(phone: String) = userApiHelper.passwordReset(phone)

    suspend fun getCurrentSaldo(params: java.util.HashMap<String, String>) = apiHelper.getCurrentSaldo()

    /**
     * The date bounds are epoch values passed as Double. Offset and count page through the list,
     * so offset 20 with count 10 asks for the third page of ten.
     */
    suspend fun getTicketsList(fromDate: Double, toDate: Double, offset: Int, count: Int) = apiHelper.getPagedTicketListByEpoch(fromDate, toDate, offset, count)

    suspend fun setLang(id: String) = apiHelper.setLanguage(id)

    suspend fun checkServerStateStatus() = userApiHelper.checkServerStateStatus()

    /**
     * Login info is fetched by username from the sports helper, not from the user helper that
     * handles registration.
     */
    suspend fun getUserLoginInfo(username: String) = apiHelper.getUserLoginInfo(username)

    suspend fun login(username: String, token: String, code: String) = apiHelper.login(username, token, code)

    suspend fun getUserMessages() = apiHelper.getUserMessages()

    suspend fun setUserMessageRead(messageId: Int) = apiHelper.setUserMessageRead(messageId)

    suspend fun setUserReadTermsAndConditions() = apiHelper.setUserReadTermsAndConditions()

    suspend fun logout() = apiHelper.logout()

    suspend fun checkLogin() = apiHelper.checkLogin()

    suspend fun getTipBasketData() = apiHelper.getTipBasketData()

    suspend fun getClientCode() = apiHelper.getClientCode()

    suspend fun changePassword2(rvc: String, crvc: String, oldPassword: String, password: String, newpasswordrepeat: String) = apiHelper.changePassword2(rvc, crvc, oldPassword, password, newpasswordrepeat)

    suspend fun getSalt(appId: String) = apiHelper.getSalt(appId)

    suspend fun setUsername2(accountName: String, password: String) = apiHelper.setUsername2(accountName, password)
}
