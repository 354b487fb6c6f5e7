/*
 * Declares an empty view model with no state or methods.
 */
package sk.calderen.starbet24.ui.mybets

import androidx.lifecycle.ViewModel

class HistoryViewModel : ViewModel() {

}
