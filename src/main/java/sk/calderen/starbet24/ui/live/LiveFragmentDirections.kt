/*
 * Builds argument-free NavDirections for the two navigation actions that leave the live fragment;
 * each companion function wraps one action id, and the private constructor blocks instances.
 */
package sk.calderen.starbet24.ui.live

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import sk.calderen.starbet24.R

class LiveFragmentDirections private constructor() {
    companion object {
        fun actionLiveFragment2ToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_liveFragment2_to_homeFragment)

        fun actionLiveFragment2ToGameFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_liveFragment2_to_gameFragment)
    }
}
