/*
 * Provides the four pages of the home screen's ViewPager2, creating a fresh fragment for a
 * position whenever the pager asks for one.
 */
package sk.calderen.starbet24.adaper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import sk.calderen.starbet24.ui.home.HighlightFragment
import sk.calderen.starbet24.ui.home.LiveGamesFragment
import sk.calderen.starbet24.ui.home.TodayFragment
import sk.calderen.starbet24.ui.sport.RootSportsFragment

internal class HomeViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount (): Int {
        return 4
    }

    override fun createFragment (position: Int): Fragment {
        // The page order is highlights at 0, live games at 1, today at 2 and sports at 3. Position
        // 0 is reached through the else branch.
        return when (position) {
            1 -> LiveGamesFragment()
            2 -> TodayFragment()
            3 -> RootSportsFragment()
            else -> HighlightFragment()
        }
    }
}
