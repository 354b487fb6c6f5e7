/*
 * Process-wide session state held in a Kotlin object. The token and the counters live only in
 * memory, while the logged flag and the registration data are mirrored to the login preferences.
 * checkIsLogged reflects the stored flag only after getLoggedFromPref or setLoggedToPref has run.
 * Each observed property notifies a single listener, and assigning a new listener replaces the
 * previous one.
 */
package sk.calderen.starbet24.utils

import android.content.Context
import sk.calderen.starbet24.data.model.Alarm

/**
 * The user's session state. The login (phone and password) and the logged-in flag are kept in the
 * "login" preferences; the counters and the balance tell their listeners when they are set.
 */
object User {
    class RegistrationData(var phone: String = "", var password: String = "")

    var token = ""
    var registrationData = RegistrationData()
    var isNewBetslip = false
    var alarms = ArrayList<Alarm>()
    /**
     * Defaults to false until getLoggedFromPref or setLoggedToPref sets it.
     */
    private var logged = false

    /**
     * One listener per value. A setter calls its listener even when the value is unchanged, and
     * calls nothing while the listener is null.
     */
    var listener: BetsCountListener? = null
    var listenerMyBets: MyBetsCountListener? = null
    var listenerBalance: BalanceListener? = null
    var listenerBonus: BonusListener? = null

    var balance: String? = ""
        set(value) {
            field = value
            listenerBalance?.onBalanceChange()
        }

    var betslip = 0
        set(value) {
            field = value
            listener?.onCountChange()
        }

    var myBets = 0
        set(value) {
            field = value
            listenerMyBets?.onCountChange()
        }

    var registrationBonus = 0.0
        set(value) {
            field = value
            listenerBonus?.onBonusChange()
        }

    /** The flag last read from or written to the preferences. */
    fun checkIsLogged() = logged

    fun getLoggedFromPref(context: Context): Boolean {
        logged = prefs(context).getBoolean("logged", false)
        return logged
    }

    fun setLoggedToPref(logged: Boolean, context: Context) {
        this.logged = logged
        // commit writes synchronously, so the flag is stored before this returns, and a call on
        // the main thread blocks for the write.
        prefs(context).edit().putBoolean("logged", logged).commit()
    }

    fun saveUserRegistrationData(context: Context) {
        prefs(context).edit().putString("phone", registrationData.phone)
            .putString("password", registrationData.password).commit()
    }

    fun loadUserRegistrationData(context: Context) {
        val prefs = prefs(context)
        // getString with a non-null default does not return null for a missing key, so a missing
        // phone or password yields the default.
        registrationData = RegistrationData(prefs.getString("phone", "")!!, prefs.getString("password", "")!!)
    }

    fun clearUserRegistrationData(context: Context) {
        // Memory and preferences are cleared together, so a later loadUserRegistrationData
        // restores the default fields.
        registrationData = RegistrationData()
        prefs(context).edit().remove("phone").remove("password").commit()
    }

    private fun prefs(context: Context) = context.getSharedPreferences("login", Context.MODE_PRIVATE)
}
