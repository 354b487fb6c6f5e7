/*
 * Runs the user profile screen: it shows the phone number, balance and bet counts held in the
 * shared User object, asks the server for a fresh balance, opens the history, password, username
 * and branch screens, and handles logout. Each server call follows the same path: build a map
 * holding only User.token, get LiveData from the view model, and observe it. On SUCCESS the
 * response's success flag decides between updating the UI and showing its message in a toast.
 * Logout resets the shared user and tip state, clears the cookie preferences, re-sends the
 * language and then leaves the screen.
 */
package sk.calderen.starbet24.ui.profile

import androidx.fragment.app.Fragment

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.databinding.UserMenuFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User

@AndroidEntryPoint(Fragment::class)
class UserMenuFragment : Hilt_UserMenuFragment() {
    /**
     * Holds the view binding from onCreateView onward; the binding getter below throws if it is
     * read while this is null.
     */
    private var _binding: UserMenuFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so the view model lives as long as the fragment.
     */
    private val viewModel: UserMenuViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = UserMenuFragmentBinding.inflate(inflater, container, false)
        val view = binding.root


        binding.funds.setOnClickListener {
            showFilials()
        }

        binding.history.setOnClickListener {
            showHistory()
        }

        binding.changePassword.setOnClickListener {
            showPasswordChange()
        }

        binding.changeUsername.setOnClickListener {
            showUsernameChange()
        }

        // Tapping the username label opens the same change-username screen as the dedicated
        // button.
        binding.username.setOnClickListener {
            showUsernameChange()
        }

        binding.logout.setOnClickListener {
            askLogout()
        }

        binding.close.setOnClickListener {
            showPreviousScreen()
        }

        // Each tap starts a new balance request with its own spinner.
        binding.updateBalance.setOnClickListener {
            showBalance()
        }



        return view
    }

    /**
     * Asks for confirmation before logging out. Logout runs only when CurrentObject.isNetwork is
     * true; otherwise "yes" just closes the dialog.
     */
    private fun askLogout() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.ask_logout))
            .setPositiveButton(getString(R.string.yes)) { di, _ ->
                if(CurrentObject.isNetwork) logout()
                di.dismiss()
            }
            .setNegativeButton(getString(R.string.no)) { di, _ -> di.dismiss() }
            .show()
    }

    private fun fillUserInfo() {
        // The username label shows the registered phone number, not a separate user name.
        binding.username.text = User.registrationData.phone
        // The cached balance is shown at once, and showBalance then replaces it with the server
        // value when that arrives.
        binding.balance.text = User.balance
        showBalance()
        binding.myBets.text = String.format(getString(R.string.my_bets_count, User.myBets))
        binding.betslip.text = String.format(getString(R.string.betslip_count, User.betslip))
    }

    /**
     * Does nothing offline. Otherwise it spins the refresh icon until the request ends in SUCCESS
     * or ERROR.
     */
    private fun showBalance() {
        if(!CurrentObject.isNetwork) return
        // Pivots at the icon's centre (0.5, 0.5 of its own size), giving one full turn every 1200
        // ms until it is cleared.
        val rotate = RotateAnimation(
            0F, 360F, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 1200
        rotate.repeatCount = Animation.INFINITE
        binding.updateBalance.startAnimation(rotate)
        val params = HashMap<String, String>()
        params["token"] = User.token
        val data = viewModel.getCurrentSaldo(params)
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        data.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.updateBalance.clearAnimation()
                        if (resource.data?.success!!) {
                            activity?.runOnUiThread {
                                val saldo = resource.data.saldo
                                // A missing saldo is shown as "0" rather than leaving the cached
                                // balance.
                                if (saldo != null) binding.balance.text = saldo
                                else binding.balance.text = "0"
                            }
                        } else {
                            activity?.runOnUiThread {
                                Toast.makeText(requireContext(), resource.data.msg, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    Status.ERROR -> {
                        binding.updateBalance.clearAnimation()
                        activity?.runOnUiThread {
                            Toast.makeText(requireContext(), resource.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Nothing to do here, because the spinner already marks the pending request.
                    Status.LOADING -> null
                }
            }
        }
    }

    /**
     * On a successful server logout it resets local state and then calls setLang, which leaves the
     * screen. If the server reports failure or an error, only a toast appears and local state is
     * kept.
     */
    private fun logout() {
        val params = HashMap<String, String>()
        params["token"] = User.token
        val data = viewModel.logout(params)
        data.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        if (resource.data?.success!!) {
                            activity?.runOnUiThread {
                                clearCookies()

                                // Bet and betslip counts and the bonus are reset, so a later login
                                // does not see the previous user's numbers.
                                User.betslip = 0
                                User.myBets = 0
                                User.registrationBonus = 0.0
                                CurrentObject.currentTips.clear()
                                CurrentObject.currentGamesWithTips.clear()
                                User.setLoggedToPref(false, requireContext())
                                // Runs last so that navigation happens only after all local state
                                // has been reset.
                                setLang()
                            }
                        } else {
                            activity?.runOnUiThread {
                                Toast.makeText(requireContext(), resource.data.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            Toast.makeText(requireContext(), resource.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    Status.LOADING -> null
                }
            }
        }
    }

    /**
     * Overwrites both cookie entries in the "cookie" preferences with empty strings. commit writes
     * them synchronously before setLang sends its request.
     */
    private fun clearCookies(){
        val sharedPreference = requireContext().getSharedPreferences("cookie", Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()
        editor.putString("langCookie", "")
        editor.putString("langCookie2", "")
        editor.commit()
    }

    /**
     * Sends the current app language, lowercased, to the server. The screen closes on both SUCCESS
     * and ERROR, so logout always leaves this screen once the call ends.
     */
    private fun setLang() {
        val lang = Lingver.getInstance().getLanguage().lowercase()
        val data = viewModel.setLanguage(lang)
        // Observed with the fragment itself as owner, not the view lifecycle.
        data.observe(this) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        showPreviousScreen()
                    }
                    Status.ERROR -> {
                        showPreviousScreen()
                    }
                    Status.LOADING -> null
                }
            }
        }
    }

    /**
     * Returns to whichever destination opened this screen.
     */
    private fun showPreviousScreen() {
        findNavController().navigateUp()
    }

    private fun showHistory()  {
        findNavController().navigate(R.id.action_userMenuFragment_to_historyFragment)
    }

    private fun showPasswordChange()  {
        findNavController().navigate(R.id.action_userMenuFragment_to_changePasswordFragment)
    }

    private fun showUsernameChange()  {
        findNavController().navigate(R.id.action_userMenuFragment_to_changeUsernameFragment)
    }

    private fun showFilials()  {
        findNavController().navigate(R.id.action_userMenuFragment_to_filialenFragment)
    }

    companion object {
        /**
         * Creates the fragment with no arguments; it reads all its data from User at runtime.
         */
        fun newInstance(): UserMenuFragment {
            return UserMenuFragment()
        }
    }

    /**
     * Runs each time the screen returns to the foreground, so edits made on the sub-screens show
     * up and the balance is requested again.
     */
    override fun onResume() {
        super.onResume()
        fillUserInfo()
        // Fades in the profile icon and keeps it visible once the fade ends.
        val startAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        binding.profIcon.startAnimation(startAnimation)
        // Only the Animation.AnimationListener methods are called through setAnimationListener;
        // the Animator callbacks are not invoked by this view animation.
        startAnimation.setAnimationListener(object :Animator.AnimatorListener, Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                binding.profIcon.visibility = View.VISIBLE
            }

            override fun onAnimationStart(animator: Animator) {
                TODO("Not yet implemented")
            }

            override fun onAnimationEnd(animator: Animator) {
                TODO("Not yet implemented")
            }

            override fun onAnimationCancel(animator: Animator) {
                TODO("Not yet implemented")
            }

            override fun onAnimationRepeat(animator: Animator) {
                TODO("Not yet implemented")
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }
}
