/*
 * A settings screen that loads four preferences from the "login" shared preferences into its
 * controls and writes each user change back with a synchronous commit. Auto-accept and
 * hide-balance are switches holding booleans, and format stores the spinner position as an int. A
 * language change goes through Lingver, is saved under "locale", and restarts MainActivity in a
 * fresh task. Both spinners keep their last known position in their view tag.
 */
package sk.calderen.starbet24.ui.settings

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import sk.calderen.starbet24.MainActivity
import sk.calderen.starbet24.databinding.SettingsAppFragmentBinding

@AndroidEntryPoint(Fragment::class)
class SettingsAppFragment : Hilt_SettingsAppFragment() {

    private var _binding: SettingsAppFragmentBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable after onCreateView assigns it.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = SettingsAppFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsAppFragmentBinding.inflate(inflater, container, false)
        binding.back.setOnClickListener { showPreviousScreen() }

        // These setup calls must come after the inflate above, because each one reads its control
        // through binding.
        setupAutoAccept()
        setupHideBalance()
        setupFormat()
        setupLanguage()

        return binding.root
    }

    private fun setupLanguage() {
        val shared = requireContext().getSharedPreferences("login", MODE_PRIVATE)
        // The tag records the position of the current language, so the listener's first callback
        // for that same position does not call setLang. Only "de" and "en" map to a position (0
        // and 1); for any other language the tag records the spinner's current position.
        Lingver.getInstance().getLanguage().apply {
            if (equals("de", true)) {
                binding.spLang.tag = 0
                binding.spLang.setSelection(0)
            } else if (equals("en", true)) {
                binding.spLang.tag = 1
                binding.spLang.setSelection(1)
            } else {
                binding.spLang.tag = binding.spLang.selectedItemPosition
            }
        }
        binding.spLang.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The tag holds the previously selected position; only a real change switches the language
                if ((binding.spLang.tag as Int) != position) {
                    // The selected item's text, lowercased, is used directly as the language code.
                    setLang(binding.spLang.selectedItem.toString().lowercase(Locale.getDefault()))
                }
                binding.spLang.tag = position
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    /**
     * Applies the locale through Lingver, saves it under "locale", then restarts, in that order.
     */
    private fun setLang(lang: String) {
        Lingver.getInstance().setLocale(requireContext(), lang)
        with(requireActivity().getSharedPreferences("login", MODE_PRIVATE).edit()) {
            putString("locale", lang)
            // commit writes synchronously, so the new locale is stored before restart() relaunches
            // the activity.
            commit()
        }
        restart()
    }

    private fun restart() {
        startActivity(
            Intent(
                requireContext(),
                MainActivity::class.java
            ).also { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // NEW_TASK together with CLEAR_TASK finishes the existing activities in the task,
                // so MainActivity starts as the new root and builds its UI under the new locale.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
    }

    private fun setupFormat() {
        val sharedPreferences = requireContext().getSharedPreferences("login", MODE_PRIVATE)
        // With no stored format, both the tag and the selection fall back to position 0.
        binding.spFormat.tag = sharedPreferences.getInt("format", 0)
        binding.spFormat.setSelection(sharedPreferences.getInt("format", 0))
        binding.spFormat.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Unlike the language listener, the write below runs on every callback, including
                // the first one for the restored position, which rewrites the same value.
                if ((binding.spFormat.tag as Int) != position) {
                    binding.spFormat.tag = position
                }
                with(sharedPreferences.edit()) {
                    putInt("format", position)
                    commit()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    private fun setupAutoAccept() {
        val sharedPreferences = requireContext().getSharedPreferences("login", MODE_PRIVATE)
        // Auto-accept is on when nothing is stored yet.
        binding.autoAccept.isChecked = sharedPreferences.getBoolean("autoAccept", true)
        // The listener is attached after isChecked is set, so restoring the saved state does not
        // trigger a write.
        binding.autoAccept.setOnCheckedChangeListener { compoundButton, isChecked ->
            with(requireContext().getSharedPreferences("login", MODE_PRIVATE).edit()) {
                putBoolean("autoAccept", isChecked)
                commit()
            }
        }

    }

    private fun setupHideBalance() {
        val sharedPreferences = requireContext().getSharedPreferences("login", MODE_PRIVATE)
        // Hide-balance is off when nothing is stored yet.
        binding.hideBalance.isChecked = sharedPreferences.getBoolean("hideBalance", false)
        binding.hideBalance.setOnCheckedChangeListener { compoundButton, isChecked ->
            with(requireContext().getSharedPreferences("login", MODE_PRIVATE).edit()) {
                putBoolean("hideBalance", isChecked)
                commit()
            }
        }
    }

    private fun showPreviousScreen() {
        // Returns to the previous destination in the navigation graph.
        findNavController().navigateUp()
    }
}
