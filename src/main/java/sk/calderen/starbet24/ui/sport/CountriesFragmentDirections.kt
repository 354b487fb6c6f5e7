/*
 * Builds navigation directions for the two actions leaving the countries root screen. Each factory
 * wraps one action id in an ActionOnlyNavDirections, so no arguments travel with it.
 */
package sk.calderen.starbet24.ui.sport

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class CountriesFragmentDirections private constructor() {
  companion object {
    fun actionCountriesRootFragmentToCountriesLeaguesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_countriesRootFragment_to_countriesLeaguesFragment)

    fun actionCountriesRootFragmentToCouuntriesLeagueGamesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_countriesRootFragment_to_couuntriesLeagueGamesFragment)
  }
}
