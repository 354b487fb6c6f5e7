package sk.calderen.starbet24

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import sk.calderen.starbet24.ui.main.MainFragment

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    private fun MainActivity.header(): String? = findViewById<TextView?>(R.id.balance)?.text?.toString()

    @Test
    fun startWithoutStoredLoginReachesHomeLoggedOut() {
        val activity = launch().get()
        waitUntil("the main screen") { activity.screen() is MainFragment }
        waitUntil("the header") { activity.header() == context.getString(R.string.login) }
        assertFalse(context.getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("logged", false))
    }

    @Test
    fun startWithStoredLoginReachesHomeLoggedIn() {
        storeLogin("4367612345678", "Test1234")
        val activity = launch().get()
        waitUntil("the main screen") { activity.screen() is MainFragment }
        waitUntil("the balance in the header") { activity.header() == "125,50" }
        assertTrue(context.getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("logged", false))
    }

    @Test
    fun wrongStoredPasswordIsClearedWithTheServersMessage() {
        storeLogin("4367612345678", "wrong")
        val activity = launch().get()
        waitUntil("the main screen") { activity.screen() is MainFragment }
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast())
        val prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("logged", true))
        assertEquals("", prefs.getString("phone", ""))
        waitUntil("the header") { activity.header() == context.getString(R.string.login) }
    }

    @Test
    fun homeSectionsShowTheSeedsGames() {
        val activity = launch().get()
        waitUntil("the highlights") { activity.findViewById<RecyclerView?>(R.id.highlightsGamesList)?.adapter?.itemCount ?: 0 > 0 }
        waitUntil("the live games") { activity.findViewById<RecyclerView?>(R.id.liveGamesList)?.adapter?.itemCount ?: 0 > 0 }
        waitUntil("today's games") { activity.findViewById<RecyclerView?>(R.id.todayGamesList)?.adapter?.itemCount ?: 0 > 0 }
        fun teams(list: Int) = activity.findViewById<RecyclerView>(list)
            .let { rows -> (0 until rows.childCount).map { visibleTexts(rows.getChildAt(it).findViewById(R.id.teams)) }.toSet() }
        assertEquals(setOf(listOf("Union Ostwald", "TSV Weidenau"), listOf("Real Montaña", "Olympique Azur"),
            listOf("Kingsbridge Town", "Harbour City")), teams(R.id.highlightsGamesList))
        // a red card (soccer) shows beside its team
        assertEquals(setOf(listOf("FC Nordstadt", "SV Südhafen", "1"), listOf("Riverside United", "Kingsbridge Town")), teams(R.id.liveGamesList))
        assertEquals(setOf(listOf("Union Ostwald", "TSV Weidenau"), listOf("Real Montaña", "Olympique Azur")), teams(R.id.todayGamesList))
        assertEquals("${context.getString(R.string.all_live)} (2) >>", activity.findViewById<TextView>(R.id.liveCount).text.toString())
        // the over/under label, which the code compares with the server's (German) bet names, shows the games' over/under tips
        val bets = activity.findViewById<Spinner>(R.id.spHighlightsBets)
        bets.setSelection((0 until bets.count).first { bets.getItemAtPosition(it) == "Über/Unter" })
        waitUntil("the over/under odds") { visibleTexts(activity.findViewById(R.id.highlightsGamesList)).containsAll(listOf("1,85", "1,90")) }
    }

    @Test
    fun unreadMessageShowsOnceAndIsMarkedReadOnOk() {
        storeLogin("4367612345678", "Test1234")
        val activity = launch().get()
        waitUntil("the message dialog", 90000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Willkommen", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        waitUntil("the message read on the server") {
            server.user("4367612345678")!!.getAsJsonArray("messages")[0].asJsonObject.get("read").asBoolean
        }
        waitUntil("the dialog closed") { !dialog.isShowing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        waitUntil("another poll") { true }
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun networkBannerFollowsConnectivity() {
        val activity = launch().get()
        val banner = activity.findViewById<View>(R.id.network_notification)
        waitUntil("the banner hidden") { banner.visibility == View.GONE }
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        connectivity.setActiveNetworkInfo(null)
        waitUntil("the banner shown") { banner.visibility == View.VISIBLE }
        connectivity.setActiveNetworkInfo(network)
        waitUntil("the banner hidden again") { banner.visibility == View.GONE }
    }

    @Test
    fun headerBalanceFollowsTheServer() {
        storeLogin("4367612345678", "Test1234")
        val activity = launch().get()
        waitUntil("the balance in the header") { activity.header() == "125,50" }
        server.setBalance("4367612345678", 99.0)
        waitUntil("the new balance in the header") { activity.header() == "99,00" }
    }

    @Test
    fun cashbackBannerShowsAfterLoginUntilClosed() {
        storeLogin("4369912345678", "Geheim99")
        val activity = launch().get()
        val banner = { activity.findViewById<View?>(R.id.cashbackNotification) }
        waitUntil("the cashback banner") { banner()?.visibility == View.VISIBLE }
        assertTrue(activity.findViewById<TextView>(R.id.notificationText).text.contains("5,00"))
        activity.findViewById<View>(R.id.closeCashBackPopup).tap()
        assertEquals(View.GONE, banner()!!.visibility)
        assertFalse(context.getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("hasCashBackBonus", true))
    }

    @Test
    fun lostSessionIsRenewedWithTheStoredLogin() {
        storeLogin("4367612345678", "Test1234")
        val controller = launch()
        waitUntil("the balance in the header") { controller.get().header() == "125,50" }
        // The session cookie is gone (as after the server forgot the session): the session check
        // on resume logs in again with the stored login.
        context.getSharedPreferences("cookie", Context.MODE_PRIVATE).edit().putString("langCookie", "").commit()
        controller.pause().resume()
        server.setBalance("4367612345678", 7.5)
        waitUntil("the balance of the new session") { controller.get().header() == "7,50" }
    }
}
