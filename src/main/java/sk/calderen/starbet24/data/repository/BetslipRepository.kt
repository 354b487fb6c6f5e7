/*
 * Wraps bet-slip actions as suspend calls forwarded straight to the injected sports ApiHelper.
 * These actions cover adding tips, stakes, banks, the system check, ticket type, clearing and
 * placing the bet. No slip state is kept here, so every result comes from the helper's response.
 */
package sk.calderen.starbet24.data.repository

import javax.inject.Inject

import sk.calderen.starbet24.data.api.ApiHelper
import sk.calderen.starbet24.di.SportsApiNetwork
import sk.calderen.starbet24.di.TypeEnum

class BetslipRepository @Inject constructor(@SportsApiNetwork(TypeEnum.APIHELPER) private val apiHelper: ApiHelper) {
    /**
     * The live flag is passed through unchanged alongside the tip id.
     */
    suspend fun addTip(tipId: Int, live: Boolean) = apiHelper.addTip(tipId, live)

    suspend fun addOutrightTip(tipId: Int) = apiHelper.addOutrightTip(tipId)

    suspend fun removeTip(tipId: Int) = apiHelper.addTip(tipId, true)

    suspend fun placeBet(autoAccept: Boolean) = apiHelper.placeBet(autoAccept)

    suspend fun getTipBasketData() = apiHelper.getTipBasketData()

    /**
     * The Float stake is forwarded as is, with no rounding or validation at this layer.
     */
    suspend fun stakeInputAdd(value: Float) = apiHelper.stakeInputAdd(value)

    suspend fun setBank(gameId: Int) = apiHelper.setBank(gameId)

    suspend fun removeBank(gameId: Int) = apiHelper.removeBank(gameId)

    suspend fun checkSystemChanged(value: Int) = apiHelper.checkSystemChanged(value)

    suspend fun clearBetSlip() = apiHelper.clearBetSlip()

    suspend fun setTicketType(ticketType: Int) = apiHelper.setTicketType(ticketType)
}
