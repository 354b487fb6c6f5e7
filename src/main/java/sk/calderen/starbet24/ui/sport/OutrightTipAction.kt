/*
 * Click callback that adds an outright outcome as a tip when unchecked and removes it when
 * checked, then flips the shared state.
 */
package sk.calderen.starbet24.ui.sport

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import sk.calderen.starbet24.data.model.Outcome

internal class OutrightTipAction(
    private val fragment: Fragment,
    private val outcome: Outcome,
    private val checked: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // With any other fragment the click does nothing and the checked state stays unchanged.
        if (fragment is CountriesLeagueGamesFragment) {

            if (!checked.value) {
                fragment.addOutrightsTip(outcome.id)
            } else {
                fragment.removeOutrightsTip(outcome.id)
            }
            checked.value = !this.checked.value
        }
    }
}
