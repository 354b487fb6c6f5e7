/*
 * Exposes the three places the splash screen can lead: the main screen, the login bonus screen and
 * the new terms screen. Each factory returns an argument-free NavDirections holding only the
 * action id.
 */
package sk.calderen.starbet24.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

public class SplashFragmentDirections private constructor() {
  public companion object {
    public fun actionSplashFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment)

    public fun actionSplashFragmentToLoginBonusFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_loginBonusFragment)

    public fun actionSplashFragmentToNewTermsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_newTermsFragment)
  }
}
