/*
 * Shows a withdrawal form: the user types an amount, sees the fee for the band it falls in, and
 * submits it to the server through FundsViewModel. On view creation it loads the withdraw limits
 * and fee bands, which replace the default min and max, and refreshes the balance; each request
 * arrives as LiveData Resource states that toggle the preloader. A withdraw tap runs local checks
 * against the current limits before performWithdraw sends the token and amount. Success hands the
 * payment id to the parent FundsFragment, and failures show a dialog whose text comes from a JSON
 * "msg" field when there is one.
 */
package sk.calderen.starbet24.ui.payment

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONObject
import sk.calderen.mineguard.utils.Resource
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.PaymentResponse
import sk.calderen.starbet24.data.model.PaymentTax
import sk.calderen.starbet24.databinding.WithdrawFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(Fragment::class)
class WithdrawFragment : Hilt_WithdrawFragment() {

    private var _binding: WithdrawFragmentBinding? = null
    /**
     * Throws if read before onCreateView sets _binding, so every use here runs from onCreateView
     * or from observers tied to viewLifecycleOwner.
     */
    private val binding get() = _binding!!
    private var lastClickTime: Long = 0
    private val viewModel: FundsViewModel by viewModels()
    /**
     * The English locale makes "." the decimal separator, matching the pattern in isDecimal.
     */
    lateinit var numberFormat: NumberFormat
    /**
     * These bounds stay in force until getTaxInfo succeeds, and for good when offline, since
     * getTaxInfo then returns early.
     */
    private var min: Double = 50.0
    private var max: Double = 70000.0
    private var taxes: List<PaymentTax>? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WithdrawFragmentBinding.inflate(inflater, container, false)

        numberFormat = NumberFormat.getInstance(Locale.ENGLISH)

        // Shows the locally held balance at once; setBalance later replaces it with the server
        // value.
        binding.balanceValue.setText(User.balance)

        // Ignore repeated taps within three seconds
        binding.withdraw.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime > 3000) {
                // The time is stored before validation, so a tap that fails validation also starts
                // the three-second window.
                lastClickTime = SystemClock.elapsedRealtime()
                validateWithdraw()
            }
        }

        binding.withdrawEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An emptied field is skipped, so the fee line keeps whatever visibility it had.
                if (s!!.isNotEmpty()) {
                    if (isDecimal(s.toString())) {
                        val sum: Double = numberFormat.parse(s.toString())!!.toDouble()
                        // Outside the limits the fee is hidden rather than computed; with the
                        // defaults, 49 or 70001 hides it.
                        if(sum < min || sum > max) {
                            binding.fee.visibility = View.GONE
                        }else {
                            calculateFee(sum)
                            binding.fee.visibility = View.VISIBLE
                        }

                    } else {
                        binding.fee.visibility = View.GONE
                    }
                }
            }
        })

        getTaxInfo()
        setBalance()

        return binding.root
    }

    private fun calculateFee(sum: Double) {
        // Each band is checked with inclusive bounds and the last match sets the text. With bands
        // 50–1000 at 10 and 1001–70000 at 25, a sum of 500 shows "Fee: 10 KES". If none match,
        // earlier text stays.
        taxes?.forEach {
            if(sum >= it.min && sum <= it.max){
                binding.fee.text = "Fee: ${it.value} KES"
            }

        }

    }

    private fun getTaxInfo() {
        if (!CurrentObject.isNetwork) {
            return
        }
        viewModel.getTax().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    binding.preloader.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    binding.preloader.visibility = View.GONE
                    if (it.data!!.success!!) {
                        // The server limits replace the defaults read by both the text watcher and
                        // validateWithdraw.
                        min = it.data.withdrawLimits!!.minSum
                        max = it.data.withdrawLimits!!.maxSum
                        taxes = it.data.withdrawLimits!!.tax

                        // Doubles print with a fraction, e.g. "Minimum 50.0 KES. Maximum 70000.0
                        // KES".
                        binding.withdrawInfo.text = "Minimum $min KES. Maximum $max KES"
                    } else {
                        Utils.showErrorDialog(
                            requireContext(),
                            it.data.msg ?: "get tax error"
                        )
                        binding.preloader.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    // The error message is parsed as JSON. Its "msg" field is shown when present,
                    // otherwise a generic text. Plain text is shown as it is.
                    val error = runCatching { JSONObject(it.message!!.trim()) }.getOrElse { _ -> JSONObject().put("msg", it.message) }
                    if (error.has("msg")) {
                        val msg: String = error.getString("msg")
                        Utils.showErrorDialog(requireContext(), msg)
                    } else {
                        Utils.showErrorDialog(
                            requireContext(),
                            "get tax error"
                        )
                    }
                    binding.preloader.visibility = View.GONE
                }
            }
        }
    }

    private fun validateWithdraw() {
        // Each check shows a dialog, focuses the field and stops, so only an amount passing all
        // three reaches performWithdraw.
        if (binding.withdrawEditText.text.isNullOrEmpty()) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.withdrawEditText.requestFocus()
            return
        }
        if (!Utils.isDecimal(binding.withdrawEditText.text.toString())) {
            Utils.showErrorDialog(
                requireContext(),
                getString(R.string.decimal_error)
            )
            binding.withdrawEditText.requestFocus()
            return
        } else {
            val sum: Double = binding.withdrawEditText.text.toString().toDouble()
            // Same inclusive bounds as the text watcher: with the defaults, 50 and 70000 pass,
            // 49.99 fails.
            if (sum < min || sum > max) {
                Utils.showErrorDialog(
                    requireContext(),
                    getString(R.string.out_of_bounds)
                )
                binding.withdrawEditText.requestFocus()
                return
            }
            performWithdraw()
        }
    }

    private fun performWithdraw() {
        if (!CurrentObject.isNetwork) {
            return
        }
        val params: HashMap<String, String> = HashMap()
        params["token"] = User.token
        // The field text is sent as typed, not the parsed number, so "100.50" reaches the server
        // unchanged.
        params["Amount"] = binding.withdrawEditText.text.toString()

        // Each submission starts and observes its own request.
        val response = viewModel.withdraw(params)
        response.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    binding.preloader.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    // Re-enabled on both outcomes; LOADING only shows the preloader.
                    binding.withdraw.isEnabled = true
                    onStatusSuccess(it.data!!)
                }
                Status.ERROR -> {
                    binding.withdraw.isEnabled = true
                    onStatusError(it)
                }
            }
        }
    }

    private fun onStatusError(response: Resource<PaymentResponse>) {
        // Parsed like the tax error: {"msg":"Limit reached"} shows that text, plain text shows as
        // is, and a null message leaves no "msg" key, so "Withdraw error" shows.
        val error = runCatching { JSONObject(response.message!!.trim()) }.getOrElse { JSONObject().put("msg", response.message) }
        if (error.has("msg")) {
            val msg: String = error.getString("msg")
            Utils.showErrorDialog(requireContext(), msg)
        } else {
            Utils.showErrorDialog(
                requireContext(),
                "Withdraw error"
            )
        }
        binding.preloader.visibility = View.GONE
    }

    private fun onStatusSuccess(response: PaymentResponse) {
        binding.preloader.visibility = View.GONE
        // Only a successful response reaches showProcessing; the preloader is already hidden for
        // both branches.
        if (response.success) {
            showProcessing(response.paymentId)

        } else {
            Utils.showErrorDialog(requireContext(), response.msg ?: "Withdraw error")
            binding.preloader.visibility = View.GONE
        }
    }

    private fun setBalance() {
        val params: HashMap<String, String> = HashMap()
        params["token"] = User.token

        // Unlike getTaxInfo and performWithdraw, this request is made without checking
        // CurrentObject.isNetwork.
        val response = viewModel.getCurrentSaldo(params)
        response.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    if (it.data!!.success!!) {
                        activity?.runOnUiThread {
                            // A missing saldo shows "0" rather than keeping the local balance set
                            // in onCreateView.
                            if (it.data.saldo != null) {
                                binding.balanceValue.text = it.data.saldo
                            } else {
                                binding.balanceValue.text = "0"
                            }
                        }

                    } else {
                        val msg = it.data.msg ?: "get balance error"
                        activity?.runOnUiThread {
                            Toast.makeText(
                                requireContext(),
                                msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                // The raw error message is shown as a toast, without the JSON parsing used for the
                // other requests.
                Status.ERROR -> {
                    activity?.runOnUiThread {
                        Toast.makeText(
                            requireContext(),
                            it.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            }
        }

    }

    /**
     * Requires this fragment to sit inside a FundsFragment; otherwise the cast throws
     * ClassCastException.
     */
    private fun showProcessing(paymentId: Int?) {
        (parentFragment as FundsFragment).showProcessing(paymentId, 1)
    }

    fun isDecimal(str: String?): Boolean {
        // Accepts up to seven integer digits and an optional point with one or two decimals:
        // "1234567.89" and "50" match, "12345678" and "5.123" do not. The empty string also
        // matches, so callers test emptiness separately.
        val pattern = Pattern.compile("^\\d{0,7}(\\.\\d{1,2})?\$")
        val matcher = pattern.matcher(str)
        return if (matcher.matches()) {
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads its data from User and the view model.
         */
        fun newInstance(): WithdrawFragment {
            return WithdrawFragment()
        }
    }
}
