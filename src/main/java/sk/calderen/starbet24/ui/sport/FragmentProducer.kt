/*
 * Returns the same captured fragment on every call, as a function value.
 */
package sk.calderen.starbet24.ui.sport

import androidx.fragment.app.Fragment

private class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
