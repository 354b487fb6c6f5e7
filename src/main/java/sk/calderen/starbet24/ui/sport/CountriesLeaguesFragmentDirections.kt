/*
 * Builds the navigation action to the league games screen; it carries no arguments, so callers
 * pass their bundle separately.
 */
package sk.calderen.starbet24.ui.sport

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class CountriesLeaguesFragmentDirections private constructor() {
    companion object {
        fun actionCountriesLeaguesFragmentToCouuntriesLeagueGamesFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_countriesLeaguesFragment_to_couuntriesLeagueGamesFragment
        )
    }
}
