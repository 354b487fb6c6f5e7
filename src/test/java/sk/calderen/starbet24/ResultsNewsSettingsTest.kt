/*
 * Robolectric tests that drive results browsing, the news screens, app settings, the odds format,
 * language switching and the legal documents. Each test launches MainActivity through the base
 * class, waits for the main fragment, then moves between screens by tapping and reads back visible
 * texts, mostly row by row from RecyclerViews. Stored settings are checked in the "login"
 * SharedPreferences and in Lingver's language. A language change is seen as the restart intent
 * recorded on the activity's shadow, which a test can then launch itself. Parts of the UI that
 * only move while frames are drawn, such as the drawer slide and the refresh spinner, are advanced
 * by hand.
 */
package sk.calderen.starbet24

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.yariksoffice.lingver.Lingver
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.calderen.starbet24.ui.auth.LoginFragment
import sk.calderen.starbet24.ui.main.MainFragment
import sk.calderen.starbet24.ui.news.NewsDetailsFragment
import sk.calderen.starbet24.ui.news.NewsFragment
import sk.calderen.starbet24.ui.results.ResultsFragment
import sk.calderen.starbet24.ui.results.ResultsFragmentDirections
import sk.calderen.starbet24.ui.settings.SettingsAppFragment
import sk.calderen.starbet24.ui.settings.SettingsDocumentFragment
import sk.calderen.starbet24.ui.settings.SettingsMainFragment
import sk.calderen.starbet24.ui.sport.CountriesFragment
import sk.calderen.starbet24.ui.sport.CountriesLeagueGamesFragment
import sk.calderen.starbet24.ui.sport.SportFragment
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.GlobalVariablesHome

/**
 * rows and tapRow see only the children a list has laid out, and the 2000dp-tall screen gives
 * lists room to lay out their rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ResultsNewsSettingsTest : ScreenTest() {

    /**
     * Besides the session, this file holds the app settings these tests check: format, autoAccept,
     * hideBalance and locale.
     */
    private val prefs get() = context.getSharedPreferences("login", Context.MODE_PRIVATE)

    /**
     * Launching returns before the start destination is shown, so the main screen is awaited
     * first.
     */
    private fun MainActivity.started(): MainActivity = apply { waitUntil("the main screen") { screen() is MainFragment } }

    /** The visible texts of each row of the list with this id. */
    private fun View.rows(id: Int): List<List<String>> =
        findViewById<RecyclerView?>(id)?.let { list -> (0 until list.childCount).map { visibleTexts(list.getChildAt(it)) } } ?: emptyList()

    /**
     * The position is a child index, not an adapter position; the two agree only while the list is
     * scrolled to its top.
     */
    private fun View.tapRow(id: Int, position: Int) {
        findViewById<RecyclerView>(id).getChildAt(position).tap()
    }

    /** Results, as the Sport bets screen's results entry opens them. */
    private fun MainActivity.openResults(): ResultsFragment {
        findViewById<View>(R.id.rootSportsFragment).tap()
        resumed<SportFragment>().requireView().findViewById<View>(R.id.results).tap()
        return resumed()
    }

    /** The side menu, opened by the header's menu button (Robolectric draws no frames, so the slide, which drawing moves on, comes by hand). */
    private fun MainActivity.openSideMenu(): View {
        findViewById<View>(R.id.side_menu).tap()
        val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)
        // isDrawerOpen becomes true only once the drawer has fully settled, so each poll advances
        // the slide by one step.
        waitUntil("the side menu") { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        return findViewById(R.id.drawer_view)
    }

    private fun MainActivity.sideMenu(entry: Int) = openSideMenu().findViewById<View>(entry).tap()

    /**
     * The header's title and subtitle, which results use as a breadcrumb.
     */
    private fun MainActivity.headerTitles(): List<String> =
        findViewById<View>(R.id.app_header).let { h -> listOf(R.id.title, R.id.subtitle).map { h.findViewById<TextView>(it).text.toString() } }

    @Test
    fun resultsFromSportsToAGamesEvents() {
        val activity = launch().get().started()
        val results = activity.openResults().requireView()
        // Each row shows a sport and its number of finished games.
        waitUntil("the sports") { results.rows(R.id.list) == listOf(listOf("Fußball", "4"), listOf("Eishockey", "1")) }
        results.tapRow(R.id.list, 0)
        waitUntil("the countries") { results.rows(R.id.list) == listOf(listOf("Deutschland", "3"), listOf("England", "1")) }
        // Once a sport is chosen, the header reads Results over that sport's name.
        assertEquals(listOf("Results", "Fußball"), activity.headerTitles())
        results.tapRow(R.id.list, 0)
        waitUntil("the leagues") { results.rows(R.id.list) == listOf(listOf("Bundesliga", "2"), listOf("2. Bundesliga", "1")) }
        results.tapRow(R.id.list, 0)
        waitUntil("the games") { results.rows(R.id.list).getOrNull(0)?.contains("FC Nordstadt") == true }
        // latest first: each team with its first-half score and its score
        val game = results.rows(R.id.list)[0]
        // The row's first text is dropped; the rest is each team followed by its first-half score
        // and its full score.
        assertEquals(listOf("FC Nordstadt", "1", "2", "Borussia Lindenau", "0", "1"), game.drop(1))
        assertEquals(listOf("SV Südhafen", "0", "0", "FC Nordstadt", "1", "2"), results.rows(R.id.list)[1].drop(1))
        results.tapRow(R.id.list, 0)
        // Events are split into a home list and an away list; the home list's two goals and the
        // away list's one goal make up the 2 : 1 shown above.
        waitUntil("the events") { results.rows(R.id.listT2Statistic).size == 3 }
        assertEquals(listOf("FC Nordstadt", "2 : 1", "Borussia Lindenau"),
            listOf(R.id.homeName, R.id.gameScore, R.id.awayName).map { results.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf(listOf("12'", "Goal"), listOf("77'", "Goal")), results.rows(R.id.listT1Statistic))
        assertEquals(listOf(listOf("30'", "Card"), listOf("51'", "Goal"), listOf("88'", "Card")), results.rows(R.id.listT2Statistic))

        // the header's back arrow, then device back: one screen back each, and from the results' start out to the sports
        activity.findViewById<View>(R.id.app_header).findViewById<View>(R.id.back).tap()
        waitUntil("the games again") { results.rows(R.id.list).getOrNull(0)?.contains("FC Nordstadt") == true }
        // Three device backs step from the games to the leagues, the countries and the sports.
        repeat(3) { activity.pressBack() }
        waitUntil("the sports again") { results.rows(R.id.list) == listOf(listOf("Fußball", "4"), listOf("Eishockey", "1")) }
        // One more back leaves the results for the Sport bets screen they were opened from.
        activity.pressBack()
        activity.resumed<SportFragment>()
    }

    @Test
    fun newsListsPullToRefreshAndAnArticle() {
        val activity = launch().get().started()
        // The news is reached through the results screen's navigation action, so it opens inside
        // the sports tab.
        activity.openResults().findNavController().navigate(ResultsFragmentDirections.actionResultsFragmentToNewsFragment2())
        waitUntil("the news") { activity.findViewById<RecyclerView?>(R.id.top_list)?.adapter?.itemCount == 2 }
        val news = activity.findViewById<View>(R.id.swipe_refresh)
        assertEquals(listOf("Nordstadt wins the top match", "Fußball", "Updated 1 hour ago"), news.rows(R.id.featured_list)[0])
        assertEquals(listOf("Lindenau signs a striker", "Fußball", "30 minutes ago"), news.rows(R.id.top_list)[0])

        // The new article stays on the server until the list is refreshed.
        server.publishNews("Derby moved to Sunday")
        val pull = news as SwipeRefreshLayout
        // The pull must travel far enough for the refresh to start, which the next assertion
        // checks.
        pullDown(pull)
        assertTrue(pull.isRefreshing)
        // Robolectric draws no frames, so the end of the spinner's animation, which tells the listener, comes by hand
        val spinner = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(pull)
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        // After the refresh the new article heads the list: 2 + 1 = 3 rows.
        waitUntil("the refreshed list") { news.findViewById<RecyclerView>(R.id.top_list).adapter?.itemCount == 3 }
        assertEquals("Derby moved to Sunday", news.rows(R.id.top_list)[0][0])
        assertTrue(!pull.isRefreshing)

        news.tapRow(R.id.featured_list, 0)
        val view = activity.resumed<NewsDetailsFragment>().requireView()
        // The preloader hides once the article has loaded.
        waitUntil("the article") { view.findViewById<View>(R.id.preloader).visibility == View.GONE }
        assertEquals(listOf("Nordstadt wins the top match", "Sportredaktion", "Anna Berger"),
            listOf(R.id.news_title, R.id.publisher, R.id.author).map { view.findViewById<TextView>(it).text.toString() })
        // The body is loaded as HTML data with a base URL, and its image's src points at the
        // running test server.
        val body = shadowOf(view.findViewById<WebView>(R.id.article)).lastLoadDataWithBaseURL.data
        assertTrue(body, body.contains("after a late goal by L. Hofer.</p><img src=\"${server.url()}app/imgs/news/801-2.jpg\""))
        assertTrue(body, body.contains("<em>The winning goal in the 77th minute</em>"))

        // the article's back arrow closes it; the header's profile opens the login, its logo the start of the sports tab that holds the news
        view.findViewById<View>(R.id.back).tap()
        // The back arrow pops only the article and leaves the news list.
        waitUntil("the article closed") { activity.fragments().none { it is NewsDetailsFragment } }
        activity.resumed<NewsFragment>().requireView().findViewById<View>(R.id.profile).tap()
        // The header's profile opens the login screen, which device back closes again.
        waitUntil("the login") { activity.screen() is LoginFragment }
        activity.pressBack()
        activity.resumed<NewsFragment>().requireView().findViewById<View>(R.id.logo).tap()
        activity.resumed<SportFragment>()
    }

    @Test
    fun appSettingsFromTheSideMenuRestartInTheNewLanguage() {
        val activity = launch().get().started()
        // The app starts in German.
        assertEquals("de", activity.resources.configuration.locales[0].language)
        activity.sideMenu(R.id.settings)
        waitUntil("the app settings") { activity.screen() is SettingsAppFragment }
        val view = activity.screen()!!.requireView()
        // Auto-accept starts checked, so the tap turns it off, and hide-balance turns on.
        view.findViewById<CompoundButton>(R.id.auto_accept).apply { assertTrue(isChecked) }.tap()
        view.findViewById<CompoundButton>(R.id.hide_balance).tap()
        view.findViewById<Spinner>(R.id.sp_format).setSelection(1)
        // The spinner's selection listener runs later than setSelection, so the stored format is
        // polled.
        waitUntil("the odds format stored") { prefs.getInt("format", 0) == 1 }
        assertEquals(listOf(false, true), listOf(prefs.getBoolean("autoAccept", true), prefs.getBoolean("hideBalance", false)))

        // Position 0 is the current German and position 1 is English.
        view.findViewById<Spinner>(R.id.sp_lang).apply { assertEquals(0, selectedItemPosition) }.setSelection(1)
        waitUntil("the restart") { shadowOf(activity).peekNextStartedActivity() != null }
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The restart clears the old task, so the new activity starts alone.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        // Lingver and the stored locale both hold the new language before the restart.
        assertEquals(listOf("en", "en"), listOf(Lingver.getInstance().getLanguage(), prefs.getString("locale", "")))

        // Building an activity from the restart intent shows what the user would see after the
        // switch.
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get().started()
        assertEquals("en", again.resources.configuration.locales[0].language)
        // the server now answers in English: the live game's period
        waitUntil("the home in English") { visibleTexts(again.findViewById(R.id.main_layout)).contains("2nd half") }
    }

    @Test
    fun oddsFormatDecimalOrFractional() {
        val activity = launch().get().started()
        // Keeps only odds texts, decimal with a comma or fractional with a slash.
        val odds = { visibleTexts(activity.findViewById(R.id.highlightsGamesList)).filter { it.matches(Regex("[0-9]+[,/][0-9]+")) } }
        waitUntil("the highlights' odds") { odds().isNotEmpty() }
        val decimal = odds()
        activity.sideMenu(R.id.settings)
        waitUntil("the app settings") { activity.screen() is SettingsAppFragment }
        activity.screen()!!.requireView().apply { findViewById<Spinner>(R.id.sp_format).setSelection(1) }
        waitUntil("the odds format stored") { prefs.getInt("format", 0) == 1 }
        // Back on the main screen, the highlights are drawn again in the stored format.
        activity.screen()!!.requireView().findViewById<View>(R.id.back).tap()
        waitUntil("fractional odds") { activity.screen() is MainFragment && odds().isNotEmpty() && odds().all { it.contains("/") } }
        // the winnings per stake as a fraction: 2,60 is 8/5, 1,95 is 19/20, 1,75 is 3/4
        assertEquals(listOf("2,60", "2,60", "3,30", "1,95", "3,70", "3,60", "1,75", "4,30", "3,80"), decimal)
        // Each fraction is the decimal odds minus the stake: 3,30 gives 23/10, 3,70 gives 27/10,
        // 3,60 gives 13/5, 4,30 gives 33/10 and 3,80 gives 14/5.
        assertEquals(listOf("8/5", "8/5", "23/10", "19/20", "27/10", "13/5", "3/4", "33/10", "14/5"), odds())
        // so do a country's games in the sports tab: 1,45 4,20 7,50 (its seasonal bets, which Robolectric composes only at
        // times when they come after the games, take the same odds text)
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.rootSportsFragment
        activity.resumed<SportFragment>().requireView().findViewById<RecyclerView>(R.id.list).clickRow("Fußball")
        activity.resumed<CountriesFragment>().requireView().findViewById<RecyclerView>(R.id.list).clickRow("Deutschland")
        val games = activity.resumed<CountriesLeagueGamesFragment>().requireView().findViewById<ComposeView>(R.id.composeView)
        // 1,45 becomes 9/20, 4,20 becomes 16/5 and 7,50 becomes 13/2.
        waitUntil("the games' fractional odds") { games.texts().containsAll(listOf("9/20", "16/5", "13/2")) }
    }

    @Test
    fun languageSpinnerShowsTheCurrentLanguageAndOnlyAChangeRestarts() {
        // The language is set to English before launch, so the spinner must start on EN.
        Lingver.getInstance().setLocale(context, "en")
        val activity = launch().get().started()
        activity.sideMenu(R.id.settings)
        waitUntil("the app settings") { activity.screen() is SettingsAppFragment }
        val lang = activity.screen()!!.requireView().findViewById<Spinner>(R.id.sp_lang)
        // Waits until the fragment sets the spinner's tag to 1, taken here as its first selection
        // having been handled.
        waitUntil("the first selection") { lang.tag == 1 }
        assertEquals("EN", lang.selectedItem)
        // Position 1 is the language already in use, so choosing it again must not restart.
        lang.setSelection(1)
        // The spinner reports a selection only in a layout pass, so one is awaited before
        // asserting that nothing started.
        waitUntil("a layout pass") { !lang.isLayoutRequested }
        assertNull(shadowOf(activity).nextStartedActivity)
        // Choosing German, at position 0, is a real change and restarts the app.
        lang.setSelection(0)
        waitUntil("the restart") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(listOf("de", "de"), listOf(Lingver.getInstance().getLanguage(), prefs.getString("locale", "")))
    }

    @Test
    fun legalDocumentsAndTheSettingsScreens() {
        val activity = launch().get().started()
        // Each entry is (menu id to screen title) to the page name, which is built into the
        // document's address.
        val docs = mapOf(R.id.terms to "Terms and conditions" to "terms", R.id.licence to "Licence" to "bewilligung",
            R.id.impressum to "Imprint" to "impressum", R.id.contacts to "Contacts" to "contact")
        for ((item, page) in docs) {
            activity.sideMenu(item.first)
            waitUntil("the document") { activity.screen() is SettingsDocumentFragment }
            val view = activity.screen()!!.requireView()
            assertEquals(item.second, view.findViewById<TextView>(R.id.title).text.toString())
            // The address ends in the German suffix because the app runs in German.
            assertEquals("https://docs.example/app/docs/${page}_de.html", shadowOf(view.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            view.findViewById<View>(R.id.back).tap()
            waitUntil("back on the main screen") { activity.screen() is MainFragment }
        }
        assertTrue(visibleTexts(activity.openSideMenu()).containsAll(listOf("Settings", "Terms and conditions", "Privacy policy", "Licence",
            "Imprint", "Contacts", "Responsible gambling", "Self-test", "Developer", "Version 1.0")))
        // The privacy entry opens a browser through ACTION_VIEW instead of an in-app document.
        activity.sideMenu(R.id.privacy)
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://sportsbook.example/privacy/"), listOf(browser.action, browser.dataString))

        // Settings > app settings and back, then the information screen's documents
        (activity.screen() as MainFragment).findNavController().navigate(R.id.settingsFragment)
        // The settings screen keeps its own NavHostFragment, so its screens are read through
        // settingsScreen.
        waitUntil("the settings") { settingsScreen(activity) is SettingsMainFragment }
        val settingsMain = settingsScreen(activity)!!.requireView()
        assertTrue(visibleTexts(settingsMain).contains("Version: 1.0"))
        settingsMain.findViewById<View>(R.id.app_settings).tap()
        waitUntil("the app settings") { settingsScreen(activity) is SettingsAppFragment }
        settingsScreen(activity)!!.requireView().findViewById<View>(R.id.back).tap()
        waitUntil("the settings again") { settingsScreen(activity) is SettingsMainFragment }
        settingsScreen(activity)!!.requireView().findViewById<View>(R.id.additional_settings).tap()
        // The information screen is recognised by its privacy entry being present.
        waitUntil("the information") { settingsScreen(activity)?.view?.findViewById<View>(R.id.privacy) != null }
        settingsScreen(activity)!!.requireView().findViewById<View>(R.id.privacy).tap()
        waitUntil("a document") { settingsScreen(activity) is SettingsDocumentFragment }
        // Only the start of the address is checked for this document.
        assertTrue(shadowOf(settingsScreen(activity)!!.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl.startsWith("https://docs.example/app/docs/"))
    }

    /** A finger pulling the list down from its top. */
    private fun pullDown(view: View) {
        val x = view.width / 2f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
        // Moves at y = 30, 90, ... 630, eleven in all, with rising event times, so the drag reads
        // as one continuous pull of 620 pixels.
        for (y in 30..630 step 60) view.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y.toFloat(), 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, x, 630f, 0))
    }

    /**
     * Returns null if any step is missing: no screen, no settings host, or no primary fragment
     * yet.
     */
    private fun settingsScreen(activity: MainActivity): Fragment? =
        (activity.screen()?.childFragmentManager?.findFragmentById(R.id.settings_nav_host_fragment) as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment
}
