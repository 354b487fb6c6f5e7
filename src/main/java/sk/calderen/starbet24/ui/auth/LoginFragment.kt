/*
 * Runs a phone-and-password sign-in screen and, when the server asks for it, a password change on
 * the same screen. A login tap checks both fields, asks the view model for a token tied to the
 * phone, then logs in with phone, token and password. A successful login stores the credentials in
 * User and marks the user as logged in. If newPasswordRequired is set, the login block is swapped
 * for the change-password block and a client code is fetched into a field. A later change tap
 * fetches a salt and combines it with that code and the saved password; every request returns
 * LiveData observed against the view lifecycle.
 */
package sk.calderen.starbet24.ui.auth

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import sk.calderen.mineguard.utils.Status.ERROR
import sk.calderen.mineguard.utils.Status.LOADING
import sk.calderen.mineguard.utils.Status.SUCCESS
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.StandartResponse
import sk.calderen.starbet24.databinding.LoginFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {

    companion object {
        /**
         * Factory with no arguments; the fragment reads nothing from a bundle.
         */
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    private var _binding: LoginFragmentBinding? = null
    /**
     * Only valid after onCreateView has set _binding; reading it earlier throws a
     * NullPointerException because of the !! unwrap.
     */
    private val binding get() = _binding!!

    /**
     * Filled by getClientCode once the server requires a new password and empty until that request
     * succeeds; changePassword prefixes it to the salt, so with an empty code the concatenation is
     * just the salt.
     */
    private var clientCode: String = ""
    private val viewModel: AuthViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoginFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        val view = binding.root
        // The preloader starts hidden; only the LOADING state in login shows it, and that
        // request's SUCCESS and ERROR branches hide it again.
        binding.preloader.visibility = View.GONE

        binding.login.setOnClickListener {
            validateLogin()
        }

        binding.close.setOnClickListener {
            showPreviousScreen()
        }

        binding.changePassword.setOnClickListener {
            validateChange()
        }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedElementEnterTransition = TransitionInflater
                .from(requireContext()).inflateTransition(android.R.transition.move)

    }

    /**
     * Phone is checked before password; the first empty field gets the dialog and focus, and no
     * request is sent.
     */
    private fun validateLogin() {
        if (binding.phoneEditText.text.isNullOrEmpty()) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.phoneEditText.requestFocus()
            return
        }

        if (binding.passwordEditText.text.isNullOrEmpty()) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.passwordEditText.requestFocus()
            return
        }

        getUserToken()
    }

    private fun getUserToken(){
        // With no network the token request is dropped silently, with no message to the user.
        if (!CurrentObject.isNetwork) {
            return
        }

        // The token request carries only the phone number; the password is sent later, in login.
        viewModel.getUserLoginInfo(
            binding.phoneEditText.text.toString()
        ).observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                SUCCESS -> {
                    // A successful response hands its token straight to login; otherwise the
                    // server's message is shown, or "Login error" if it is null.
                    if (resource.data?.success!!) {
                        login(resource.data.token)
                    } else {
                        activity?.runOnUiThread {
                            Utils.showErrorDialog(requireContext(), resource.data.message ?: "Login error")
                        }
                    }
                }
                // Transport errors here show the raw message as a short toast, unlike login, which
                // parses it through showErrorNotification.
                ERROR -> {
                    activity?.runOnUiThread {
                        Toast.makeText(requireContext(),
                            resource.message,
                            Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                LOADING -> {
                }
                else -> {}
            }
        }
    }

    private fun createSession(){
        if (!CurrentObject.isNetwork) {
            return
        }

        // Sends the current User.token and, when the server reports success, replaces User.token
        // with the returned one.
        viewModel.createSession(User.token).observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                SUCCESS -> {
                    if (resource.data?.success!!)
                        User.token = resource.data.token
                }
                ERROR -> {
                    activity?.runOnUiThread {
                        Toast.makeText(requireContext(),
                            resource.message,
                            Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                else -> {}
            }
        }
    }

    private fun login(token: String) {
        if (!CurrentObject.isNetwork) {
            return
        }

        // Second step of sign-in: phone, the token from getUserToken and password go out together.
        viewModel.login(
            binding.phoneEditText.text.toString(),
            token,
            binding.passwordEditText.text.toString()
        ).observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                SUCCESS -> {
                    // Hidden on every SUCCESS, whether or not the server's success flag is set.
                    binding.preloader.visibility = View.GONE
                    if (resource.data?.success!!) {
                            resource.data.showCashBackMessage
                            // Any exception from showing cashback info is swallowed, so it cannot
                            // stop the credentials below from being saved.
                            try {
                                Utils.getCashbackInfo(
                                    requireContext(),
                                    resource.data.showCashBackMessage,
                                    resource.data.cashBackAmount
                                )
                            } catch (e: Exception) {
                            }

                        // Saved before the password-change branch, because changePassword later
                        // sends this stored password as the old one.
                        User.registrationData.phone = binding.phoneEditText.text.toString()
                        User.registrationData.password = binding.passwordEditText.text.toString()

                        User.saveUserRegistrationData(requireContext())
                        User.setLoggedToPref(true, requireContext())

                        // When the server demands a new password the user stays here with the
                        // change block visible and the client code starts loading; otherwise the
                        // screen closes, opening the terms screen when isTermsAccepted is false.
                        if (resource.data.newPasswordRequired) {
                            binding.loginBlock.visibility = View.GONE
                            binding.changePasswordBlock.visibility = View.VISIBLE
                            getClientCode()
                        } else
                            showPreviousScreen(!resource.data.isTermsAccepted)
                    } else {
                        activity?.runOnUiThread {
                            Utils.showErrorDialog(requireContext(), resource.data.message ?: "Login error")
                        }
                    }
                }

                ERROR -> {
                    activity?.runOnUiThread {
                        binding.preloader.visibility = View.GONE
                        showErrorNotification(resource.message)
                    }
                }

                LOADING -> binding.preloader.visibility = View.VISIBLE

                else -> {}
            }
        }
    }

    /**
     * Turns an error body into one dialog message: "{\"msg\":\"Blocked\"}" shows "Blocked",
     * "{\"Password\":[\"Too short\"]}" shows the first array item "Too short", plain text such as
     * "Timeout" fails JSON parsing and is shown as is, and "{}", null or empty text shows "Login
     * error".
     */
    private fun showErrorNotification(err: String?) {
        if (!err.isNullOrEmpty()) {
            val errObject = try { JSONObject(err.trim()) } catch (e: JSONException) { null }
            if (errObject == null) {
                Utils.showErrorDialog(requireContext(), err)
            } else if (errObject.has("msg")) {
                Utils.showErrorDialog(requireContext(), errObject.getString("msg"))
            } else if (errObject.has("Password")) {
                errObject.getJSONArray("Password")

                Utils.showErrorDialog(requireContext(), errObject.getJSONArray("Password").get(0).toString())
            } else {
                Utils.showErrorDialog(requireContext(), "Login error")
            }
        } else {
            Utils.showErrorDialog(requireContext(), "Login error")
        }
    }

    /**
     * Runs on every onStart, so the slide and fade animations replay each time the screen becomes
     * visible again.
     */
    override fun onStart() {
        super.onStart()
        val slideAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.top_down
        )
        binding.circles.startAnimation(slideAnimation)

        val fadeInAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.fade_in
        )
        binding.mainLayout.startAnimation(fadeInAnimation)
    }

    private fun getClientCode(){
        // The local holds only the LiveData; the code itself goes into the field through
        // this.clientCode.
        val clientCode = viewModel.getClientCode()
        clientCode.observe(viewLifecycleOwner) {
            when (it?.status) {
                SUCCESS -> {
                    this.clientCode = it.data!!.clientCode
                }
                ERROR -> {
                    activity?.runOnUiThread {
                        showErrorNotification(it.message)
                    }
                }
                LOADING -> {

                }
                else -> {}
            }
        }
    }

    private fun getSalt(){
        // The salt is requested with Utils.appId, and its success starts the change request right
        // away, so each change tap makes two round trips.
        val salt = viewModel.getSalt(Utils.appId)
        salt.observe(viewLifecycleOwner) {
            when (it?.status) {
                SUCCESS -> {
                    changePassword(it.data!!.salt)
                }
                ERROR -> {
                    activity?.runOnUiThread {
                        showErrorNotification(it.message)
                    }
                }
                LOADING -> {

                }
                else -> {}
            }
        }
    }

    /**
     * The repeat field is checked before the new password; whether the two match is not checked
     * here, as both are sent to the server.
     */
    private fun validateChange() {
        if (binding.repeatePasswordEditText.text.isNullOrEmpty()) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.repeatePasswordEditText.requestFocus()
            return
        }
        if (binding.passwordChEditText.text.isNullOrEmpty()) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.passwordChEditText.requestFocus()
            return
        }

        getSalt()
    }

    private fun changePassword(salt: String?){

        val password = binding.passwordChEditText.text.toString()
        val repeatePassword = binding.repeatePasswordEditText.text.toString()

        // The first two arguments come from Utils: one from the salt, app id and app key, the
        // other from clientCode plus salt; the old password is the one stored at login.
        val changePassword = viewModel.changePassword2(
            Utils.getRVC(salt,
                Utils.appId,
                Utils.appKey),
            Utils.getCRVC(this.clientCode + salt),
            User.registrationData.password,
            password,
            repeatePassword
        )
        changePassword.observe(viewLifecycleOwner) {
            when (it?.status) {
                SUCCESS -> {
                    if (it.data?.success!!) {
                        // The new password replaces the stored one and is persisted before the
                        // screen closes, so later logins use it.
                        User.registrationData.password = binding.passwordChEditText.text.toString()
                        User.saveUserRegistrationData(requireContext())
                        User.setLoggedToPref(true, requireContext())
                        Toast.makeText(requireContext(), R.string.password_successfully_changed, Toast.LENGTH_SHORT).show()
                        showPreviousScreen()
                    } else {
                        activity?.runOnUiThread {
                            // A failed change reads its message through a cast to
                            // StandartResponse, falling back to "Login error".
                            Utils.showErrorDialog(requireContext(), (it.data as StandartResponse).message ?: "Login error")
                        }
                    }
                }
                ERROR -> {
                    activity?.runOnUiThread {
                        showErrorNotification(it.message)
                    }
                }
                else -> {}
            }
        }
    }

    private fun showPreviousScreen(showTerms: Boolean = false) {
        // The controller is looked up before the back press pops this screen, then used to open
        // the terms screen on top of whatever screen is shown next.
        val navController = findNavController()
        requireActivity().onBackPressed()
        if (showTerms)
            navController.navigate(R.id.newTermsFragment)
    }
}
