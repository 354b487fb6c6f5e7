/*
 * Tests of the funds screen for a logged-in user. Deposits and withdrawals open ProcessingFragment
 * with type 0 or 1, processing polls until the status reads success, and invalid amounts raise
 * error dialogs. openFunds must run first: it logs in, navigates from the user menu and waits for
 * the 125,50 balance. withdrawTab must come before any withdraw input, and submit advances the
 * looper 3 s before each tap, so that taps in a loop are not ignored. error reads and closes the
 * latest dialog, so the next wait can only succeed on a new one.
 */
package sk.calderen.starbet24

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import sk.calderen.starbet24.ui.main.MainFragment
import sk.calderen.starbet24.ui.payment.ProcessingFragment

/** Funds of 4367612345678 (balance 125.50; withdrawals 10 up to the balance, fee 1 up to 100, 5 above). */
@RunWith(RobolectricTestRunner::class)
class MoneyTest : AppTest() {

    /** The funds screen, joined by its Directions action from the user menu (no code navigates there). */
    private fun openFunds(): MainActivity {
        val activity = launchLoggedIn()
        activity.userMenu().navigate(R.id.action_userMenuFragment_to_fundsFragment)
        // The balance here uses a decimal comma, while the limits and fee texts below use a dot.
        waitUntil("the balance") { activity.findViewById<TextView?>(R.id.balance_value)?.text?.toString() == "125,50" }
        return activity
    }

    /** The user menu, opened from the header's profile button. */
    private fun MainActivity.userMenu(): NavController {
        findViewById<View>(R.id.profile).tap()
        // The activity's top-level host, not MainFragment's nested one, holds the user menu and
        // funds destinations.
        val nav = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitUntil("the user menu") { nav.currentDestination?.id == R.id.userMenuFragment }
        return nav
    }

    private fun MainActivity.withdrawTab() {
        val tabs = findViewById<TabLayout>(R.id.tabsSystem)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Withdraw" }.view.tap()
        // The maximum equals the balance of 125.5.
        waitUntil("the limits") { findViewById<TextView?>(R.id.withdraw_info)?.text?.toString() == "Minimum 10.0 KES. Maximum 125.5 KES" }
    }

    /** Types the amount and taps the button (after the 3 s that the screens ignore repeated taps for). */
    private fun MainActivity.submit(field: Int, button: Int, amount: String) {
        findViewById<TextView>(field).text = amount
        // Advances the paused looper's clock by 3 s, running delayed tasks, so the tap is not
        // ignored as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        findViewById<View>(button).tap()
    }

    /** The error dialog's message, closing it. */
    private fun error(): String? {
        waitUntil("an error dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The message is read before the OK tap closes the dialog; also returns it unchanged.
        return shadowOf(dialog).message?.toString().also { dialog.getButton(AlertDialog.BUTTON_POSITIVE).tap() }
    }

    private fun MainActivity.status() = findViewById<TextView?>(R.id.status)?.text?.toString()

    @Test
    fun depositCreatesAPaymentAndShowsItsProcessing() {
        val activity = openFunds()
        activity.submit(R.id.deposit_edit_text, R.id.deposit, "50")
        waitUntil("the processing screen") { activity.screen() is ProcessingFragment }
        // Type 0 marks a deposit; the withdrawal below passes 1.
        assertEquals(0, activity.screen()!!.requireArguments().getInt("type"))
        waitUntil("the payment pending") { activity.status()?.startsWith("Your payment is being ") == true }
    }

    @Test
    fun withdrawShowsTheLimitsAndFeeAndCreatesAPayment() {
        val activity = openFunds()
        activity.withdrawTab()
        activity.findViewById<TextView>(R.id.withdraw_edit_text).text = "50"
        // The fee is updated as the text changes, before anything is submitted.
        assertEquals("Fee: 1.0 KES", activity.findViewById<TextView>(R.id.fee).text.toString())
        activity.submit(R.id.withdraw_edit_text, R.id.withdraw, "50")
        waitUntil("the processing screen") { activity.screen() is ProcessingFragment }
        assertEquals(1, activity.screen()!!.requireArguments().getInt("type"))
        waitUntil("the payment pending") { activity.status()?.startsWith("Your payment is being ") == true }
    }

    @Test
    fun processingPollsUntilCompleteThenTheMainScreenShowsTheNewBalance() {
        val activity = openFunds()
        activity.submit(R.id.deposit_edit_text, R.id.deposit, "50")
        waitUntil("the payment pending") { activity.status()?.startsWith("Your payment is being ") == true }
        // Waits through the pending state until the status equals the success string.
        waitUntil("the payment completed") { activity.status() == context.getString(R.string.success) }
        activity.findViewById<View>(R.id.go_to_sports).tap()
        waitUntil("the main screen") { activity.screen() is MainFragment }
        // 125.50 + 50 = 175,50 on the main screen.
        waitUntil("the new balance") { activity.findViewById<TextView?>(R.id.balance)?.text?.toString() == "175,50" }
    }

    @Test
    fun depositAmountChecks() {
        val activity = openFunds()
        // Empty input gives empty_field, three decimals or a comma give decimal_error, and 0.99 or
        // 70000.01 give out_of_bounds. The amount is the assertion message, so a failure names the
        // input.
        for ((amount, message) in listOf("" to R.string.empty_field, "12.345" to R.string.decimal_error, "1,5" to R.string.decimal_error,
                "0.99" to R.string.out_of_bounds, "70000.01" to R.string.out_of_bounds)) {
            activity.submit(R.id.deposit_edit_text, R.id.deposit, amount)
            assertEquals(amount, context.getString(message), error())
        }
    }

    @Test
    fun withdrawLimitsAndTax() {
        val activity = openFunds()
        activity.withdrawTab()
        val fee = activity.findViewById<TextView>(R.id.fee)
        val field = activity.findViewById<TextView>(R.id.withdraw_edit_text)
        // Under 10 or over the 125.5 balance the fee is hidden (null). At 10 it is 1.0, and at
        // 100.01 it is 5.0.
        for ((amount, shown) in listOf("9.99" to null, "10" to "Fee: 1.0 KES", "100.01" to "Fee: 5.0 KES", "125.51" to null)) {
            field.text = amount
            assertEquals(amount, shown, if (fee.visibility == View.VISIBLE) fee.text.toString() else null)
        }
        // 125.51 fails the local limit check. 125 passes it, and the expected message is a literal
        // text rather than a string resource.
        activity.submit(R.id.withdraw_edit_text, R.id.withdraw, "125.51")
        assertEquals(context.getString(R.string.out_of_bounds), error())
        activity.submit(R.id.withdraw_edit_text, R.id.withdraw, "125")
        assertEquals("Insufficient funds", error())
    }
}
