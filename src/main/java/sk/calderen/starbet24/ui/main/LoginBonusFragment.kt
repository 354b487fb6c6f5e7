/*
 * Shows a full-screen dialog with a terms overlay, and when its login button is pressed it records
 * that the terms were accepted, then runs a chain of view-model calls that ends on the main
 * screen. The chain runs setLang, then getUserToken if the user is marked as logged in, then
 * login, and each step starts only from the SUCCESS branch of the previous call's observed
 * LiveData. A failed login step wipes the saved login state through clearLoginInfo before leaving,
 * while a language or token lookup error only shows a toast and keeps the dialog open.
 */
package sk.calderen.starbet24.ui.main

import androidx.fragment.app.DialogFragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.databinding.LoginBonusFragmentBinding
import sk.calderen.starbet24.ui.splash.SplashViewModel
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User

@AndroidEntryPoint(DialogFragment::class)
class LoginBonusFragment : Hilt_LoginBonusFragment() {

    /**
     * Created by viewModels(), so the instance is scoped to this fragment rather than shared with
     * other screens.
     */
    private val viewModel: SplashViewModel by viewModels()

    /**
     * Throws if read before onCreateView assigns _binding, so only code running after view
     * creation may use it.
     */
    private val binding get() = _binding!!
    private var _binding: LoginBonusFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = LoginBonusFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // A transparent window background means only the inflated layout is drawn, not the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        with(binding) {
            login.setOnClickListener { showPreviousScreen() }
            rules.setOnClickListener { showRules() }
            // Closing hides only the overlay, and the loaded page stays in the viewer.
            pdfClose.setOnClickListener { pdfView.visibility = View.GONE }
        }

        return root
    }

    override fun onStart() {
        super.onStart()
        // Done after super.onStart, once the dialog's window is shown, so the dialog fills the
        // screen instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun showRules() {
        binding.pdfView.visibility = View.VISIBLE
        binding.pdfViewer.loadUrl("https://sportsbook.example/app/docs/terms_de.html")
    }

    companion object {
        fun newInstance() = LoginBonusFragment()
    }

    // Stores that the new terms were accepted, then continues with the language setup.
    private fun showPreviousScreen() {
        // With commit = true the write is synchronous, so both flags are stored before the network
        // chain below starts.
        requireContext().getSharedPreferences("login", Context.MODE_PRIVATE).edit(commit = true) {
            putBoolean("confirmed", true)
            putBoolean("newTerms", true)
        }
        setLang()
    }

    private fun setLang() {
        val lang = Lingver.getInstance().getLanguage()

        // The current app language is sent lowercased, so "DE" becomes "de", and the observer is
        // bound to viewLifecycleOwner, so it stops once the dialog's view is destroyed.
        val liveData = viewModel.setLanguage(lang.lowercase())
        liveData.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Only a user marked as logged in goes on to the token and login steps,
                        // and everyone else goes straight to the main screen.
                        if (User.getLoggedFromPref(requireContext())) {
                            getUserToken()
                        } else activity?.runOnUiThread { findNavController().navigate(R.id.mainFragment) }
                    }
                    Status.ERROR -> {
                        activity?.runOnUiThread { Toast.makeText(requireContext(), resource.message, Toast.LENGTH_SHORT).show() }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    private fun getUserToken() {
        // Without a network the method returns silently, and the dialog stays open with no
        // message.
        if (!CurrentObject.isNetwork) return

        val liveData = viewModel.getUserLoginInfo(User.registrationData.phone)
        liveData.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val data = resource.data
                        // A missing body or a false success flag skips login and goes to the main
                        // screen without clearing the saved login state.
                        if (data != null && data.success == true) login(data.token)
                        else findNavController().navigate(R.id.mainFragment)
                    }
                    Status.ERROR -> {
                        activity?.runOnUiThread { Toast.makeText(requireContext(), resource.message, Toast.LENGTH_SHORT).show() }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    private fun login(token: String) {
        // Registration data is loaded from storage first, so the phone and password read on the
        // next line are set.
        User.loadUserRegistrationData(requireContext())

        val liveData = viewModel.login(User.registrationData.phone, token, User.registrationData.password)
        liveData.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        if (resource.data?.success!!) {
                            findNavController().navigate(R.id.mainFragment)
                        } else clearLoginInfo(resource.data.message)
                    }
                    Status.ERROR -> {
                        Log.e("Splash login", resource.message!!)
                        clearLoginInfo(resource.message)
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    private fun clearLoginInfo(msg: String) {
        // Marks the user as logged out and clears stored registration data, so the logged-in check
        // in setLang fails on its next run.
        User.setLoggedToPref(false, requireContext())
        User.clearUserRegistrationData(requireContext())
        activity?.runOnUiThread {
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            findNavController().navigate(R.id.mainFragment)
        }
    }
}
