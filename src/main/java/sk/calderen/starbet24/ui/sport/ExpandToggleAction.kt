/*
 * Flips a shared Compose boolean state each time it runs, as a click callback.
 */
package sk.calderen.starbet24.ui.sport

import androidx.compose.runtime.MutableState

internal class ExpandToggleAction(private val expanded: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        this.expanded.value = !this.expanded.value
    }
}
