/*
 * Robolectric tests of the game screen opened from a home list. They cover the header and tabs of
 * a live and a pre-match game, the odds page's filter chips and server-driven refresh, statistics
 * and the league table, and alarm checkboxes that schedule AlarmManager alarms which post
 * notifications. Each test launches against the fixture server, opens a game with openGame and
 * picks pages by index with page(i), so indices depend on which tabs that game has. The alarm
 * tests read the start time from CurrentObject, then move Robolectric's clock to each trigger time
 * and fire the alarm by hand.
 */
package sk.calderen.starbet24

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.calderen.starbet24.ui.game.AlarmFragment
import sk.calderen.starbet24.ui.game.GameFragment
import sk.calderen.starbet24.ui.game.LeagueFragment
import sk.calderen.starbet24.ui.home.HomeFragment
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User

// The alarm receiver's clock is Robolectric's once its package is instrumented.
@Config(instrumentedPackages = ["sk.calderen.starbet24.service"])
@RunWith(RobolectricTestRunner::class)
class GameTest : BettingTest() {

    /**
     * Keeps only the digits of the first game item's gameDate and parses them as a Long. The tests
     * compare the result with trigger times in milliseconds, so those digits must be epoch
     * milliseconds. toLong throws if no digit is left.
     */
    private fun start(): Long = CurrentObject.game!!.gameItems!![0].gameDate.replace("[^0-9]".toRegex(), "").toLong()

    /**
     * Index 2 is the Alarms page only for a pre-match game, whose tabs are Odds, Tables and
     * Alarms.
     */
    private fun GameFragment.alarmBox(id: Int): CheckBox = page(2).requireView().findViewById(id)

    /**
     * A getter, so every use fetches the shadow again.
     */
    private val alarmManager get() = shadowOf(context.getSystemService(AlarmManager::class.java))

    private fun notifications() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun liveGameShowsHeaderAndTabsAndFollowsTheServer() {
        // Row 0 of the home live list is the game checked below.
        val game = launch().get().openGame(R.id.liveGamesList)
        val v = game.requireView()
        assertEquals(listOf("FC Nordstadt", "SV Südhafen", "1", "0", "Bundesliga"),
            listOf(R.id.team1, R.id.team2, R.id.score1, R.id.score2, R.id.title).map { text(v, it) })
        // Either minute is accepted because the clock can pass into the next minute while the test
        // runs.
        assertEquals(listOf(true, "2nd half"), listOf(text(v, R.id.time).matches(Regex("5[23]'")), text(v, R.id.period))) // started 52 minutes ago
        assertEquals(listOf("Odds", "Statistics", "Tables"), game.tabTexts())
        val odds = game.page(0).requireView()
        waitUntil("the odds") { "1,45" in visibleTexts(odds) }
        // Changes the fixture's odd. The wait needs the new value shown and the old one gone, so
        // only a real refresh of the page passes, not a second row.
        server.setOdd(500111, 1.5)
        waitUntil("the odd of the next refresh") { "1,50" in visibleTexts(odds) && "1,45" !in visibleTexts(odds) }
    }

    @Test
    fun preMatchGameHasTablesAndAlarmsInsteadOfStatistics() {
        val a = launch().get()
        val game = a.openGame(R.id.highlightsGamesList)
        val v = game.requireView()
        assertEquals("Union Ostwald", text(v, R.id.team1))
        // A pre-match game has no score, so its score block is hidden.
        assertEquals(View.GONE, v.findViewById<View>(R.id.score_block).visibility)
        assertEquals(listOf("Odds", "Tables", "Alarms"), game.tabTexts())
        assertTrue(game.page(2) is AlarmFragment)
        val table = game.page(1)
        assertTrue(table is LeagueFragment)
        // The league of this game has no played games, so the page shows its empty-table view.
        waitUntil("no table for a league without played games") { table.requireView().findViewById<View>(R.id.noTable).isShown }
        // the header's back arrow goes back home; back at home, the start, leaves the app
        v.findViewById<View>(R.id.back).tap()
        waitUntil("home again") { a.tab() is HomeFragment }
        a.pressBack()
        assertTrue(a.isFinishing)
    }

    @Test
    fun oddsTabFilterChipsNarrowTheGroupsAndTipButtonsShowTheSelection() {
        val game = launch().get().openGame(R.id.liveGamesList)
        val v = game.page(0).requireView()
        val groups = v.findViewById<RecyclerView>(R.id.list)
        val chips = v.findViewById<RecyclerView>(R.id.filters)
        // childCount > 1 also proves the rows were laid out, not only counted by the adapter.
        waitUntil("four bet groups, one under another") { groups.adapter?.itemCount == 4 && groups.childCount > 1 }
        assertEquals(listOf("3-Weg", "Nächstes Tor", "Über/Unter"), (0 until 3).map { text(chips.row(it), R.id.name) })
        // The first tap on the over/under chip filters the list down to 2 groups. The second tap
        // on the same chip clears the filter, restoring all 4.
        chips.row(2).tap()
        waitUntil("the over/under groups only") { groups.adapter?.itemCount == 2 }
        chips.row(2).tap()
        waitUntil("all groups again") { groups.adapter?.itemCount == 4 }
        // The first tip of the first group. The wait checks both the tip list and the betslip
        // count, since the two are updated separately.
        tipButtons(groups.row(0))[0].tap()
        waitUntil("the tip on the betslip") { CurrentObject.currentTips == listOf(500111) && User.betslip == 1 }
        // The checked state is drawn by a redraw that is posted, so the looper is idled before
        // polling it.
        idle()
        waitUntil("the tip shown selected after the redraw") { tipButtons(groups.row(0))[0].isChecked }
    }

    @Test
    fun liveGameStatisticsAndLeagueTable() {
        val game = launch().get().openGame(R.id.liveGamesList)
        val stats = game.page(1).requireView()
        waitUntil("the events") { stats.findViewById<RecyclerView>(R.id.listT1Statistic).adapter?.itemCount == 2 }
        assertTrue("Goal" in visibleTexts(stats.findViewById(R.id.listT1Statistic)))
        assertEquals(4, stats.findViewById<RecyclerView>(R.id.listT2Statistic).adapter!!.itemCount) // 2 yellow, 1 red, half time
        val table = game.page(2).requireView().findViewById<RecyclerView>(R.id.recyclerLiga)
        waitUntil("the table") { table.adapter?.itemCount == 4 }
        val rows = (0 until 4).map { table.row(it) }
        assertEquals(listOf("FC Nordstadt", "Borussia Lindenau", "FC Altmark", "SV Südhafen"), rows.map { text(it, R.id.teamName) })
        assertEquals(listOf("7", "4", "3", "1"), rows.map { text(it, R.id.points) })
        // The leader's row shows only the rising arrow; the second row shows the falling one.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(rows[0].findViewById<View>(R.id.incr).visibility, rows[0].findViewById<View>(R.id.decr).visibility))
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.decr).visibility)
    }

    @Test
    fun gameAlarmIsScheduledSurvivesARestartAndNotifies() {
        // var, because the activity is launched again below as if the app were restarted.
        var controller = launch()
        var game = controller.get().openGame(R.id.highlightsGamesList)
        val start = start()
        game.alarmBox(R.id.min15).tap()
        val alarm = alarmManager.peekNextScheduledAlarm()!!
        // The 15-minute box schedules the alarm 15 × 60000 = 900000 ms before the start.
        assertEquals(start - 15 * 60000, alarm.triggerAtMs)
        controller.pause().stop().destroy()
        User.alarms.clear() // a new process keeps only what the activity saved
        controller = launch()
        game = controller.get().openGame(R.id.highlightsGamesList)
        // With the in-memory list cleared, a ticked box can only come from the state the activity
        // saved.
        assertTrue(game.alarmBox(R.id.min15).isChecked)
        controller.pause().stop().destroy()
        User.alarms.clear() // the process ended again before the alarm time
        // The clock is set to the trigger time before firing, so the receiver sees the alarm as
        // due.
        SystemClock.setCurrentTimeMillis(alarm.triggerAtMs)
        alarmManager.fireAlarm(alarm)
        idle()
        // single also asserts that exactly one notification was posted.
        val n = notifications().single()
        assertEquals("Union Ostwald VS TSV Weidenau", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Starts in 15 min.", n.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun alarmsNotifyOnlyWhenDueAndNotOnceUnchecked() {
        val game = launch().get().openGame(R.id.highlightsGamesList)
        val start = start()
        // Ticks 30, 5 and 10, then taps 10 again, which unticks it. Only 30 and 5 remain, in the
        // order they were ticked.
        for (id in listOf(R.id.min30, R.id.min5, R.id.min10, R.id.min10)) game.alarmBox(id).tap()
        assertEquals(listOf(30, 5), User.alarms.map { it.time })
        val alarms = alarmManager.scheduledAlarms.sortedBy { it.triggerAtMs } // one for each ticked box
        assertEquals(listOf(start - 30 * 60000, start - 5 * 60000), alarms.map { it.triggerAtMs })
        // Fires in trigger order, 30 minutes first, moving the clock each time. After each firing
        // the notifications are collected, so the second round shows that the first one stays and
        // nothing fires early.
        val shown = alarms.map { alarm ->
            SystemClock.setCurrentTimeMillis(alarm.triggerAtMs)
            alarmManager.fireAlarm(alarm)
            idle()
            notifications().map { it.extras.getString(Notification.EXTRA_TEXT) }.sorted()
        }
        assertEquals(listOf(listOf("Starts in 30 min."), listOf("Starts in 30 min.", "Starts in 5 min.")), shown)
        // Each fired alarm is expected to remove its entry, so none is left.
        assertTrue(User.alarms.isEmpty())
    }
}
