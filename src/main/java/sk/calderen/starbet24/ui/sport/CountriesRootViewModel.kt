/*
 * Drills down from the sports to a sport's countries and then to a country's leagues, each level
 * keyed by the ids of the level above. Every level is a separate resourceCall request with its own
 * LiveData.
 */
package sk.calderen.starbet24.ui.sport

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.Sports
import sk.calderen.starbet24.utils.resourceCall
import sk.calderen.starbet24.data.repository.HomeRepository

/**
 * The sports, a sport's countries and a country's leagues. Each read of sports is a new request.
 */
@HiltViewModel
class CountriesRootViewModel @Inject constructor(
    private val mainRepository: HomeRepository
) : ViewModel() {

    /**
     * A getter, not a stored value: each access builds a new LiveData and sends a new request, so
     * observing it twice sends two requests.
     */
    val sports: LiveData<Resource<Sports>> get() = resourceCall { mainRepository.getAllSports() }

    fun getAllCountriesForSport(sportID: Int): LiveData<Resource<Sports>> =
        resourceCall { mainRepository.getAllCountriesForSport(sportID) }

    /**
     * A country is identified by categoryID together with its sportID.
     */
    fun getAllLeaguesForCountry(sportID: Int, categoryID: Int): LiveData<Resource<Sports>> =
        resourceCall { mainRepository.getAllLeaguesForCountry(sportID, categoryID) }
}
