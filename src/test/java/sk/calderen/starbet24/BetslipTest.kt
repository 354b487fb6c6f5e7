/*
 * Puts tips on the betslip, either from the home lists or from a game's odds, and then works the
 * betslip's controls. Checks cover the bottom-bar badge, the betslip's counts, total odds and
 * possible win, and the tickets and balances that the replacement server records. Tests that place
 * bets start from a stored login and wait for the header balance before tapping tips. Each step
 * waits with waitUntil, because counts and texts update only after the main looper runs. Expected
 * odds and wins are worked from the tips' odds in the comments beside them.
 */
package sk.calderen.starbet24

import android.content.DialogInterface
import android.view.View
import android.widget.Checkable
import android.widget.GridView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.calderen.starbet24.adaper.SystemsAdapter
import sk.calderen.starbet24.ui.betslip.BetslipRootFragmentDirections
import sk.calderen.starbet24.ui.betslip.NumpadFragment
import sk.calderen.starbet24.ui.game.GameFragment
import sk.calderen.starbet24.ui.home.HomeFragment
import sk.calderen.starbet24.ui.main.NewTermsFragment

@RunWith(RobolectricTestRunner::class)
class BetslipTest : BettingTest() {

    /**
     * Taps each id under the given view in order, each tap first waiting for that view to be shown
     * with a size.
     */
    private fun click(v: View, vararg ids: Int) = ids.forEach { v.findViewById<View>(it).tap() }

    /** Starts logged in, taps the first tip of the first highlights and opens the betslip. */
    private fun loggedInWithTips(phone: String, password: String, tips: Int): MainActivity {
        storeLogin(phone, password)
        val a = launch().get()
        // Waits for any header balance with a decimal comma, which serves users with different
        // balances.
        waitUntil("the login") { a.findViewById<TextView?>(R.id.balance)?.text?.contains(",") == true }
        // Tips are taken one row at a time, and the badge must count each tip before the next tap,
        // so no tap lands on a list that is still updating.
        for (row in 0 until tips) {
            a.tipOnHome(R.id.highlightsGamesList, row)
            waitUntil("${row + 1} tips") { a.badge == row + 1 }
        }
        val v = a.betslip().requireView()
        waitUntil("the betslip's tips") { text(v, R.id.cntTips) == "$tips" }
        return a
    }

    /**
     * Throws if the betslip's root fragment is not there; after a navigation inside the betslip it
     * gives the new view.
     */
    private val MainActivity.slip: View get() = betslipRoot()!!.requireView()

    /** Taps the system "k/n" box of the betslip's grid. */
    private fun system(v: View, k: Int) {
        val grid = v.findViewById<GridView>(R.id.systemGrid)
        val adapter = grid.adapter as SystemsAdapter
        // first throws if the grid offers no system k; the grid child at the found index is taken
        // as that item's row.
        val row = grid.getChildAt((0 until adapter.count).first { adapter.getItem(it) == k })
        (row.tag as SystemsAdapter.ViewHolder).checkbox.tap()
    }

    private fun placeBet(v: View) {
        v.findViewById<View>(R.id.placeBet).tap()
        // The confirmation is told apart from other dialogs by its positive button reading "Yes".
        dialog("the confirmation") { it.getButton(DialogInterface.BUTTON_POSITIVE)?.text.toString() == "Yes" }.getButton(DialogInterface.BUTTON_POSITIVE).tap()
    }

    @Test
    fun tipsFromAGameListAndFromTheOddsTabMoveTheBadge() {
        val a = launch().get()
        // Tapping the same tip twice adds it and then removes it: the badge goes from 1 to 0, and
        // the tip shows as checked while it is on the betslip.
        a.tipOnHome(R.id.highlightsGamesList, 0)
        waitUntil("the badge at 1 and the tip shown selected") {
            a.badge == 1 && (a.list(R.id.highlightsGamesList, 1).row(0).findViewById<View>(R.id.tip1Button) as Checkable).isChecked
        }
        a.tipOnHome(R.id.highlightsGamesList, 0)
        waitUntil("the badge gone") { a.badge == 0 }
        val odds = a.openGame(R.id.liveGamesList).page(0).requireView()
        waitUntil("the tip buttons") { tipButtons(odds).isNotEmpty() }
        tipButtons(odds)[0].tap()
        waitUntil("the badge at 1 again") { a.badge == 1 }

        // the total-odds popup's link to the betslip, its game and the game's back arrow, then the bottom bar's Home
        waitUntil("the total-odds popup") { a.findViewById<View?>(R.id.go_to_betslip)?.isShown == true }
        a.findViewById<View>(R.id.go_to_betslip).tap()
        a.list(R.id.recyclerBets, 1).row(0).tap()
        // The game opens inside the betslip's own navigation host, so its back arrow returns to
        // the betslip root, not to home.
        waitUntil("the game in the betslip") { (a.betslipHost()?.childFragmentManager?.primaryNavigationFragment as? GameFragment)?.isResumed == true }
        a.betslipHost()!!.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.back).tap()
        waitUntil("the betslip again") { a.betslipRoot()?.isResumed == true }
        a.findViewById<View>(R.id.homeFragment).tap()
        waitUntil("home") { a.tab() is HomeFragment }
    }

    @Test
    fun twoTipsOfAGameBothShowOnTheBetslip() {
        val a = launch().get()
        val groups = a.openGame(R.id.liveGamesList).page(0).requireView().findViewById<RecyclerView>(R.id.list)
        // Waits for all four groups and more than one laid-out row, since the taps use rows 0 and
        // 2.
        waitUntil("the bet groups") { groups.adapter?.itemCount == 4 && groups.childCount > 1 }
        tipButtons(groups.row(0))[0].tap()
        waitUntil("one tip") { a.badge == 1 }
        tipButtons(groups.row(2))[0].tap()
        waitUntil("two tips") { a.badge == 2 }
        val bets = a.betslip().requireView().findViewById<RecyclerView>(R.id.recyclerBets)
        // the game, then its 3-Weg "1" and its over 2,5, each row in sight without scrolling
        waitUntil("both tips in sight") {
            (0 until bets.childCount).map { bets.getChildAt(it) }.filter { it.top >= 0 && it.bottom <= bets.height }
                .flatMap { visibleTexts(it) }.containsAll(listOf("FC Nordstadt - SV Südhafen", "1", "Über 2,5"))
        }
    }

    @Test
    fun aNewBasketPlacesTheStakeItsButtonShows() {
        val v = loggedInWithTips("4367612345678", "Test1234", 1).slip
        // A new basket starts at the minimum stake of 1,00, and the place button shows that stake
        // with the euro sign.
        waitUntil("the minimum stake") { text(v, R.id.stake) == "1,00" }
        assertEquals("Place bet 1,00 €", text(v, R.id.placeBet))
        placeBet(v)
        dialog("the success question") { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString() == "Success" }
        assertEquals(1.0, server.user("4367612345678")!!.getAsJsonArray("tickets").last().asJsonObject.get("stake").asDouble, 0.001)
    }

    @Test
    fun editTheBetslipStakeTypeSystemBankerRemoveNumpadAndClear() {
        val a = loggedInWithTips("4367612345678", "Test1234", 3)
        var v = a.slip
        click(v, R.id.b20e)
        waitUntil("stake 20") { text(v, R.id.stake) == "20,00" }
        click(v, R.id.system)
        // Three tips as a system 2/3 give the three pairs as bets; a banker on the first tip
        // leaves two bets, that banker with either other tip.
        waitUntil("system 2/3: three bets") { text(v, R.id.cntBets) == "3" && v.findViewById<View>(R.id.systemGridView).isShown }
        val games = v.findViewById<RecyclerView>(R.id.recyclerBets)
        games.row(0).findViewById<View>(R.id.bank).tap()
        waitUntil("a banker: two bets") { text(v, R.id.cntBets) == "2" }
        click(v, R.id.single)
        waitUntil("singles: three bets") { text(v, R.id.cntBets) == "3" }
        games.row(1).findViewById<View>(R.id.delete).tap()
        waitUntil("one tip removed") { text(v, R.id.cntTips) == "2" && a.badge == 2 }
        // The numpad is opened by its navigation action inside the betslip host; after Save the
        // root view is fetched again, because the navigation replaced the one held in v.
        a.betslipRoot()!!.findNavController().navigate(BetslipRootFragmentDirections.actionBetslipRootFragmentToNumpadFragment())
        waitUntil("the numpad") { a.betslipHost()!!.childFragmentManager.fragments.any { it is NumpadFragment && it.isResumed } }
        val numpad = a.betslipHost()!!.childFragmentManager.fragments.first { it is NumpadFragment }.requireView()
        click(numpad, R.id.b2, R.id.b5, R.id.bSave)
        waitUntil("the stake from the numpad") { a.betslipRoot()?.view?.let { text(it, R.id.stake) } == "25,00" }
        v = a.betslipRoot()!!.requireView()
        click(v, R.id.clear)
        dialog("the clear question") { "clear" in it.findViewById<TextView>(android.R.id.message)!!.text }.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        waitUntil("the empty betslip") { v.findViewById<View>(R.id.emptyMsg).isShown && a.badge == 0 }
    }

    /**
     * Two singles at a total stake of 20,00 take 20 from the balance, 125,50 to 105,50, so the
     * stake is split at 10 per single.
     */
    @Test
    fun placeABetAndReuseTheBetslip() {
        val a = loggedInWithTips("4367612345678", "Test1234", 2)
        val v = a.slip
        click(v, R.id.single)
        waitUntil("two singles") { text(v, R.id.cntBets) == "2" }
        click(v, R.id.b20e)
        waitUntil("stake 20") { text(v, R.id.stake) == "20,00" }
        // Changing the odd on the server before placing still gives a ticket, and the ticket
        // records the new odd 2.7 for its first tip.
        server.setOdd(500511, 2.7) // accepted: auto accept is on unless switched off
        placeBet(v)
        dialog("the success question") { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString() == "Success" }
            .getButton(DialogInterface.BUTTON_NEGATIVE).tap()
        val user = server.user("4367612345678")!!
        assertEquals(105.5, user.get("balance").asDouble, 0.001)
        val ticket = user.getAsJsonArray("tickets").last().asJsonObject
        assertEquals(listOf(20.0, 2.7), listOf(ticket.get("stake").asDouble, ticket.getAsJsonArray("tips")[0].asJsonObject.get("odd").asDouble))
        assertTrue(ticket.get("autoAccept").asBoolean)
        waitUntil("the header balance") { a.findViewById<TextView>(R.id.balance).text.toString() == "105,50" }
        assertEquals("2", text(v, R.id.cntTips))

        // my bets: a single, winning 10 x (2,70 + 1,95) at the odds of placing; the history: its stake
        server.setOdd(500511, 3.0)
        a.findViewById<View>(R.id.ticketsFragment).tap()
        waitUntil("the ticket in my bets") { visibleTexts(a.list(R.id.recyclerTickets, 1).row(0)).containsAll(listOf("Single", "Possible win €46,50")) }
        a.findViewById<View>(R.id.profile).tap()
        waitUntil("the user menu") { a.findViewById<View?>(R.id.history) != null }
        a.findViewById<View>(R.id.history).tap()
        waitUntil("the stake in the history") {
            a.findViewById<RecyclerView?>(R.id.recyclerTickets)?.findViewHolderForAdapterPosition(0)?.let { visibleTexts(it.itemView).containsAll(listOf("Stake", "-20.0 €")) } == true
        }
    }

    @Test
    fun placingIsRefusedWithoutAcceptedTermsAndForTooLittleBalance() {
        val a = loggedInWithTips("4369912345678", "Geheim99", 1) // balance 12,50, terms not accepted
        val v = a.slip
        click(v, R.id.b10e)
        waitUntil("stake 10") { text(v, R.id.stake) == "10,00" }
        placeBet(v)
        // The terms error's positive button opens the new terms inside the betslip host; accepting
        // them returns to the betslip root.
        dialog("the terms error") { "accept the new terms" in it.findViewById<TextView>(android.R.id.message)!!.text }
            .getButton(DialogInterface.BUTTON_POSITIVE).tap()
        waitUntil("the new terms") { a.betslipHost()!!.navController.currentDestination?.id == R.id.newTermsFragment }
        val terms = a.betslipHost()!!.childFragmentManager.fragments.first { it is NewTermsFragment }.requireView()
        terms.findViewById<View>(R.id.login).tap()
        waitUntil("the terms accepted") { server.user("4369912345678")!!.get("acceptedTerms").asBoolean && a.betslipRoot()?.isResumed == true }
        server.setBalance("4369912345678", 5.0)
        // The slip's view is read again after the navigation to the terms and back.
        val slip = a.slip
        placeBet(slip)
        dialog("the balance error") { it.findViewById<TextView>(android.R.id.message)!!.text.trim() == "Insufficient funds" }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The refused bet adds no ticket; a missing tickets array counts as zero.
        assertEquals(0, server.user("4369912345678")!!.getAsJsonArray("tickets")?.size() ?: 0)
        click(slip, R.id.b5e)
        waitUntil("stake 5") { text(slip, R.id.stake) == "5,00" }
        placeBet(slip) // the button works again after the refusals
        dialog("the success question") { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString() == "Success" }
        // The stake of 5,00 uses up the balance of 5,00 exactly.
        assertEquals(0.0, server.user("4369912345678")!!.get("balance").asDouble, 0.001)
    }

    @Test
    fun stakeInputKeepsTwoDecimalsAndIsCheckedAgainstTheBalance() {
        val a = loggedInWithTips("4367612345678", "Test1234", 1)
        val v = a.slip
        // The keypad accepts only two decimals: 1, 2, point, 5, 5 show "12,55", and the third 5 is
        // dropped.
        click(v, R.id.stakeView, R.id.b1, R.id.b2, R.id.bPeriod, R.id.b5, R.id.b5, R.id.b5)
        assertEquals("12,55", text(v, R.id.stake))
        click(v, R.id.bSave)
        waitUntil("12,55 accepted") { Math.abs(a.betslipRoot()!!.currentStake - 12.55f) < 0.001 }
        click(v, R.id.stakeView, R.id.b2, R.id.b0, R.id.b0)
        assertEquals("200", text(v, R.id.stake))
        // 200 is more than the balance, so Save is refused and the stake goes back to the last
        // accepted 12,55.
        click(v, R.id.bSave) // more than the balance of 125,50
        waitUntil("the stake kept") { text(v, R.id.stake) == "12,55" }
    }

    @Test
    fun systemsAndBankersSetTheBetsOddsAndWin() {
        val v = loggedInWithTips("4367612345678", "Test1234", 3).slip // odds 2,60 1,95 1,75
        click(v, R.id.b5e)
        waitUntil("stake 5") { text(v, R.id.stake) == "5,00" }
        fun shows(bets: String, odd: String, win: String) =
            waitUntil("$bets bets, odd $odd, win $win") { listOf(text(v, R.id.cntBets), text(v, R.id.totalOdds), text(v, R.id.maxWin)) == listOf(bets, odd, win) }
        // Combination: 2,60 × 1,95 × 1,75 = 8,8725, shown as 8,87, and 5 × 8,8725 = 44,36.
        // Singles: 2,60 + 1,95 + 1,75 = 6,30, and 5/3 × 6,30 = 10,50.
        shows("1", "8,87", "€44,36")
        click(v, R.id.single)
        shows("3", "6,30", "€10,50")
        click(v, R.id.system)
        // Each of the three pair bets has a stake of 5/3, so 5/3 × 13,0325 = 21,72.
        shows("3", "13,03", "€21,72") // 2/3: 5,07 + 4,55 + 3,41
        system(v, 2)
        waitUntil("the last system kept") { text(v, R.id.cntBets) == "3" } // refused: one system must stay
        v.findViewById<RecyclerView>(R.id.recyclerBets).row(0).findViewById<View>(R.id.bank).tap()
        // 2,60 × 1,95 + 2,60 × 1,75 = 9,62, and 2,50 per bet × 9,62 = 24,05; with the banker set,
        // the grid offers only system 2.
        shows("2", "9,62", "€24,05") // banker 2,60 with 1,95 or 1,75
        assertEquals(listOf(2), (v.findViewById<GridView>(R.id.systemGrid).adapter as SystemsAdapter).let { ad -> (0 until ad.count).map { ad.getItem(it) } })
    }
}
