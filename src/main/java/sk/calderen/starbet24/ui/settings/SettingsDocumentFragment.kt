/*
 * Shows one of four documents in a WebView, chosen by the "docId" fragment argument. The same
 * choice sets the title and picks a URL whose file name ends with the current Lingver language.
 * Zoom and JavaScript are enabled, and the cache is cleared before every load.
 */
package sk.calderen.starbet24.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.starbet24.R
import sk.calderen.starbet24.databinding.SettingsDocumentFragmentBinding

@AndroidEntryPoint(Fragment::class)
class SettingsDocumentFragment : Hilt_SettingsDocumentFragment() {

    private var _binding: SettingsDocumentFragmentBinding? = null
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = SettingsDocumentFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsDocumentFragmentBinding.inflate(inflater, container, false)
        binding.back.setOnClickListener { showPreviousScreen() }
        showDocument()
        return binding.root
    }

    private fun showDocument() {
        // With no arguments this is null, and a missing key yields 0. Both fall to the else branch
        // below.
        val docId = arguments?.getInt("docId")
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.javaScriptEnabled = true
        // Passing true also clears disk-cached files, so the document is fetched again instead of
        // reusing an older copy.
        binding.webView.clearCache(true)

        // The language is lowercased before it goes into the file name, for example "DE" gives
        // terms_de.html for docId 1.
        val lang = Lingver.getInstance().getLanguage().lowercase()
        val url = when (docId) {
            1 -> {
                binding.title.text = getString(R.string.terms_and_conditions)
                "https://docs.example/app/docs/terms_${lang}.html"
            }

            2 -> {
                binding.title.text = getString(R.string.licence)
                "https://docs.example/app/docs/bewilligung_${lang}.html"
            }

            3 -> {
                binding.title.text = getString(R.string.impressum)
                "https://docs.example/app/docs/impressum_${lang}.html"
            }

            4 -> {
                binding.title.text = getString(R.string.contacts)
                "https://docs.example/app/docs/contact_${lang}.html"
            }

            else -> ""
        }

        // For any docId other than 1 to 4, the URL is the empty string and the title keeps
        // whatever the layout set.
        binding.webView.loadUrl(url)
    }

    private fun showPreviousScreen() {
        findNavController().navigateUp()
    }

}
