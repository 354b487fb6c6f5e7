/*
 * Produces the CreationExtras for creating a view model, trying three sources in order: the
 * caller's producer, then the owner's default extras, then CreationExtras.Empty.
 */
package sk.calderen.starbet24.ui.live

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ViewModelsExtrasLambda(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * A null producer, or one that returns null, falls through; reading ownerDelegate.value here
     * resolves the lazy owner.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            )
}
