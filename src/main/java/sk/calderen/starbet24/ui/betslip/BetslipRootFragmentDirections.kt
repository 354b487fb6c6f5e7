/*
 * Provides argument-free navigation directions from the betslip root to the numpad or a game
 * screen. Each wraps one action ID, and only the companion factories are exposed.
 */
package sk.calderen.starbet24.ui.betslip

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import sk.calderen.starbet24.R

public class BetslipRootFragmentDirections private constructor() {
  public companion object {
    public fun actionBetslipRootFragmentToNumpadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_betslipRootFragment_to_numpadFragment)

    public fun actionBetslipRootFragmentToGameFragment3(): NavDirections =
        ActionOnlyNavDirections(R.id.action_betslipRootFragment_to_gameFragment3)
  }
}
