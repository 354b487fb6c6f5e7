/*
 * Supplies one NavDirections factory for each navigation action that leaves mainFragment, and each
 * factory wraps only that action's resource id with no arguments. The private constructor leaves
 * the companion functions as the only entry point, used as
 * findNavController().navigate(MainFragmentDirections.actionMainFragmentToLoginFragment()).
 */
package sk.calderen.starbet24.ui.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class MainFragmentDirections private constructor() {
  companion object {
    fun actionMainFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_loginFragment)

    fun actionMainFragmentToUserMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_userMenuFragment)

    fun actionMainFragmentToVirtualsFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_virtualsFragment2)

    /**
     * Each call returns a new object holding only the action id and an empty arguments bundle.
     */
    fun actionMainFragmentToLoginBonusFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_loginBonusFragment)

    fun actionMainFragmentToNewTermsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_newTermsFragment)

    fun actionMainFragmentToShutdownFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_shutdownFragment)

    fun actionMainFragmentToResultsFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_resultsFragment2)

    fun actionMainFragmentToSettingsAppFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_settingsAppFragment2)
  }
}
