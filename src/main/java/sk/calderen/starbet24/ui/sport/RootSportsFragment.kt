/*
 * Root screen of the sports section: it inflates its layout, shows the total odds in a long
 * snackbar holding a custom popup, and opens the betslip when that popup is tapped. Navigating to
 * the betslip removes this fragment from the back stack and uses slide animations. Every resume
 * asks the nearest MainFragment ancestor to fetch the balance, and that lookup throws if no such
 * ancestor exists.
 */
package sk.calderen.starbet24.ui.sport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.starbet24.R
import sk.calderen.starbet24.ui.main.MainFragment

@AndroidEntryPoint(Fragment::class)
class RootSportsFragment : Hilt_RootSportsFragment() {
    companion object {
        fun newInstance() = RootSportsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.root_sports_fragment, container, false)
    }

    fun showTotalOdd(totalOdd: String) {
        val snackbar = Snackbar.make(requireView(), "", Snackbar.LENGTH_LONG)

        val customView = layoutInflater.inflate(R.layout.total_odds_popup, null)

        // Clearing the snackbar's own background leaves only the inflated popup visible.
        snackbar.view.setBackgroundColor(android.graphics.Color.TRANSPARENT)

        val totalOddsTextView = customView.findViewById<RelativeLayout>(R.id.go_to_betslip)
        val oddsText = customView.findViewById<TextView>(R.id.oddsValue)
        oddsText.text = totalOdd

        // A tap anywhere on the go_to_betslip container dismisses the snackbar before navigating.
        totalOddsTextView.setOnClickListener { v ->
            snackbar.dismiss()
            showBetslip()
        }

        val snackbarLayout: Snackbar.SnackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        // The 56dp bottom padding is converted to pixels; at 480 dpi it becomes 168 px.
        snackbarLayout.setPadding(0, 0, 0, dpToPixel(56F).toInt())
        // Index 0 places the popup before the snackbar's own children.
        snackbarLayout.addView(customView, 0)
        snackbar.show()
    }

    private fun dpToPixel(dp: Float): Float {
        // densityDpi divided by 160 is the scale factor, so at 420 dpi, 56dp becomes 147 px.
        return dp * (resources.displayMetrics.densityDpi / 160F)
    }

    fun showBetslip() {
        val navController = findNavController()
        // The inclusive pop also removes this fragment, so pressing back from the betslip skips
        // it.
        val options = NavOptions.Builder()
                .setPopUpTo(R.id.rootSportsFragment, true)
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build()
        navController.navigate(R.id.betslipFragment, null, options)
    }
    fun getBalance() {
        // The nearest MainFragment above: directly above its NavHostFragment on the sports tab,
        // further up as the home pager's countries page.
        val homeFragment = generateSequence(parentFragment) { it.parentFragment }.first { it is MainFragment } as MainFragment
        homeFragment.getBalance()
    }

    override fun onResume() {
        super.onResume()
        getBalance()
    }
}
