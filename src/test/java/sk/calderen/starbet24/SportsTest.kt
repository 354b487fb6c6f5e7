package sk.calderen.starbet24

import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.calderen.starbet24.ui.home.HomeFragment
import sk.calderen.starbet24.ui.main.MainFragment
import sk.calderen.starbet24.ui.outrights.OutrightsBetsFragment
import sk.calderen.starbet24.ui.outrights.OutrightsCountriesFragment
import sk.calderen.starbet24.ui.outrights.OutrightsSportsFragment
import sk.calderen.starbet24.ui.sport.CountriesFragment
import sk.calderen.starbet24.ui.sport.CountriesLeagueGamesFragment
import sk.calderen.starbet24.ui.sport.CountriesLeaguesFragment
import sk.calderen.starbet24.ui.sport.SportFragment
import sk.calderen.starbet24.utils.CurrentObject

/** The sports tab: sports, countries, leagues, a league's games with their outrights; the outrights screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class SportsTest : ScreenTest() {

    private fun MainActivity.sportsTab(): SportFragment {
        val main = resumed<MainFragment>()
        main.requireView().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.rootSportsFragment
        return resumed()
    }

    private fun MainActivity.gamesList(): ComposeView {
        val view = resumed<CountriesLeagueGamesFragment>().requireView().findViewById<ComposeView>(R.id.composeView)
        waitUntil("the games") { view.texts().isNotEmpty() }
        return view
    }

    @Test
    fun sportsCountriesLeaguesAndALeaguesGamesWithTheirTipsAndOutrights() {
        val activity = launch().get()
        val sports = activity.sportsTab().requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the sports") { sports.childCount == 3 }
        // sorted by their sort keys, each with its count of games
        assertEquals(listOf(listOf("Fußball", "6"), listOf("Eishockey", "2"), listOf("Tennis", "2")), sports.rowTexts())

        sports.clickRow("Fußball")
        val countriesFragment = activity.resumed<CountriesFragment>()
        val countries = countriesFragment.requireView().findViewById<RecyclerView>(R.id.list)
        countries.clickRow("Deutschland")
        // a country's games: the running game first, then by league and id, each league under its name
        val games = activity.gamesList()
        waitUntil("the games and the outrights") { games.texts().containsAll(listOf("Union Ostwald", "Bundesliga - Meister")) }
        val texts = games.texts()
        assertEquals(listOf("Bundesliga", "FC Nordstadt", "Borussia Lindenau", "2. Bundesliga", "Union Ostwald", "Seasonal bets", "Bundesliga - Meister"),
            texts.filter { it in listOf("Bundesliga", "2. Bundesliga", "Seasonal bets", "Bundesliga - Meister", "FC Nordstadt", "Borussia Lindenau", "Union Ostwald") }.distinct())
        // the first bet type (3-Weg) with its three tips, and the outright's outcomes with their odds
        assertTrue(texts.containsAll(listOf("1", "X", "2", "1,45", "4,20", "7,50", "2,50", "3,20", "6,00")))

        // back to the countries, then a country's leagues, joined by CountriesFragment's action
        activity.resumed<CountriesLeagueGamesFragment>().requireView().findViewById<android.view.View>(R.id.back).tap()
        // the outrights category: the sport's outrights
        activity.resumed<CountriesFragment>().requireView().findViewById<RecyclerView>(R.id.list).clickRow("Langzeitwetten")
        waitUntil("the sport's outrights") { activity.gamesList().texts().containsAll(listOf("Seasonal bets", "Bundesliga - Meister", "3,20")) }
        activity.resumed<CountriesLeagueGamesFragment>().requireView().findViewById<android.view.View>(R.id.back).tap()
        activity.resumed<CountriesFragment>().findNavController().navigate(R.id.action_countriesRootFragment_to_countriesLeaguesFragment,
            bundleOf("countryId" to 101, "sportName" to "Fußball", "countryName" to "Deutschland"))
        val leagues = activity.resumed<CountriesLeaguesFragment>().requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the leagues") { leagues.childCount == 2 }
        assertEquals(listOf(listOf("Bundesliga", "2"), listOf("2. Bundesliga", "1")), leagues.rowTexts())
        leagues.clickRow("Bundesliga")
        val leagueList = activity.gamesList()
        waitUntil("the league's games") { "Bundesliga" in leagueList.texts() }
        val leagueGames = leagueList.texts()
        assertTrue(leagueGames.containsAll(listOf("FC Nordstadt", "Borussia Lindenau")))
        assertFalse("Union Ostwald" in leagueGames)
        // a bet with one tip (Südhafen's next goal) shows its odd; only the place added beside it is locked
        val bets = activity.resumed<CountriesLeagueGamesFragment>().requireView().findViewById<Spinner>(R.id.spBets)
        bets.setSelection((0 until bets.count).first { bets.getItemAtPosition(it) == "Nächstes Tor" })
        waitUntil("the one tip's odd") { "2,20" in leagueList.texts() }

        // device back: one screen back each, and from the sports list, the sports graph's start, out to home
        activity.pressBack()
        activity.resumed<CountriesLeaguesFragment>()
        activity.pressBack()
        activity.resumed<CountriesFragment>()
        activity.pressBack()
        activity.resumed<SportFragment>()
        activity.pressBack()
        activity.resumed<HomeFragment>()
    }

    @Test
    fun openingAGameFromTheHighlightsReachesTheGameScreen() {
        val activity = launch().get()
        val sportFragment = activity.sportsTab()
        sportFragment.requireView().findViewById<android.view.View>(R.id.highlights).tap()
        activity.gamesList().click("Union Ostwald", "TSV Weidenau")
        val nav = sportFragment.navHost().navController
        waitUntil("the game screen") { nav.currentDestination?.id == R.id.gameFragment }
        assertEquals(5005, nav.currentBackStackEntry!!.arguments!!.getInt("gameId"))
        assertFalse(nav.currentBackStackEntry!!.arguments!!.getBoolean("isLive"))
    }

    @Test
    fun outrightSportsCountriesAndACategorysBetsWithTheirTips() {
        storeLogin("4367612345678", "Test1234")
        val activity = launch().get()
        val sportFragment = activity.sportsTab()
        activity.runOnUiThread { sportFragment.showOutrights() }
        val sports = activity.resumed<OutrightsSportsFragment>().requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the outright sports") { sports.childCount > 0 }
        assertEquals(listOf(listOf("Fußball", "1")), sports.rowTexts())
        sports.clickRow("Fußball")
        val countries = activity.resumed<OutrightsCountriesFragment>().requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the countries") { countries.childCount > 0 }
        assertEquals(listOf(listOf("Deutschland", "1")), countries.rowTexts())
        countries.clickRow("Deutschland")
        val betsFragment = activity.resumed<OutrightsBetsFragment>()
        val bets = betsFragment.requireView().findViewById<RecyclerView>(R.id.list)
        assertEquals("Deutschland", betsFragment.requireView().findViewById<TextView>(R.id.title).text.toString())
        // the outcomes show once their outright is opened
        bets.clickRow("Bundesliga - Meister")
        waitUntil("the outcomes") { bets.rowTexts().count { it.isNotEmpty() } == 4 }
        assertEquals(listOf("Borussia Lindenau", "3,20"), bets.rowTexts()[2])
        bets.clickRow("Borussia Lindenau", R.id.tipButton)
        waitUntil("the tip on the betslip") { 880012 in CurrentObject.currentTips }
        assertEquals(1, sk.calderen.starbet24.utils.User.betslip)
    }
}
