/*
 * Provides argument-free directions for the action from the root sports screen to the home screen;
 * the private constructor leaves the companion factory as the only entry point.
 */
package sk.calderen.starbet24.ui.sport

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class RootSportsFragmentDirections private constructor() {
    companion object {
        fun actionRootSportsFragmentToHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_rootSportsFragment_to_homeFragment)
    }
}
