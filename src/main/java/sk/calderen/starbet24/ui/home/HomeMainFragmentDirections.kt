/*
 * Supplies argument-free navigation directions from the tabbed home screen to the game and
 * virtuals destinations.
 */
package sk.calderen.starbet24.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

public class HomeMainFragmentDirections private constructor() {
    public companion object {

        /**
         * Carries no arguments, so showGame builds its own bundle instead of using this.
         */
        public fun actionHomeMainFragmentToGameFragment2(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeMainFragment_to_gameFragment2)
        }

        public fun actionHomeMainFragmentToVirtualsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeMainFragment_to_virtualsFragment)
        }
    }
}
