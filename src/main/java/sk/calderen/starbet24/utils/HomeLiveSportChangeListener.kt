/*
 * One no-argument callback; any new state is read by the receiver.
 */
package sk.calderen.starbet24.utils

interface HomeLiveSportChangeListener {
    fun onSportChange()
}
