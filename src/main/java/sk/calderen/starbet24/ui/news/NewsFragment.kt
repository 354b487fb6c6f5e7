/*
 * Drives the news screen's header. The profile icon opens the menu or the login through the
 * nearest MainFragment ancestor, and the logo navigates home. While resumed, the fragment installs
 * itself as User's single balance listener and removes it in onPause, so only the visible screen
 * updates the balance. Login state and the hide-balance preference decide whether the balance is
 * shown.
 */
package sk.calderen.starbet24.ui.news

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import sk.calderen.starbet24.R
import sk.calderen.starbet24.databinding.NewsFragmentBinding
import sk.calderen.starbet24.ui.main.MainFragment
import sk.calderen.starbet24.utils.BalanceListener
import sk.calderen.starbet24.utils.User

class NewsFragment : Fragment() {

    private lateinit var binding: NewsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewsFragmentBinding.inflate(inflater,container,false)
        val view = binding.root

        binding.header.profile.setOnClickListener { showProfile() }
        binding.header.logo.setOnClickListener { showHome() }


        return view
    }

    private fun showHome() {
        findNavController().navigate(R.id.action_newsFragment_to_homeFragment)
    }

    private fun showProfile() {
        // Logged-in users get the menu; everyone else gets the login screen.
        if (User.checkIsLogged()) {
            showMenu()
        } else {
            showLogin()
        }
    }

    // The nearest MainFragment above: right above its NavHostFragment after the main graph's
    // results, further up after the sports tab's results.
    private fun mainFragment() = generateSequence(parentFragment) { it.parentFragment }.first { it is MainFragment } as MainFragment

    private fun showLogin() {
        // If no MainFragment is found above this fragment, first throws NoSuchElementException.
        mainFragment().showLogin()
    }

    private fun showMenu() {
        mainFragment().showMenu()
    }

    override fun onResume() {
        super.onResume()
        // The preference is re-read on every resume, so a change made on another screen takes
        // effect on return; it defaults to showing the balance.
        val prefs = requireContext().getSharedPreferences("login", Context.MODE_PRIVATE)
        val hideBalance = prefs.getBoolean("hideBalance", false)
        val showBalance = !hideBalance
        if (User.getLoggedFromPref(requireContext()) && !hideBalance) {
            binding.header.balance.text = User.balance
        } else {
            binding.header.balance.text = ""
        }

        // This replaces any listener registered earlier. showBalance is fixed at this resume,
        // while login state is re-checked on each change.
        User.listenerBalance = object : BalanceListener {

            override fun onBalanceChange() {
                if (User.getLoggedFromPref(requireContext()) && showBalance) {
                    binding.header.balance.text = User.balance
                } else {
                    binding.header.balance.text = ""
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener stops balance updates from reaching this fragment's binding while
        // it is paused.
        User.listenerBalance = null
    }


    companion object {
        fun newInstance(): NewsFragment = NewsFragment()

    }
}
