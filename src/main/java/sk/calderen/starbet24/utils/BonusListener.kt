/*
 * Callback contract for bonus changes; it passes no bonus data.
 */
package sk.calderen.starbet24.utils

interface BonusListener {
    fun onBonusChange()
}
