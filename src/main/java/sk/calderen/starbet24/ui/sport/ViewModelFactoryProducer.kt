/*
 * Picks the view model factory from the lazily resolved owner when it offers a default factory,
 * otherwise from the fragment.
 */
package sk.calderen.starbet24.ui.sport

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // as? yields null for an owner without a default factory, which sends the lookup to the
        // fragment.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.
        defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
