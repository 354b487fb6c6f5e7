/*
 * Extension helpers let subclasses walk the fragment tree from the activity's screen into the
 * bottom-navigation tab, the game screen's pages and the betslip's nested host. Each helper waits
 * with waitUntil before touching a view, because lists, pages and dialogs appear only after posted
 * work runs. The lookups return nullable results so a wait can poll them; the throwing casts and
 * !! come only after the wait has succeeded.
 */
package sk.calderen.starbet24

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sk.calderen.starbet24.ui.betslip.BetslipFragment
import sk.calderen.starbet24.ui.betslip.BetslipRootFragment
import sk.calderen.starbet24.ui.game.GameFragment
import sk.calderen.starbet24.ui.main.MainFragment
import sk.calderen.starbet24.ui.views.TipButton
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.GlobalVariablesHome
import sk.calderen.starbet24.utils.User

/** Helpers for the game and betslip screens, reached as a user reaches them from the home screen. */
abstract class BettingTest : AppTest() {

    /** The screen shown by the bottom navigation's host inside MainFragment. */
    fun MainActivity.tab(): Fragment? = ((screen() as? MainFragment)?.childFragmentManager
        ?.findFragmentById(R.id.main_nav_host_fragment) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Waits until the list exists and its adapter holds at least rows items, so index rows-1 is
     * valid; openGame with row 0 asks for 1 row. The view is looked up again after the wait
     * because it may be missing on the first poll.
     */
    fun MainActivity.list(id: Int, rows: Int): RecyclerView {
        waitUntil("$rows rows in list $id") { (findViewById<RecyclerView?>(id)?.adapter?.itemCount ?: 0) >= rows }
        return findViewById(id)
    }

    /**
     * Scrolling makes the RecyclerView bind a holder for position i. The wait polls until layout
     * has produced it, so the !! below holds.
     */
    fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        waitUntil("row $i") { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Taps the first tip of a game in a home list. */
    fun MainActivity.tipOnHome(list: Int, row: Int) = list(list, row + 1).row(row).findViewById<View>(R.id.tip1Button).tap()

    /**
     * Taps the whole row, not a tip, and returns only once the tab is a GameFragment whose
     * isLoaded is true, so callers see its data.
     */
    fun MainActivity.openGame(list: Int, row: Int = 0): GameFragment {
        list(list, row + 1).row(row).tap()
        waitUntil("the game screen") { (tab() as? GameFragment)?.isLoaded == true }
        return tab() as GameFragment
    }

    /** Selects a tab of the game screen and returns its page. */
    fun GameFragment.page(i: Int): Fragment {
        // The page is found by the tag "f" plus the index, the tag a ViewPager2
        // FragmentStateAdapter with default item ids gives its pages. Waiting for isResumed makes
        // requireView on the result safe to call.
        requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.select()
        waitUntil("page $i") { childFragmentManager.findFragmentByTag("f$i")?.isResumed == true }
        return childFragmentManager.findFragmentByTag("f$i")!!
    }

    /**
     * Reads the texts in tab order; getTabAt is non-null for every index below tabCount.
     */
    fun GameFragment.tabTexts(): List<String> = requireView().findViewById<TabLayout>(R.id.tabLayout)
        .let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /**
     * Switches the bottom bar only when another tab is shown. Setting selectedItemId navigates as
     * a tap would, and the wait then covers the nested host's root being resumed.
     */
    fun MainActivity.betslip(): BetslipRootFragment {
        if (tab() !is BetslipFragment) findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.betslipFragment
        waitUntil("the betslip") { betslipRoot()?.isResumed == true }
        return betslipRoot()!!
    }

    /**
     * Null while another bottom tab is shown.
     */
    fun MainActivity.betslipHost(): NavHostFragment? =
        (tab() as? BetslipFragment)?.childFragmentManager?.findFragmentById(R.id.betslip_nav_host_fragment) as? NavHostFragment

    /**
     * Also null when the nested host shows a destination other than the root.
     */
    fun MainActivity.betslipRoot(): BetslipRootFragment? = betslipHost()?.childFragmentManager?.primaryNavigationFragment as? BetslipRootFragment

    /**
     * 0 when there is no badge or it is hidden, so tests can compare counts directly.
     */
    val MainActivity.badge: Int
        get() = findViewById<BottomNavigationView>(R.id.nav_view).getBadge(R.id.betslipFragment)?.takeIf { it.isVisible }?.number ?: 0

    /**
     * Throws if v has no TextView with this id.
     */
    fun text(v: View, id: Int): String = v.findViewById<TextView>(id).text.toString()

    /**
     * Depth-first walk in child order, so index 0 is the first tip button drawn in the row.
     */
    fun tipButtons(v: View): List<TipButton> = when (v) {
        is TipButton -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { tipButtons(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The latest dialog once it shows, after its earlier ones. */
    fun dialog(what: String, condition: (AlertDialog) -> Boolean = { true }): AlertDialog {
        // Only the latest dialog is checked, so an earlier dialog that is still showing never
        // satisfies the wait. The cast below fails only if a newer non-AlertDialog appeared after
        // the wait.
        waitUntil(what) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && condition(it) } == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Runs every task now queued on the paused main looper, such as redraws posted by a tap.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
