/*
 * Provides argument-free directions for the action from the sport screen to the countries root;
 * the private constructor leaves the companion factory as the only entry point.
 */
package sk.calderen.starbet24.ui.sport

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class SportFragmentDirections private constructor() {
    companion object {
        fun actionSportFragmentToCountriesRootFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_sportFragment_to_countriesRootFragment)
    }
}
