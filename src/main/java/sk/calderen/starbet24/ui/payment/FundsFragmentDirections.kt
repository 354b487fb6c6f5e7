/*
 * Builds the fundsFragment-to-processingFragment navigation action without arguments; the private
 * constructor leaves only the companion factory.
 */
package sk.calderen.starbet24.ui.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import sk.calderen.starbet24.R

class FundsFragmentDirections private constructor() {
  companion object {
    fun actionFundsFragmentToProcessingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fundsFragment_to_processingFragment)
  }
}
