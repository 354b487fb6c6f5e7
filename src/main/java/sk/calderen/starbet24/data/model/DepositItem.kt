/*
 * Mutable location entry: address, distance as text, coordinates and a city id.
 */
package sk.calderen.starbet24.data.model

class DepositItem(
    var address: String,
    var distance: String,
    var latitude: Double,
    var longitude: Double,
    var cityId: Int
)
