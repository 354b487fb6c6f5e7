/*
 * A no-argument callback; receivers look up the new state themselves.
 */
package sk.calderen.starbet24.utils

interface SportChangeListener {
    fun onSportChange()
}
