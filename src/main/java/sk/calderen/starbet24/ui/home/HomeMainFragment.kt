/*
 * Hosts the home screen's tabbed pager and its navigation out to the virtuals and game screens.
 * onCreateView inflates the binding, sets HomeViewPagerAdapter on the pager, links the tab layout
 * to the pager with TabLayoutMediator, and then styles the tabs. onDestroyView detaches the
 * adapter and drops the binding. The public show, hide and navigation methods use the binding or
 * the NavController, so they only work between onCreateView and onDestroyView.
 */
package sk.calderen.starbet24.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.HomeViewPagerAdapter
import sk.calderen.starbet24.databinding.HomeMainFragmentBinding

public class HomeMainFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: HomeMainFragmentBinding? = null

    /**
     * Throws NullPointerException if read outside that window, for example if showTabs is called
     * after the view is destroyed.
     */
    private val binding get() = _binding!!

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = HomeMainFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        // The child fragment manager and this fragment's lifecycle make the pager's pages belong
        // to this fragment.
        val adapter = HomeViewPagerAdapter(this.childFragmentManager, this.lifecycle)
        this.binding.pager.setAdapter(adapter)
        // Titles are chosen by position: 0 highlights, 1 live, 2 today, 3 countries. Any other
        // position gets no title.
        TabLayoutMediator(this.binding.tabLayout, binding.pager) { tab, position ->
            when (position) {
                0 -> {
                    tab.setText(this.getString(R.string.higlights))
                }
                1 -> {
                    tab.setText(this.getString(R.string.live))
                }
                2 -> {
                    tab.setText(this.getString(R.string.today))
                }
                3 -> {
                    tab.setText(this.getString(R.string.countries))
                }
            }
        }.attach()
        // Runs after attach(), because getTabAt(0) returns null until the mediator has created the
        // tabs.
        this.setupTabs()
        return view
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter while the binding is still set. Swapping this line with the next
        // would make the binding getter throw.
        this.binding.pager.setAdapter(null)
        this._binding = null
    }

    // Applies the tab background to the first tab and to every tab once it gets selected.
    private fun setupTabs() {
        // Tab 0 is styled directly because the listener below is added only afterwards, so it
        // would miss the first tab's initial selection.
        val tab = this.binding.tabLayout.getTabAt(0)
        if (tab != null) {
            val view: View? = tab.view
            if (view != null) {
                view.setBackground(this.resources.getDrawable(R.drawable.selector_tab, null))
            }
        }

        this.binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val view: View? = tab.view
                    if (view != null) {
                        view.setBackground(this@HomeMainFragment.resources.getDrawable(R.drawable.selector_tab, null))
                    }
                }
            }

            // Nothing resets the background here, so a tab keeps the drawable once it has been
            // selected.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    public fun showVirtuals() {
        this.findNavController().navigate(R.id.action_homeMainFragment_to_virtualsFragment)
    }

    public fun hideTabs() {
        this.binding.tabPanel.setVisibility(View.GONE)
    }

    public fun showTabs() {
        this.binding.tabPanel.setVisibility(View.VISIBLE)
    }

    public fun showGame(id: Int, isLive: Boolean) {
        // Passes the arguments as a raw bundle under the keys gameId and isLive, rather than
        // through the generated directions, which carry no arguments.
        val bundle = bundleOf("gameId" to id, "isLive" to isLive)
        this.findNavController()
            .navigate(R.id.action_homeMainFragment_to_gameFragment2, bundle)
    }

    public companion object {

        public fun newInstance(): HomeMainFragment {
            return HomeMainFragment()
        }
    }
}
