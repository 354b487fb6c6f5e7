/*
 * Supplies argument-free navigation directions holding one action id; the private constructor
 * leaves the companion function as the only entry point.
 */
package sk.calderen.starbet24.ui.sport

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class CountriesLeagueGamesFragmentDirections private constructor() {
    companion object {
        fun actionCouuntriesLeagueGamesFragmentToGameFragment4(): NavDirections =
            ActionOnlyNavDirections(R.id.action_couuntriesLeagueGamesFragment_to_gameFragment4)
    }
}
