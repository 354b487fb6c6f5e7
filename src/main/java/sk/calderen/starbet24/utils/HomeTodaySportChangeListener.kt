/*
 * A lone callback without arguments; the receiver fetches current state itself.
 */
package sk.calderen.starbet24.utils

interface HomeTodaySportChangeListener {
    fun onSportChange()
}
