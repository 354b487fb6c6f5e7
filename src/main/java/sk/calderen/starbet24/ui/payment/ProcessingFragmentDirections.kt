/*
 * Exposes the one argument-free navigation action from the processing screen to the main screen;
 * the private constructor prevents instances.
 */
package sk.calderen.starbet24.ui.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class ProcessingFragmentDirections private constructor() {
  companion object {
    fun actionProcessingFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_processingFragment_to_mainFragment)
  }
}
