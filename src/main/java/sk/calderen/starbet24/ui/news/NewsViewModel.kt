/*
 * Two resourceCall wrappers over NewsRepository. Each call sends a new request and returns its own
 * LiveData of loading followed by success or error.
 */
package sk.calderen.starbet24.ui.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.news.NewsItems
import sk.calderen.starbet24.data.model.news.NewsResponse
import sk.calderen.starbet24.utils.resourceCall
import sk.calderen.starbet24.data.repository.NewsRepository

/**
 * The news screens' calls: the lists, and one article with its body.
 */
@HiltViewModel
class NewsViewModel @Inject constructor(
    private val mainRepository: NewsRepository
) : ViewModel() {

    fun getNews(): LiveData<Resource<NewsResponse>> = resourceCall { mainRepository.getNews() }

    /**
     * An article is looked up by its id together with its category, both passed as strings without
     * change.
     */
    fun getNewsDetails(id: String, category: String): LiveData<Resource<NewsItems>> =
        resourceCall { mainRepository.getNewsDetails(id, category) }
}
