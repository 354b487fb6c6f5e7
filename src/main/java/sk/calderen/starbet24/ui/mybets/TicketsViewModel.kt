/*
 * Each method is a thin resourceCall wrapper over TicketsRepository. It starts a new request on
 * every call and returns a separate LiveData that emits loading, then a single success or error.
 * The class holds no state, so the list, detail and cashout calls can be made in any order. A
 * screen that wants fresh cashout values after a cashout has to call refreshCashouts again itself.
 */
package sk.calderen.starbet24.ui.mybets

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.CashoutsResponse
import sk.calderen.starbet24.data.model.StandartResponse
import sk.calderen.starbet24.data.model.TicketDetailsResponse
import sk.calderen.starbet24.data.model.TicketListResponse
import sk.calderen.starbet24.data.model.TransactionListResponse
import sk.calderen.starbet24.data.repository.TicketsRepository
import sk.calderen.starbet24.utils.resourceCall

/**
 * The calls of my bets (tickets list, ticket details) and of the account history. Dates are epoch
 * seconds; offset and count select the page.
 */
@HiltViewModel
class TicketsViewModel @Inject constructor(
    private val mainRepository: TicketsRepository
) : ViewModel() {

    /**
     * fromDate and toDate are Doubles in epoch seconds; they are forwarded unchanged together with
     * offset and count.
     */
    fun getTicketsList(fromDate: Double, toDate: Double, offset: Int, count: Int): LiveData<Resource<TicketListResponse>> =
        resourceCall { mainRepository.getPagedTicketListByEpoch(fromDate, toDate, offset, count) }

    fun getTransactionsList(fromDate: Double, toDate: Double, offset: Int, count: Int): LiveData<Resource<TransactionListResponse>> =
        resourceCall { mainRepository.getPagedTransactionListByEpoch(fromDate, toDate, offset, count) }

    fun getTicketDetails(ticketNumber: Int): LiveData<Resource<TicketDetailsResponse>> =
        resourceCall { mainRepository.getTicketDetails(ticketNumber) }

    /**
     * All the ticket numbers travel as one String, passed unchanged, so the caller decides how
     * several numbers are joined.
     */
    fun refreshCashouts(ticketNumbers: String): LiveData<Resource<CashoutsResponse>> =
        resourceCall { mainRepository.refreshCashouts(ticketNumbers) }

    /**
     * cashoutValue is sent as given; this call does not compare it with any refreshed value.
     */
    fun ticketCashout(ticketNumber: Int, cashoutValue: Double): LiveData<Resource<StandartResponse>> =
        resourceCall { mainRepository.ticketCashout(ticketNumber, cashoutValue) }
}
