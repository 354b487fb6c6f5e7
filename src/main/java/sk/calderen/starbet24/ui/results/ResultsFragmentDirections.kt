/*
 * Builds the navigation directions for the two actions that leave the results screen, one to home
 * and one to news, each carrying no arguments.
 */
package sk.calderen.starbet24.ui.results

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

/**
 * The private constructor means only the companion functions are used.
 */
class ResultsFragmentDirections private constructor() {
    companion object {
        fun actionResultsFragmentToHomeFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_resultsFragment_to_homeFragment)
        }
        fun actionResultsFragmentToNewsFragment2(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_resultsFragment_to_newsFragment2)
        }
    }
}
