/*
 * Covers the live screen opened from home's live count, the home pager's four pages, the bottom
 * bar's way back from the all-highlights list, and the virtual games page for logged-in and
 * logged-out users. Fragments are found with resumed<T>(), and lists are read through rowTexts,
 * which gives each row's texts in order. Assertions compare ordered lists of visible strings
 * against the fixture server's data. Navigation is checked on the nav controller of home's nested
 * host, or by the type of the fragment resumed next.
 */
package sk.calderen.starbet24

import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import sk.calderen.starbet24.ui.home.HighlightFragment
import sk.calderen.starbet24.ui.home.HomeFragment
import sk.calderen.starbet24.ui.home.HomeMainFragment
import sk.calderen.starbet24.ui.home.LiveGamesFragment
import sk.calderen.starbet24.ui.home.TodayFragment
import sk.calderen.starbet24.ui.home.VirtualsFragment
import sk.calderen.starbet24.ui.live.LiveFragment
import sk.calderen.starbet24.ui.main.MainFragment
import sk.calderen.starbet24.ui.sport.CountriesLeagueGamesFragment
import sk.calderen.starbet24.ui.sport.SportFragment
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.GlobalVariablesHome

/** The live screen, the home pager's tabs and the virtual games. A tall screen shows whole lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class LiveHomeTest : ScreenTest() {

    /**
     * Flattens the rows into one list, losing row boundaries; used for order and membership checks
     * across the whole list.
     */
    private fun RecyclerView.texts() = rowTexts().flatten()

    @Test
    fun liveScreenShowsTheLiveSportsAndTheirGamesRunningFirstAndOpensAGame() {
        val activity = launch().get()
        val home = activity.resumed<HomeFragment>()
        val nav = home.navHost().navController
        // The count comes from the server, so the test waits for it before tapping it.
        waitUntil("the live count") { GlobalVariablesHome.allLiveGamesCount > 0 }
        home.requireView().findViewById<View>(R.id.liveCount).tap()
        val live = activity.resumed<LiveFragment>()
        val sports = live.requireView().findViewById<RecyclerView>(R.id.sportsList)
        // childCount equals the number of rows only because the tall screen lays out every one of
        // them.
        waitUntil("the live sports") { sports.childCount == 3 }
        // most live games first, then by name; the first is selected
        assertEquals(listOf(listOf("Fußball", "2"), listOf("Eishockey", "1"), listOf("Tennis", "1")), sports.rowTexts())
        val games = live.requireView().findViewById<RecyclerView>(R.id.liveGamesList)
        waitUntil("the soccer games") { games.childCount == 4 }
        // running games by their league's latest minute, then the next 24 hours' games by start, with the 3-Weg tips
        val teams = listOf("FC Nordstadt", "Riverside United", "Union Ostwald", "Real Montaña")
        // Filtering by the known team names checks their order while ignoring the scores, tips and
        // times in the same rows.
        assertEquals(teams, games.texts().filter { it in teams })
        assertTrue(games.rowTexts()[0].containsAll(listOf("1,45", "4,20", "7,50")))
        // The row's texts are the failure message.
        assertTrue(games.rowTexts()[0].toString(), games.rowTexts()[0].any { it.matches(Regex("5[23]'")) }) // its minute: it started 52 minutes ago

        // Rows are clicked by their text, so the test does not depend on the sport's position.
        sports.clickRow("Tennis")
        waitUntil("the tennis games") { games.childCount == 1 && "A. Berger" in games.texts() }
        games.clickRow("A. Berger")
        waitUntil("the game screen") { nav.currentDestination?.id == R.id.gameFragment }
        // The game destination must get the tapped game's id and the live flag in its arguments.
        assertEquals(5004, nav.currentBackStackEntry!!.arguments!!.getInt("gameId"))
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("isLive"))
    }

    @Test
    fun homePagerShowsHighlightsWithBetTypeChipsLiveTodayAndTheCountries() {
        CurrentObject.sportSourceId = 1 // soccer, whatever sport an earlier test chose
        server.setTipActive(500512, false) // Union Ostwald's X
        val activity = launch().get()
        val pagerView = activity.resumed<HomeMainFragment>().requireView()
        val pagerTabs = ((pagerView as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0) as TabLayout // the pages have tab layouts of their own
        // Selects a pager tab; each page is then reached by waiting for its fragment type to be
        // resumed.
        fun page(i: Int) = pagerTabs.getTabAt(i)!!.select()
        val highlights = activity.resumed<HighlightFragment>().requireView()
        val list = highlights.findViewById<RecyclerView>(R.id.list)
        val chips = highlights.findViewById<TabLayout>(R.id.tabLayout)
        // 9 items for the 3-Weg chip; the over/under chip gives 10.
        waitUntil("the highlights") { chips.tabCount == 2 && list.adapter!!.itemCount == 9 }
        assertEquals(listOf("3-Weg", "Über/Unter"), (0 until chips.tabCount).map { chips.getTabAt(it)!!.text.toString() })
        // the earliest game first; the chip picks the bet type: each game with its 3-Weg bet, then with its over/under lines
        assertEquals("Union Ostwald", list.texts().first { it in listOf("Union Ostwald", "Real Montaña", "Kingsbridge Town") })
        val bet = list.findViewHolderForAdapterPosition(1)!!.itemView // its 3-Weg bet: the locked X can't be chosen
        // Checked in the order tip1, tip2, tip3. Only the middle button is disabled, because that
        // tip was deactivated on the server before launch.
        assertEquals(listOf(true, false, true), listOf(R.id.tip1Button, R.id.tip2Button, R.id.tip3Button).map { bet.findViewById<View>(it).isEnabled })
        // Taps the tab's view rather than calling select(), as a user would.
        chips.getTabAt(1)!!.view.tap()
        waitUntil("the over/under bets") { list.adapter!!.itemCount == 10 && "Über/Unter 2,5" in list.texts() }
        assertTrue(list.rowTexts().any { it.containsAll(listOf("Über/Unter 2,5", "1,85", "1,90")) }) // Union Ostwald's over/under 2,5

        assertEquals(listOf("Highlights", "Live", "Today", "Countries"), (0 until pagerTabs.tabCount).map { pagerTabs.getTabAt(it)!!.text.toString() })
        page(1)
        val liveList = activity.resumed<LiveGamesFragment>().requireView().findViewById<RecyclerView>(R.id.list)
        // two running games, each with its bet and footer, the one furthest on first (the page shows the first ones)
        waitUntil("the live games") { liveList.adapter!!.itemCount == 6 && "FC Nordstadt" in liveList.texts() }

        page(2)
        val todayList = activity.resumed<TodayFragment>().requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil("today's games") { "Union Ostwald" in todayList.texts() }

        page(3)
        val countries = activity.resumed<SportFragment>().requireView().findViewById<RecyclerView>(R.id.list)
        // Three rows, one per sport, with the sport's name as each row's first text.
        waitUntil("the sports") { countries.childCount == 3 }
        assertEquals(listOf("Fußball", "Eishockey", "Tennis"), countries.rowTexts().map { it.first() })
    }

    @Test
    fun bottomBarsHomeShowsHomeAfterTheAllHighlightsLink() {
        val activity = launch().get()
        // The link is tapped only once the count has loaded.
        waitUntil("the highlights count") { GlobalVariablesHome.allHighlightsGamesCount > 0 }
        activity.resumed<HomeFragment>().requireView().findViewById<View>(R.id.highlightsCount).tap()
        activity.resumed<CountriesLeagueGamesFragment>()
        // The bottom bar's home item is found by the same id as the home destination. Tapping it
        // must bring HomeFragment back and keep that item selected.
        activity.findViewById<View>(R.id.homeFragment).tap()
        activity.resumed<HomeFragment>()
        assertEquals(R.id.homeFragment, activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
    }

    @Test
    fun virtualGamesOpenWithTheUserApisHash() {
        // The URL's hash needs a logged-in user; the test navigates to the virtuals page directly
        // from MainFragment.
        val activity = launchLoggedIn()
        activity.resumed<MainFragment>().findNavController().navigate(R.id.action_mainFragment_to_virtualsFragment2)
        val web = activity.resumed<VirtualsFragment>().requireView().findViewById<WebView>(R.id.web_view)
        waitUntil("the virtual games page") { shadowOf(web).lastLoadedUrl != null }
        // Accepts any 32 lowercase hexadecimal characters as the hash; the URL is the failure
        // message.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.matches(Regex("https://sportsbook\\.example/virtuals\\?hash=[0-9a-f]{32}")))
    }

    @Test
    fun virtualGamesShowTheServersRefusalToAUserLoggedOut() {
        // Without a login, the server's refusal reaches the user as a toast with its message.
        val activity = launch().get()
        activity.resumed<MainFragment>().findNavController().navigate(R.id.action_mainFragment_to_virtualsFragment2)
        activity.resumed<VirtualsFragment>()
        waitUntil("the refusal's message") { ShadowToast.getTextOfLatestToast() == "Not logged in" }
    }
}
