/*
 * Pairs a bet placement's resource state with the request id that produced it.
 */
package sk.calderen.starbet24.ui.betslip

import sk.calderen.mineguard.utils.Resource
import sk.calderen.starbet24.data.model.TipBasketResponse

data class PlaceBetResult(
    val requestId: Long,
    val resource: Resource<TipBasketResponse>
)
