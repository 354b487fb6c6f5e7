/*
 * Hosts the settings section and shows the account balance in its header, leaving it empty when
 * the user is logged out or has hidden it. onResume fills the header once and installs a User
 * balance listener that repeats the same check on each change, and onPause clears that listener
 * again.
 */
package sk.calderen.starbet24.ui.settings

import androidx.fragment.app.Fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.starbet24.databinding.SettingsFragmentBinding
import sk.calderen.starbet24.utils.BalanceListener
import sk.calderen.starbet24.utils.User

@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    private var _binding: SettingsFragmentBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun showPreviousScreen(){
        // Here findNavController finds the controller containing this fragment, so navigating up
        // leaves the whole section rather than one inner screen.
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()
        val sharedPreferences= requireContext().getSharedPreferences("login", Context.MODE_PRIVATE)
        // A missing key counts as false, so the balance shows by default; for example, logged in
        // with hideBalance true gives an empty label.
        var hideBalance=sharedPreferences.getBoolean("hideBalance", false)
        if(User.getLoggedFromPref(requireContext()) && !hideBalance){
            binding.header.balance.text=User.balance
        }
        else{
            binding.header.balance.text=""
        }

        User.listenerBalance = object : BalanceListener {
            override fun onBalanceChange() {
                // Read again on every change so a toggled preference applies at the next balance
                // update.
                var hideBalance=sharedPreferences.getBoolean("hideBalance", false)
                if(User.getLoggedFromPref(requireContext()) && !hideBalance){
                    binding.header.balance.text=User.balance
                }
                else{
                    binding.header.balance.text=""
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        User.listenerBalance = null
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            SettingsFragment().apply {
            }
    }
}
