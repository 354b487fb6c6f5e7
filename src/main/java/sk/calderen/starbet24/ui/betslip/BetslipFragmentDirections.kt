/*
 * Supplies argument-free navigation directions out of the betslip screen toward tickets, a game or
 * home. Each one wraps a single action ID, and the private constructor leaves the companion
 * factories as the only entry point.
 */
package sk.calderen.starbet24.ui.betslip

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import sk.calderen.starbet24.R

public class BetslipFragmentDirections private constructor() {
  public companion object {
    public fun actionBetslipFragmentToTicketsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_betslipFragment_to_ticketsFragment)

    public fun actionBetslipFragmentToGameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_betslipFragment_to_gameFragment)

    public fun actionBetslipFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_betslipFragment_to_homeFragment)
  }
}
