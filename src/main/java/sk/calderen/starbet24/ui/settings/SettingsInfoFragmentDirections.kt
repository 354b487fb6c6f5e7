/*
 * Wraps the info-to-document action id as NavDirections; it carries no arguments, so the document
 * number must be supplied separately.
 */
package sk.calderen.starbet24.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

public class SettingsInfoFragmentDirections private constructor() {
  public companion object {
    public fun actionSettingsInfoFragmentToSettingsDocumentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsInfoFragment_to_settingsDocumentFragment)
  }
}
