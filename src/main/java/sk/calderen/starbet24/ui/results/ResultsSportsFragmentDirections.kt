/*
 * Wraps the sports-to-countries action id in a NavDirections with no arguments; the fragment
 * itself navigates by that id with a bundle instead.
 */
package sk.calderen.starbet24.ui.results

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class ResultsSportsFragmentDirections private constructor() {
  companion object {
    fun actionResultsSportsFragmentToResutsCountriesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resultsSportsFragment_to_resutsCountriesFragment)
  }
}
