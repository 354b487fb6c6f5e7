/*
 * Exposes the main settings screen's two actions, to app settings and to the information list, as
 * argument-free NavDirections using the same ids its navigate calls use.
 */
package sk.calderen.starbet24.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

public class SettingsMainFragmentDirections private constructor() {
  public companion object {
    public fun actionSettingsMainFragmentToSettingsAppFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMainFragment_to_settingsAppFragment)

    public fun actionSettingsMainFragmentToSettingsInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMainFragment_to_settingsInfoFragment)
  }
}
