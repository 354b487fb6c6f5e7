/*
 * Supplies ready-made navigation directions for leaving the login screen toward registration,
 * settings or password change. Each one wraps a single action ID with no arguments, and the
 * private constructor leaves only the companion factories usable.
 */
package sk.calderen.starbet24.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import sk.calderen.starbet24.R

public class LoginFragmentDirections private constructor() {
  public companion object {
    public fun actionLoginFragmentToRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment)

    public fun actionLoginFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_settingsFragment)

    public fun actionLoginFragmentToPasswordChangeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_passwordChangeFragment)
  }
}
