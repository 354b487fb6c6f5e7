/*
 * Lets the user submit a new value through two text fields and, on success, saves it in the stored
 * registration data and goes back. onCreateView binds the layout, fills the username field from
 * User.registrationData.phone and wires both buttons. onResume fetches the client code each time
 * the screen returns. A tap runs validateChange, which requires both fields to be non-empty before
 * changeUsername sends them through UserMenuViewModel.setUsername2 and observes the LiveData
 * result. Error text from the server goes to showErrorNotification, which pulls a message out of a
 * JSON body.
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
import org.json.JSONObject
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.databinding.ChangeUsernameFragmentBinding
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(Fragment::class)
class ChangeUsernameFragment : Hilt_ChangeUsernameFragment() {

    companion object {
        fun newInstance(): ChangeUsernameFragment{
            return ChangeUsernameFragment()
        }
    }

    /**
     * Holds the view binding between onCreateView and view teardown; binding throws if it is read
     * while this is null.
     */
    private var _binding: ChangeUsernameFragmentBinding? = null

    private val binding get() = _binding!!

    /**
     * Created by viewModels(), so it is scoped to this fragment and kept across configuration
     * changes.
     */
    private val viewModel: UserMenuViewModel by viewModels()

    /**
     * Stays empty until a SUCCESS result from getClientCode arrives.
     */
    private var clientCode: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = ChangeUsernameFragmentBinding.inflate(inflater, container, false)
        val rootView = binding.root
        fillUserInfo()
        binding.changePassword.setOnClickListener {
            validateChange()
        }
        binding.back.setOnClickListener {
            showPreviousScreen()
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the client code is requested again whenever the screen comes
        // back to the foreground.
        getClientCode()
    }

    private fun getClientCode() {
        viewModel.getClientCode().observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // Overwrites any earlier value, so the latest successful fetch wins.
                        clientCode = it.data!!.clientCode
                    }

                    Status.ERROR -> {
                        // Nothing we need.
                    }

                    Status.LOADING -> {
                        // Nothing we need.
                    }
                }
            }
        }
    }

    private fun getSalt() {
        viewModel.getSalt(Utils.appId).observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // Nothing we need.
                    }

                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            val errorMessage = it.message
                            showErrorNotification(errorMessage)
                        }
                    }

                    Status.LOADING -> {
                        // Nothing we need.
                    }
                }
            }
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one. For example, if both are empty,
     * only passwordEditText gets the dialog and focus, so each tap reports at most one problem.
     */
    private fun validateChange() {
        val password = binding.passwordEditText.text
        if (password.isNullOrEmpty()) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.passwordEditText.requestFocus()
        } else {
            val repeatPassword = binding.repeatePasswordEditText.text
            if (repeatPassword.isNullOrEmpty()){
                Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
                binding.repeatePasswordEditText.requestFocus()
            } else{
                changeUsername()
            }
        }
    }

    private fun changeUsername(){
        // Each field is read once, so the same value goes into the request and, on success, into
        // the saved data.
        val password = binding.passwordEditText.text.toString()
        val repeatPassword = binding.repeatePasswordEditText.text.toString()
        val data = viewModel.setUsername2(password, repeatPassword)
        // Bound to viewLifecycleOwner, so a result that arrives after the view is destroyed is not
        // delivered.
        data.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        val responseStatus = it.data?.success
                        if (responseStatus!!) {
                            // The value is persisted before navigating back, so fillUserInfo shows
                            // it the next time this screen opens.
                            User.registrationData.phone = password
                            User.saveUserRegistrationData(requireContext())
                            Toast.makeText(requireContext(), R.string.username_successfully_changed, Toast.LENGTH_SHORT).show()
                            showPreviousScreen()
                        } else {
                            activity?.runOnUiThread {
                                // Uses "Login error" when the response has no message.
                                val message = it.data!!.message ?: "Login error"
                                Utils.showErrorDialog(requireContext(), message)
                            }
                        }
                    }

                    Status.ERROR -> {
                        // If the fragment is detached, activity is null and no error is shown.
                        activity?.runOnUiThread {
                            val errorMessage = it.message
                            showErrorNotification(errorMessage)
                        }
                    }

                    Status.LOADING -> {
                        // Nothing we need.
                    }
                }
            }
        }
    }

    /**
     * Text that is not JSON is shown as it is, like a "msg". "msg" takes
     * priority over "Password", and only the first Password entry is shown. A null or empty err
     * shows the fixed text.
     */
    private fun showErrorNotification(err: String?) {
        if (!err.isNullOrEmpty()) {
            val errMessage = err.trim()
            // Trimming first lets surrounding whitespace pass the parse. For example, "
            // {"Password":["Too short","x"]} " parses, has no "msg", and shows "Too short".
            val json = runCatching { JSONObject(errMessage) }.getOrElse { JSONObject().put("msg", errMessage) }
            if (json.has("msg")) {
                Utils.showErrorDialog(requireContext(), json.getString("msg"))
            } else if (json.has("Password")) {
                json.getJSONArray("Password")
                Utils.showErrorDialog(requireContext(), json.getJSONArray("Password").get(0).toString())
            } else {
                Utils.showErrorDialog(requireContext(), "Login error")
            }
        } else {
            Utils.showErrorDialog(requireContext(), "Login error")
        }
    }

    private fun fillUserInfo() {
        binding.apply {
            // Fills the username field from the stored phone value.
            username.setText(User.registrationData.phone)
        }
    }

    private fun showPreviousScreen() {
        // Pops back to the previous destination in the navigation graph.
        findNavController().navigateUp()
    }
}
