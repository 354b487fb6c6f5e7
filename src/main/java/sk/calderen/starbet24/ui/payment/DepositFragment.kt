/*
 * Shows the user's balance and sends a deposit request for an amount typed by the user. The view
 * first shows the cached User.balance, then setBalance asks the view model for the current saldo
 * and overwrites it. A deposit tap is throttled, checked by validateDeposit and sent by
 * performDeposit. The result either goes to the parent FundsFragment with the payment id or is
 * shown as an error dialog. The binding and the last tap time are the only state shared between
 * these steps.
 */
package sk.calderen.starbet24.ui.payment

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import sk.calderen.mineguard.utils.Resource
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.PaymentResponse
import sk.calderen.starbet24.data.model.UserSaldoResponse
import sk.calderen.starbet24.databinding.DepositFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(Fragment::class)
class DepositFragment : Hilt_DepositFragment() {
    private val viewModel: FundsViewModel by viewModels()
    private var _binding: DepositFragmentBinding? = null
    /**
     * Only valid after onCreateView assigns _binding; any earlier access throws through the !!
     * operator.
     */
    private val binding: DepositFragmentBinding
        get() {
            return _binding!!
        }

    /**
     * Holds the elapsedRealtime milliseconds of the last accepted tap, not the last tap.
     */
    private var lastClickTime: Long = 0

    companion object {
        fun newInstance(): DepositFragment {
            return DepositFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DepositFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        // Shows the cached value at once, so the field is not blank while setBalance waits for the
        // server.
        binding.balanceValue.text = User.balance

        // Ignore repeated taps within 3 seconds
        binding.deposit.setOnClickListener {
            // For example, a tap at 10000 ms is accepted. A tap at 12500 ms gives 2500, which is
            // not above 3000, so it is ignored and the stored time stays 10000. The time is stored
            // before validation, so a retry after a failed check must also wait.
            if (SystemClock.elapsedRealtime() - lastClickTime > 3000) {
                lastClickTime = SystemClock.elapsedRealtime()
                validateDeposit()
            }
        }
        setBalance()
        return view
    }

    private fun validateDeposit() {

        // The checks run in order and the first failure stops the method. The range is inclusive:
        // "1" and "70000" pass, while "0.5" and "70000.01" show the out_of_bounds dialog.
        if (binding.depositEditText.text.isNullOrEmpty()) {
            Utils.showErrorDialog(requireContext(), getString(R.string.empty_field))
            binding.depositEditText.requestFocus()
            return
        } else if (!Utils.isDecimal(binding.depositEditText.text.toString())) {
            Utils.showErrorDialog(requireContext(), getString(R.string.decimal_error))
            binding.depositEditText.requestFocus()
            return
        } else if (binding.depositEditText.text.toString().toFloat() < 1 || binding.depositEditText.text.toString()
                .toFloat() > 70000
        ) {
            Utils.showErrorDialog(requireContext(), getString(R.string.out_of_bounds))
            binding.depositEditText.requestFocus()
            return
        }
        performDeposit()
    }

    private fun performDeposit() {
        // Without a network the method returns without any message, and the button stays enabled.
        if (!CurrentObject.isNetwork) return
        // Disabled until a SUCCESS or ERROR result arrives, so a second request cannot start
        // during a pending one.
        binding.deposit.isEnabled = false
        val fields = HashMap<String, String>()
        fields["token"] = User.token
        fields["Amount"] = binding.depositEditText.text.toString()
        viewModel.deposit(fields).observe(viewLifecycleOwner) { response ->
            if (response != null) {
                when (response.status) {
                    Status.SUCCESS -> {
                        binding.deposit.isEnabled = true
                        // Assumes that a successful result always carries data, otherwise this
                        // throws.
                        onStatusSuccess(response.data!!)
                    }
                    Status.ERROR -> {
                        binding.deposit.isEnabled = true
                        onStatusError(response)
                    }
                    Status.LOADING -> {
                        binding.preloader.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun onStatusError(response: Resource<PaymentResponse>) {
        // The error message is a JSON object, or plain text that is shown as it is.
        val jsonData = response.message!!.trim()
        // '{"msg":"Limit"}' shows "Limit". Plain "timeout" fails to parse and is wrapped as
        // {"msg":"timeout"}. '{"code":5}' has no msg, so the generic text is shown.
        val jsonObject = runCatching { JSONObject(jsonData) }.getOrElse { JSONObject().put("msg", jsonData) }
        if (jsonObject.has("msg")) {
            Utils.showErrorDialog(requireContext(), jsonObject.getString("msg"))
        } else {
            Utils.showErrorDialog(requireContext(), "Deposit error")
        }
        binding.preloader.visibility = View.GONE
    }

    private fun onStatusSuccess(data: PaymentResponse) {
        binding.preloader.visibility = View.GONE

        // Only a success flag from the server moves on to processing; otherwise the server's msg
        // is shown, or a fallback if it is null.
        if (data.success) {
            showProcessing(data.paymentId)
        } else {
            Utils.showErrorDialog(requireContext(), data.msg ?: "Deposit error")
            binding.preloader.visibility = View.GONE
        }
    }

    private fun setBalance() {
        val fields = HashMap<String, String>()
        fields["token"] = User.token
        viewModel.getCurrentSaldo(fields).observe(viewLifecycleOwner) { response ->
            if (response != null) {
                when (response.status) {
                    Status.SUCCESS -> {
                        // Throws if data or its success flag is null. A null saldo is shown as
                        // "0".
                        if (response.data?.success!!) {
                            activity?.runOnUiThread {
                                if (response.data!!.saldo != null) binding.balanceValue.text =
                                    response.data!!.saldo
                                else
                                    binding.balanceValue.text = "0"
                            }
                        } else {
                            val msg = response.data!!.msg ?: "get balance error"
                            activity?.runOnUiThread {
                                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    // Transport errors are shown briefly as a toast instead of a dialog, since
                    // this is only a balance refresh.
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
    }


    /**
     * The parent must be a FundsFragment; any other parent makes this cast throw
     * ClassCastException.
     */
    private fun showProcessing(paymentId: Int?) {
        (this.parentFragment as FundsFragment).showProcessing(paymentId, 0)
    }
}
