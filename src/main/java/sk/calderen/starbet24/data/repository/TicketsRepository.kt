/*
 * Sends ticket detail, paged ticket list, cashout and paged transaction list requests to the
 * sports-side ApiHelper. It returns each response unchanged. The class keeps no state and catches
 * nothing.
 */
package sk.calderen.starbet24.data.repository

import javax.inject.Inject

import sk.calderen.starbet24.data.api.ApiHelper
import sk.calderen.starbet24.data.model.CashoutsResponse
import sk.calderen.starbet24.data.model.StandartResponse
import sk.calderen.starbet24.data.model.TicketDetailsResponse
import sk.calderen.starbet24.data.model.TicketListResponse
import sk.calderen.starbet24.data.model.TransactionListResponse
import sk.calderen.starbet24.di.SportsApiNetwork
import sk.calderen.starbet24.di.TypeEnum

class TicketsRepository @Inject constructor(@SportsApiNetwork(TypeEnum.APIHELPER) private val apiHelper: ApiHelper) {

    suspend fun getTicketDetails(tNum: Int): TicketDetailsResponse {
        return apiHelper.getTicketDetails(tNum)
    }

    /**
     * The from and to bounds are Doubles and pass through unconverted. Offset and count select the
     * page, so a caller pages forward by adding count to offset.
     */
    suspend fun getPagedTicketListByEpoch(fromDate: Double, toDate: Double, offset: Int, count: Int): TicketListResponse {
        return apiHelper.getPagedTicketListByEpoch(fromDate, toDate, offset, count)
    }

    /**
     * Sends the ticket number and the cashout value exactly as given. Nothing here compares the
     * value against a refreshed cashout.
     */
    suspend fun ticketCashout(ticketNumber: Int, cashoutValue: Double): StandartResponse {
        return apiHelper.ticketCashout(ticketNumber, cashoutValue)
    }

    /**
     * Several ticket numbers travel as one String, and the caller must format them the way the
     * helper expects.
     */
    suspend fun refreshCashouts(ticketNumbers: String): CashoutsResponse {
        return apiHelper.refreshCashouts(ticketNumbers)
    }

    suspend fun getPagedTransactionListByEpoch(fromDate: Double, toDate: Double, offset: Int, count: Int): TransactionListResponse {
        return apiHelper.getPagedTransactionListByEpoch(fromDate, toDate, offset, count)
    }
}
