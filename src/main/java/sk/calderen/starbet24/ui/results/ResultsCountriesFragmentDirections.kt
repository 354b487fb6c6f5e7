/*
 * Wraps the one action from the results countries screen to its leagues screen as argument-free
 * NavDirections, built only through the companion factory.
 */
package sk.calderen.starbet24.ui.results

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import sk.calderen.starbet24.R

class ResultsCountriesFragmentDirections private constructor() {
  companion object {
    public fun actionResutsCountriesFragmentToResultsLeaguesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resutsCountriesFragment_to_resultsLeaguesFragment)
  }
}
