/*
 * Builds NavDirections for the two actions leaving the tickets screen. The private constructor
 * leaves only companion factories, each returning an action without arguments.
 */
package sk.calderen.starbet24.ui.mybets

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class TicketsFragmentDirections private constructor() {
  companion object {
    fun actionTicketsFragmentToResultsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ticketsFragment_to_resultsFragment)

    fun actionTicketsFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ticketsFragment_to_homeFragment)
  }
}
