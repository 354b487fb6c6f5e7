/*
 * Connects the betslip screen to BetslipRepository and reports each call's outcome as a Resource
 * that is first loading and then success or error. Bet placement through submitPlaceBet writes
 * into one shared placeBetResult, tagged with a request id. Only one submission runs at a time,
 * and the UI clears the handled result by passing its id to consumePlaceBetResult. Every other
 * method, including placeBet, builds a new LiveData per call, and that LiveData runs its
 * repository call once it is observed. Only HttpException and IOException are turned into error
 * results.
 */
package sk.calderen.starbet24.ui.betslip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.TipBasketResponse
import sk.calderen.starbet24.data.repository.BetslipRepository

@HiltViewModel
class BetslipViewModel @Inject constructor(
    private val mainRepository: BetslipRepository
) : ViewModel() {

    /**
     * Pre-incremented before use, so the first accepted submission gets id 1, the next gets 2, and
     * so on; rejected submissions do not consume an id.
     */
    private var nextPlaceBetRequestId = 0L
    /**
     * Holds the most recent submission's coroutine so that a later call can see whether it is
     * still running.
     */
    private var placeBetJob: Job? = null
    /**
     * Null means there is no pending result to show; consumePlaceBetResult resets it to null after
     * the UI has handled it.
     */
    private val _placeBetResult = MutableLiveData<PlaceBetResult?>()
    val placeBetResult: LiveData<PlaceBetResult?> = _placeBetResult

    fun submitPlaceBet(autoAccept: Boolean) {
        // Ignore new submissions while a bet is still being placed
        val currentJob = placeBetJob
        // A null, completed or cancelled job lets the submission through, so a new bet can be
        // placed as soon as the previous request has finished.
        if (currentJob?.isActive == true) return

        val requestId = ++nextPlaceBetRequestId
        // Set synchronously with value, so this must run on the main thread, and observers see
        // loading for this id before the background coroutine posts its outcome.
        _placeBetResult.value = PlaceBetResult(requestId, Resource.loading(null))

        // The job is tied to viewModelScope, so it is cancelled when the ViewModel is cleared, and
        // any outcome not yet posted is then dropped.
        placeBetJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue is required here because the coroutine runs on the IO dispatcher; the
                // repository call is evaluated first, so a thrown exception skips this post and
                // goes to a catch branch.
                _placeBetResult.postValue(
                    PlaceBetResult(
                        requestId = requestId,
                        resource = Resource.success(mainRepository.placeBet(autoAccept))
                    )
                )
            } catch (exception: HttpException) {
                // HttpException and IOException become error results; for HttpException the
                // server's error body is used as the message, with a fixed text when there is none.
                _placeBetResult.postValue(
                    PlaceBetResult(
                        requestId = requestId,
                        resource = Resource.error(
                            null,
                            exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                        )
                    )
                )
            } catch (exception: IOException) {
                // Uses the exception's own message, falling back to the fixed text when the
                // message is null.
                _placeBetResult.postValue(
                    PlaceBetResult(
                        requestId = requestId,
                        resource = Resource.error(
                            null,
                            exception.message ?: "Error Occurred!"
                        )
                    )
                )
            }
        }
    }

    // Clears the result only if it still belongs to the given request
    fun consumePlaceBetResult(requestId: Long) {
        val currentResult = _placeBetResult.value
        // The id check stops a late consume for an older request from wiping out a newer one: if
        // the result carries id 2, consumePlaceBetResult(1) leaves it in place.
        if (currentResult?.requestId == requestId) {
            _placeBetResult.value = null
        }
    }

    /**
     * Separate from submitPlaceBet: it does not check placeBetJob and does not touch
     * placeBetResult, and each call returns a new LiveData that starts its request when first
     * observed.
     */
    fun placeBet(autoAccept : Boolean): LiveData<Resource<TipBasketResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.placeBet(autoAccept)))
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    null,
                    exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                )
            )
        } catch (exception: IOException) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Fetches the current basket; the pattern below, loading then success or mapped error, is
     * repeated by every following method.
     */
    fun getTipBasketData(): LiveData<Resource<TipBasketResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.getTipBasketData()))
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    null,
                    exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                )
            )
        } catch (exception: IOException) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Sends the stake value to the repository and emits the basket it returns, so the UI can
     * refresh from the response.
     */
    fun stakeInputAdd(value : Float): LiveData<Resource<TipBasketResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.stakeInputAdd(value)))
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    null,
                    exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                )
            )
        } catch (exception: IOException) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * Each call creates an independent LiveData, so observing two of them for the same gameId
     * starts two repository requests.
     */
    fun setBank(gameId : Int): LiveData<Resource<TipBasketResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.setBank(gameId)))
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    null,
                    exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                )
            )
        } catch (exception: IOException) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * Mirrors setBank for the same gameId, with the same loading, success and error emissions.
     */
    fun removeBank(gameId : Int): LiveData<Resource<TipBasketResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.removeBank(gameId)))
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    null,
                    exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                )
            )
        } catch (exception: IOException) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * Removes the tip with the given id and emits the resulting basket, or an error built from the
     * HTTP error body or IO message.
     */
    fun removeTip(tipId : Int): LiveData<Resource<TipBasketResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.removeTip(tipId)))
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    null,
                    exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                )
            )
        } catch (exception: IOException) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * Passes the value through unchanged; this code does not check its range.
     */
    fun checkSystemChanged(value: Int): LiveData<Resource<TipBasketResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.checkSystemChanged(value)))
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    null,
                    exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                )
            )
        } catch (exception: IOException) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Emits the basket as the repository returns it after clearing; the local placeBetResult is
     * left untouched.
     */
    fun clearBetSlip(): LiveData<Resource<TipBasketResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.clearBetSlip()))
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    null,
                    exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                )
            )
        } catch (exception: IOException) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Passes ticketType through as given; any exception other than HttpException or IOException is
     * not caught here.
     */
    fun setTicketType(ticketType: Int): LiveData<Resource<TipBasketResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.setTicketType(ticketType)))
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    null,
                    exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                )
            )
        } catch (exception: IOException) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

}
