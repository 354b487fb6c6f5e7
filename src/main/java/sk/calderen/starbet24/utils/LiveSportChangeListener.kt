/*
 * Only a no-argument callback; the implementer reads whatever changed itself.
 */
package sk.calderen.starbet24.utils

interface LiveSportChangeListener {
    fun onSportChange()
}
