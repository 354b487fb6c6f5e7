/*
 * Shows the betslip: it loads the tip basket from the shared view model, lists the tips grouped by
 * game, and lets the user pick a single, combination or system ticket, set a stake with preset
 * buttons or an on-screen numpad, and place or clear the bet. Each change (stake, ticket type,
 * system, bank, tip removal, clearing) calls the view model, observes the returned LiveData, and
 * passes the result to onStatusSuccess or onStatusError. Those two handlers update the global User
 * and CurrentObject state and redraw the views. Numpad input is kept as text in sumString, checked
 * by isDecimal against the locale's decimal separator, and converted to a float only on Save.
 * While the fragment is resumed, a main-thread handler reloads the basket every 5 seconds; onPause
 * stops that loop and sets afterPause so the next onResume reloads.
 */
package sk.calderen.starbet24.ui.betslip

import androidx.fragment.app.Fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs
import org.json.JSONObject
import sk.calderen.mineguard.utils.Resource
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.BetslipAdapter
import sk.calderen.starbet24.adaper.Equatable
import sk.calderen.starbet24.adaper.SystemsAdapter
import sk.calderen.starbet24.data.model.GameFooter
import sk.calderen.starbet24.data.model.GameItemFooter
import sk.calderen.starbet24.data.model.InputList
import sk.calderen.starbet24.data.model.TipBasketResponse
import sk.calderen.starbet24.databinding.BetslipRootFragmentBinding
import sk.calderen.starbet24.utils.BonusListener
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User

/**
 * Hilt entry point. showMyBets, showHighlights, showLive, showToday, showSoccer and showLogin cast
 * parentFragment to NavHostFragment and its parent to BetslipFragment, so this fragment must be
 * hosted there or those calls throw ClassCastException.
 */
@AndroidEntryPoint(Fragment::class)
class BetslipRootFragment : Hilt_BetslipRootFragment() {

    companion object {
        fun newInstance() = BetslipRootFragment()
    }

    /**
     * Scoped to the activity, so the same BetslipViewModel outlives this fragment's view and is
     * shared with other fragments of that activity.
     */
    private val viewModel: BetslipViewModel by activityViewModels()

    private var _binding : BetslipRootFragmentBinding?=null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding:BetslipRootFragmentBinding get()=_binding!!

    private lateinit var adapter: BetslipAdapter
    /**
     * Built from the Lingver locale in onCreateView and used to parse server strings such as
     * stake, minStake and balance, for example "12,50" to 12.5 in a comma locale.
     */
    lateinit var numberFormat: NumberFormat

    /**
     * Parsed from the server's minStake and compared with currentStake using a 0.001 tolerance,
     * never with ==.
     */
    var minStake = 0.0f
    /**
     * Copied from cntTips in showData and handed to SystemsAdapter.
     */
    var tipsCount = 0
    /**
     * Last known stake; loadData and showData overwrite it from the server's stake unless the
     * numpad is open, and setStakeToBetslip sets it when the server accepts a new value.
     */
    var currentStake = 0.0f
    /**
     * Set from hasStakeFee; decides whether the fee row reappears after Save.
     */
    var hasFee = false
    /**
     * Numpad text buffer in locale format, for example "12,5" when the separator is ",".
     */
    var sumString = ""
    /**
     * Replaced in onCreateView with the locale's real separator before any input is checked.
     */
    var decDivider = ","
    /**
     * True right after showNumpad fills the buffer, so the first digit key replaces the filled-in
     * value instead of appending to it.
     */
    var isStart = true
    /**
     * Gate that lets only one error dialog be open; a message that arrives while one is open is
     * dropped.
     */
    var canShowAlert = true
    /**
     * Once set by onPause, onCreateView skips its own loadData and onResume does the reload
     * instead.
     */
    var afterPause = false
    var numpadSumValue: Float =0.0f
    /**
     * Float last written into sumString by a preset button or by showNumpad.
     */
    var sumValue: Float =0.0f
    /**
     * Runs updateBetslip on the main thread; created in onCreateView before onResume first posts
     * to it.
     */
    lateinit var betslipHandler: Handler
    /**
     * Holds the last basket LiveData so loadData can detach its observer before subscribing to a
     * new one; otherwise each 5-second reload would add one more observer.
     */
    private var tipBasketLiveData: LiveData<*>? = null

    /**
     * -1 is single, 0 is combination and 1 is system; -2 matches no tab, so the first tap on any
     * tab always sends setType.
     */
    var currentTicketType=-2 // to prevent dual clicking

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every main section stays hidden until a successful load with at least one bet shows it.
        _binding = BetslipRootFragmentBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.mainView.visibility=View.GONE
        binding.bottomView.visibility=View.GONE
        binding.clear.visibility=View.GONE
        binding.tabPanel.visibility = View.GONE

        // Uses the app-selected Lingver locale instead of the device default, so parsing matches
        // what the user sees.
        numberFormat = NumberFormat.getInstance(Lingver.getInstance().getLocale())

        numberFormat.isParseIntegerOnly
        // The separator read here drives isDecimal and the numpad, for example "," for German and
        // "." for English.
        decDivider = (numberFormat as DecimalFormat).getDecimalFormatSymbols().getDecimalSeparator().toString()

        binding.stakeView.setOnClickListener { view1: View? -> showNumpad() }

        binding.clear.setOnClickListener { view1: View? -> showDeleteDialog() }

        binding.placeBet.setOnClickListener { view1: View? ->
            if (binding.placeBet.isEnabled()) {
                // Disabled before the dialog opens so a second tap cannot open another. It is
                // re-enabled by the No button, the login redirect, being offline, or the bet's
                // result, placed or refused.
                binding.placeBet.setEnabled(false)
                showPlaceBetDialog()
            }
        }

        binding.highlights.setOnClickListener { view1: View? -> showHighlights() }

        binding.fasterBetting.setOnClickListener { view1: View? -> showHideFasterBettingInfo() }

        binding.live.setOnClickListener { view1: View? -> showLive() }

        binding.today.setOnClickListener { view1: View? -> showToday() }

        binding.soccer.setOnClickListener { view1: View? -> showSoccer() }

        // Bound to the main looper so updateBetslip can touch views and observe LiveData.
        betslipHandler = Handler(Looper.getMainLooper())

        // Saves only a non-empty buffer that passes isDecimal; an invalid buffer leaves the numpad
        // open.
        binding.bSave.setOnClickListener { view1: View? ->
            if (sumString.length > 0 && isDecimal(
                    sumString
                )
            ) {
                // A whole number gets a zero fraction, for example "15" becomes "15,0", which
                // parses to 15.0.
                if (!sumString.contains(decDivider)) {
                    sumString = sumString + decDivider + "0"
                }
                // Parsed with the same locale as the buffer, so "12,5" becomes 12.5 when the
                // separator is ",".
                currentStake = NumberFormat.getInstance(Lingver.getInstance().getLocale()).parse(sumString).toFloat()
                // Clearing this flag stops showData from resetting currentStake from minStake on
                // later reloads.
                User.isNewBetslip = false
                setStakeToBetslip(currentStake)
                binding.numpad.visibility = View.GONE
                binding.bSave.visibility = View.GONE
                binding.placeBet.visibility = View.VISIBLE
                binding.stakeTitle.text = getString(R.string.stake)
                if (hasFee) {
                    binding.feeView.visibility = View.VISIBLE
                }
                binding.placeBet.text = String.format(getString(R.string.place_bet), currentStake)
            }
        }

        binding.mainView.visibility = View.GONE
        // The fragment itself is passed to the adapter along with the context.
        adapter = BetslipAdapter(requireContext(), this)
        binding.recyclerBets.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerBets.adapter = adapter

        valuesButtonsSetup()
        setupAutoAccept()
        setupTabs()
        // Registered against viewLifecycleOwner, so every view creation attaches a fresh observer
        // to placeBetResult.
        setupPlaceBetResultObserver()
        numberButtonsSetup()

        // On the first creation the basket is loaded here; after a pause, onResume handles it so
        // it is not loaded twice.
        if(!afterPause) {
            loadData()
        }
        return view
    }

    private fun showHideFasterBettingInfo() {
        if(binding.fasterBettingDescription.visibility==View.VISIBLE) {
            binding.fasterBettingDescription.visibility = View.GONE
        }
        else {
            binding.fasterBettingDescription.visibility = View.VISIBLE
        }
    }

    /**
     * Accepts up to 7 whole digits, optionally followed by the separator and 1 or 2 digits; the
     * empty string also matches. Examples with ",": "1234567,99" passes, "12345678" fails, "12,"
     * fails and "12,345" fails. The separator is escaped with a backslash so "." is matched
     * literally, and the pattern is compiled again on every call.
     */
    fun isDecimal(s: String): Boolean {
        val pattern = Pattern.compile("^\\d{0,7}(\\" + decDivider + "\\d{1,2})?$")
        val match = pattern.matcher(s)
        return match.matches()
    }

    private fun numberButtonsSetup() {
        binding.bPeriod.setOnClickListener(View.OnClickListener { v: View? ->
            if (sumString.length > 0 && isDecimal(sumString + decDivider + "1")) {
                sumString = sumString + decDivider
                binding.stake.text = sumString
            }
        })
        binding.bDel.setOnClickListener(View.OnClickListener { v: View? ->
            if (sumString.length > 0) {
                // Removes the last character; it also ends the replace-on-first-digit mode, so the
                // next digit appends.
                sumString = sumString.substring(0, sumString.length - 1)
                binding.stake.text = sumString
                if (isStart) isStart = false
            }
        })
        binding.b0.setOnClickListener(View.OnClickListener { v: View? ->
            if (sumString.length > 0 && isDecimal(sumString + "0")) {
                sumString = sumString + "0"
                binding.stake.text = sumString
            }
        })
        binding.b1.setOnClickListener(View.OnClickListener { v: View? ->
            if (isStart) {
                sumString = "1"
                isStart = false
                binding.stake.text = sumString
                return@OnClickListener
            }
            // A digit is refused once it would exceed 7 whole digits or 2 decimals, for example
            // "1234567" plus "1" or "12,34" plus "1".
            if (!isDecimal(sumString + "1")) return@OnClickListener
            sumString = sumString + "1"
            binding.stake.text = sumString
        })
        binding.b2.setOnClickListener(View.OnClickListener { v: View? ->
            if (isStart) {
                sumString = "2"
                isStart = false
                binding.stake.text = sumString
                return@OnClickListener
            }
            // Any digit matches \d, so appending "1" tests the same length and position as
            // appending this key's digit.
            if (!isDecimal(sumString + "1")) return@OnClickListener
            sumString = sumString + "2"
            binding.stake.text = sumString
        })
        binding.b3.setOnClickListener(View.OnClickListener { v: View? ->
            if (isStart) {
                sumString = "3"
                isStart = false
                binding.stake.text = sumString
                return@OnClickListener
            }
            if (!isDecimal(sumString + "1")) return@OnClickListener
            sumString = sumString + "3"
            binding.stake.text = sumString
        })
        binding.b4.setOnClickListener(View.OnClickListener { v: View? ->
            if (isStart) {
                sumString = "4"
                isStart = false
                binding.stake.text = sumString
                return@OnClickListener
            }
            if (!isDecimal(sumString + "1")) return@OnClickListener
            sumString = sumString + "4"
            binding.stake.text = sumString
        })
        binding.b5.setOnClickListener(View.OnClickListener { v: View? ->
            if (isStart) {
                sumString = "5"
                isStart = false
                binding.stake.text = sumString
                return@OnClickListener
            }
            if (!isDecimal(sumString + "1")) return@OnClickListener
            sumString = sumString + "5"
            binding.stake.text = sumString
        })
        binding.b6.setOnClickListener(View.OnClickListener { v: View? ->
            if (isStart) {
                sumString = "6"
                isStart = false
                binding.stake.text = sumString
                return@OnClickListener
            }
            if (!isDecimal(sumString + "1")) return@OnClickListener
            sumString = sumString + "6"
            binding.stake.text = sumString
        })
        binding.b7.setOnClickListener(View.OnClickListener { v: View? ->
            if (isStart) {
                sumString = "7"
                isStart = false
                binding.stake.text = sumString
                return@OnClickListener
            }
            if (!isDecimal(sumString + "1")) return@OnClickListener
            sumString = sumString + "7"
            binding.stake.text = sumString
        })
        binding.b8.setOnClickListener(View.OnClickListener { v: View? ->
            if (isStart) {
                sumString = "8"
                isStart = false
                binding.stake.text = sumString
                return@OnClickListener
            }
            if (!isDecimal(sumString + "1")) return@OnClickListener
            sumString = sumString + "8"
            binding.stake.text = sumString
        })
        binding.b9.setOnClickListener(View.OnClickListener { v: View? ->
            if (isStart) {
                sumString = "9"
                isStart = false
                binding.stake.text = sumString
                return@OnClickListener
            }
            if (!isDecimal(sumString + "1")) return@OnClickListener
            sumString = sumString + "9"
            binding.stake.text = sumString
        })
    }

    private fun setupAutoAccept() {
        // Stored in the "login" preferences under "autoAccept", defaulting to true; placeBet sends
        // the switch state with the bet.
        val sharedPref =requireContext().getSharedPreferences("login", Context.MODE_PRIVATE)

        binding.autoAccept.isChecked =sharedPref.getBoolean("autoAccept",true)

        binding.autoAccept.setOnCheckedChangeListener { buttonView, isChecked ->
            val sharedPref =requireContext().getSharedPreferences("login", Context.MODE_PRIVATE)
            // apply() writes in the background, so the flag is not on disk the moment this
            // listener returns.
            with (sharedPref.edit()) {
                putBoolean("autoAccept", isChecked)
                apply()
            }
        }
    }

    /**
     * Shows the message with an OK button unless another error dialog is open. When showTerms is
     * true, OK also navigates to the terms screen; onStatusSuccess asks for this on error type
     * 132.
     */
    fun showErrorDialog(context: Context, msg: String,showTerms:Boolean=false) {
        if (canShowAlert) {
            canShowAlert = false
            MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.error))
                .setMessage(msg)
                .setOnDismissListener { canShowAlert = true }
                .setPositiveButton(
                    context.getString(R.string.ok),
                    DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                        canShowAlert = true
                        dialogInterface.dismiss()
                        if(showTerms) {
                            showTerms()
                        }
                    }).show()
        }
    }

    /**
     * Preset stakes of 5, 10, 20 and 50 are sent straight to the server. While a registration
     * bonus above 0.1 is active, each preset shows an error instead.
     */
    private fun valuesButtonsSetup() {

        binding.b10e.setOnClickListener(View.OnClickListener { v: View? ->
            if(User.registrationBonus>0.1) {
                showErrorDialog(requireContext(),getString(R.string.you_cant_change_stake))
                return@OnClickListener
            }
            sumValue = 10.0f
            // Written with Locale.ENGLISH, so the buffer uses a dot, for example "20.00".
            sumString = String.format(Locale.ENGLISH, "%.2f", sumValue)
            // currentStake changes only after the server accepts the value.
            setStakeToBetslip(sumValue)
        })

        binding.b20e.setOnClickListener(View.OnClickListener { v: View? ->
            if(User.registrationBonus>0.1) {
                showErrorDialog(requireContext(),getString(R.string.you_cant_change_stake))
                return@OnClickListener
            }
            sumValue = 20.0f
            sumString = String.format(Locale.ENGLISH, "%.2f", sumValue)
            setStakeToBetslip(sumValue)
        })
        binding.b50e.setOnClickListener(View.OnClickListener { v: View? ->
            if(User.registrationBonus>0.1) {
                showErrorDialog(requireContext(),getString(R.string.you_cant_change_stake))
                return@OnClickListener
            }
            sumValue = 50.0f
            sumString = String.format(Locale.ENGLISH, "%.2f", sumValue)
            setStakeToBetslip(sumValue)
        })
        binding.b5e.setOnClickListener(View.OnClickListener { v: View? ->
            if(User.registrationBonus>0.1) {
                showErrorDialog(requireContext(),getString(R.string.you_cant_change_stake))
                return@OnClickListener
            }
            sumValue = 5.0f
            sumString = String.format(Locale.ENGLISH, "%.2f", sumValue)
            setStakeToBetslip(sumValue)
        })
    }

    private fun setupTabs() {
        // A tap on the tab already active sends nothing.
        binding.single.setOnClickListener { if (currentTicketType != -1) setType(-1) }
        binding.combi.setOnClickListener { if (currentTicketType != 0) setType(0) }
        binding.system.setOnClickListener { if (currentTicketType != 1) setType(1) }
    }

    /**
     * Records the type and checks exactly one tab; a value other than -1, 0 or 1 is recorded but
     * leaves the tab checks as they were.
     */
    private fun updateTabsState(selectedType: Int) {
        currentTicketType=selectedType
        when (selectedType) {
            -1 -> {
                binding.single.isChecked = true
                binding.combi.isChecked = false
                binding.system.isChecked = false
            }
            0 -> {
                binding.combi.isChecked = true
                binding.single.isChecked = false
                binding.system.isChecked = false
            }
            1 -> {
                binding.system.isChecked = true
                binding.combi.isChecked = false
                binding.single.isChecked = false
            }
        }
    }

    /**
     * Fills the summary views from a response. The place-bet label is formatted from currentStake
     * before currentStake is replaced by data.stake at the end of this method.
     */
    private fun showData(data: TipBasketResponse) {
        tipsCount = data.cntTips
        // For a new betslip the stake starts at the server's minimum.
        if(User.isNewBetslip) {
            currentStake =
                NumberFormat.getInstance(Lingver.getInstance().getLocale()).parse(data.minStake).toFloat()
        }
        hasFee = data.hasStakeFee

        binding.placeBet.text =
            String.format(getString(R.string.place_bet), currentStake)

        // Type 1 is a system ticket; possibleSystems and selectedSystems must then be non-null or
        // the !! throws.
        if (data.currentTicketType == 1) {
            setSystem(data.possibleSystems!!, data.selectedSystems!!)
            binding.systemGridView.visibility = View.VISIBLE
        }
        else {
            binding.systemGridView.visibility = View.GONE
        }

        showBets(data.inputList, data.currentTicketType)

        binding.cntBets.text = data.cntBets.toString()
        binding.cntTips.text = data.cntTips.toString()
        binding.totalOdds.text = data.totalOdd
        binding.maxWin.text = "€" + data.maxWin

        // While the numpad is open, the user's typed value stays on screen instead of the server
        // total.
        if(binding.numpad.visibility!=View.VISIBLE) {
            binding.stake.text = data.totalStake
        }

        binding.minStake.text = "Min.Einsatz: €" + data.minStake
        if(User.isNewBetslip) {
            if (binding.numpad.visibility != View.VISIBLE) {
                binding.stake.text = data.totalStake
            }
        }
        // The fee row shows only when the ticket has a fee and the numpad is closed.
        if (hasFee && binding.numpad.visibility != View.VISIBLE) {
            binding.feeView.visibility = View.VISIBLE
            binding.stakeFee.text = data.stakeFee
        }
        else {
            binding.feeView.visibility = View.GONE
        }
        // The minimum-stake label is filled in but always left invisible.
        binding.minStake.visibility=View.INVISIBLE

        // Throws ParseException if the server string doesn't parse in the current locale.
        currentStake=numberFormat.parse(data.stake).toFloat();
        minStake =numberFormat.parse(data.minStake).toFloat()

        binding.mainView.visibility=View.VISIBLE

        binding.preloader.visibility=View.GONE

        }

    /**
     * Flattens games and their tips into one adapter list. For game A with tips a1 and a2 and game
     * B with tip b1, the list is A, a1, GameItemFooter, a2, GameFooter, B, b1, GameFooter. The
     * trailing footer is then removed, so the list ends with b1. A null inputList or fTips throws.
     */
    private fun showBets(inputList: List<InputList>?, type: Int) {

        val list = ArrayList<Equatable>()
        // The bank marker is offered only on system tickets.
        val showTick = type == 1
        val count = inputList!!.size

        for (i in 0 until count) {
            inputList[i].showBank = showTick
            list.add(inputList[i])

            //adds ItemFoter objects in correct positions to separate games in list
            val ftsize = inputList[i].fTips!!.size
            for (j in 0 until ftsize) {
                list.add(inputList[i].fTips!![j])
                if (j != inputList[i].fTips!!.size - 1) list.add(GameItemFooter())
            }
            list.add(GameFooter())
        }
        // An empty list stays empty; otherwise this drops the footer after the last game.
        if (list.isNotEmpty()) list.removeAt(list.size - 1)

        // If the fragment has no activity, the list is not submitted.
        activity?.runOnUiThread {
            adapter.submitList(list)
        }
    }

    /**
     * Does nothing when offline. Otherwise it detaches the previous basket observer and observes a
     * new request. A failed response or zero bets shows the empty message. An ERROR status is
     * ignored.
     */
    private fun loadData() {
        if(!CurrentObject.isNetwork) {
            return
        }
        tipBasketLiveData?.removeObservers(viewLifecycleOwner)
        val basketData = viewModel.getTipBasketData()
        tipBasketLiveData = basketData
        basketData.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.preloader.visibility=View.GONE

                        // Throws if a SUCCESS carries no data.
                        if(it.data?.success!!){
                            if(resource.data!!.cntBets==0){
                                binding.mainView.visibility=View.GONE
                                binding.emptyMsg.visibility=View.VISIBLE
                                binding.bottomView.visibility=View.GONE
                                binding.clear.visibility=View.GONE
                                binding.tabPanel.visibility = View.GONE
                            }
                            else{
                                binding.mainView.visibility=View.VISIBLE
                                binding.bottomView.visibility=View.VISIBLE
                                binding.clear.visibility=View.VISIBLE
                                binding.tabPanel.visibility = View.VISIBLE

                                // A basket with errors still goes through onStatusSuccess with
                                // type 0, which shows the data but opens no dialog.
                                val error =resource.data!!.errorList
                                if(error!=null && error.isNotEmpty()){
                                    var msgError=""
                                    updateTabsState(resource.data!!.currentTicketType)
                                    onStatusSuccess(resource.data!!,0)
                                    for(el in resource.data!!.errorList) {
                                        if(el.errorType!=87)
                                            msgError += el.errorText+"\n"
                                    }
                                }
                                else{
                                    val ticketType=resource.data!!.currentTicketType
                                    // The stake isn't overwritten while the user is typing on the
                                    // numpad.
                                    if(binding.numpad.visibility!=View.VISIBLE) {
                                        currentStake =
                                            numberFormat.parse(resource.data!!.stake).toFloat()
                                    }
                                    minStake=numberFormat.parse(resource.data!!.minStake).toFloat()
                                    updateTabsState(resource.data!!.currentTicketType)

                                    onStatusSuccess(resource.data!!,0)
                                }
                            }

                            // An active registration bonus forces the stake to the bonus amount
                            // after every successful load, including each 5-second reload.
                            if(User.registrationBonus>0.1) {
                                setStakeToBetslip(User.registrationBonus.toFloat())
                            }
                        }
                        else {
                            binding.preloader.visibility=View.GONE
                            binding.mainView.visibility=View.GONE
                            binding.emptyMsg.visibility=View.VISIBLE
                            binding.bottomView.visibility=View.GONE
                            binding.clear.visibility=View.GONE
                            binding.tabPanel.visibility = View.GONE
                        }
                    }
                    Status.ERROR -> {  }
                    Status.LOADING -> { binding.preloader.visibility=View.VISIBLE  }
                }
            }
        }
    }

    fun selectSystem(id: Int) {
        if(!CurrentObject.isNetwork) {
            return
        }
        // Each call observes a new LiveData from the view model; SUCCESS is handled as an ordinary
        // type 0 update.
        viewModel.checkSystemChanged(id).observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> onStatusSuccess(resource.data!!,0)
                    Status.ERROR -> onStatusError(resource)
                    Status.LOADING -> binding.preloader.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    fun removeTip(tipId: Int) {
        if(!CurrentObject.isNetwork) {
            return
        }
        // Same flow as selectSystem, for removing one tip.
        viewModel.removeTip(tipId).observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> onStatusSuccess(resource.data!!,0)
                    Status.ERROR -> onStatusError(resource)
                    Status.LOADING -> binding.preloader.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    fun removeBank(gameId: Int) {
        if(!CurrentObject.isNetwork) {
            return
        }
        // Same flow, for clearing the bank mark of a game.
        viewModel.removeBank(gameId).observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> onStatusSuccess(resource.data!!,0)
                    Status.ERROR -> onStatusError(resource)
                    Status.LOADING -> binding.preloader.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    fun setBank(gameId: Int) {
        if(!CurrentObject.isNetwork) {
            return
        }
        // Same flow, for marking a game as bank.
        viewModel.setBank(gameId).observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> onStatusSuccess(resource.data!!,0)
                    Status.ERROR -> onStatusError(resource)
                    Status.LOADING -> binding.preloader.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Sends the stake to the server. currentStake is set to sum on SUCCESS before onStatusSuccess;
     * showData then parses data.stake again. Offline calls are silently skipped.
     */
    private fun setStakeToBetslip(sum: Float) {
        if(!CurrentObject.isNetwork) {
            return
        }
        viewModel.stakeInputAdd(sum).observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS ->{  currentStake = sum
                        onStatusSuccess(resource.data!!,0) }
                    Status.ERROR -> onStatusError(resource)
                    Status.LOADING -> binding.preloader.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Tabs are updated from the type the server returns after onStatusSuccess, not from the
     * requested type, so they show what the server accepted.
     */
    private fun setType(type: Int) {
        if(!CurrentObject.isNetwork) {
            return
        }
        viewModel.setTicketType(type).observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS ->{ onStatusSuccess(resource.data!!,0)
                        updateTabsState(resource.data!!.currentTicketType)
                    }
                    Status.ERROR -> onStatusError(resource)
                    Status.LOADING -> binding.preloader.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * A new SystemsAdapter is built on each showData for a system ticket.
     */
    private fun setSystem(possibleSystems: List<Int>, selectedSystems: List<Int>) {
        val adapter = SystemsAdapter(context, possibleSystems, selectedSystems, tipsCount, this  )
        binding.systemGrid.adapter=adapter
    }

    /**
     * The result comes through placeBetResult, not a returned LiveData. When offline, the button
     * is enabled again because no result will arrive to do it.
     */
    private fun placeBet() {
        if (!CurrentObject.isNetwork) {
            binding.placeBet.isEnabled = true
            return
        }
        viewModel.submitPlaceBet(binding.autoAccept.isChecked)
    }

    /**
     * Null events or events without a resource are ignored. SUCCESS and ERROR re-enable the button
     * and pass requestId to consumePlaceBetResult; LOADING keeps the button disabled and is not
     * consumed.
     */
    private fun setupPlaceBetResultObserver() {
        viewModel.placeBetResult.observe(viewLifecycleOwner) { event ->
            val safeEvent = event ?: return@observe
            val resource = safeEvent.resource ?: return@observe
            when (resource.status) {
                Status.SUCCESS -> {
                    // Type 1 means after placing: with errors only a dialog is shown, and without
                    // errors the stake is reset to the minimum and the reuse dialog opens.
                    onStatusSuccess(resource.data!!, 1)
                    binding.placeBet.isEnabled = true
                    User.isNewBetslip = true
                    viewModel.consumePlaceBetResult(safeEvent.requestId)
                }
                Status.ERROR -> {
                    onStatusError(resource)
                    binding.placeBet.isEnabled = true
                    viewModel.consumePlaceBetResult(safeEvent.requestId)
                }
                Status.LOADING -> {
                    binding.preloader.setVisibility(View.VISIBLE)
                    binding.placeBet.isEnabled = false
                }
            }
        }
    }

    /**
     * When isPlaceBet is true, SUCCESS uses type 2, so an emptied basket opens My Bets.
     */
    private fun clearBetslip(isPlaceBet: Boolean) {
        if(!CurrentObject.isNetwork) {
            return
        }
        viewModel.clearBetSlip().observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        var type=0
                        if(isPlaceBet) {
                            type=2
                        }
                        onStatusSuccess(resource.data!!,type)
                        User.isNewBetslip = true }
                    Status.ERROR -> onStatusError(resource)
                    Status.LOADING -> binding.preloader.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * A guest gets the login screen and the button is enabled again. A logged-in user must
     * confirm; the dialog can't be cancelled, so Yes or No is required.
     */
    private fun showPlaceBetDialog() {
        if (!User.checkIsLogged()) {
            binding.placeBet.isEnabled = true
            showLogin()
        } else {
            MaterialAlertDialogBuilder(requireContext())
                .setCancelable(false)
                .setMessage(
                    String.format(
                        getString(R.string.ask_place_bet, currentStake)
                    )
                )
                .setPositiveButton(
                    getString(R.string.yes)
                ) { dialog, id ->
                    placeBet()
                    dialog.dismiss()
                }
                .setNegativeButton(
                    getString(R.string.no)
                ) { dialog, id ->
                    dialog.dismiss()
                    binding.placeBet.isEnabled = true
                }.show()
        }
    }

    /**
     * Shown after a successful bet. Clear empties the basket and then opens My Bets; Reuse keeps
     * the tips for another bet.
     */
    private fun askReuseBetslip(){
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(getString(R.string.success))
            .setMessage(getString(R.string.ask_reuse_betslip))
            .setPositiveButton(
                getString(R.string.clear)
            ) { dialog, id ->
                clearBetslip(true)
                binding.placeBet.isEnabled = true
                dialog.dismiss()
            }
            .setNegativeButton(
                getString(R.string.reuse)
            ) { dialog, id ->
                binding.placeBet.isEnabled = true
                dialog.dismiss()
            }.show()
    }

    /**
     * On Yes the flag is set so the next showData starts the stake from the minimum again.
     */
    private fun showDeleteDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setMessage(getString(R.string.ask_clear_betslip))
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, id ->
                clearBetslip(false)
                User.isNewBetslip = true
                dialog.dismiss()
            }
            .setNegativeButton(
                getString(R.string.no)
            ) { dialog, id -> dialog.dismiss() }.show()
    }

    /**
     * The error message may be JSON: its "msg" is shown if present, otherwise "Betslip error".
     * Text that isn't JSON is shown as is.
     */
    private fun onStatusError(resource: Resource<TipBasketResponse>) {
        val msg=resource.message
        try {
            val jobj = JSONObject(msg!!.trim())
            if(jobj.has("msg")){
                showErrorDialog(requireContext(),jobj.getString("msg"))
            }
            else{
                showErrorDialog(requireContext(),"Betslip error")
            }
        }catch (e:Exception){
            showErrorDialog(requireContext(),msg!!)
        }
        binding.preloader.visibility=View.GONE
    }

    /**
     * type is 0 for ordinary updates, 1 after placing a bet and 2 after clearing from the reuse
     * dialog. A successful response updates the User counters and balance and then handles an
     * empty basket, a basket with errors, or a clean basket. A failed response joins data.msg and
     * every error text into one dialog.
     */
    private fun onStatusSuccess(data: TipBasketResponse, type: Int) {
        binding.preloader.visibility=View.GONE

        if(data.success) {
            User.betslip = data.cntTips
            User.balance = data.saldo
            User.myBets=data.openTicketsCount
            if(data.cntBets==0){
                CurrentObject.currentTips.clear()
                CurrentObject.currentGamesWithTips.clear()
                // Empty basket with a stake off the minimum: for example, with stake 20 and
                // minimum 1 it sends 1. That response is empty again, but currentStake is now 1,
                // so no further call is made.
                if (abs(currentStake - minStake) >= 0.001) setStakeToBetslip(minStake)

                binding.systemGridView.visibility=View.GONE
                binding.mainView.visibility=View.GONE
                binding.emptyMsg.visibility=View.VISIBLE
                binding.bottomView.visibility=View.GONE
                binding.clear.visibility=View.GONE
                binding.tabPanel.visibility = View.GONE
                if(type==2){
                    showMyBets();
                }
            }
            else{
                if(data.errorList!=null && data.errorList.isNotEmpty()) {
                    // The data is redrawn only for type 0; after a bet (type 1) the view keeps its
                    // current state.
                    if(type<1) {
                        showData(data)
                    }
                    var msg = ""
                    if (data.errorList != null) {
                        for (el in data.errorList) {
                            // Error type 87 is never shown to the user.
                            if(el.errorType==87)
                                continue
                            // The server text "stake higher saldo" is replaced with the localized
                            // insufficient-funds string.
                            if(el.errorText.compareTo("stake higher saldo")==0)
                                msg += getString(R.string.insufficent_funds)+"\n"
                            else
                            msg += el.errorText+"\n";
                        }
                    }
                    // Only after placing a bet are the collected messages shown in a dialog.
                    if (type==1) {
                        if (msg.length > 0) {
                            showErrorDialog(requireContext(), msg)
                        }
                        return
                    }
                }
                else{
                    showData(data)
                    if(type==1) {
                        setStakeToBetslip(minStake)
                        askReuseBetslip()
                    }
                }
            }
        }
        else {
            var msg = ""
            if (data.msg != null) msg =data.msg+"\n";
            var canShowTerms=false;
            if(data.errorList!=null) {
                for (el in data.errorList) {
                    msg += el.errorText + "\n"
                    // Error type 132 adds a jump to the terms screen when OK is pressed.
                    if(el.errorType==132)
                        canShowTerms=true
                }
            }
            showErrorDialog(requireContext(), msg,canShowTerms)
            binding.preloader.visibility=View.GONE
        }
    }

    private fun showMyBets() {
        ((parentFragment as NavHostFragment).parentFragment as BetslipFragment).showMyBets()
    }

    /**
     * With a registration bonus the stake is locked. At the minimum nothing happens; otherwise 10
     * is subtracted, for example 25 becomes 15.
     */
    private fun decreaseStake() {
        if(User.registrationBonus>0.1) {
            showErrorDialog(requireContext(),getString(R.string.you_cant_change_stake))
            return
        }
        if (abs(currentStake - minStake) < 0.001) return
        setStakeToBetslip(currentStake - 10)
    }

    /**
     * With a registration bonus the stake is locked. A logged-in user can't go past the balance;
     * for example, stake 95 with balance "100,00" would be 105, so an error is shown instead.
     */
    private fun increaseStake() {
        if(User.registrationBonus>0.1) {
            showErrorDialog(requireContext(),getString(R.string.you_cant_change_stake))
            return
        }
        if(User.getLoggedFromPref(requireContext())){
            if(currentStake + 10 > numberFormat.parse(User.balance).toFloat()){
                showErrorDialog(requireContext(),"Insufficient funds")
                return
            }
        }
        setStakeToBetslip(currentStake + 10)
    }

    /**
     * Opens the numpad, filled with the current stake in the Lingver locale, for example 12.5 as
     * "12,50"; isStart makes the first digit replace it.
     */
    private fun showNumpad() {
        binding.numpad.visibility = View.VISIBLE
        binding.placeBet.visibility = View.GONE
        binding.bSave.visibility = View.VISIBLE
        binding.feeView.visibility = View.GONE
        binding.stakeTitle.text = getString(R.string.total_stake)
        sumValue = currentStake
        sumString =
            String.format(Lingver.getInstance().getLocale(), "%.2f", sumValue)
        binding.stake.text = sumString
        isStart = true
    }

    fun showHighlights() {
        ((parentFragment as NavHostFragment).parentFragment as BetslipFragment).showHighlights()
    }

    fun showLive() {
        ((parentFragment as NavHostFragment).parentFragment as BetslipFragment).showLive()
    }

    fun showToday() {
        ((parentFragment as NavHostFragment).parentFragment as BetslipFragment).showToday()
    }

    fun showSoccer() {
        ((parentFragment as NavHostFragment).parentFragment as BetslipFragment).showSoccer()
    }

    fun showTerms() {
        findNavController().navigate(R.id.newTermsFragment)
    }

    /**
     * The game screen reads "gameId" and "isLive" from the bundle.
     */
    fun showGame(id: Int, isLive: Boolean) {
        val bundle = bundleOf("gameId" to id,"isLive" to isLive)
        findNavController().navigate(R.id.action_betslipRootFragment_to_gameFragment3,bundle)
    }

    private fun showLogin(){
        ((parentFragment as NavHostFragment).parentFragment as BetslipFragment).showLogin()
    }

    /**
     * A numpadStake argument above 0.01 is applied as the stake. Without arguments, the basket is
     * reloaded after a pause and a bonus listener is registered to push the bonus as the stake.
     * The posted runnable then calls loadData again right away; loadData detaches the previous
     * observer, so only the newer one stays attached.
     */
    override fun onResume() {
        super.onResume()

        CurrentObject.fragmentMode = 0
        if (arguments != null) {
            if (requireArguments().getFloat("numpadStake") > 0.01) {
                setStakeToBetslip(requireArguments().getFloat("numpadStake"))
            }
        } else {
            if(afterPause) {
                loadData();
            }
            User.listenerBonus = object : BonusListener {
                override fun onBonusChange() {
                    setStakeToBetslip(User.registrationBonus.toFloat())
                }
            }
        }
        betslipHandler.post(updateBetslip)
    }

    override fun onPause() {
        super.onPause()
        // Marks the view as resumed-after-pause, clears the bonus listener and stops the reload
        // loop.
        afterPause=true;
        User.listenerBonus = null;
        betslipHandler.removeCallbacks(updateBetslip)
    }

    // Reloads the betslip every 5 seconds while the fragment is resumed
    private val updateBetslip: Runnable = object : Runnable {
        // Skips the reload when offline or detached, but always schedules the next run, so the
        // loop keeps going until onPause removes it.
        override fun run() {
            if (CurrentObject.isNetwork && isAdded) {
                loadData()
            }

            betslipHandler.postDelayed(this, 5000)
        }
    }
}
