/*
 * Shows the terms-and-conditions dialog. The accept button records through SplashViewModel that
 * the user read the terms, and the dialog closes only once that succeeds. A second button opens an
 * in-dialog web panel with the full text, which a close button hides again. The view binding lives
 * from onCreateView to onDestroyView, and onStart stretches the dialog window to full screen.
 */
package sk.calderen.starbet24.ui.main

import androidx.fragment.app.DialogFragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.databinding.NewTermsFragmentBinding
import sk.calderen.starbet24.ui.splash.SplashViewModel

@AndroidEntryPoint(DialogFragment::class)
class NewTermsFragment : Hilt_NewTermsFragment() {

    private val viewModel: SplashViewModel by viewModels()
    private var _binding: NewTermsFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so the click handlers depend on
     * the view still being alive.
     */
    private val binding get() = _binding!!
    companion object {
        fun newInstance(): NewTermsFragment {
            return NewTermsFragment()
        }
    }

    private fun showRules() {
        binding.pdfView.visibility = View.VISIBLE
        binding.pdfViewer.loadUrl("https://bookmaker.example/app/docs/terms_de.html")
    }

    private fun showPreviousScreen() {
        // Each tap starts a new save request and observes it; only SUCCESS navigates up, while
        // ERROR and LOADING leave the dialog as it is.
        viewModel.setUserReadTermsAndConditions().observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        findNavController().navigateUp()
                    }
                    Status.ERROR -> {
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NewTermsFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.login.setOnClickListener {
            showPreviousScreen()
        }

        binding.rules.setOnClickListener {
            showRules()
        }

        binding.pdfClose.setOnClickListener {
            binding.pdfView.visibility = View.GONE
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        // Applied each time the fragment starts so the dialog fills the screen instead of wrapping
        // its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
