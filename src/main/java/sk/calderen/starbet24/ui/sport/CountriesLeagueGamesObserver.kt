/*
 * Adapts a function into a LiveData Observer that passes each changed value straight to it.
 */
package sk.calderen.starbet24.ui.sport

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class CountriesLeagueGamesObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Equal only to an Observer that is also a FunctionAdapter with an equal delegate; hashCode
     * hashes that same delegate so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }

}
