/*
 * Resolves creation extras for a view model: an explicit producer wins, otherwise the owner's
 * default extras, else empty extras.
 */
package sk.calderen.starbet24.ui.sport

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * Falls through when extrasProducer is null or returns null; reading ownerDelegate.value here
     * forces the lazy owner to resolve.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: if (ownerDelegate.value is HasDefaultViewModelProviderFactory)
                (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            else CreationExtras.Empty
    }
}
