/*
 * Exposes two repository reads as LiveData streams whose work runs on the IO dispatcher. Each
 * stream first emits a loading state, then either the fetched data or an error message. The
 * liveData builder starts its block once the returned LiveData gets an active observer, so nothing
 * is fetched until a caller observes it.
 */
package sk.calderen.starbet24.ui.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.Results
import sk.calderen.starbet24.data.model.StatisticsResponse
import sk.calderen.starbet24.data.repository.ResultsRepository

@HiltViewModel
class ResultsViewModel @Inject constructor(private val mainRepository: ResultsRepository) :
    ViewModel() {
    //getResults
    fun getResults(): LiveData<Resource<Results>> {
        // Each call builds a new LiveData, so calling this twice and observing both runs the fetch
        // twice.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val results = mainRepository.getResults()
                emit(Resource.success(data = results))
            } catch (e: Exception) {
                // Any exception becomes an error Resource with no data; an exception without a
                // message gets the fixed fallback text.
                emit(Resource.error(data = null, message = e.message ?: "Error Occurred!"))
            }
        }
    }

    //getResultStatistics
    fun getResultStatistics(gameId: Long): LiveData<Resource<StatisticsResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // Same loading, success and error sequence as getResults, with gameId passed
                // straight to the repository.
                val results = mainRepository.getResultStatistics(gameId = gameId)
                emit(Resource.success(data = results))
            } catch (e: Exception) {
                emit(Resource.error(data = null, message = e.message ?: "Error Occurred!"))
            }
        }
    }
}
