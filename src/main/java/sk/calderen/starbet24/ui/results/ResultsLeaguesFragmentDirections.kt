/*
 * Wraps the league-to-games action id in a NavDirections with no arguments; the fragment itself
 * navigates by that id with a bundle instead.
 */
package sk.calderen.starbet24.ui.results

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class ResultsLeaguesFragmentDirections private constructor() {
  companion object {
    fun actionResultsLeaguesFragmentToResultsGamesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resultsLeaguesFragment_to_resultsGamesFragment)
  }
}
