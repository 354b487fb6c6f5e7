/*
 * Builds the argument-free navigation direction from the games list to the game details screen.
 */
package sk.calderen.starbet24.ui.results

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

/**
 * The private constructor means only the companion function is used.
 */
class ResultsGamesFragmentDirections private constructor() {
    companion object {
        fun actionResultsGamesFragmentToResultsDetailsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_resultsGamesFragment_to_resultsDetailsFragment)
        }
    }
}
