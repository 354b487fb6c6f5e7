/*
 * Lists the legal and information documents and opens the chosen one. Each row's click passes a
 * fixed number to showDocument, which puts it in a bundle under docId and navigates to the
 * document screen, so that screen must read the same key and map the same numbers; back navigates
 * up one screen.
 */
package sk.calderen.starbet24.ui.settings

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.starbet24.R
import sk.calderen.starbet24.databinding.SettingsInfoFragmentBinding

@AndroidEntryPoint(Fragment::class)
class SettingsInfoFragment : Hilt_SettingsInfoFragment() {

    private var _binding: SettingsInfoFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsInfoFragmentBinding.inflate(inflater, container, false)
        binding.back.setOnClickListener {
            showPreviousScreen()
        }
        binding.privacy.setOnClickListener {
            // Numbers 1 to 6 map privacy, terms, refund, gambling, licence and promotion in that
            // order.
            showDocument(1)
        }
        binding.terms.setOnClickListener {
            showDocument(2)
        }

        binding.refund.setOnClickListener {
            showDocument(3)
        }

        binding.gambling.setOnClickListener {
            showDocument(4)
        }

        binding.licence.setOnClickListener {
            showDocument(5)
        }

        binding.promotion.setOnClickListener {
            showDocument(6)
        }

        return binding.root
    }

    private fun showDocument(docId : Int){
        var bundle = bundleOf(
            "docId" to docId
        )
        // The bundle is sent with the plain action id because the matching Directions action
        // carries no arguments.
        findNavController().navigate(R.id.action_settingsInfoFragment_to_settingsDocumentFragment, bundle)
    }

    private fun showPreviousScreen(){
        findNavController().navigateUp()
    }

    companion object {

        @JvmStatic
        fun newInstance() = SettingsInfoFragment()
    }
}
