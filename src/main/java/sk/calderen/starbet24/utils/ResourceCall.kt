package sk.calderen.starbet24.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import sk.calderen.mineguard.utils.Resource

/**
 * A new liveData block for one request: loading, then one success or error. The error's message
 * is the HTTP error body (which the screens read as JSON), else the exception's message.
 */
fun <T> resourceCall(request: suspend () -> T): LiveData<Resource<T>> = liveData(Dispatchers.IO) {
    emit(Resource.loading(data = null))
    try {
        emit(Resource.success(data = request()))
    } catch (exception: HttpException) {
        emit(Resource.error(data = null, message = exception.response()?.errorBody()?.string() ?: "Error Occurred!"))
    } catch (exception: Exception) {
        emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
    }
}
