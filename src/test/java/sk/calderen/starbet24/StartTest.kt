package sk.calderen.starbet24

import android.Manifest
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sk.calderen.starbet24.ui.main.MainFragment

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Before
    fun notificationsAllowed() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun MainActivity.header(): TextView = findViewById(R.id.balance)

    @Test
    fun startWithoutStoredLoginReachesHomeLoggedOut() {
        val activity = launch().get()
        waitUntil("the main screen") { activity.screen() is MainFragment }
        waitUntil("the header") { activity.header().text.toString() == context.getString(R.string.login) }
        assertFalse(context.getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("logged", false))
    }

    @Test
    fun startWithStoredLoginReachesHomeLoggedIn() {
        storeLogin("4367612345678", "Test1234")
        val activity = launch().get()
        waitUntil("the main screen") { activity.screen() is MainFragment }
        waitUntil("the balance in the header") { activity.header().text.toString() == "125,50" }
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
        waitUntil("the header") { activity.header().text.toString() == context.getString(R.string.login) }
    }

    @Test
    fun homeSectionsShowTheSeedsGames() {
        val activity = launch().get()
        waitUntil("the highlights") { activity.findViewById<RecyclerView?>(R.id.highlightsGamesList)?.adapter?.itemCount ?: 0 > 0 }
        waitUntil("the live games") { activity.findViewById<RecyclerView?>(R.id.liveGamesList)?.adapter?.itemCount ?: 0 > 0 }
        val texts = visibleTexts(activity.findViewById<View>(R.id.main_layout))
        println("HOME: $texts")
    }
}
