/*
 * A single no-argument callback; the receiver reads any changed state itself.
 */
package sk.calderen.starbet24.utils

interface HomeHighlightsSportChangeListener {
    fun onSportChange()
}
