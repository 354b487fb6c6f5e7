/*
 * Wraps the move from the outright sports screen to the outright countries screen as argument-free
 * NavDirections.
 */
package sk.calderen.starbet24.ui.outrights

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import sk.calderen.starbet24.R

class OutrightsSportsFragmentDirections private constructor() {
  companion object {
    fun actionOutrightsSportsFragmentToOutrightsCountriesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_outrightsSportsFragment_to_outrightsCountriesFragment)
  }
}
