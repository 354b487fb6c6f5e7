/*
 * Lets the user change their password. The screen shows the stored phone number, and on each
 * resume it fetches a client code and keeps it in a field. A button click checks that both
 * new-password fields are filled, then requests a salt. The salt's success branch calls the change
 * request, which builds two verification codes from the salt and the stored client code. When the
 * change succeeds, the new password is saved locally, the user is marked logged in, and the screen
 * navigates up. Failures are shown as dialogs, with the text read from a JSON error body where one
 * can be parsed.
 */
package sk.calderen.starbet24.ui.profile

import android.os.Bundle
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
import sk.calderen.starbet24.databinding.ChangePasswordFragmentBinding
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(Fragment::class)
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView. The binding getter throws
     * outside that window.
     */
    private var _binding: ChangePasswordFragmentBinding? = null
    private val binding get() = _binding!!

    private val viewModel: UserMenuViewModel by viewModels()

    companion object {
        fun newInstance() = ChangePasswordFragment()
    }

    /**
     * Written only when getClientCode succeeds and read by changePassword to build crvc. Until
     * then it holds its initial value.
     */
    private var clientCode = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChangePasswordFragmentBinding.inflate(inflater, container, false)

        val root = binding.root

        fillUserInfo()

        binding.changePassword.setOnClickListener {
            validateChange()
        }

        binding.back.setOnClickListener {
            showPreviousScreen()
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the client code is refetched each time the screen returns to
        // the foreground. The observer is tied to viewLifecycleOwner, so it stops when the view is
        // destroyed.
        getClientCode()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view is not kept alive. Any later binding
        // access throws.
        _binding = null
    }


    private fun getClientCode() {
        viewModel.getClientCode().observe(this.viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        clientCode = resource.data!!.clientCode
                    }

                    Status.LOADING -> {

                    }

                    Status.ERROR -> {

                    }
                }

            }
        }
    }

    private fun getSalt() {
        // Called once per valid click, and each call starts a new observation. A success passes
        // the salt straight to changePassword, so the change request always follows a salt
        // response.
        viewModel.getSalt(Utils.appId).observe(this.viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Throws if a SUCCESS resource carries null data.
                        resource.data!!
                        changePassword(resource.data.salt)
                    }

                    Status.LOADING -> {

                    }

                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            showErrorNotification(resource.message)
                        }
                    }
                }

            }
        }
    }

    private fun validateChange() {

        // The confirmation field is checked first, so when both fields are empty the focus goes to
        // it. Only emptiness is tested here; both values are passed on to changePassword2.
        if (binding.repeatePasswordEditText.text.isNullOrEmpty()) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.repeatePasswordEditText.requestFocus()
        } else if (binding.passwordEditText.text.isNullOrEmpty()) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.passwordEditText.requestFocus()
        } else {
            getSalt()
        }
    }

    private fun changePassword(salt: String) {

        // The current password is read from the stored registration data, not from an input field.
        val oldPasword = User.registrationData.password
        val newPassword = binding.passwordEditText.text.toString()
        val confirmationPassword = binding.repeatePasswordEditText.text.toString()

        // Request verification codes derived from the fresh salt
        val crvc = Utils.getCRVC(clientCode + salt)
        val rvc = Utils.getRVC(salt, Utils.appId, Utils.appKey)

        viewModel.changePassword2(rvc, crvc, oldPasword, newPassword, confirmationPassword)
            .observe(this.viewLifecycleOwner) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // Throws if data or its success flag is null. A false flag shows the
                            // server message, or "Login error" when there is none.
                            if (resource.data?.success!!) {
                                // The stored password is updated and saved before the logged-in
                                // flag is set, so later reads of registrationData see the new
                                // value.
                                User.registrationData.password =
                                    binding.passwordEditText.text.toString()
                                User.saveUserRegistrationData(requireContext())
                                User.setLoggedToPref(true, requireContext())
                                Toast.makeText(
                                    requireContext(),
                                    R.string.password_successfully_changed,
                                    Toast.LENGTH_SHORT
                                ).show()
                                showPreviousScreen()
                            } else {
                                activity?.runOnUiThread {
                                    Utils.showErrorDialog(
                                        requireContext(),
                                        resource.data.message ?: "Login error"
                                    )
                                }
                            }
                        }

                        Status.LOADING -> {

                        }

                        Status.ERROR -> {
                            activity?.runOnUiThread {
                                showErrorNotification(resource.message)
                            }
                        }
                    }

                }
            }
    }

    private fun showErrorNotification(err: String?) {
        // A null or empty message skips parsing and shows the generic "Login error".
        if (!err.isNullOrEmpty()) {
            // An error that is not a JSON object is shown as plain text. "msg" takes precedence
            // over "Password", and only the first "Password" entry is shown.
            val jObjErr = try {
                JSONObject(err.trim())
            } catch (e: JSONException) {
                Utils.showErrorDialog(requireContext(), err)
                return
            }

            if (jObjErr.has("msg")) {
                Utils.showErrorDialog(requireContext(), jObjErr.getString("msg"))
            } else if (jObjErr.has("Password")) {
                val jArrPassword = jObjErr.getJSONArray("Password")
                // Throws if the "Password" array is empty.
                Utils.showErrorDialog(requireContext(), jObjErr.getJSONArray("Password").get(0).toString())
            } else {
                Utils.showErrorDialog(requireContext(), "Login error")
            }
        } else {
            Utils.showErrorDialog(requireContext(), "Login error")
        }
    }

    private fun fillUserInfo(){
        // Fills the username field with the stored phone number.
        binding.username.setText(User.registrationData.phone)
    }

    private fun showPreviousScreen(){
        val navController = findNavController()

        // Returns to the previous destination. This is used both by the back button and after a
        // successful change.
        navController.navigateUp()
    }
}
