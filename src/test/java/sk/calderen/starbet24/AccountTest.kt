/*
 * Drives the app's account screens with Robolectric, one test per flow, against the replacement
 * server that AppTest starts fresh for each test. A test launches MainActivity either with no
 * stored login (start) or with one (startLoggedIn). It then types and taps through the small
 * MainActivity extensions below. Server answers arrive on other threads and only reach the screen
 * while the main looper runs, so after each step a test waits with waitUntil for a screen, dialog,
 * toast or header text before going on. Checks then compare the "login" shared preferences and the
 * server's user records with what the screens did.
 */
package sk.calderen.starbet24

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sk.calderen.starbet24.ui.auth.LoginFragment
import sk.calderen.starbet24.ui.auth.LoginFragmentDirections
import sk.calderen.starbet24.ui.auth.PasswordChangeFragment
import sk.calderen.starbet24.ui.auth.RegisterFragment
import sk.calderen.starbet24.ui.main.LoginBonusFragment
import sk.calderen.starbet24.ui.main.MainFragment
import sk.calderen.starbet24.ui.main.MainFragmentDirections
import sk.calderen.starbet24.ui.main.NewTermsFragment
import sk.calderen.starbet24.ui.main.ShutdownFragment
import sk.calderen.starbet24.ui.profile.ChangePasswordFragment
import sk.calderen.starbet24.ui.profile.ChangeUsernameFragment
import sk.calderen.starbet24.ui.profile.FilialenFragment
import sk.calderen.starbet24.ui.profile.UserMenuFragment

/** The account jobs: login, password changes, registration, logout, the user menu and its screens. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {
    /**
     * The login the tests expect the server to know: startLoggedIn and several tests wait for its
     * header balance of 125,50, and the password-change tests compare the server's stored password
     * with this value.
     */
    private val phone = "4367612345678"
    private val password = "Test1234"

    /**
     * A getter, so every read fetches the app's "login" preferences again; it is the same file
     * that AppTest.storeLogin writes before a launch.
     */
    private val prefs get() = context.getSharedPreferences("login", Context.MODE_PRIVATE)
    /**
     * The destination id from at() is how tests check dialog destinations, such as the new terms
     * or the login bonus; their views are then reached through dialogView.
     */
    private fun MainActivity.nav() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    private fun MainActivity.at() = nav().currentDestination?.id
    /**
     * Null-safe at each step, so a waitUntil condition can poll it before the header's balance
     * view exists and get null instead of an exception.
     */
    private fun MainActivity.header() = findViewById<TextView?>(R.id.balance)?.text?.toString()
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Goes through tap, so each click first waits up to five seconds for the view to be shown with
     * a size; findViewById throws if the id is not in the current layout.
     */
    private fun MainActivity.click(id: Int) = findViewById<View>(id).tap()
    /** The view of a dialog destination's fragment, once it is shown. */
    private inline fun <reified T : Fragment> MainActivity.dialogView(): View {
        // Polled inside waitUntil because the dialog fragment is added to the nav host's child
        // manager only after the navigation runs; the view is non-null on return, since waitUntil
        // fails the test on timeout.
        var view: View? = null
        waitUntil("the ${T::class.simpleName}") {
            view = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view
            view != null
        }
        return view!!
    }

    /**
     * Launches without a stored login, so the header shows the login entry rather than a balance.
     */
    private fun start(): MainActivity = launch().get().also { a -> waitUntil("the main screen") { a.screen() is MainFragment } }

    /**
     * launchLoggedIn already waits for MainFragment; the header balance appears only later, once
     * the stored login's request has answered, so this waits for that too.
     */
    private fun startLoggedIn(): MainActivity =
        launchLoggedIn(phone, password).also { a -> waitUntil("the balance in the header") { a.header() == "125,50" } }

    private fun MainActivity.openLogin() {
        // With no login the header's profile button opens the login screen; openMenu taps the same
        // button once logged in and expects the user menu instead.
        click(R.id.profile)
        waitFor<LoginFragment>("the login screen")
    }

    private fun MainActivity.login(phone: String, password: String) {
        type(R.id.phone_edit_text, phone)
        type(R.id.password_edit_text, password)
        // Does not wait; each caller waits for the outcome it expects, whether a dialog, the main
        // screen or a password block.
        click(R.id.login)
    }

    private fun MainActivity.openMenu(): MainActivity {
        click(R.id.profile)
        waitFor<UserMenuFragment>("the user menu")
        return this
    }

    private fun MainActivity.logout() {
        click(R.id.logout)
        (dialog(context.getString(R.string.ask_logout)) as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).tap()
    }

    private inline fun <reified T : Fragment> MainActivity.waitFor(what: String) = waitUntil(what) { screen() is T }

    /** The showing dialog with this message, which the test then closes or answers. */
    private fun dialog(message: String): Dialog {
        var found: Dialog? = null
        waitUntil("the dialog \"$message\"") {
            // Matches the exact message text and, through lastOrNull with isShowing, the newest
            // dialog still open, so a dismissed dialog with the same text cannot satisfy a later
            // wait.
            found = ShadowDialog.getShownDialogs().lastOrNull {
                it.isShowing && it.findViewById<TextView?>(android.R.id.message)?.text?.toString() == message
            }
            found != null
        }
        return found!!
    }

    /**
     * Dismissing the dialog after finding it keeps it from covering the form, so the next tap and
     * the next lookup of the same message work.
     */
    private fun dialogSays(message: String) = dialog(message).dismiss()

    /** Waits for the client code that the screen asks for on resume; the password change's request code needs it. */
    private fun MainActivity.clientCodeArrived() = waitUntil("the client code") {
        // Reads the current screen's private clientCode field by reflection; renaming that field
        // makes getDeclaredField throw, and the !! fails if no screen is shown.
        screen()!!.let { it.javaClass.getDeclaredField("clientCode").apply { isAccessible = true }.get(it) != "" }
    }

    /**
     * Only the latest toast is compared, so a later toast replaces an earlier match.
     */
    private fun toast(text: String) = waitUntil("the toast \"$text\"") { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun loginFromHeaderShowsBalanceAndKeepsTheLogin() {
        val a = start()
        a.openLogin()
        a.login(phone, password)
        waitUntil("the balance in the header") { a.screen() is MainFragment && a.header() == "125,50" }
        assertTrue(prefs.getBoolean("logged", false))
        assertEquals(phone, prefs.getString("phone", ""))
        assertEquals(password, prefs.getString("password", ""))
        assertTrue(server.loggedIn(phone))
    }

    @Test
    fun loginRefusesEmptyFieldsAndShowsTheServersMessages() {
        val a = start()
        a.openLogin()
        // The order matters: both fields empty, then only the phone filled; each case gives the
        // app's empty-field message before any request is made.
        a.click(R.id.login)
        dialogSays(context.getString(R.string.empty_field))
        a.type(R.id.phone_edit_text, phone)
        a.click(R.id.login)
        dialogSays(context.getString(R.string.empty_field))
        // The server's refusals reach the user as dialogs with the server's own text, and the
        // login screen stays with nothing stored as logged.
        a.login(phone, "falsch")
        dialogSays("Wrong password")
        a.login("4360000000000", password)
        dialogSays("Unknown user")
        assertTrue(a.screen() is LoginFragment)
        assertFalse(prefs.getBoolean("logged", false))
    }

    @Test
    fun newTermsAreAskedUntilAccepted() {
        // A user whose server record starts without acceptedTerms, so the login leads to the
        // new-terms dialog destination instead of straight to the main screen.
        val termsPhone = "4369912345678"
        val a = start()
        a.openLogin()
        a.login(termsPhone, "Geheim99")
        waitUntil("the new terms") { a.at() == R.id.newTermsFragment }
        a.dialogView<NewTermsFragment>().findViewById<View>(R.id.login).tap()
        // Waits for both the navigation back to the main screen and the server's flag, since the
        // acceptance is a request and the return is a navigation.
        waitUntil("the terms accepted") { a.at() == R.id.mainFragment && server.user(termsPhone)!!.get("acceptedTerms").asBoolean }
        // logged out and in again, the login no longer asks
        a.openMenu().logout()
        waitUntil("logged out") { a.screen() is MainFragment && !prefs.getBoolean("logged", true) }
        a.openLogin()
        a.login(termsPhone, "Geheim99")
        // The second login goes straight to the main screen, which shows this user's balance of
        // 12,50.
        waitUntil("the balance in the header") { a.screen() is MainFragment && a.header() == "12,50" }
        assertEquals(R.id.mainFragment, a.at())
    }

    @Test
    fun requiredPasswordChangeInsideTheLoginScreen() {
        val newPhone = "4366412345678"
        val a = start()
        a.openLogin()
        // A user whose server record requires a new password: the login screen switches its own
        // blocks, hiding the login block and showing the password change in the same fragment.
        a.login(newPhone, "Start123")
        waitUntil("the password change") { a.findViewById<View>(R.id.changePasswordBlock).isShown }
        assertFalse(a.findViewById<View>(R.id.loginBlock).isShown)
        // The change's request code is built from the client code, so the taps wait until the
        // screen has received it.
        a.clientCodeArrived()
        a.click(R.id.change_password)
        dialogSays(context.getString(R.string.empty_field))
        a.type(R.id.repeate_password_edit_text, "Neu12345")
        a.click(R.id.change_password)
        dialogSays(context.getString(R.string.empty_field))
        a.type(R.id.password_ch_edit_text, "Neu12345")
        a.click(R.id.change_password)
        toast(context.getString(R.string.password_successfully_changed))
        waitUntil("the main screen") { a.screen() is MainFragment }
        // The new password reaches the server, clears newPasswordRequired there and replaces the
        // stored password, so the next start logs in with it.
        assertEquals("Neu12345", server.user(newPhone)!!.get("password").asString)
        assertFalse(server.user(newPhone)!!.get("newPasswordRequired").asBoolean)
        assertEquals("Neu12345", prefs.getString("password", ""))
    }

    private fun MainActivity.openRegister() {
        openLogin()
        // Navigates through the generated action rather than a button, then waits for the
        // registration screen.
        screen()!!.findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToRegisterFragment())
        waitFor<RegisterFragment>("the registration")
    }

    private fun MainActivity.register(phone: String, password: String, confirm: String = password, adult: Boolean = true, terms: Boolean = true) {
        type(R.id.phone_edit_text, phone)
        type(R.id.password_edit_text, password)
        type(R.id.password_confirm_edit_text, confirm)
        for ((box, checked) in listOf(R.id.adultCheckBox to adult, R.id.termsCheckBox to terms))
            // Each box is tapped only when its state differs from the wanted one, so repeated
            // calls on the same form set both boxes exactly as given; the text fields are
            // overwritten each time.
            findViewById<CheckBox>(box).let { if (it.isChecked != checked) it.tap() }
        click(R.id.register)
    }

    @Test
    fun registrationWithItsCodeLetsTheNewUserLogIn() {
        val newPhone = "767700011" // a local number: registered as 254767700011, logged in with either form
        val a = start()
        a.openRegister()
        a.register(newPhone, "Reg12345")
        waitUntil("the code entry") { a.findViewById<View>(R.id.code_view).isShown }
        // The code is looked up on the server under the number with the prefix 254 added, the form
        // the server registered it under, and typed as if it came by SMS.
        a.type(R.id.code_edit_text, server.verifyCode("254$newPhone")!!)
        a.click(R.id.send)
        dialogSays("You successfully registered")
        a.click(R.id.back)
        a.waitFor<LoginFragment>("the login screen")
        a.login(newPhone, "Reg12345")
        // The new account logs in with its local number and shows a balance of 0,00.
        waitUntil("the balance in the header") { a.screen() is MainFragment && a.header() == "0,00" }
    }

    @Test
    fun registrationChecksTheFormAndShowsTheServersRefusals() {
        val a = start()
        a.openRegister()
        // Each call reuses the same form. The first four refusals use the app's string resources;
        // the next two come with literal texts as dialogs; an already registered number comes as a
        // toast. In every case the code entry stays hidden.
        a.register("067712345678", "Reg12345")
        dialogSays(context.getString(R.string.wrong_phone_format))
        a.register("4367700011122", "Reg12345", confirm = "Reg12346")
        dialogSays(context.getString(R.string.password_confirmation_error))
        a.register("4367700011122", "Reg12345", adult = false)
        dialogSays(context.getString(R.string.age_confirmation_error))
        a.register("4367700011122", "Reg12345", terms = false)
        dialogSays(context.getString(R.string.terms_confirmation_error))
        a.register("4367700011122", "kurz")
        dialogSays("The password must be at least 6 characters.")
        a.register("12345", "Reg12345")
        dialogSays("Invalid phone number")
        a.register(phone, "Reg12345")
        toast("Phone number already registered")
        assertTrue(a.findViewById<View>(R.id.code_view).visibility == View.GONE)
    }

    @Test
    fun smsPasswordResetSetsTheNewPassword() {
        val a = start()
        a.openLogin()
        // The SMS password reset is reached through its navigation action from the login screen.
        a.screen()!!.findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToPasswordChangeFragment())
        a.waitFor<PasswordChangeFragment>("the password reset")
        a.type(R.id.phone_edit_text, phone)
        a.type(R.id.password_edit_text, "Neu98765")
        a.type(R.id.password_confirm_edit_text, "Neu98765")
        a.click(R.id.change_password)
        waitUntil("the code entry") { a.findViewById<View>(R.id.code_view).isShown }
        // A wrong code is refused with a dialog and leaves the code entry open, so the right code
        // can be typed into the same field.
        a.type(R.id.code_edit_text, "x")
        a.click(R.id.send)
        dialogSays("Wrong code")
        a.type(R.id.code_edit_text, server.verifyCode(phone)!!)
        a.click(R.id.send)
        toast("Password successfully changed")
        a.waitFor<LoginFragment>("the login screen")
        a.login(phone, "Neu98765")
        // Logging in with the new password shows the same balance, 125,50, as before the reset.
        waitUntil("the balance in the header") { a.screen() is MainFragment && a.header() == "125,50" }
    }

    @Test
    fun logoutFromTheUserMenuClearsTheLogin() {
        val a = startLoggedIn().openMenu()
        a.logout()
        waitUntil("the login label in the header") { a.screen() is MainFragment && a.header() == context.getString(R.string.login) }
        // The default here is true, so the check fails unless the logout has actually stored
        // false.
        assertFalse(prefs.getBoolean("logged", true))
        assertFalse(server.loggedIn(phone))
    }

    @Test
    fun userMenuRefreshesTheBalanceAndOpensItsScreens() {
        val a = startLoggedIn().openMenu()
        waitUntil("the balance") { a.text(R.id.balance) == "125,50" }
        // The menu's labels are read from views that are shown; containsAll passes whatever other
        // texts are visible.
        assertTrue(visibleTexts(a.screen()!!.requireView()).containsAll(listOf("Change username", "Change password", "Funds", "History", "Logout", "Close")))
        assertEquals(phone, a.text(R.id.username))
        // Changing the balance on the server alone does not change the menu; only the refresh
        // button fetches the new 80,00.
        server.setBalance(phone, 80.0)
        a.click(R.id.updateBalance)
        waitUntil("the new balance") { a.text(R.id.balance) == "80,00" }
        // Both the username text and the change-username button open the same screen; after each
        // visit the back key must return to the user menu before the next button is tapped.
        for ((button, screen) in listOf(R.id.change_password to R.id.changePasswordFragment, R.id.change_username to R.id.changeUsernameFragment,
                R.id.username to R.id.changeUsernameFragment, R.id.funds to R.id.filialenFragment)) {
            a.click(button)
            waitUntil("the screen of $button") { a.at() == screen }
            a.onBackPressedDispatcher.onBackPressed()
            a.waitFor<UserMenuFragment>("the user menu")
        }
        a.click(R.id.close)
        a.waitFor<MainFragment>("the main screen")
    }

    private fun MainActivity.openChangePassword() = openMenu().also {
        click(R.id.change_password)
        waitFor<ChangePasswordFragment>("the password change")
        // The password change waits for the client code that its request code needs, as in the
        // login screen's required change.
        clientCodeArrived()
    }

    @Test
    fun changedPasswordServesTheNextLogin() {
        val a = startLoggedIn()
        a.openChangePassword()
        assertEquals(phone, a.text(R.id.username))
        a.type(R.id.password_edit_text, "Neu12345")
        a.type(R.id.repeate_password_edit_text, "Neu12345")
        a.click(R.id.change_password)
        toast(context.getString(R.string.password_successfully_changed))
        a.waitFor<UserMenuFragment>("the user menu")
        assertEquals("Neu12345", server.user(phone)!!.get("password").asString)
        // A second activity in the same test starts from the stored preferences; it can log in
        // only if the new password was stored there.
        start().also { b -> waitUntil("the next login") { b.screen() is MainFragment } }
        assertTrue(prefs.getBoolean("logged", false) && server.loggedIn(phone))
    }

    @Test
    fun passwordChangeChecksItsFieldsAndTheServersRules() {
        val a = startLoggedIn()
        a.openChangePassword()
        a.click(R.id.change_password)
        dialogSays(context.getString(R.string.empty_field))
        a.type(R.id.repeate_password_edit_text, "Neu12345")
        a.click(R.id.change_password)
        dialogSays(context.getString(R.string.empty_field))
        a.type(R.id.password_edit_text, "Neu54321")
        a.click(R.id.change_password)
        dialogSays("Passwords do not match")
        a.type(R.id.password_edit_text, "kurz")
        a.type(R.id.repeate_password_edit_text, "kurz")
        a.click(R.id.change_password)
        // The exact text has no closing period, unlike the registration's refusal of a short
        // password, so each dialog lookup must match its own wording.
        dialogSays("The password must be at least 6 characters")
        // None of the refused attempts changed the server's password.
        assertEquals(password, server.user(phone)!!.get("password").asString)
    }

    @Test
    fun changedUsernameServesTheNextLogin() {
        val name = "4367611111111"
        val a = startLoggedIn().openMenu()
        a.click(R.id.change_username)
        a.waitFor<ChangeUsernameFragment>("the username change")
        // The username screen reuses the password field ids: the first field takes the new name,
        // the second the current password, and the change_password button sends them.
        a.type(R.id.password_edit_text, name)
        a.type(R.id.repeate_password_edit_text, "falsch")
        a.click(R.id.change_password)
        dialogSays("Wrong password")
        a.type(R.id.repeate_password_edit_text, password)
        a.click(R.id.change_password)
        toast(context.getString(R.string.username_successfully_changed))
        a.waitFor<UserMenuFragment>("the user menu")
        assertEquals(name, a.text(R.id.username))
        start().also { b -> waitUntil("the next login") { b.screen() is MainFragment } }
        // The next start logs in under the new name, so the stored phone was replaced by the name.
        assertTrue(prefs.getBoolean("logged", false) && server.loggedIn(name))
    }

    @Test
    fun branchesListTheirAddressesAndOpenTheMap() {
        val a = startLoggedIn().openMenu()
        a.click(R.id.funds)
        a.waitFor<FilialenFragment>("the branches")
        val list = a.findViewById<RecyclerView>(R.id.recyclerTickets)
        // Waits until the second row is bound, since the list fills from a request; the adapter
        // then holds 22 branches.
        waitUntil("the list") { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(22, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.marker).tap()
        // Robolectric records the started intent instead of opening another app, so its data and
        // package can be compared exactly, including the space after "q=".
        val map = shadowOf(a).nextStartedActivity
        assertEquals("google.navigation:q= Beispielweg 1, Innsbruck", map.data.toString())
        assertEquals("com.google.android.apps.maps", map.`package`)
    }

    @Test
    fun loginBonusConfirmsAndLogsInAgain() {
        val a = startLoggedIn()
        // The login bonus is opened by its navigation action from the main screen; it is a dialog
        // destination, checked through at().
        a.screen()!!.findNavController().navigate(MainFragmentDirections.actionMainFragmentToLoginBonusFragment())
        waitUntil("the login bonus") { a.at() == R.id.loginBonusFragment }
        a.dialogView<LoginBonusFragment>().findViewById<View>(R.id.login).tap()
        waitUntil("the main screen") { a.at() == R.id.mainFragment }
        // Confirming sets the confirmed, newTerms and logged flags in the preferences and logs in
        // again on the server.
        assertTrue(prefs.getBoolean("confirmed", false) && prefs.getBoolean("newTerms", false) && prefs.getBoolean("logged", false))
        assertTrue(server.loggedIn(phone))
    }

    @Test
    fun shutdownNoticeShowsTheServersMessage() {
        // Set before the launch, so the main screen's first requests already get the shutdown; the
        // test waits for ShutdownFragment instead of MainFragment.
        server.setShutdown("Wartungsarbeiten bis 14 Uhr")
        val a = launch().get()
        a.waitFor<ShutdownFragment>("the shutdown notice, as the main screen starts")
        assertTrue("Wartungsarbeiten bis 14 Uhr" in visibleTexts(a.screen()!!.requireView()))
    }
}
