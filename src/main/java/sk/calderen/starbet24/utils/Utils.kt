package sk.calderen.starbet24.utils

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager

object Utils {

    /** A modal dialog with the message and an OK button. */
    fun showErrorDialog(context: Context, message: String?) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Decimal odds as fractional odds: the winnings per stake, (odds - 1), as the nearest fraction
     * with a denominator up to 100, e.g. 2.5 as "3/2" and 1.25 as "1/4".
     */
    fun rationalApprox(odds: Double): String? {
        val value = odds - 1
        var best = Pair(Math.round(value), 1L)
        for (denominator in 2L..100L) {
            val numerator = Math.round(value * denominator)
            if (Math.abs(value - numerator.toDouble() / denominator) <
                Math.abs(value - best.first.toDouble() / best.second) - 1e-9) best = Pair(numerator, denominator)
        }
        return "${best.first}/${best.second}"
    }

    /**
     * Keeps the login's cashback state in the "login" preferences, where MainFragment reads it to
     * show the cashback banner.
     */
    fun getCashbackInfo(context: Context, showCashBackMessage: Boolean, cashBackAmount: String?) {
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit()
            .putBoolean("hasCashBackBonus", showCashBackMessage)
            .putString("cashBackAmount", cashBackAmount ?: "0")
            .commit()
    }

    /** An amount as typed: up to seven digits with at most two decimals after a point, e.g. "1500.25". */
    fun isDecimal(str: String?): Boolean = str != null && Regex("^\\d{0,7}(\\.\\d{1,2})?$").matches(str)
}
