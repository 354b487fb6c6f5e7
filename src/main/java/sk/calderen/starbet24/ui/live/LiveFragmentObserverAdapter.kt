/*
 * Forwards each LiveData value to a wrapped one-argument Kotlin function.
 */
package sk.calderen.starbet24.ui.live

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData observer; equality follows the wrapped function.
private class LiveFragmentObserverAdapter(private val function: Function1<Any?, *>) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        val thisFunction = getFunctionDelegate()
        // Equality requires the other object to be both an Observer and a FunctionAdapter; any
        // other object, including null, is unequal.
        return if (other is Observer<*> && other is FunctionAdapter) thisFunction == other.getFunctionDelegate() else false
    }

    /**
     * The hash matches the delegate's, so adapters that compare equal also hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
