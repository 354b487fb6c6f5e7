package sk.calderen.starbet24

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import replacement.ReplacementServer
import sk.calderen.starbet24.ui.main.MainFragment
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.GlobalVariablesHome
import sk.calderen.starbet24.utils.User
import java.io.IOException
import java.io.InputStream
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

/** Runs the real app (the manifest's application and MainActivity) against a fresh replacement server. */
abstract class AppTest {
    lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        // As on a device, where Retrofit sees the Dalvik VM and answers enqueued calls on the main thread.
        System.setProperty("java.vm.name", "Dalvik")
        // Midday for the app and the server whenever the tests run, so that the seed's games of today keep their times from now.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).hour)))
        server = ReplacementServer.start(0)
        for (setting in listOf("sports.api.url", "user.api.url", "flags.url")) System.setProperty(setting, server.url())
    }

    @After
    fun stopServer() = server.stop()

    /**
     * As a fresh start of the app's process: notifications allowed, nothing kept from an earlier start
     * in the app's statics, and no image downloads from the hosts the code names (Glide fails them at once).
     */
    @Before
    fun freshStart() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        User.alarms.clear()
        CurrentObject.currentTips.clear()
        CurrentObject.currentGamesWithTips.clear()
        GlobalVariablesHome.recyclerViewStateHighlightsGames = null
        GlobalVariablesHome.recyclerViewStateLiveGames = null
        GlobalVariablesHome.recyclerViewStateTodayGames = null
        for (bets in listOf(GlobalVariablesHome.betList, GlobalVariablesHome.betListHighlights, GlobalVariablesHome.betListToday)) bets.clear()
        CurrentObject.currentHighlightsBet = ""
        CurrentObject.currentTodayBet = ""
        CurrentObject.currentLiveBet = ""
        Glide.get(context).registry.replace(GlideUrl::class.java, InputStream::class.java, NoDownloads)
    }

    private object NoDownloads : ModelLoaderFactory<GlideUrl, InputStream>, ModelLoader<GlideUrl, InputStream> {
        override fun build(factory: MultiModelLoaderFactory) = this
        override fun teardown() {}
        override fun handles(model: GlideUrl) = true
        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(ObjectKey(model), object : DataFetcher<InputStream> {
                override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) =
                    callback.onLoadFailed(IOException("no downloads in tests"))
                override fun cleanup() {}
                override fun cancel() {}
                override fun getDataClass() = InputStream::class.java
                override fun getDataSource() = DataSource.REMOTE
            })
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The login that the app keeps for the next start, as a login in an earlier run stored it. */
    fun storeLogin(phone: String, password: String) {
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit()
            .putBoolean("logged", true).putString("phone", phone).putString("password", password).commit()
    }

    fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** Starts the app with a stored login and waits until the start has reached the main screen. */
    fun launchLoggedIn(phone: String = "4367612345678", password: String = "Test1234"): MainActivity {
        storeLogin(phone, password)
        val activity = launch().get()
        waitUntil("the main screen") { activity.screen() is MainFragment }
        return activity
    }

    /** Lets the main looper run (its clock moving on) while the requests on other threads answer. */
    fun waitUntil(what: String, timeoutMillis: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The device's back key. */
    fun MainActivity.pressBack() = onBackPressedDispatcher.onBackPressed()

    /** The fragment shown by the activity's root navigation host. */
    fun MainActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Taps a view as a finger would: once it is shown with a size. */
    fun View.tap() {
        waitUntil("$this shown with a size", 5000) { isShown && width > 0 && height > 0 }
        performClick()
    }

    /** The texts of the visible text views under a view. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
