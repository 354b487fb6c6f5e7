package sk.calderen.starbet24.utils

import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import java.security.MessageDigest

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

    /** Density-independent pixels as whole pixels of the screen, e.g. 1 dp is 3 px at 480 dpi. */
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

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

    /** The app's id and key at the sports API; the id asks for a request code (salt). */
    const val appId = "mobile-android"
    const val appKey = "5f0c8e2a9b7d4613"

    /** The request verification code: the SHA-256 (hex) of the salt, the app id and the app key. */
    fun getRVC(salt: String?, appId: String, appKey: String): String = sha256(salt + appId + appKey)

    /** The client's request verification code: the SHA-256 (hex) of the client code and the salt. */
    fun getCRVC(clientCodeAndSalt: String): String = sha256(clientCodeAndSalt)

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    /** An amount as typed: up to seven digits with at most two decimals after a point, e.g. "1500.25". */
    fun isDecimal(str: String?): Boolean = str != null && Regex("^\\d{0,7}(\\.\\d{1,2})?$").matches(str)
}
