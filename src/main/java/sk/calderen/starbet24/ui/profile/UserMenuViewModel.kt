/*
 * Exposes account and session calls of an injected AuthRepository to the UI as LiveData streams.
 * Each method builds a new liveData block on the IO dispatcher. The block emits a loading
 * Resource, awaits one repository call, then emits either a success with the result or an error
 * with a message. The methods share no state besides the repository, so any order between them,
 * such as fetching a salt before logging in, is up to the caller. Two error styles appear: some
 * methods catch every Exception and report its message, others catch only HttpException and
 * IOException and report the server's error body for HTTP failures.
 */
package sk.calderen.starbet24.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.ClientCode
import sk.calderen.starbet24.data.model.Language
import sk.calderen.starbet24.data.model.Salt
import sk.calderen.starbet24.data.model.ServerStatusResponse
import sk.calderen.starbet24.data.model.StandartResponse
import sk.calderen.starbet24.data.model.TicketListResponse
import sk.calderen.starbet24.data.model.TipBasketResponse
import sk.calderen.starbet24.data.model.TokenResponse
import sk.calderen.starbet24.data.model.UserLoginInfo
import sk.calderen.starbet24.data.model.UserLoginResponse
import sk.calderen.starbet24.data.model.UserSaldoResponse
import sk.calderen.starbet24.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject

/**
 * Hilt builds this ViewModel and supplies the repository through the injected constructor below.
 */
@HiltViewModel
class UserMenuViewModel
@Inject
constructor(
    private val mainRepository: AuthRepository
) : ViewModel() {

    // Each call returns a new LiveData, so calling again sends a new request, and observers of an
    // earlier result never see the new one.
    fun createSession(token: String): LiveData<Resource<TokenResponse>> {
        // liveData runs the block only once the result has an active observer, on Dispatchers.IO,
        // so an unobserved result sends no request.
        return liveData(Dispatchers.IO) {
            // Loading is emitted before the suspending call so the UI can show progress while the
            // request is pending.
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.createSession(token)))
            } catch (exception: Exception) {
                // Any exception, network or HTTP, becomes an error Resource; when the exception
                // has no message, the fixed text "Error Occurred!" is used.
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    // The three arguments reach the repository unchanged. Holding the response in a local before
    // emitting behaves the same as emitting the call directly.
    fun login(username: String, token: String, code: String): LiveData<Resource<UserLoginResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val response = mainRepository.login(username, token, code)
                emit(Resource.success(response))
            } catch (exception: Exception) {
                emit(Resource.error(null, exception.message ?: "Error Occurred!"))
            }
        }
    }

    // Reports the repository's logout result as a StandartResponse, with the same catch-all error
    // handling as createSession.
    fun logout(params: HashMap<String, String>): LiveData<Resource<StandartResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.logout()))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    // A failed check reaches the observer as an error Resource rather than as a thrown exception.
    fun checkLogin(): LiveData<Resource<UserLoginInfo>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.checkLogin()))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    // The lambda captures the same params map object, and the request starts only when the result
    // is observed. Changes the caller makes to the map before then are therefore seen by the
    // request.
    fun getCurrentSaldo(params: HashMap<String, String>): LiveData<Resource<UserSaldoResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.getCurrentSaldo(params)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    // Only HttpException and IOException are caught here, so any other exception is not turned
    // into an error Resource.
    fun checkServerStateStatus(): LiveData<Resource<ServerStatusResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.checkServerStateStatus()))
            } catch (exception: HttpException) {
                // For an HTTP error the message is the raw error body text from the server, not
                // the exception message. If the response or its body is missing, the fixed
                // fallback text is used. string() consumes the body, so it can be read only once.
                val errorBody = exception.response()?.errorBody()?.string()
                emit(Resource.error(data = null, message = errorBody ?: "Error Occurred!"))
            } catch (exception: IOException) {
                // An IOException covers network failures such as a lost connection or a timeout,
                // and its own message is reported.
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    // All four values are forwarded unchanged. Nothing here checks that fromDate comes before
    // toDate or that offset and count are non-negative.
    fun getTicketsList(
        fromDate: Double,
        toDate: Double,
        offset: Int,
        count: Int
    ): LiveData<Resource<TicketListResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(
                        data = mainRepository.getTicketsList(
                            fromDate,
                            toDate,
                            offset,
                            count
                        )
                    )
                )
            } catch (exception: HttpException) {
                val errorBody = exception.response()?.errorBody()?.string()
                emit(Resource.error(data = null, message = errorBody ?: "Error Occurred!"))
            } catch (exception: IOException) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    // Passes the language string to the repository's setLang and emits the returned Language;
    // failures of any kind are handled as in createSession.
    fun setLanguage(lang: String): LiveData<Resource<Language>> {
            return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val response =  mainRepository.setLang(lang)
                emit(Resource.success(data = response))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    // Takes no arguments; an HTTP error is reported with the server's error body, as in
    // checkServerStateStatus.
    fun getTipBasketData(): LiveData<Resource<TipBasketResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val result = mainRepository.getTipBasketData()
                emit(Resource.success(data = result))
            } catch (exception: HttpException) {
                val errorBody = exception.response()?.errorBody()?.string()
                emit(Resource.error(data = null, message = errorBody ?: "Error Occurred!"))
            } catch (exception: IOException) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    // Unlike checkLogin, this asks for the login info of a given username and uses the narrower
    // HttpException and IOException handling.
    fun getUserLoginInfo(username: String): LiveData<Resource<UserLoginInfo>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val result = mainRepository.getUserLoginInfo(username)
                emit(Resource.success(data = result))
            } catch (exception: HttpException) {
                val errorBody = exception.response()?.errorBody()?.string()
                emit(Resource.error(data = null, message = errorBody ?: "Error Occurred!"))
            } catch (exception: IOException) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    // Fetches a ClientCode with no arguments, emitting loading first and then either the result or
    // the error text.
    fun getClientCode(): LiveData<Resource<ClientCode>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val result = mainRepository.getClientCode()
                emit(Resource.success(data = result))
            } catch (exception: HttpException) {
                val errorBody = exception.response()?.errorBody()?.string()
                emit(Resource.error(data = null, message = errorBody ?: "Error Occurred!"))
            } catch (exception: IOException) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    // The appId is forwarded unchanged and the Salt is emitted as received. Nothing is stored
    // here, so a caller that needs the salt later must take it from the success value.
    fun getSalt(appId: String): LiveData<Resource<Salt>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val result = mainRepository.getSalt(appId)
                emit(Resource.success(data = result))
            } catch (exception: HttpException) {
                val errorBody = exception.response()?.errorBody()?.string()
                emit(Resource.error(data = null, message = errorBody ?: "Error Occurred!"))
            } catch (exception: IOException) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    // All five values are forwarded as given. Nothing here checks that password and
    // newpasswordrepeat match, or that any of them is non-empty.
    fun changePassword2(rvc: String, crvc: String, oldPassword: String, password: String, newpasswordrepeat: String): LiveData<Resource<StandartResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val result = mainRepository.changePassword2(rvc, crvc, oldPassword, password, newpasswordrepeat)
                emit(Resource.success(data = result))
            } catch (exception: HttpException) {
                val errorBody = exception.response()?.errorBody()?.string()
                emit(Resource.error(data = null, message = errorBody ?: "Error Occurred!"))
            } catch (exception: IOException) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    // The account name and password are forwarded as given. Failures follow the same
    // HttpException and IOException handling as the methods above.
    fun setUsername2(accountname: String, password: String): LiveData<Resource<StandartResponse>> {
        return liveData(Dispatchers.IO) {
            // LiveData hands its latest value to a newly attached observer, so one that attaches
            // late may receive success or error directly without first seeing loading.
            emit(Resource.loading(data = null))
            try {
                val result = mainRepository.setUsername2(accountname, password)
                emit(Resource.success(data = result))
            } catch (exception: HttpException) {
                val errorBody = exception.response()?.errorBody()?.string()
                emit(Resource.error(data = null, message = errorBody ?: "Error Occurred!"))
            } catch (exception: IOException) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }
}
