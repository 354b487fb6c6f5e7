/*
 * Runs a two-step password reset screen: the change button validates the phone and the two
 * password fields, then asks the AuthViewModel for a reset for that phone, and a successful reply
 * reveals the code panel. The send button then submits phone, new password and code through
 * passwordChange, and success navigates back. Each request returns a LiveData observed with
 * viewLifecycleOwner, where LOADING shows the shared preloader and SUCCESS or ERROR hides it. Both
 * requests build the phone number the same way, and send reads whatever the fields hold at that
 * moment.
 */
package sk.calderen.starbet24.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.databinding.PasswordChangeFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(Fragment::class)
class PasswordChangeFragment : Hilt_PasswordChangeFragment() {
    /**
     * Set in onCreateView and not cleared anywhere in this class.
     */
    private var _binding: PasswordChangeFragmentBinding? = null

    private val viewModel: AuthViewModel by viewModels()
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = PasswordChangeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PasswordChangeFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        // The preloader starts hidden and is shown only by the LOADING branches of the reset and
        // change requests.
        binding.preloader.visibility = View.GONE

        // Runs on every view creation. It does nothing when CurrentObject.isNetwork is false,
        // and a failure only shows a toast.
        createSession()

        // Hide the phone prefix once the number is longer than a local nine-digit one
        binding.phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // For example, nine characters such as "712345678" keep the prefix visible, and a
            // tenth character hides it.
            override fun afterTextChanged(s: Editable?) {
                val len = s!!.length
                if (len > 9) {
                    binding.phoneTextInput.prefixTextView.visibility = View.GONE
                } else {
                    binding.phoneTextInput.prefixTextView.visibility = View.VISIBLE
                }
            }
        })

        binding.back.setOnClickListener {
            showPreviousScreen()
        }

        binding.changePassword.setOnClickListener {
            validateChangePassword()
        }

        // Send does not rerun validateChangePassword, so it submits the current field contents as
        // they are.
        binding.send.setOnClickListener {
            setNewPassword()
        }

        // Only hides the code panel. A request already sent keeps running, and its observer still
        // reacts.
        binding.cancel.setOnClickListener {
            hideCodeDialog()
        }

        return view
    }

    /**
     * Only the ERROR status has a visible effect. SUCCESS and LOADING are ignored.
     */
    private fun createSession() {
        if (!CurrentObject.isNetwork) return

        val result = viewModel.createSession("")
        result.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                    }
                    Status.ERROR -> {
                        // LiveData delivers to observers on the main thread, and runOnUiThread
                        // then runs the block at once. If the fragment has no activity, nothing is
                        // shown.
                        activity?.runOnUiThread {
                            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    /**
     * Checks run in order, and the first one that fails shows a dialog, focuses its field and
     * returns. resetPassword is reached only when every check passes.
     */
    private fun validateChangePassword() {
        if (binding.phoneEditText.text.isNullOrEmpty()) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.phoneEditText.requestFocus()
            return
        } else if ((binding.phoneEditText.text!!.length != 9) && (binding.phoneEditText.text!!.length > 13)) {
            Utils.showErrorDialog(requireContext(), getString(R.string.wrong_phone_format))
            binding.phoneEditText.requestFocus()
            return
        } else if (binding.phoneEditText.text!!.startsWith("0")) {
            Utils.showErrorDialog(requireContext(), getString(R.string.wrong_phone_format))
            binding.phoneEditText.requestFocus()
            return
        } else if (binding.passwordEditText.text.isNullOrEmpty()) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.passwordEditText.requestFocus()
            return
        } else if (binding.passwordConfirmEditText.text.isNullOrEmpty()) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.passwordConfirmEditText.requestFocus()
            return
        } else if (binding.passwordConfirmEditText.text.toString().compareTo(
                binding.passwordEditText.text.toString()
            ) != 0
        )
        {
            Utils.showErrorDialog(requireContext(), getString(R.string.password_confirmation_error))
            binding.passwordConfirmEditText.requestFocus()
            return
        }
        resetPassword()
    }

    private fun resetPassword() {
        // Without a network the method returns silently, with no dialog.
        if (!CurrentObject.isNetwork) return

        // Nine-digit numbers get the "254" prefix
        var ph1 = binding.phoneEditText.text.toString()
        // For example, "712345678" is sent as "254712345678". Any other length is sent as typed.
        if (ph1.length == 9) {
            ph1 = "254" + ph1
        }

        val result = viewModel.passwordReset(ph1)
        // Each tap of the change button observes the LiveData returned by that call.
        result.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.preloader.visibility = View.GONE
                        // A success flag of true reveals the code panel. False shows the server's
                        // msg, or a fixed fallback when msg is empty.
                        if (it.data?.success!!) {
                            activity?.runOnUiThread {
                                showCodeDialog()
                            }
                        } else {
                            activity?.runOnUiThread {
                                val errorMessage = if (it.data?.msg.isNullOrEmpty()) {
                                    "Reset password error"
                                } else {
                                    it.data!!.msg!!
                                }
                                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    Status.ERROR -> {
                        binding.preloader.visibility = View.GONE

                        // The error message is read as JSON if it can be: an empty message gives a
                        // generic dialog, and a non-JSON message is shown raw. A "msg" field is
                        // shown next, then the first entry of a "Password" array. For example,
                        // {"Password":["Too short"]} shows "Too short".
                        activity?.runOnUiThread {
                            if (it.message.isNullOrEmpty()){
                                Utils.showErrorDialog(requireContext(), "Login error")
                                return@runOnUiThread
                            }

                            val inputObject = try {
                                JSONObject(it.message!!.trim())
                            } catch (e: JSONException) {
                                Utils.showErrorDialog(requireContext(), it.message!!)
                                return@runOnUiThread
                            }
                            if (inputObject.has("msg")){
                                Utils.showErrorDialog(requireContext(), inputObject.getString("msg"))
                            } else if (inputObject.has("Password")){
                                val passwordErrorArray = inputObject.getJSONArray("Password")
                                Utils.showErrorDialog(requireContext(), passwordErrorArray.get(0).toString())
                            } else {
                                Utils.showErrorDialog(requireContext(), "Change password error")
                            }
                        }
                    }
                    Status.LOADING -> {
                        // The text is set before the overlay becomes visible, so the overlay never
                        // appears with stale text.
                        binding.preloaderText.text = getString(R.string.changing_password)
                        binding.preloader.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun hideCodeDialog() {
        binding.codeView.visibility = View.GONE
    }

    private fun showCodeDialog() {
        binding.codeView.visibility = View.VISIBLE
    }

    private fun setNewPassword() {
        // Like resetPassword, this returns silently when there is no network.
        if (!CurrentObject.isNetwork) return

        // Uses the same nine-digit rule as resetPassword, so both requests send the number in the
        // same form.
        var ph1 = binding.phoneEditText.text.toString()
        if (ph1.length == 9) {
            ph1 = "254" + ph1
        }
        // The new password comes from the same field that validateChangePassword compared with its
        // confirmation.
        val pass = binding.passwordEditText.text.toString()
        val code = binding.codeEditText.text.toString()
        val result = viewModel.passwordChange(ph1, pass, code)
        result.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.preloader.visibility = View.GONE
                        // On success the code panel is hidden and a toast is shown before
                        // navigating up, so the toast is queued while the fragment is still
                        // attached.
                        if (it.data?.success!!) {
                            activity?.runOnUiThread {
                                binding.codeView.visibility = View.GONE
                                Toast.makeText(requireContext(), "Password successfully changed", Toast.LENGTH_SHORT).show()
                                showPreviousScreen()
                            }
                        } else {
                            activity?.runOnUiThread {
                                // Unlike resetPassword, the failure reply here is shown as a
                                // dialog, not a toast.
                                val errorMessage = if (it.data?.msg.isNullOrEmpty()) {
                                    "validate new password error"
                                } else {
                                    it.data!!.msg
                                }
                                Utils.showErrorDialog(requireContext(), errorMessage)
                            }
                        }
                    }
                    Status.ERROR -> {
                        binding.preloader.visibility = View.GONE

                        // Parses the message the same way as the ERROR branch of resetPassword.
                        // The only difference is that both fallback texts read "Verification
                        // error".
                        activity?.runOnUiThread {
                            if (it.message.isNullOrEmpty()){
                                Utils.showErrorDialog(requireContext(), "Verification error")
                                return@runOnUiThread
                            }
                            val inputObject = try {
                                JSONObject(it.message!!.trim())
                            } catch (e: JSONException) {
                                Utils.showErrorDialog(requireContext(), it.message!!)
                                return@runOnUiThread
                            }
                            if (inputObject.has("msg")){
                                Utils.showErrorDialog(requireContext(), inputObject.getString("msg"))
                            } else if (inputObject.has("Password")){
                                val passwordErrorArray = inputObject.getJSONArray("Password")
                                Utils.showErrorDialog(requireContext(), passwordErrorArray.get(0).toString())
                            } else {
                                Utils.showErrorDialog(requireContext(), "Verification error")
                            }
                        }
                    }
                    Status.LOADING -> {
                        // Here the overlay is shown before its text is set, the reverse of the
                        // order in resetPassword.
                        binding.preloader.visibility = View.VISIBLE
                        binding.preloaderText.text = getString(R.string.user_verification)
                    }
                }
            }
        }
    }

    private fun showPreviousScreen() {
        // Pops this destination off the navigation back stack. Both the back button and a
        // successful password change come here.
        findNavController().navigateUp()
    }

}
