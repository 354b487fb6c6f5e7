/*
 * Zero-argument function that calls ownerProducer each time and returns the owner it yields, with
 * no caching here.
 */
package sk.calderen.starbet24.ui.live

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class ViewModelsOwnerLambda(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
