/*
 * Single callback, no parameters; the implementer reads current state on its own.
 */
package sk.calderen.starbet24.utils

interface TodaySportChangeListener {
    fun onSportChange()
}
