/*
 * Supplies the three pages of a game screen's ViewPager2, building each page's fragment on demand
 * from its position. The isLive flag passed at construction decides what fills pages 1 and 2,
 * while page 0 is always odds.
 */
package sk.calderen.starbet24.adaper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import sk.calderen.starbet24.ui.game.AlarmFragment
import sk.calderen.starbet24.ui.game.LeagueFragment
import sk.calderen.starbet24.ui.game.OddsFragment
import sk.calderen.starbet24.ui.game.StatisticsFragment

internal class GameViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,
                                    private val isLive: Boolean): FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Live games get odds, statistics, league; other games get odds, league, alarm.
            1 -> if (isLive) StatisticsFragment() else LeagueFragment()
            0 -> OddsFragment()
            else -> if (isLive) LeagueFragment() else AlarmFragment()
        }
    }
}
