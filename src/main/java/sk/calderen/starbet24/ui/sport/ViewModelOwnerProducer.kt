/*
 * Casts each result of the wrapped producer to ViewModelStoreOwner; any other result makes the
 * cast throw.
 */
package sk.calderen.starbet24.ui.sport

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
