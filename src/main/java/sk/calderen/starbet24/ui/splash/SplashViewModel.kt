/*
 * Each method delegates one AuthRepository call, and this class shares no state between the calls.
 * Any order among them, such as logging in before marking messages read, is left to the callers.
 */
package sk.calderen.starbet24.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.Language
import sk.calderen.starbet24.data.model.MessagesResponse
import sk.calderen.starbet24.data.model.ServerStatusResponse
import sk.calderen.starbet24.data.model.StandartResponse
import sk.calderen.starbet24.data.model.UserLoginInfo
import sk.calderen.starbet24.data.model.UserLoginResponse
import sk.calderen.starbet24.utils.resourceCall
import sk.calderen.starbet24.data.repository.AuthRepository

/**
 * The start's and the activity's calls. Each call returns a new liveData block: loading, then one
 * success or error, whose message is the HTTP error body or the exception's message.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val mainRepository: AuthRepository
) : ViewModel() {

    /**
     * The list is fetched fresh on each call; setUserMessageRead does not update a list fetched
     * earlier, so fetch again to see the change.
     */
    fun getUserMessages(): LiveData<Resource<MessagesResponse>> = resourceCall { mainRepository.getUserMessages() }

    fun setUserMessageRead(messageId: Int): LiveData<Resource<StandartResponse>> =
        resourceCall { mainRepository.setUserMessageRead(messageId) }

    /**
     * Delegates to the repository's setLang and yields a Language result rather than a
     * StandartResponse.
     */
    fun setLanguage(lang: String): LiveData<Resource<Language>> = resourceCall { mainRepository.setLang(lang) }

    /**
     * Takes only the username, while login also needs a token and a code.
     */
    fun getUserLoginInfo(username: String): LiveData<Resource<UserLoginInfo>> =
        resourceCall { mainRepository.getUserLoginInfo(username) }

    fun login(username: String, token: String, code: String): LiveData<Resource<UserLoginResponse>> =
        resourceCall { mainRepository.login(username, token, code) }

    /**
     * Takes no arguments; this class keeps no session state to clear.
     */
    fun logout(): LiveData<Resource<StandartResponse>> = resourceCall { mainRepository.logout() }

    fun checkServerStateStatus(): LiveData<Resource<ServerStatusResponse>> =
        resourceCall { mainRepository.checkServerStateStatus() }

    fun setUserReadTermsAndConditions(): LiveData<Resource<StandartResponse>> =
        resourceCall { mainRepository.setUserReadTermsAndConditions() }
}
