/*
 * Supplies the two pages of a funds pager: a new DepositFragment for page 0 and a new
 * WithdrawFragment for page 1.
 */
package sk.calderen.starbet24.adaper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import sk.calderen.starbet24.ui.payment.DepositFragment
import sk.calderen.starbet24.ui.payment.WithdrawFragment

class FundsViewPagerAdapter (fragmentManager: FragmentManager,
                             lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Any other position also returns a DepositFragment, although a count of 2 stops the pager
        // from asking for one.
        return when (position) {
            0 -> {
                DepositFragment()
            }
            1 -> WithdrawFragment()
            else -> {
                return DepositFragment()
            }
        }
    }

    /**
     * Must match the number of pages handled in createFragment.
     */
    override fun getItemCount(): Int {
        return 2
    }


}
