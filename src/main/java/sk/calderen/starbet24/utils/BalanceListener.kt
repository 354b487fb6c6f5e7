/*
 * Callback contract for balance changes; it passes no new value.
 */
package sk.calderen.starbet24.utils

interface BalanceListener {
    fun onBalanceChange()
}
