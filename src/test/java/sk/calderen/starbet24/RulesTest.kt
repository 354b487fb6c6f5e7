package sk.calderen.starbet24

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.data.model.Sport
import sk.calderen.starbet24.ui.home.HighlightsThenLskComparator
import sk.calderen.starbet24.ui.home.LiveMpDescendingComparator
import sk.calderen.starbet24.ui.live.FillLiveGamesThenIdComparator
import sk.calderen.starbet24.ui.live.FillSportsHasCountDescendingComparator
import sk.calderen.starbet24.ui.sport.FillLiveGamesMpDescendingComparator
import sk.calderen.starbet24.ui.sport.FillLiveGamesThenLiveLnSecondComparator
import sk.calderen.starbet24.utils.FixedSortOrder
import sk.calderen.starbet24.utils.stableSort

/** The sorting rules the games and sports lists rest on. */
class RulesTest {
    private fun game(id: Int, mp: Int = 0, lsk: Int = 0, liveLn: String = "", leagueId: Int = 0): GameItem =
        Gson().fromJson("""{"id":$id,"mp":$mp,"lsk":$lsk,"liveln":"$liveLn","lgid":$leagueId}""", GameItem::class.java)

    private fun List<GameItem>.ids() = map { it.id }

    @Test
    fun stableSortKeepsTheFirstOrderUntilTheGamesChange() {
        val order = FixedSortOrder<GameItem>()
        val byMinute = compareByDescending<GameItem> { it.mp }
        val games = mutableListOf(game(1, mp = 10), game(2, mp = 70), game(3, mp = 40))
        order.stableSort(games, byMinute)
        assertEquals(listOf(2, 3, 1), games.ids())
        // the same games with new minutes keep their places
        val later = mutableListOf(game(1, mp = 90), game(3, mp = 41), game(2, mp = 71))
        order.stableSort(later, byMinute)
        assertEquals(listOf(2, 3, 1), later.ids())
        // a new set of games is sorted again
        val changed = mutableListOf(game(1, mp = 90), game(4, mp = 5), game(2, mp = 71))
        order.stableSort(changed, byMinute)
        assertEquals(listOf(1, 2, 4), changed.ids())
    }

    @Test
    fun gameComparatorsOrderByMinuteThenBreakTiesByLeague() {
        val games = listOf(game(1, mp = 10, lsk = 2, liveLn = "B"), game(2, mp = 30, lsk = 9, liveLn = "C"),
            game(3, mp = 10, lsk = 1, liveLn = "A"), game(4, mp = 10, lsk = 1, liveLn = "A"))
        assertEquals(listOf(2, 1, 3, 4), games.sortedWith(FillLiveGamesMpDescendingComparator()).ids())
        assertEquals(listOf(2, 3, 4, 1), games.sortedWith(FillLiveGamesThenLiveLnSecondComparator(FillLiveGamesMpDescendingComparator())).ids())
        assertEquals(listOf(2, 3, 4, 1), games.sortedWith(HighlightsThenLskComparator(LiveMpDescendingComparator<GameItem>())).ids())
        assertEquals(listOf(2, 4, 3, 1), games.reversed().sortedWith(HighlightsThenLskComparator(LiveMpDescendingComparator<GameItem>())).ids())
        assertEquals(listOf(2, 1, 3, 4), games.reversed().sortedWith(FillLiveGamesThenIdComparator<GameItem>(FillLiveGamesMpDescendingComparator())).ids())
    }

    @Test
    fun sportsWithLiveGamesComeFirst() {
        val sports = listOf(Sport(1, 2, "Fußball", 0, 0), Sport(4, 6, "Eishockey", 0, 3), Sport(5, 7, "Tennis", 0, 0), Sport(2, 8, "Basketball", 0, 1))
        assertEquals(listOf("Eishockey", "Basketball", "Fußball", "Tennis"),
            sports.sortedWith(FillSportsHasCountDescendingComparator<Sport>()).map { it.name })
    }
}
