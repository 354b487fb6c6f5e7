/*
 * Shows one betting ticket's details and lets the user cash it out. The ticket number, date,
 * stake, possible win, system, status and cash-out flag come from the fragment arguments, and the
 * tips come from TicketsViewModel. onCreateView sets up the list, hides the details and the
 * cash-out button, and calls getData when CurrentObject reports a network. fillData then fills the
 * header, the labels and a flat list of games, tips and footers. While the fragment is resumed, a
 * main-looper Handler reruns refreshCashout every five seconds to keep cashOutSum and the button
 * current. A tap on the button with a positive sum asks for confirmation and then calls
 * makeCashOut, which navigates up on success.
 */
package sk.calderen.starbet24.ui.mybets

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.Equatable
import sk.calderen.starbet24.adaper.TicketDetailsAdapter
import sk.calderen.starbet24.data.model.GameFooter
import sk.calderen.starbet24.data.model.TGame
import sk.calderen.starbet24.data.model.TicketDetailsResponse
import sk.calderen.starbet24.databinding.TicketDetailsFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Hilt injects into this fragment through the Hilt_TicketDetailsFragment base class, which is what
 * makes the viewModels() delegate get a Hilt-provided TicketsViewModel.
 */
@AndroidEntryPoint(Fragment::class)
class TicketDetailsFragment : Hilt_TicketDetailsFragment() {

    companion object {
        /**
         * Returns a fragment with no arguments, but every method here reads its inputs from
         * arguments, so they must be set before the fragment is shown.
         */
        fun newInstance() = TicketDetailsFragment()
    }

    private var _binding: TicketDetailsFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and then cleared;
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!
    lateinit var numberFormat: NumberFormat
    private val viewModel: TicketsViewModel by viewModels()
    private lateinit var adapter: TicketDetailsAdapter
    /**
     * Created on the main looper in onCreateView and used only to post and cancel the
     * updateChashout polling runnable.
     */
    lateinit var cashoutHandler: Handler
    /**
     * Current cash-out offer, where 0.0 means none; fillData and refreshCashout write it, and the
     * cash-out button only acts when it is above zero.
     */
    var cashOutSum = 0.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves attaching the root view to the fragment manager.
        _binding = TicketDetailsFragmentBinding.inflate(inflater, container, false)
        val view: View = binding.root
        numberFormat = NumberFormat.getInstance(Locale.ENGLISH)
        adapter = TicketDetailsAdapter(requireContext(), this)
        cashoutHandler = Handler(Looper.getMainLooper())
        binding.list.layoutManager = LinearLayoutManager(requireActivity())
        binding.list.adapter = adapter
        // The details stay hidden until fillData shows them, so a failed or skipped load never
        // shows empty fields.
        binding.mainView.visibility = View.GONE

        // Only fillData shows the button, and only for status 0 or 1, so settled tickets never
        // show it even though polling still updates it.
        binding.cashout.visibility = View.GONE

        binding.back.setOnClickListener {
            showPreviousScreen()
        }
        binding.cashout.setOnClickListener {
            // cashOutSum is read at click time, so the confirmation offers the latest polled
            // amount rather than the one from the first load.
            if (cashOutSum > 0.0) attemptCashOut(arguments?.getInt("ticketNumber")!!, cashOutSum)
        }

        // Without a network no request is made and the details stay hidden.
        if (CurrentObject.isNetwork) getData()

        return view


    }

    fun showPreviousScreen() {
        findNavController().navigateUp()
    }

    private fun getData() {
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = User.token
        params["t_nummer"] = arguments?.getInt("ticketNumber").toString()

        // Observing with viewLifecycleOwner ties the observer to the view, so no results arrive
        // after onDestroyView clears the binding.
        val request = viewModel.getTicketDetails(arguments?.getInt("ticketNumber")!!)
        request.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {

                    Status.SUCCESS -> {
                        binding.preloader.visibility = View.GONE
                        // The response's own success flag decides between filling the screen and
                        // showing its msg text.
                        if (resource.data?.success!!) {
                            activity?.runOnUiThread {
                                if (resource.data == null) {
                                    binding.mainView.visibility = View.GONE
                                } else {
                                    fillData(resource.data!!)
                                }
                            }
                        } else {
                            resource.data!!.msg?.let {
                                activity?.runOnUiThread {
                                    Toast.makeText(
                                        requireContext(),
                                        it,
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            }

                            // On a failure reported by the server, both the details and the
                            // preloader are hidden, leaving only the toast.
                            binding.mainView.visibility = View.GONE
                            binding.preloader.visibility = View.GONE
                        }
                    }

                    // resource.message may be a JSON body. For example, {"msg":"X"} shows X and a
                    // JSON object without msg shows the raw text. Plain text such as "timeout"
                    // fails to parse and is shown as is, while a null message throws at the !!
                    // inside the try and falls to the cant_get_data text.
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            val jsonError = resource.message
                            try {
                                val jsonObj = JSONObject(jsonError!!.trim())
                                if (jsonObj.has("msg")) {
                                    Utils.showErrorDialog(requireContext(), jsonObj.getString("msg"))
                                } else {
                                    Utils.showErrorDialog(requireContext(), jsonError)
                                }

                            } catch (e: Exception) {
                                if (jsonError.isNullOrEmpty()) {
                                    Utils.showErrorDialog(
                                        requireContext(),
                                        getString(R.string.cant_get_data)
                                    )
                                } else {
                                    Utils.showErrorDialog(requireContext(), jsonError)
                                }
                            }

                            binding.preloader.visibility = View.GONE
                        }
                    }

                    Status.LOADING -> {
                        binding.preloader.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun fillData(data: TicketDetailsResponse) {
        // ticketType picks the bet label: 0 is a combi bet, 1 is a system bet prefixed with the
        // "system" argument, and -1 is a single bet. Any other value leaves the header and the
        // label untouched.
        when(data.ticketType.toInt()) {
            0 -> {
                CurrentObject.headerTitle="Ticket #"+arguments?.getInt("ticketNumber")
                // The "ticketDate" argument is required here because of the !!.
                CurrentObject.headerSubTitle=arguments?.getString("ticketDate")!!
                binding.system.text=getString(R.string.combi_bet)
            }
            1 -> {
                CurrentObject.headerTitle="Ticket #"+arguments?.getInt("ticketNumber")
                CurrentObject.headerSubTitle=arguments?.getString("ticketDate")!!
                binding.system.text=arguments?.getString("system")+" "+getString(R.string.system_bet)
            }
            -1 ->{
                CurrentObject.headerTitle="Ticket #"+arguments?.getInt("ticketNumber")
                CurrentObject.headerSubTitle=arguments?.getString("ticketDate")!!
                binding.system.text=getString(R.string.single_bet)
            }
        }
        CurrentObject.fragmentMode = 9
        // Stake and possible win are shown from the arguments, not from the loaded response.
        binding.valWager.text=getString(R.string.shilling)+arguments?.getString("stake")

        binding.maxWin.text=getString(R.string.shilling)+arguments?.getString("possibleWin")

        // The fee comes from the first tip only. String.format uses the device's default locale,
        // so a fee of 1.5 shows as 1.50 or 1,50 depending on the locale, while an empty tip list
        // always shows 0,00.
        if (data.tips!!.isNotEmpty()) binding.ticketFee.text =
            getString(R.string.shilling) + String.format("%.2f", data.tips!![0].ticketFee)
        else binding.ticketFee.text = getString(R.string.shilling) + "0,00"

        // The status argument sets the labels: 0 or 1 is open with the cash-out button, 2 is won,
        // and 3 is lost. Any other value keeps the layout defaults with the button hidden.
        when (arguments?.getInt("status")) {
            0,1 -> {
                binding.winTitle.text=getString(R.string.betslip_possible_win)
                binding.ticketStatus.text = getString(R.string.open)
                binding.ticketStatus.setTextColor(resources.getColor(R.color.colorBlack, null))
                binding.maxWin.setTextColor(resources.getColor(R.color.colorPrimary, null))
                binding.cashout.visibility = View.VISIBLE
                // Both availability and the amount are taken from the first tip, and the same rule
                // is applied again on every refreshCashout poll.
                if (data.tips!!.isNotEmpty() && data.tips!![0].cashoutAvailable) {
                    binding.cashout.backgroundTintList = requireContext().getColorStateList(R.color.colorGreen)
                    binding.cashout.setTextColor(requireContext().getColorStateList(R.color.colorWhite))
                    // For example, an amount of 12.3 sets cashOutSum to 12.3 and adds " €12.30" to
                    // the button text.
                    cashOutSum = data.tips!![0].cashoutAmount
                    binding.cashout.text =
                        requireContext().getString(R.string.cashout_available) + String.format(
                            " €%.2f",
                            data.tips!![0].cashoutAmount
                        )
                } else {
                    // Resetting to 0.0 makes the button click do nothing while it is greyed out.
                    cashOutSum = 0.0
                    binding.cashout.backgroundTintList = requireContext().getColorStateList(R.color.colorGray)
                    binding.cashout.setTextColor(requireContext().getColorStateList(R.color.colorDarkGray))
                    binding.cashout.text =
                        requireContext().getString(R.string.cashout_not_available)
                }
            }
            2 -> {
                binding.winTitle.text=getString(R.string.betslip_you_won)
                binding.ticketStatus.text =
                    if (arguments?.getBoolean("cashedOut")!!) "CASH-OUT" else getString(R.string.won)
                binding.ticketStatus.setTextColor(resources.getColor(R.color.colorGreen, null))
                binding.maxWin.setTextColor(resources.getColor(R.color.colorPrimary, null))
            }
            3 -> {
                binding.winTitle.text=getString(R.string.betslip_possible_win)
                binding.ticketStatus.text = getString(R.string.lost)
                binding.ticketStatus.setTextColor(resources.getColor(R.color.colorRed, null))
                binding.maxWin.setTextColor(resources.getColor(R.color.colorPrimary, null))
            }
        }

        binding.mainView.visibility = View.VISIBLE
        // The list is rebuilt only when tips exist, so an empty response leaves the adapter's
        // current items in place.
        if (!data.tips.isNullOrEmpty()) {
            // One entry per game, in the order the tips arrive
            val gamesList = data.tips?.let {
                // distinctBy keeps the first tip of each gameID in arrival order. For example,
                // gameIDs [7, 7, 9] give two games, 7 then 9.
                it.distinctBy { tip -> tip.gameID }
            }
            val games = ArrayList<TGame>()
            for (ticket in gamesList!!) {
                // Null entries in the tips list are skipped rather than turned into games.
                if (ticket != null) {
                    games.add(
                        TGame(
                            ticket.betTypeText,
                            ticket.accountedScore,
                            ticket.id,
                            ticket.sportSourceID,
                            ticket.gameResult,
                            ticket.gameDateTime,
                            ticket.gameDateTimeStr,
                            ticket.meeting,
                            ticket.tipText,
                            ticket.periodResults,
                            ticket.odd,
                            ticket.state,
                            ticket.bankText,
                            ticket.gameID,
                            ticket.live,
                            ticket.status,
                            ticket.formatedOdd,
                            ticket.liveResult
                        )
                    )
                }
            }
            // Each game is followed by its tips and a footer; the trailing footer is dropped
            val finalList = ArrayList<Equatable>()
            for (code in games) {
                finalList.add(code)
                // Every tip with the game's ID goes under that game, including the one that was
                // used to build the game row itself.
                val childrenList = ArrayList(data.tips!!).filter { it.gameID == code.gameID }
                finalList.addAll(childrenList)
                finalList.add(GameFooter())
            }
            if (finalList.isNotEmpty()) {
                // With tips [7, 7, 9] the list is game 7, tip, tip, footer, game 9, tip, footer,
                // and removing the last footer leaves six items.
                finalList.removeAt(finalList.size - 1)
            }
            adapter.submitList(finalList)
        }
    }

    /**
     * Public, so callers outside this class can start a cash-out too. The dialog fills ask_cashout
     * with the amount, and only the Yes button calls makeCashOut.
     */
    fun attemptCashOut(ticketNumber: Int, cashoutAmount: Double) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(String.format(getString(R.string.ask_cashout), cashoutAmount))
            .setPositiveButton(getString(R.string.yes)
            ) { dialog, _ ->
                makeCashOut(ticketNumber,cashoutAmount)
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.no)
            ) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun makeCashOut(ticketNumber: Int, cashoutAmount: Double) {
        // The details stay visible while the cash-out request runs, and the preloader shows on
        // LOADING.
        binding.mainView.visibility = View.VISIBLE
        val request = viewModel.ticketCashout(ticketNumber,cashoutAmount)
        request.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {

                    Status.SUCCESS -> {
                        binding.preloader.visibility = View.GONE
                        // A successful cash-out shows a toast and leaves the screen, which goes
                        // through onPause and stops the polling.
                        if (resource.data?.success!!) {
                            activity?.runOnUiThread {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.cashout_success),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                            showPreviousScreen()
                        }else {
                            // A failed cash-out reads its text from the message field of the
                            // cash-out response, which is not the msg field used by getData. The
                            // screen stays open so the user can try again.
                            resource.data!!.message?.let {
                                activity?.runOnUiThread {
                                    Toast.makeText(
                                        requireContext(),
                                        it,
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            }

                            binding.mainView.visibility = View.VISIBLE
                            binding.preloader.visibility = View.GONE
                        }
                    }

                    // Errors are parsed the same way as in getData: the JSON msg, then the raw
                    // text, then cant_get_data when the message is null or empty.
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            val jsonError = resource.message
                            try {
                                val jsonObj= JSONObject(jsonError!!.trim())
                                if(jsonObj.has("msg")){
                                    Utils.showErrorDialog(requireContext(), jsonObj.getString("msg"))
                                }else{
                                    Utils.showErrorDialog(requireContext(), jsonError)
                                }
                            } catch (e: Exception) {
                                Utils.showErrorDialog(requireContext(), if (jsonError.isNullOrEmpty()) getString(R.string.cant_get_data) else jsonError)
                            }

                            binding.preloader.visibility = View.GONE
                        }
                    }

                    Status.LOADING -> {
                        binding.preloader.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Called from updateChashout on each poll. It only restyles the existing button and never
     * changes whether it is visible.
     */
    private fun refreshCashout() {
        val request = viewModel.refreshCashouts(arguments?.getInt("ticketNumber")!!.toString())
        request.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                // Once a non-loading result arrives, the observer is removed, so the observers
                // created by polls every five seconds do not pile up for the life of the view.
                if (resource.status != Status.LOADING) request.removeObservers(viewLifecycleOwner)
                when (resource.status) {

                    Status.SUCCESS -> {
                        // Only the first entry of ticketList is read, with cashoutValue as the
                        // amount, and the button is styled exactly as in fillData.
                        if (resource.data!!.ticketList!![0].cashoutAvailable) {
                            binding.cashout.backgroundTintList = requireContext().getColorStateList(R.color.colorGreen)
                            binding.cashout.setTextColor(requireContext().getColorStateList(R.color.colorWhite))
                            cashOutSum = resource.data!!.ticketList!![0].cashoutValue
                            binding.cashout.text =
                                requireContext().getString(R.string.cashout_available) + String.format(
                                    " €%.2f",
                                    resource.data!!.ticketList!![0].cashoutValue
                                )
                        } else {
                            cashOutSum = 0.0
                            binding.cashout.backgroundTintList = requireContext().getColorStateList(R.color.colorGray)
                            binding.cashout.setTextColor(requireContext().getColorStateList(R.color.colorDarkGray))
                            binding.cashout.text =
                                requireContext().getString(R.string.cashout_not_available)
                        }
                    }

                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            val jsonError = resource.message
                            try {
                                val jsonObj= JSONObject(jsonError!!.trim())
                                if(jsonObj.has("msg")){
                                    Utils.showErrorDialog(requireContext(), jsonObj.getString("msg"))
                                }else{
                                    Utils.showErrorDialog(requireContext(), jsonError)
                                }
                            } catch (e: Exception) {
                                Utils.showErrorDialog(requireContext(), if (jsonError.isNullOrEmpty()) getString(R.string.cant_get_data) else jsonError)
                            }

                            binding.preloader.visibility = View.GONE
                        }
                    }

                    // Loading is ignored here, so the preloader does not flash on every background
                    // poll.
                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending runnable stops polling while the fragment is not resumed. Without
        // this, each onResume would start another chain running alongside the old one.
        cashoutHandler.removeCallbacks(updateChashout)
    }

    override fun onResume() {
        super.onResume()
        // Posting at once makes the first refresh run as soon as the fragment resumes, with later
        // ones every five seconds.
        cashoutHandler.post(updateChashout)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here is what makes binding throw if it is touched after the view is
        // gone.
        _binding = null
    }

    // Polls the cash-out offer every 5 seconds while the fragment is resumed
    private val updateChashout: Runnable = object : java.lang.Runnable {
        override fun run() {
            // isAdded keeps refreshCashout from calling requireContext on a detached fragment. The
            // runnable reschedules itself even when it skips the refresh, so polling picks up
            // again once the network returns.
            if(CurrentObject.isNetwork && isAdded)refreshCashout()

            cashoutHandler.postDelayed(
                this,
                TimeUnit.SECONDS.toMillis(5).toLong()
            )
        }
    }

    /**
     * Does nothing without a network. Otherwise it opens gameFragment with the game ID, the live
     * flag, the source ID, and ticket set to true.
     */
    fun showGame(id:Int,isLive:Boolean,sourceId:Int){
        if(!CurrentObject.isNetwork)return
        val args = bundleOf("gameId" to id,"isLive" to isLive, "sourceId" to sourceId,"ticket" to true)
        findNavController().navigate(R.id.gameFragment, args)
    }

}
