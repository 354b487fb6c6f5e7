/*
 * Type-safe navigation directions for the news screen, wrapping its one argument-free action to
 * home.
 */
package sk.calderen.starbet24.ui.news

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class NewsFragmentDirections private constructor() {
  companion object {
    fun actionNewsFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newsFragment_to_homeFragment)
  }
}
