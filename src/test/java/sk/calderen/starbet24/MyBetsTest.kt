/*
 * Robolectric tests that drive the My bets list, a ticket's details and the account history
 * against the test server. Each test starts logged in and taps real views. Loading and refreshing
 * run asynchronously, so every check polls with waitUntil until the screen shows the server's
 * answer. Tests change server state mid-flow with server.setTipActive, for example to withdraw an
 * offer between opening and accepting a cash-out dialog. The seed user's balance is then read back
 * from the server, so assertions cover both what the UI showed and what the server booked.
 */
package sk.calderen.starbet24

import android.Manifest
import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast
import sk.calderen.starbet24.ui.game.GameFragment
import sk.calderen.starbet24.ui.main.MainFragment
import sk.calderen.starbet24.ui.mybets.TicketsListFragment
import sk.calderen.starbet24.ui.mybets.TicketDetailsFragment

/** My bets (the seed's tickets of 4367612345678: 22 since May 2021, the newest 24023, 24022, 24021 open) and the account history. */
@RunWith(RobolectricTestRunner::class)
class MyBetsTest : AppTest() {

    /** My bets from the bottom menu, its list loaded. */
    private fun openTickets(): Pair<MainActivity, RecyclerView> {
        // Launches logged in, then opens the tickets tab; the wait guarantees at least one row, so
        // callers can use the returned list at once.
        val activity = launchLoggedIn()
        activity.findViewById<View>(R.id.ticketsFragment).tap()
        // The list or its adapter is null until the fragment has inflated and bound it, and Elvis
        // binds tighter than the comparison, so a missing list counts as zero rows.
        waitUntil("the tickets") { activity.findViewById<RecyclerView?>(R.id.recyclerTickets)?.adapter?.itemCount ?: 0 > 0 }
        return activity to activity.findViewById(R.id.recyclerTickets)
    }

    /** The item's view, scrolled to. */
    private fun RecyclerView.item(position: Int): View {
        // RecyclerView keeps view holders only for rows it has laid out, so an off-screen row is
        // scrolled to first and then awaited through the layout pass; a row already present is
        // left where it is, so the list does not move.
        if (findViewHolderForAdapterPosition(position) == null) scrollToPosition(position)
        waitUntil("item $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.cashoutText(position: Int) = item(position).findViewById<TextView>(R.id.cashout).text.toString()

    /**
     * Fails if the latest dialog is not an AlertDialog or its message differs in any character;
     * otherwise it accepts through the positive button.
     */
    private fun confirm(message: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).tap()
    }

    /**
     * The balance is read from the server's stored user, not from the screen, so it shows what the
     * cash-out actually booked.
     */
    private fun balance() = server.user("4367612345678")!!.get("balance").asDouble

    @Test
    fun ticketsListPagesFiltersRefreshesOffersAndCashesOut() {
        val (activity, list) = openTickets()
        // The header shows the total of all 22 tickets, even while fewer rows are loaded.
        assertEquals("22", activity.findViewById<TextView>(R.id.ticketsCount).text.toString())
        assertEquals(listOf("All", "Open", "Won"), listOf(R.id.all, R.id.open, R.id.won).map { activity.findViewById<TextView>(it).text.toString() })
        // This dropdown sets how many tickets one page loads.
        val portion = activity.findViewById<AutoCompleteTextView>(R.id.filled_exposed_dropdown)
        // a finger's tap on the page-size field opens its list, where 20 is chosen
        waitUntil("the page-size field") { portion.isShown && portion.width > 0 }
        // Waiting for a nonzero width ensures the press at (10, 10) lands inside the laid-out
        // field; a down followed by an up is what opens its popup.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) portion.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        waitUntil("the page sizes") { portion.isPopupShowing }
        val sizes = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        // The popup creates its rows lazily, so the row reading 20 is searched again on each poll
        // rather than once.
        fun twenty() = (0 until sizes.childCount).map { sizes.getChildAt(it) as TextView }.firstOrNull { it.text == "20" }
        waitUntil("20 in the list") { twenty() != null }
        val twenty = twenty()!!
        // performItemClick goes through the list's own item-click path, so the field's listener
        // sees a real choice of 20.
        sizes.performItemClick(twenty, sizes.getPositionForView(twenty), 0)
        waitUntil("a page of 20") { list.adapter!!.itemCount == 20 }
        // Reaching the last of the 20 rows loads the next page: 20 + 2 = 22, the whole set.
        list.scrollToPosition(19)
        waitUntil("the next page") { list.adapter!!.itemCount == 22 }
        list.scrollToPosition(21)
        // isLastPage turns true only once the loader has learned there is nothing after the 22
        // tickets.
        waitUntil("the end of the list") { FragmentManager.findFragment<TicketsListFragment>(list).isLastPage }
        list.scrollToPosition(0)
        portion.onItemClickListener.onItemClick(null, portion, 0, 0) // 20 again: from the start, with the next pages
        waitUntil("a page of 20 again") { list.adapter!!.itemCount == 20 }
        list.scrollToPosition(19)
        waitUntil("the next page again") { list.adapter!!.itemCount == 22 }

        activity.findViewById<View>(R.id.open).tap()
        // The Open filter leaves the three open tickets, newest first, so row 0 is 24023 and row 1
        // is 24022.
        waitUntil("the open tickets") { list.adapter!!.itemCount == 3 }
        assertEquals("Cash-out available €9,50", list.cashoutText(0))
        // Nothing is tapped after the tip is switched off, so the wait shows that the list
        // refreshes its offers on its own.
        server.setTipActive(500511, false)
        waitUntil("the offer refreshed") { list.cashoutText(0) == context.getString(R.string.cashout_not_available) }

        list.item(1).findViewById<View>(R.id.cashout).tap()
        confirm("Do you want to cash out this ticket for €5,70?")
        waitUntil("the cash-out") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.cashout_success) }
        // The seed balance of 125.5, which the refusal test leaves untouched, plus the €5,70
        // cash-out gives 131.2.
        assertEquals(131.2, balance(), 0.001)
    }

    @Test
    fun ticketDetailsShowTipsAndResultsOpenAGameAndCashOut() {
        val (activity, list) = openTickets()
        // Row 1 of the unfiltered list is ticket 24022, which appears with its tips, their results
        // and its current offer.
        list.item(1).tap()
        waitUntil("the tips and results of 24022") {
            visibleTexts(activity.findViewById(R.id.nav_host_fragment)).containsAll(listOf("Wölfe Talheim - EC Bergtal", "2:0 (1 : 0 | 1 : 0)",
                "1,50", "Real Montaña - Olympique Azur", "1,95", "Combi", "Open", "Cash-out available €5,70"))
        }

        val tips = activity.findViewById<RecyclerView>(R.id.list)
        // This tip's game is finished, so the tap shows a toast and stays on the ticket instead of
        // opening the game.
        tips.item(0).tap()
        assertEquals(context.getString(R.string.game_is_finished), ShadowToast.getTextOfLatestToast())
        // The tickets tab holds its own NavHostFragment inside the fragment that owns that
        // container, so the destination is read through both child managers.
        val host = FragmentManager.findFragment<Fragment>(activity.findViewById(R.id.tickets_nav_host_fragment))
            .childFragmentManager.findFragmentById(R.id.tickets_nav_host_fragment) as NavHostFragment
        tips.item(3).tap()
        // Navigation commits asynchronously, so the game screen is awaited until it is resumed
        // before its arguments are read.
        waitUntil("the game") { (host.childFragmentManager.primaryNavigationFragment as? GameFragment)?.isResumed == true }
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals(5006, args.getInt("gameId"))
        // The ticket flag marks a game opened from a ticket; the back arrow tapped next returns to
        // the ticket.
        assertTrue(args.getBoolean("ticket"))

        // one screen back each: the game's back arrow to the ticket, device back to the list
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.back).tap()
        waitUntil("the ticket again") { activity.findViewById<TextView?>(R.id.cashout)?.text?.toString() == "Cash-out available €5,70" }
        activity.pressBack()
        // More than one row is required because row 1 is tapped next.
        waitUntil("the list again") { activity.findViewById<RecyclerView?>(R.id.recyclerTickets)?.adapter?.itemCount ?: 0 > 1 }
        activity.findViewById<RecyclerView>(R.id.recyclerTickets).item(1).tap()
        // The label is read through the current details fragment, so a view left over from the
        // earlier visit cannot satisfy the wait.
        waitUntil("the ticket once more") { (host.childFragmentManager.primaryNavigationFragment as? TicketDetailsFragment)?.view
            ?.findViewById<TextView>(R.id.cashout)?.text?.toString() == "Cash-out available €5,70" }
        activity.findViewById<View>(R.id.cashout).tap()
        confirm("Do you want to cash out this ticket for €5,70?")
        // After a successful cash-out the details screen returns to the list on its own.
        waitUntil("back on the list") { host.navController.currentDestination?.id == R.id.ticketsListFragment }
        assertEquals(131.2, balance(), 0.001)
    }

    @Test
    fun ticketDetailsOfferNoCashOutWithoutAnOfferAndStayAfterARefusal() {
        val (activity, list) = openTickets()
        val host = FragmentManager.findFragment<Fragment>(activity.findViewById(R.id.tickets_nav_host_fragment))
            .childFragmentManager.findFragmentById(R.id.tickets_nav_host_fragment) as NavHostFragment
        // Looked up afresh on each call through the current details fragment, so it never returns
        // a view from an earlier visit, and it returns null while no details screen is shown.
        fun cashout() = (host.childFragmentManager.primaryNavigationFragment as? TicketDetailsFragment)?.view?.findViewById<TextView>(R.id.cashout)
        list.item(2).tap() // its tip is suspended
        waitUntil("the ticket without an offer") { cashout()?.text?.toString() == context.getString(R.string.cashout_not_available) }
        cashout()!!.tap()
        // A ticket without an offer opens no confirmation at all.
        assertEquals(null, ShadowDialog.getLatestDialog())
        activity.pressBack()
        waitUntil("the list again") { activity.findViewById<RecyclerView?>(R.id.recyclerTickets)?.adapter?.itemCount ?: 0 > 0 }
        activity.findViewById<RecyclerView>(R.id.recyclerTickets).item(0).tap()
        waitUntil("the ticket with its offer") { cashout()?.text?.toString() == "Cash-out available €9,50" }
        cashout()!!.tap()
        // The tip is switched off after the dialog has opened but before it is accepted, so the
        // server refuses the cash-out with its own message.
        server.setTipActive(500511, false)
        confirm("Do you want to cash out this ticket for €9,50?")
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Cash-out is not available for this ticket" }
        // After a refusal the details screen stays open with its cash-out view shown.
        assertTrue(cashout()!!.isShown)
    }

    @Test
    fun aLostConnectionShowsItsMessage() {
        openTickets()
        // Stopping the server makes the next request fail; only the start of the error dialog's
        // message is compared.
        server.stop()
        waitUntil("the error") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.startsWith("Failed to connect") == true }
    }

    @Test
    fun accountHistoryPagesThroughThePeriodsTransactions() {
        val activity = launchLoggedIn()
        // Profile opens the user menu, whose history entry is awaited before it is tapped.
        activity.findViewById<View>(R.id.profile).tap()
        waitUntil("the user menu") { activity.findViewById<View?>(R.id.history) != null }
        activity.findViewById<View>(R.id.history).tap()
        // The history reuses the tickets list's view id and loads 20 entries per page.
        waitUntil("a page of 20") { activity.findViewById<RecyclerView?>(R.id.recyclerTickets)?.adapter?.itemCount == 20 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerTickets)
        // Only the type label and the amount are kept, and they are sorted, so the order of the
        // row's views does not matter.
        assertEquals(listOf("-10.0 €", "Stake"), visibleTexts(list.item(0)).filter { it == "Stake" || it.endsWith("€") }.sorted())
        list.scrollToPosition(19)
        // Scrolling to row 19 loads the rest of the period: 20 + 8 = 28 entries, 22 stakes and 6
        // wins.
        waitUntil("the rest of the period: 22 stakes and 6 wins") { list.adapter!!.itemCount == 28 }
    }

    @Test
    fun cashOutOnlyForOpenTicketsAtTheOfferShown() {
        val (activity, list) = openTickets()
        // Each of the 22 rows is scrolled into view; only the three open tickets at the top show a
        // cash-out view.
        assertEquals(listOf(true, true, true) + List(19) { false }, (0 until 22).map {
            list.item(it).findViewById<View>(R.id.cashout).visibility == View.VISIBLE
        })
        assertEquals(context.getString(R.string.cashout_not_available), list.cashoutText(2)) // its tip is suspended
        list.item(2).findViewById<View>(R.id.cashout).tap()
        assertEquals(null, ShadowDialog.getLatestDialog())

        // Same late withdrawal as in the details test, here accepted from the list row.
        list.item(0).findViewById<View>(R.id.cashout).tap()
        server.setTipActive(500511, false)
        confirm("Do you want to cash out this ticket for €9,50?")
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Cash-out is not available for this ticket" }
        // The refused cash-out leaves the seed balance of 125.5 unchanged.
        assertEquals(125.5, balance(), 0.001)
        // Tapping Open again reloads the list, which now shows no offer for the ticket whose tip
        // was withdrawn.
        activity.findViewById<View>(R.id.open).tap()
        waitUntil("no offer left for 24023") { list.cashoutText(0) == context.getString(R.string.cashout_not_available) }
    }
}
