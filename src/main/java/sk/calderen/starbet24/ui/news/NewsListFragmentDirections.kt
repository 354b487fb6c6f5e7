/*
 * Provides the argument-free navigation action from the news list to the news details screen; the
 * private constructor leaves only the companion factory.
 */
package sk.calderen.starbet24.ui.news

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class NewsListFragmentDirections private constructor() {
  companion object {
    fun actionNewsListFragmentToNewsDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newsListFragment_to_newsDetailsFragment)
  }
}
