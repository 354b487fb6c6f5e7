/*
 * Supplies a navigation object for the action from the numpad to the betslip root that carries no
 * arguments.
 */
package sk.calderen.starbet24.ui.betslip

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class NumpadFragmentDirections private constructor() {
  companion object {
    fun actionNumpadFragmentToBetslipRootFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_numpadFragment_to_betslipRootFragment)
  }
}
