package sk.calderen.starbet24.ui.outrights

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.OutrightsResponse
import sk.calderen.starbet24.data.model.Sports
import sk.calderen.starbet24.data.model.TipBasketResponse
import sk.calderen.starbet24.utils.resourceCall
import sk.calderen.starbet24.data.repository.HomeRepository

/**
 * The outright sports, a sport's outright categories and a category's outrights with their tips.
 * Each read of getOutrightsSports is a new request, so the sports screen's timer refreshes it.
 */
@HiltViewModel
class OutrightsViewModel @Inject constructor(
    private val mainRepository: HomeRepository
) : ViewModel() {

    val getOutrightsSports: LiveData<Resource<Sports>> get() = resourceCall { mainRepository.getAllOutrights() }

    fun getOutrightsCategoriesForSport(sportID: Int): LiveData<Resource<Sports>> =
        resourceCall { mainRepository.getOutrightsForSport(sportID) }

    fun getOutrightsBets(lang: String, categoryID: Int, sportID: Int): LiveData<Resource<OutrightsResponse>> =
        resourceCall { mainRepository.getOutrightsForCategory(lang, categoryID, sportID) }

    fun addOutrightTip(tipId: Int): LiveData<Resource<TipBasketResponse>> = resourceCall { mainRepository.addOutrightTip(tipId) }

    fun removeTip(tipId: Int): LiveData<Resource<TipBasketResponse>> = resourceCall { mainRepository.removeTip4Tune(tipId) }
}
