/*
 * Callback contract for sport selection changes; it passes no sport.
 */
package sk.calderen.starbet24.utils

interface CountrySportChangeListener {
    fun onSportChange()
}
