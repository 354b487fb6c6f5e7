/*
 * First screen of the settings section: it links to app settings and to the information list, and
 * shows the installed version name. Forward links use this fragment's own nav controller, the one
 * inside the section, while back is handed up through the NavHostFragment to SettingsFragment so
 * it closes the whole section.
 */
package sk.calderen.starbet24.ui.settings

import androidx.fragment.app.Fragment

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.starbet24.R
import sk.calderen.starbet24.databinding.SettingsMainFragmentBinding

@AndroidEntryPoint(Fragment::class)
class SettingsMainFragment : Hilt_SettingsMainFragment() {

    private var _binding: SettingsMainFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsMainFragmentBinding.inflate(inflater, container, false)

        binding.back.setOnClickListener {
            showPreviousScreen()
        }
        binding.appSettings.setOnClickListener {
            showAppSettings()
        }

        binding.additionalSettings.setOnClickListener {
            showAddinitonalSettings()
        }



        // The version is looked up for this app's own package; if the lookup fails, the label
        // keeps its layout text.
        try {
            val pInfo: PackageInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
            binding.version.text="Version: "+pInfo.versionName

            } catch (e: PackageManager.NameNotFoundException) {}

        return binding.root
    }

    private fun showAppSettings(){
        findNavController().navigate(R.id.action_settingsMainFragment_to_settingsAppFragment)
    }

    private fun showAddinitonalSettings(){
        findNavController().navigate(R.id.action_settingsMainFragment_to_settingsInfoFragment)
    }

    private fun showPreviousScreen(){
        ((this.parentFragment as NavHostFragment).parentFragment as SettingsFragment).showPreviousScreen()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            SettingsMainFragment().apply {
            }
    }
}
