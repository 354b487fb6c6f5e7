/*
 * Shows a back button and a tab bar linked to a pager of deposit and withdraw pages, and restyles
 * tabs as the selection changes. onCreateView inflates the binding, wires the pager adapter,
 * attaches the tab mediator and only then styles the tabs, because the tabs exist only after
 * attach. showProcessing sends a payment id and type to the processing screen through the
 * navigation controller.
 */
package sk.calderen.starbet24.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.FundsViewPagerAdapter
import sk.calderen.starbet24.databinding.FundsFragmentBinding

@AndroidEntryPoint(Fragment::class)
class FundsFragment : Hilt_FundsFragment() {

    private var _binding: FundsFragmentBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable from onCreateView onward.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FundsFragmentBinding.inflate(inflater, container, false)

        binding.back.setOnClickListener { showPreviousScreen() }

        val mPagerAdapter = FundsViewPagerAdapter(childFragmentManager, lifecycle)
        binding.pager.adapter = mPagerAdapter


        // The mediator makes one tab per pager page; any position past 1 keeps a tab with no text.
        TabLayoutMediator(binding.tabsSystem, binding.pager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.deposit)
                1 -> tab.text = getString(R.string.withdraw)
            }
        }.attach()

        // Must follow attach(), since getTabAt(0) is null until the mediator has added the tabs.
        setupTabs()

        return binding.root
    }

    private fun setupTabs() {
        // The listener is added after this line, so the first tab's selected background is set
        // here directly.
        binding.tabsSystem.getTabAt(0)?.view?.background =
            resources.getDrawable(R.drawable.selector_tab_blue, null)
        // The tab title is the second child of each tab view inside the strip
        binding.tabsSystem.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.background =
                    resources.getDrawable(R.drawable.selector_tab_blue, null)
                // The first child of the TabLayout is the strip, and a tab's position indexes its
                // view within that strip.
                val vg = binding.tabsSystem.getChildAt(0) as ViewGroup
                ((vg.getChildAt(tab!!.position) as LinearLayout).getChildAt(1) as TextView)
                    .setTextColor(
                        resources.getColor(
                            R.color.colorTextDarkBlue,
                            null
                        )
                    )
            }

            // Only the title colour goes back to white; the blue background set on selection is
            // left in place.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val vg = binding.tabsSystem.getChildAt(0) as ViewGroup
                ((vg.getChildAt(tab!!.position) as LinearLayout).getChildAt(1) as TextView)
                    .setTextColor(
                        resources.getColor(
                            R.color.colorWhite,
                            null
                        )
                    )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    private fun showPreviousScreen() {
        findNavController().navigateUp()
    }

    fun showProcessing(paymentId: Int?, type: Int) {
        // paymentId may be null and is stored in the bundle as null.
        val bundle = bundleOf("paymentId" to paymentId, "type" to type)
        findNavController().navigate(R.id.action_fundsFragment_to_processingFragment, bundle)
    }

    companion object {
        fun newInstance() = FundsFragment()
    }
}
