/*
 * Runs phone-and-password sign-up in two stages, and also shows the privacy and terms pages inside
 * the same screen. When the view is built, the fragment requests a session and keeps the returned
 * token in User.token. The register button runs local checks, then sends the registration request,
 * and on success shows an inline panel for a verification code. The send button posts the phone,
 * password and code to be verified, and a success dialog follows. Each request returns a LiveData
 * that is observed on the view lifecycle, and its LOADING, SUCCESS and ERROR states toggle the
 * shared preloader overlay.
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.databinding.RegisterFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(Fragment::class)
class RegisterFragment : Hilt_RegisterFragment() {
    /**
     * Scoped to this fragment. Each request method below returns a LiveData that the fragment
     * observes with viewLifecycleOwner.
     */
    private val viewModel: AuthViewModel by viewModels()

    private var _binding: RegisterFragmentBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used after onCreateView has
     * inflated the layout.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = RegisterFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = RegisterFragmentBinding.inflate(inflater, container, false)
        val view = binding.root;

        // This web view lives inside pdfView and shows the privacy and terms pages with zoom and
        // JavaScript enabled.
        binding.pdfViewer.settings.setSupportZoom(true)
        binding.pdfViewer.settings.javaScriptEnabled = true;
        // Stays hidden until a register or verify request reports LOADING.
        binding.preloader.visibility = View.GONE

        createSession()

        binding.phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The prefix is shown only for inputs of up to 9 characters, which registerUser treats
            // as local numbers. For example, "712345678" keeps the prefix visible, while a
            // 12-character "254712345678" hides it.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.length > 9) {
                    binding.phoneTextInput.getPrefixTextView().visibility = View.GONE
                } else {
                    binding.phoneTextInput.getPrefixTextView().visibility = View.VISIBLE
                }
            }
        })

        binding.back.setOnClickListener({
            showPreviousScreen()
        })

        binding.register.setOnClickListener({
            validateRegisterUser()
        })

        binding.send.setOnClickListener({
            verifyUser()
        })

        binding.cancel.setOnClickListener({
            hideCodeDialog()
        })

        binding.privacy.setOnClickListener({
            showPrivacy()
        })

        binding.terms.setOnClickListener({
            showTerms()
        })

        binding.pdfClose.setOnClickListener({
            binding.pdfView.visibility = View.GONE
        })

        return view
    }

    private fun showPrivacy() {
        binding.pdfView.visibility = View.VISIBLE
        binding.pdfViewer.loadUrl("https://sportsbook.example/app/privacy.html");
    }

    private fun showTerms() {
        binding.pdfView.visibility = View.VISIBLE
        binding.pdfViewer.loadUrl("https://sportsbook.example/app/terms.html");
    }

    /**
     * Does nothing when CurrentObject.isNetwork is false. A successful response with its success
     * flag set stores the token in the shared User.token. An error only shows a toast, and LOADING
     * changes nothing on screen.
     */
    private fun createSession() {
        if (!CurrentObject.isNetwork) {
            return
        }

        val registeredUser = viewModel.createSession("")
        registeredUser.observe(viewLifecycleOwner, { result ->
            result?.let {
                when (result.status) {
                    Status.SUCCESS -> {
                        if (result.data?.success!!) {
                            User.token = result.data.token!!
                        }
                    }
                    Status.ERROR -> {
                        // If the fragment is detached, activity is null and the toast is skipped.
                        activity?.runOnUiThread(Runnable {
                            Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()
                        });
                    }
                    Status.LOADING -> {
                    }
                }
            }
        })
    }

    /**
     * Runs the checks in a fixed order. The first failure shows an error dialog, moves focus to
     * the offending field and returns, so registerUser runs only when every check passes.
     */
    private fun validateRegisterUser() {
        if (binding.phoneEditText.text == null || binding.phoneEditText.text?.length == 0) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.phoneEditText.requestFocus()
            return
        }

        if (binding.phoneEditText.text!!.length != 9 && binding.phoneEditText.text!!.length > 13) {
            Utils.showErrorDialog(requireContext(), getString(R.string.wrong_phone_format))
            binding.phoneEditText.requestFocus()
            return
        }

        // A leading zero fails even when the length is acceptable, so "0712345678" is rejected.
        if (binding.phoneEditText.text!!.startsWith("0")) {
            Utils.showErrorDialog(requireContext(), getString(R.string.wrong_phone_format))
            binding.phoneEditText.requestFocus()
            return
        }

        if (binding.passwordEditText.text == null || binding.passwordEditText.text?.length == 0) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.passwordEditText.requestFocus()
            return
        }

        if (binding.passwordConfirmEditText.text == null || binding.passwordConfirmEditText.text?.length == 0) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.passwordConfirmEditText.requestFocus()
            return
        }

        // Any nonzero compareTo result means the two texts differ. The match is exact and
        // case-sensitive, so "Abc" and "abc" are rejected.
        if (binding.passwordConfirmEditText.text.toString()
                .compareTo(binding.passwordEditText.text.toString()) != 0
        ) {
            Utils.showErrorDialog(requireContext(), getString(R.string.password_confirmation_error))
            binding.passwordConfirmEditText.requestFocus()
            return
        }

        // Both checkboxes are required. Each one gets its own error message and takes focus when
        // it is unticked.
        if (!binding.adultCheckBox.isChecked) {
            Utils.showErrorDialog(requireContext(), getString(R.string.age_confirmation_error))
            binding.adultCheckBox.requestFocus()
            return
        }

        if (!binding.termsCheckBox.isChecked) {
            Utils.showErrorDialog(requireContext(), getString(R.string.terms_confirmation_error))
            binding.termsCheckBox.requestFocus()
            return
        }

        registerUser()
    }

    /**
     * Returns silently when offline. The request is built from the validated fields plus fixed
     * values.
     */
    private fun registerUser() {
        if (!CurrentObject.isNetwork) {
            return
        }

        var params = HashMap<String, String>()
        var phone = binding.phoneEditText.text.toString()
        // Local numbers get the country code prepended
        if (phone.length == 9) {
            // For example, "712345678" is sent as "254712345678". Input of any other length is
            // sent exactly as typed.
            phone = "254${phone}";
        }
        params["phone"] = phone
        params["password"] = binding.passwordEditText.text.toString()
        // These values are the same for every registration and are not read from any input field.
        params["language"] = "en"
        params["country"] = "KE"
        params["currency"] = "KES"
        params["firstname"] = ""
        params["lastname"] = ""
        params["gender"] = "male"

        // LOADING shows the preloader with the registering text. SUCCESS and ERROR both hide it
        // before handling the result.
        val registeredUser = viewModel.register(params)
        registeredUser.observe(viewLifecycleOwner, { result ->
            result?.let {
                when (result.status) {
                    Status.SUCCESS -> {
                        binding.preloader.visibility = View.GONE

                        // A response can arrive with status SUCCESS and still be refused. In that
                        // case the server's msg is shown as a toast and the code panel stays
                        // closed.
                        if (result.data?.success!!) {
                            activity?.runOnUiThread(Runnable() {
                                showCodeDialog()
                            });
                        } else {
                            activity?.runOnUiThread(Runnable {
                                Toast.makeText(
                                    requireContext(),
                                    result.data.msg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            });
                        }
                    }
                    Status.ERROR -> {
                        binding.preloader.visibility = View.GONE

                        activity?.runOnUiThread(Runnable {
                            // result.message is parsed as a JSON object; a null message or text
                            // that is not a JSON object is treated as empty. Keys are tried in order: "msg",
                            // then the first entry of the "Password" array, then a generic
                            // message.
                            var json = try { JSONObject(result.message?.trim() ?: "") } catch (e: JSONException) { JSONObject() }
                            if (json.has("msg")) {
                                Utils.showErrorDialog(requireContext(), json.getString("msg"))
                            } else if (json.has("Password")) {
                                json.getJSONArray("Password")
                                Utils.showErrorDialog(
                                    requireContext(),
                                    json.getJSONArray("Password").get(0).toString()
                                )
                            } else {
                                Utils.showErrorDialog(requireContext(), "Registration error")
                            }
                        });
                    }
                    Status.LOADING -> {
                        binding.preloaderText.text = getString(R.string.registering_user)
                        binding.preloader.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * The panel is only hidden here. Any code typed in codeEditText stays in place for the next
     * time the panel opens.
     */
    private fun hideCodeDialog() {
        binding.codeView.visibility = View.GONE
    }

    /**
     * Opened only after a successful registration response, so the code can be entered next.
     */
    private fun showCodeDialog() {
        binding.codeView.visibility = View.VISIBLE;
    }

    /**
     * Returns silently when offline. No local checks are run here, and the phone, password and
     * code are sent as they currently stand in their fields.
     */
    private fun verifyUser() {
        if (!CurrentObject.isNetwork) {
            return
        }

        var phone = binding.phoneEditText.text.toString()
        // Uses the same 9-character rule as registerUser, so the number sent matches the one that
        // was registered.
        if (phone.length == 9) {
            phone = "254${phone}";
        }
        val password = binding.passwordEditText.text.toString()
        val code = binding.codeEditText.text.toString()

        val verifedUser = viewModel.verify(phone, password, code)
        verifedUser.observe(viewLifecycleOwner, { result ->
            result?.let {
                when (result.status) {
                    Status.SUCCESS -> {
                        binding.preloader.visibility = View.GONE

                        // The code panel closes before the success dialog appears. A refusal
                        // instead shows the server's msg in an error dialog.
                        if (result.data?.success!!) {
                            activity?.runOnUiThread(Runnable {
                                binding.codeView.visibility = View.GONE
                                showSuccessfulNotification()
                            });
                        } else {
                            activity?.runOnUiThread(Runnable {
                                Utils.showErrorDialog(requireContext(), result.data.msg)
                            });
                        }
                    }
                    Status.ERROR -> {
                        binding.preloader.visibility = View.GONE
                        activity?.runOnUiThread(Runnable {
                            // Unlike registration, a null or empty message skips JSON parsing and
                            // goes straight to the generic text.
                            if (result.message.isNullOrEmpty()) {
                                Utils.showErrorDialog(requireContext(), "Verification error")
                            } else {
                                // Text that is not a JSON object, such as "timeout", parses to an
                                // empty object and ends in the generic message below.
                                var json = try { JSONObject(result.message!!.trim()) } catch (e: JSONException) { JSONObject() }
                                if (json.has("msg")) {
                                    Utils.showErrorDialog(requireContext(), json.getString("msg"))
                                } else if (json.has("Password")) {
                                    json.getJSONArray("Password")
                                    Utils.showErrorDialog(
                                        requireContext(),
                                        json.getJSONArray("Password").get(0).toString()
                                    )
                                } else {
                                    Utils.showErrorDialog(requireContext(), "Verification error")
                                }
                            }
                        });
                    }
                    Status.LOADING -> {
                        // Shares the preloader with registration but sets the verification text.
                        binding.preloader.visibility = View.VISIBLE
                        binding.preloaderText.text = getString(R.string.user_verification)
                    }
                }
            }
        })
    }

    /**
     * OK only closes the dialog. The user stays on this screen until back is pressed.
     */
    private fun showSuccessfulNotification() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Success")
            .setMessage("You successfully registered")
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showPreviousScreen() {
        // Returns to the previous destination in the navigation graph.
        findNavController().navigateUp()
    }
}
