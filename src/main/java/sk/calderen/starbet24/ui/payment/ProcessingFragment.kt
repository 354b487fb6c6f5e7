/*
 * Shows a deposit or withdrawal as being processed and polls its status until a final result
 * arrives. The updateStatus runnable runs on a main-thread handler from onResume until onPause or
 * a final status. Each run asks FundsViewModel for the status and reschedules itself. Results
 * arrive through LiveData in onStatusSuccess or onStatusError, which restyle the icon and texts. A
 * final status stops the callbacks and reveals the two navigation buttons.
 */
package sk.calderen.starbet24.ui.payment

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import sk.calderen.mineguard.utils.Resource
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.PaymentStatusResponse
import sk.calderen.starbet24.databinding.ProcessingFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User

@AndroidEntryPoint(Fragment::class)
class ProcessingFragment : Hilt_ProcessingFragment() {

    companion object {
        fun newInstance() = ProcessingFragment()
    }

    private var _binding: ProcessingFragmentBinding? = null
    /**
     * Non-null accessor that is valid only after onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: FundsViewModel by viewModels()

    /**
     * Sent as the PaymentId request parameter on every poll.
     */
    private var paymentId: Int = 0
    /**
     * Assigned in onCreateView, which runs before onResume first posts to it.
     */
    lateinit var mainHandler: Handler

    // Polls the payment status every 3 seconds while the network is available
    private val updateStatus = object : Runnable {
        override fun run() {
            if (CurrentObject.isNetwork) {
                getStatus()
            }
            // Reschedules even when offline, so polling picks up again once
            // CurrentObject.isNetwork turns true.
            mainHandler.postDelayed(this, 3000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProcessingFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        // getInt returns 0 for a missing key, so the !! fails only when the fragment has no
        // arguments bundle.
        paymentId = arguments?.getInt("paymentId")!!
        mainHandler = Handler(Looper.getMainLooper())

        // Hidden until stopRequesting reports a final status.
        binding.backToFunds.visibility = View.GONE
        binding.goToSports.visibility = View.GONE

        binding.backToFunds.setOnClickListener {
            showPreviousScreen()
        }

        binding.goToSports.setOnClickListener {
            showHome()
        }

        binding.icon.background.setTint(requireContext().getColor(R.color.colorYellow))

        // A missing "type" key also reads as 0 and shows the deposit text.
        if (arguments?.getInt("type") == 0) {
            binding.status.text = getString(R.string.your_deposit_is_being_processed)
        } else {
            binding.status.text = getString(R.string.your_withdraw_is_being_processed)
        }

        startAnimation()

        return view
    }

    private fun getStatus() {
        val params: HashMap<String, String> = HashMap()
        params["token"] = User.token
        params["PaymentId"] = paymentId.toString()

        val statusData = viewModel.paymentStatus(params)
        // Each poll gets its own LiveData; the observer is removed after the first SUCCESS or
        // ERROR, so each request updates the screen once, while LOADING is ignored.
        statusData.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        statusData.removeObservers(viewLifecycleOwner)
                        onStatusSuccess(resource.data!!)
                    }
                    Status.ERROR -> {
                        statusData.removeObservers(viewLifecycleOwner)
                        onStatusError(resource)
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    // 0, 1: pending; 2: success; 3, 4: failed
    private fun onStatusSuccess(response: PaymentStatusResponse) {
        // Codes 0, 1 and unknown codes leave polling running; only 2, 3 and 4 stop it.
        when (response.status) {
            0, 1 -> {
                // Requires a non-null statusMessage for pending codes.
                setPendingStatus(response.statusMessage!!)
            }
            2 -> {
                setPositiveStatus()
                stopRequesting()
            }
            3, 4 -> {
                setNegativeStatus(response.statusMessage!!)
                stopRequesting()
            }
            else -> {
                setStatusNotDefined()
            }
        }
    }

    private fun stopRequesting() {
        mainHandler.removeCallbacks(updateStatus)
        binding.backToFunds.visibility = View.VISIBLE
        binding.goToSports.visibility = View.VISIBLE
    }

    private fun onStatusError(response: Resource<PaymentStatusResponse>) {
        // The error message is a JSON object, or plain text that is shown as it is.
        val data = runCatching { JSONObject(response.message!!.trim()) }.getOrElse { JSONObject().put("msg", response.message) }
        // JSON without a msg key, or a null message, falls back to the generic text.
        if (data.has("msg")) {
            val message = data.getString("msg")
            setNegativeStatus(message)
        } else {
            setNegativeStatus("processing error")
        }
    }

    private fun startAnimation() {
        val anim =
            ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.fillAfter = false
        anim.duration = 1100
        anim.repeatCount = -1
        binding.iconBackground.startAnimation(anim)
    }

    private fun setPositiveStatus() {
        binding.iconBackground.setImageTintList(requireContext().getColorStateList(R.color.colorGreen))
        binding.icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_check))
        binding.icon.background.setTint(requireContext().getColor(R.color.colorGreen))
        binding.status.text = getString(R.string.success)
        binding.errorMessage.text = ""
    }

    /**
     * Keeps the current colours and only swaps the icon and heading.
     */
    private fun setStatusNotDefined() {
        binding.icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_error))
        binding.status.text = getString(R.string.not_defined)
    }

    private fun setPendingStatus(msg: String) {
        binding.icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_hourglass))
        // Builds the text from the server message, e.g. "reviewed" gives "Your payment is being
        // reviewed".
        binding.status.text = "Your payment is being $msg"
        binding.errorMessage.text = ""
    }

    private fun setNegativeStatus(msg: String) {
        binding.iconBackground.setImageTintList(requireContext().getColorStateList(R.color.colorRed))
        binding.icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_error))
        binding.icon.background.setTint(requireContext().getColor(R.color.colorRed))
        binding.status.text = getString(R.string.error_occurred)
        // capitalize upper-cases only the first character, e.g. "card declined" becomes "Card
        // declined".
        binding.errorMessage.text = msg.capitalize()
    }

    private fun showPreviousScreen() {
        findNavController().navigateUp()
    }

    private fun showHome() {
        // Uses the same action id that ProcessingFragmentDirections wraps.
        findNavController().navigate(R.id.action_processingFragment_to_mainFragment)
    }

    override fun onResume() {
        super.onResume()
        // post runs the first poll on the next loop pass, without the 3-second delay.
        mainHandler.post(updateStatus)
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(updateStatus)
    }
}
