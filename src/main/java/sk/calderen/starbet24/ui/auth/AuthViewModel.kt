/*
 * Wraps each AuthRepository call in a LiveData built on the IO dispatcher, which first emits a
 * loading Resource and then one success or error Resource. The block runs when the LiveData gains
 * an active observer, so a caller gets a result only by observing the returned object. The class
 * keeps no state besides the injected repository. Each call builds a new LiveData, so calling a
 * method twice sends the request twice. The error handling differs only in createSession, which
 * catches every Exception, while the others turn HttpException and IOException into error
 * resources.
 */
package sk.calderen.starbet24.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import java.util.HashMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import java.io.IOException
import retrofit2.HttpException
import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.ClientCode
import sk.calderen.starbet24.data.model.Salt
import sk.calderen.starbet24.data.model.StandartResponse
import sk.calderen.starbet24.data.model.TokenResponse
import sk.calderen.starbet24.data.model.UserLoginInfo
import sk.calderen.starbet24.data.model.UserLoginResponse
import sk.calderen.starbet24.data.repository.AuthRepository

/**
 * Hilt builds this ViewModel and supplies the AuthRepository, which is the only dependency every
 * method delegates to.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val mainRepository: AuthRepository
) : ViewModel() {
    /**
     * Unlike the other methods, this one catches any Exception, so a failed request gives the
     * exception's message rather than an HTTP error body.
     */
    fun createSession(token: String): LiveData<Resource<TokenResponse>> = liveData(Dispatchers.IO) {
        // The loading state goes out before the repository is called, so observers can show
        // progress while the request runs.
        emit(Resource.loading(data = null))
        try {
            // Success is emitted only if the repository call returns without throwing, and its
            // result becomes the data.
            emit(Resource.success(data = mainRepository.createSession(token)))
        } catch (exception: Exception) {
            // The message falls back to a fixed text when the exception carries no message, so
            // observers always get a non-null message.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The map is handed to the repository unchanged, and its keys and values are not checked here.
     */
    fun register(params: HashMap<String, String>): LiveData<Resource<TokenResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.register(params)))
        } catch (exception: HttpException) {
            // HttpException and IOException are caught; other failures leave the block without
            // emitting an error. For HttpException the raw error body text becomes the message. string() reads the OkHttp body,
            // which can be consumed only once and blocks, which the IO dispatcher allows. The
            // fallback covers a missing response or an empty error body.
            val mssg = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
            emit(Resource.error(data = null, message = mssg))
        } catch (exception: IOException) {
            // An IOException has no HTTP response to read, so its own message is used instead,
            // with the same fallback text when that is null.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * The phone, password and code are passed on in this order, and failures are handled the same
     * way as in register.
     */
    fun verify(phone: String, password:String, code: String): LiveData<Resource<TokenResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.verify(phone, password,code)))
        } catch (exception: HttpException) {
            val mssg = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
            emit(Resource.error(data = null, message = mssg))
        } catch (exception: IOException) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * All three arguments are Strings, so swapping phone, password or code at a call site would
     * still compile, and only the order given here reaches the repository.
     */
    fun passwordChange(phone: String, password:String, code: String): LiveData<Resource<TokenResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.passwordChange(phone, password,code)))
        } catch (exception: HttpException) {
            val mssg = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
            emit(Resource.error(data = null, message = mssg))
        } catch (exception: IOException) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * Only the phone number is sent, and any message from the server comes back through the HTTP
     * error body on failure.
     */
    fun passwordReset(phone: String): LiveData<Resource<TokenResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.passwordReset(phone)))
        } catch (exception: HttpException) {
            val mssg = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
            emit(Resource.error(data = null, message = mssg))
        } catch (exception: IOException) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }



    /**
     * Failures follow the same HttpException and IOException handling and error-body message as register.
     */
    fun login(username: String, token: String, code:String): LiveData<Resource<UserLoginResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(
                Resource.success(
                    data = mainRepository.login(username, token, code)
                )
            )
        } catch (exception: HttpException) {
            val mssg = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
            emit(Resource.error(data = null, message = mssg))
        } catch (exception: IOException) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The username is the only input, and the UserLoginInfo comes straight from the repository
     * with no change.
     */
    fun getUserLoginInfo(username: String): LiveData<Resource<UserLoginInfo>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getUserLoginInfo(username)))
        } catch (exception: HttpException) {
            val mssg = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
            emit(Resource.error(data = null, message = mssg))
        } catch (exception: IOException) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * This call takes no arguments, and its loading, success and error states follow the same
     * pattern as the other methods.
     */
    fun getClientCode(): LiveData<Resource<ClientCode>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getClientCode()))
        } catch (exception: HttpException) {
            val mssg = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
            emit(Resource.error(data = null, message = mssg))
        } catch (exception: IOException) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * The appId is passed to the repository unchanged, and the Salt returned is emitted as it
     * arrives.
     */
    fun getSalt(appId:String): LiveData<Resource<Salt>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getSalt(appId)))
        } catch (exception: HttpException) {
            val mssg = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
            emit(Resource.error(data = null, message = mssg))
        } catch (exception: IOException) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * All five Strings are passed on by position, so a call site must keep this exact order: rvc,
     * crvc, old password, new password and its repeat. This method does not compare the password
     * with newpasswordrepeat.
     */
    fun changePassword2(rvc:String, crvc:String, oldPassword:String, password:String, newpasswordrepeat:String): LiveData<Resource<StandartResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The result is a StandartResponse rather than a TokenResponse, so observers of this
            // call do not receive a token.
            emit(Resource.success(data = mainRepository.changePassword2(rvc, crvc, oldPassword, password, newpasswordrepeat)))
        } catch (exception: HttpException) {
            val mssg = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
            emit(Resource.error(data = null, message = mssg))
        } catch (exception: IOException) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
