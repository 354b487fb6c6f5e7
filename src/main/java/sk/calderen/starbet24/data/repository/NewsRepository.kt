/*
 * Passes news list and news detail requests to the injected UserApiHelper and returns its
 * responses unchanged. The class keeps no state, and any exception from the helper reaches the
 * caller.
 */
package sk.calderen.starbet24.data.repository

import javax.inject.Inject

import sk.calderen.starbet24.data.api.UserApiHelper
import sk.calderen.starbet24.data.model.news.NewsItems
import sk.calderen.starbet24.data.model.news.NewsResponse
import sk.calderen.starbet24.di.TypeEnum
import sk.calderen.starbet24.di.UserApiNetwork

class NewsRepository @Inject constructor(@UserApiNetwork(TypeEnum.APIHELPER) private val apiHelper: UserApiHelper) {

    suspend fun getNews(): NewsResponse {
        return apiHelper.getNews()
    }

    /**
     * Both the id and the category are strings, and they are passed to the helper unchanged.
     */
    suspend fun getNewsDetails(id: String, category: String): NewsItems {
        return apiHelper.getNewsDetails(id, category)
    }
}
