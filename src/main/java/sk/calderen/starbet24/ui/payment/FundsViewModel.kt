/*
 * Wraps each payment call on the repository in a LiveData stream of Resource states. Each method
 * builds a liveData block on the IO dispatcher that emits loading first, then either success with
 * the repository result or an error with a message taken from the failure. A block starts only
 * when its returned LiveData gets an active observer, so callers must observe it for the request
 * to be sent. Only IOException and HttpException become error values.
 */
package sk.calderen.starbet24.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.HttpException
import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.PaymentLimitsResponse
import sk.calderen.starbet24.data.model.PaymentResponse
import sk.calderen.starbet24.data.model.PaymentStatusResponse
import sk.calderen.starbet24.data.model.UserSaldoResponse
import sk.calderen.starbet24.data.repository.PaymentsRepository

@HiltViewModel
class FundsViewModel @Inject constructor(private val mainRepository: PaymentsRepository) :
    ViewModel() {


    /**
     * The request is sent when the returned LiveData is first observed. If every observer leaves
     * before the request completes and the builder times out, observing again sends the request
     * anew.
     */
    fun getCurrentSaldo(params: HashMap<String, String>): LiveData<Resource<UserSaldoResponse>> =
        liveData(Dispatchers.IO) {
            // Observers always see loading, with null data, before any success or error.
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.getCurrentSaldo(params)))
            } catch (exception: IOException) {
                // Network failures use the exception message, or the fixed text when the message
                // is null.
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            } catch (exception: HttpException) {
                // For HTTP errors the server's error body becomes the message. The fixed text is
                // used when the response or its body is null.
                val error = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                emit(Resource.error(data = null, message = error))
            }
        }

    /**
     * If no observer stays for longer than the builder's timeout, the unfinished block is
     * cancelled. It then reruns when observed again, but waits on the same request instead of
     * sending it again.
     */
    fun deposit(params: HashMap<String, String>): LiveData<Resource<PaymentResponse>> {
        // With LAZY start, nothing is sent until the first await. The Deferred belongs to
        // viewModelScope, so it outlives a cancelled liveData block. A rerun therefore awaits the
        // same result, or rethrows the same failure, until the ViewModel is cleared.
        val request = viewModelScope.async(Dispatchers.IO, CoroutineStart.LAZY) {
            mainRepository.deposit(params)
        }
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = request.await()))
            } catch (exception: IOException) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            } catch (exception: HttpException) {
                val error = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                emit(Resource.error(data = null, message = error))
            }
        }

    }

    /**
     * Unlike deposit, a rerun after timeout cancellation calls withdraw on the repository again.
     */
    fun withdraw(params: HashMap<String, String>): LiveData<Resource<PaymentResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.withdraw(params)))
            } catch (exception: IOException) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            } catch (exception: HttpException) {
                val error = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                emit(Resource.error(data = null, message = error))
            }
        }

    /**
     * Each call returns a new LiveData, so checking the status again means calling this again and
     * observing the new result.
     */
    fun paymentStatus(params: HashMap<String, String>): LiveData<Resource<PaymentStatusResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.paymentStatus(params)))
            } catch (exception: IOException) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            } catch (exception: HttpException) {
                val error = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                emit(Resource.error(data = null, message = error))
            }
        }

    /**
     * Follows the same loading, success and error sequence, with no parameters passed to the
     * repository.
     */
    fun getTax(): LiveData<Resource<PaymentLimitsResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.getTax()))
            } catch (exception: IOException) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            } catch (exception: HttpException) {
                val error = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                emit(Resource.error(data = null, message = error))
            }
        }

}
