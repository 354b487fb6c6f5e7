/*
 * Zero-argument function that returns the fragment given at construction on every call.
 */
package sk.calderen.starbet24.ui.live

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class ViewModelsFragmentLambda(private val thisViewModels: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override operator fun invoke(): Fragment = thisViewModels
}
