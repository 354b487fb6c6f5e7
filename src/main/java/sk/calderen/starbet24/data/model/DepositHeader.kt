/*
 * Mutable entry pairing a city name with a count and an id.
 */
package sk.calderen.starbet24.data.model

class DepositHeader(
    var city: String,
    var count: Int,
    var id: Int
)
