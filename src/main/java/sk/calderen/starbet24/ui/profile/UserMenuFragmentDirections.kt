/*
 * Offers one navigation action from the user menu screen to each of six destinations. Each
 * companion factory wraps a fixed action id from R in an ActionOnlyNavDirections, which carries no
 * arguments, ready to hand to a NavController. The private constructor makes the factories the
 * only entry point.
 */
package sk.calderen.starbet24.ui.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import sk.calderen.starbet24.R

class UserMenuFragmentDirections private constructor() {
  companion object {
    /**
     * Since no arguments travel with these actions, target screens must load their own data.
     */
    public fun actionUserMenuFragmentToFundsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userMenuFragment_to_fundsFragment)
  
    public fun actionUserMenuFragmentToHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userMenuFragment_to_historyFragment)
  
    public fun actionUserMenuFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userMenuFragment_to_settingsFragment)
  
    public fun actionUserMenuFragmentToFilialenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userMenuFragment_to_filialenFragment)
  
    public fun actionUserMenuFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userMenuFragment_to_changePasswordFragment)
  
    public fun actionUserMenuFragmentToChangeUsernameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userMenuFragment_to_changeUsernameFragment)
  }
}
