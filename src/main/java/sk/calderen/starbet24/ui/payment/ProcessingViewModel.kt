/*
 * Empty view model with no state or methods; the processing screen uses FundsViewModel.
 */
package sk.calderen.starbet24.ui.payment

import androidx.lifecycle.ViewModel

class ProcessingViewModel : ViewModel() {

}
