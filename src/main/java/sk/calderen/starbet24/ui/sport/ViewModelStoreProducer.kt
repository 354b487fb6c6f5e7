/*
 * Returns the view model store of the lazily resolved owner; the first call resolves the owner and
 * later calls reuse it.
 */
package sk.calderen.starbet24.ui.sport

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
