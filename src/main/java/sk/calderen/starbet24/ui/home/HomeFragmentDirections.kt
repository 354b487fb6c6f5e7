/*
 * Supplies argument-free navigation directions from the home screen to the betslip, game, live and
 * root sports destinations. Each companion function wraps one action ID in an
 * ActionOnlyNavDirections, which carries no arguments, so its result can be passed straight to
 * NavController.navigate.
 */
package sk.calderen.starbet24.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
public class HomeFragmentDirections private constructor() {
    public companion object {

        public fun actionHomeFragmentToBetslipFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeFragment_to_betslipFragment)
        }

        public fun actionHomeFragmentToGameFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeFragment_to_gameFragment)
        }

        public fun actionHomeFragmentToLiveFragment2(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeFragment_to_liveFragment2)
        }

        public fun actionHomeFragmentToRootSportsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeFragment_to_rootSportsFragment)
        }
    }
}
