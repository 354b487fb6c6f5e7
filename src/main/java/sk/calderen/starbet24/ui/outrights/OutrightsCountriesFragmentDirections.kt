/*
 * Gives the countries-to-bets action as NavDirections with no arguments, so any country name must
 * travel separately.
 */
package sk.calderen.starbet24.ui.outrights

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class OutrightsCountriesFragmentDirections private constructor() {
  companion object {
    public fun actionOutrightsCountriesFragmentToOutrightsBetsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_outrightsCountriesFragment_to_outrightsBetsFragment)
  }
}
