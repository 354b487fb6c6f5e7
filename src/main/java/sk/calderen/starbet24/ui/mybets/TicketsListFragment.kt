/*
 * Shows the user's betting tickets in a paged list, with filter tabs, a page-size dropdown and
 * cash-out actions. Tickets come from TicketsViewModel in pages of `portion` items starting at
 * `offset`. Each successful page is appended to `tickets`, `offset` moves forward by the page's
 * size, and showTicketsList sends a filtered copy to the adapter. Scrolling calls loadMoreTickets
 * through PaginationScrollListener, which checks isLoading and isLastPage first. While the
 * fragment is resumed, a main-looper Handler refreshes cash-out values of open tickets every 5
 * seconds, and a confirmed cash-out resets paging and reloads from offset zero.
 */
package sk.calderen.starbet24.ui.mybets

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.Equatable
import sk.calderen.starbet24.adaper.TicketsAdapter
import sk.calderen.starbet24.data.model.Ticket
import sk.calderen.starbet24.data.model.TicketBundle
import sk.calderen.starbet24.databinding.TicketsListFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.PaginationScrollListener
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

/**
 * Hilt generates Hilt_TicketsListFragment as a Fragment subclass, and extending it lets
 * viewModels() get a Hilt-provided TicketsViewModel.
 */
@AndroidEntryPoint(Fragment::class)
class TicketsListFragment : Hilt_TicketsListFragment() {

    private val viewModel: TicketsViewModel by viewModels()
    private var _binding: TicketsListFragmentBinding? = null
    /**
     * Reading binding before onCreateView has set _binding throws a NullPointerException, so every
     * member that touches views relies on the view already existing.
     */
    private val binding get() = _binding!!
    /**
     * Created in onCreateView, which runs before onResume and onPause use it to start and stop the
     * refresh loop.
     */
    lateinit var cashoutHandler: Handler
    private lateinit var adapter: TicketsAdapter
    /**
     * -1 shows every ticket. Any other value is compared with Ticket.statusEnum, and the tabs set
     * 1 for open and 2 for won.
     */
    var currentFilter = -1
    /**
     * Set to true before a further page is requested and cleared when its response arrives, so the
     * scroll listener doesn't ask for the same offset twice.
     */
    var isLoading = false
    /**
     * Set only when a further page comes back empty. The dropdown and a successful cash-out reset
     * it so paging works again.
     */
    var isLastPage = false
    /**
     * Page size passed to getTicketsList. The dropdown offers 20, 40, 60 and 100, and the default
     * of 100 selects its last entry.
     */
    var portion = 100
    /**
     * Number of tickets received so far and the start of the next request. For example, with
     * portion 20 and two full pages it is 40.
     */
    internal var offset = 0
    /**
     * Unfiltered collection of every loaded ticket. Filtering and the cash-out refresh cast each
     * element to Ticket, so any other Equatable here would throw ClassCastException.
     */
    private var tickets: ArrayList<Equatable> = arrayListOf()
    /**
     * Keeps repeated refresh failures to one error dialog until a refresh succeeds again.
     */
    private var cashoutErrorShown = false

    // Refreshes cash-out values of open tickets every 5 seconds
    private val updateChashout: Runnable = object : Runnable {
        override fun run() {
            // Offline or detached runs skip the request but still repost below, so the loop keeps
            // going until onPause removes it.
            if (CurrentObject.isNetwork && isAdded)
                refreshCashout()
            cashoutHandler.postDelayed(this, 5000)
        }
    }

    companion object {
        fun newInstance() = TicketsListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TicketsListFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // This runs before setupTabs attaches this class's click listeners, so none of the tab
        // listeners defined here fire from it.
        binding.all.performClick()
        fillCountsList()
        // The list and summary blocks stay hidden until a page has loaded successfully.
        binding.mainView.visibility = View.GONE
        binding.ticketsBlock.visibility = View.GONE
        binding.possibleBlock.visibility = View.GONE
        setupTabs()
        binding.highlights.setOnClickListener {
            showHighlights()
        }
        binding.live.setOnClickListener {
            showLive()
        }
        binding.today.setOnClickListener {
            showToday()
        }
        binding.soccer.setOnClickListener {
            showSoccer()
        }

        cashoutHandler = Handler(Looper.getMainLooper())
        adapter = TicketsAdapter(requireContext(), this)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerTickets.layoutManager = linearLayoutManager
        binding.recyclerTickets.adapter = adapter
        // loadMoreItems sets isLoading before the request, so later scroll events are ignored
        // until the response clears it.
        binding.recyclerTickets.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager){
            override fun isLastPage(): Boolean {
                return this@TicketsListFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@TicketsListFragment.isLoading
            }

            override fun loadMoreItems() {
                isLoading = true
                loadMoreTickets(offset)
            }

        })
        // Fields such as offset and tickets outlive a recreated view, for example after returning
        // from ticket details. In that case no reload happens here, and onResume shows the
        // retained list instead.
        if (offset == 0)
            loadTickets(offset)
        return root
    }

    /**
     * Choosing a size starts over. For example, picking "40" sets portion to 40, empties tickets
     * and calls loadTickets(0).
     */
    private fun fillCountsList() {
        val items = listOf("20", "40", "60", "100")
        val adapter = ArrayAdapter(requireContext(), R.layout.dropdown_menu_popup_item, items)
        binding.filledExposedDropdown.setAdapter(adapter)
        binding.filledExposedDropdown.setOnItemClickListener { _, _, pos, _ ->
            when(pos) {
                0 -> portion = 20
                1 -> portion = 40
                2 -> portion = 60
                3 -> portion = 100
            }
            // The list is cleared and isLastPage reset before the reload, so old pages aren't
            // duplicated and scroll paging works again.
            tickets.clear()
            offset = 0
            isLastPage = false
            loadTickets(offset)
        }
        // Any portion other than 20, 40 or 60 shows as "100" in the dropdown.
        val currPos = when(portion) {
            20 -> 0
            40 -> 1
            60 -> 2
            else -> 3
        }
        // Passing false keeps the dropdown from filtering its items by the text just set.
        binding.filledExposedDropdown.setText(items[currPos], false)
    }

    /**
     * Loads the first page at the given offset and returns without doing anything when offline.
     * The time range goes from a fixed parsed date to now, both as epoch seconds held in Double.
     * Because SimpleDateFormat uses the device's default time zone, the start value depends on
     * that zone.
     */
    private fun loadTickets(offset: Int) {
        if (!CurrentObject.isNetwork) return
        // Integer division drops the milliseconds first: 1700000000123 ms becomes 1700000000, then
        // 1.7E9.
        val currentTime = (System.currentTimeMillis() / 1000).toDouble()
        val format = SimpleDateFormat("dd.MM.yyyy")
        var mDate: Date? = null
        try {
            mDate = format.parse("01.05.2021")
        } catch(ex: ParseException) {
        }
        val fromDateVal = (mDate!!.time / 1000).toDouble()
        val params = HashMap<String?, Any?>()
        params["token"] = User.token
        params["fromDate"] = fromDateVal.toString()
        params["toDate"] = java.lang.Double.toString(currentTime)
        params["Offset"] = java.lang.Long.toString(offset.toLong())
        params["Count"] = "20"

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each call
        // adds an observer to whatever LiveData getTicketsList returns.
        viewModel.getTicketsList(
            fromDateVal, currentTime, offset, portion).observe(viewLifecycleOwner) {
            it?.let { resourse ->
                when (resourse.status) {
                    Status.SUCCESS -> {
                        binding.preloader.visibility = View.GONE

                        // On SUCCESS, data and its success flag must be non-null, otherwise the !!
                        // throws.
                        if (resourse.data?.success!!) {
                            activity?.runOnUiThread runnable@ {
                                // An empty first page shows the empty message and leaves offset
                                // unchanged. return@runnable exits only this block.
                                if (resourse.data!!.list == null || resourse.data!!.list!!.isEmpty()) {
                                    binding.mainView.visibility = View.GONE
                                    binding.emptyMsg.visibility = View.VISIBLE
                                    return@runnable
                                }
                                binding.ticketsBlock.visibility = View.VISIBLE
                                binding.possibleBlock.visibility = View.VISIBLE
                                // The count and the possible-win sum come from the response, not
                                // from counting the tickets held here.
                                binding.ticketsCount.text = resourse.data!!.ticketCount.toString()
                                binding.possibleWin.text = "€" + resourse.data!!.sumPossibleWin
                                // The page is appended and shown before offset moves forward by
                                // its size. For example, offset 0 plus 100 received tickets gives
                                // 100 for the next request.
                                tickets.addAll(resourse.data!!.list!!)
                                showTicketsList()
                                this.offset += resourse.data!!.list!!.size
                                isLoading = false
                            }

                        } else {
                            // The toast appears only when the server sends a message, but the
                            // empty state is shown either way.
                            if (resourse.data!!.msg != null)
                                activity?.runOnUiThread {
                                    Toast.makeText(requireContext(), resourse.data!!.msg, Toast.LENGTH_SHORT).show()
                                }
                            binding.mainView.visibility = View.GONE
                            binding.emptyMsg.visibility = View.VISIBLE
                            binding.preloader.visibility = View.GONE
                        }
                    }
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            // Text that is not JSON is shown as it is. Without "msg", a generic
                            // text is shown.
                            val jObjError = runCatching { JSONObject(it.message!!.trim()) }.getOrElse { _ -> JSONObject().put("msg", it.message) }
                            if (jObjError.has("msg"))
                                Utils.showErrorDialog(requireContext(), jObjError.getString("msg"))
                            else
                                Utils.showErrorDialog(requireContext(), "Tickets error")
                            // The preloader is hidden here because LOADING showed it and this is
                            // the last state of the request.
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
     * Each tab sets the filter, checks only itself and refilters the tickets already loaded, with
     * no network request.
     */
    private fun setupTabs() {
        binding.all.callOnClick()
        binding.all.setOnClickListener {
            currentFilter = -1
            binding.all.isChecked = true
            binding.open.isChecked = false
            binding.won.isChecked = false
            showTicketsList()
        }
        binding.open.setOnClickListener {
            currentFilter = 1
            binding.open.isChecked = true
            binding.all.isChecked = false
            binding.won.isChecked = false
            showTicketsList()
        }
        binding.won.setOnClickListener {
            currentFilter = 2
            binding.won.isChecked = true
            binding.open.isChecked = false
            binding.all.isChecked = false
            showTicketsList()
        }
    }

    /**
     * Sends the same request as loadTickets for a later page. Clearing isLoading when offline lets
     * the scroll listener try again later. The observer here is tied to the activity's lifecycle,
     * not the view's.
     */
    internal fun loadMoreTickets(offset: Int) {
        if (!CurrentObject.isNetwork) {
            isLoading = false
            return
        }
        val currentTime = (System.currentTimeMillis() / 1000).toDouble()
        val format = SimpleDateFormat("dd.MM.yyyy")
        var mDate: Date? = null
        try {
            mDate = format.parse("01.05.2021")
        } catch(ex: ParseException) {
        }
        val fromDateVal = (mDate!!.time / 1000).toDouble()
        val params = HashMap<String?, Any?>()
        params["token"] = User.token
        params["fromDate"] = fromDateVal.toString()
        params["toDate"] = java.lang.Double.toString(currentTime)
        params["Offset"] = java.lang.Long.toString(offset.toLong())
        params["Count"] = "20"
        viewModel.getTicketsList(
            fromDateVal, currentTime, offset, portion).observe(requireActivity()) {
            it?.let { resourse ->
                when (resourse.status) {
                    Status.SUCCESS -> {
                        binding.preloader.visibility = View.GONE
                        if (resourse.data?.success!!) {
                            activity?.runOnUiThread {
                                // The totals are refreshed even when the page turns out to be
                                // empty.
                                binding.ticketsBlock.visibility = View.VISIBLE
                                binding.possibleBlock.visibility = View.VISIBLE
                                binding.ticketsCount.text = resourse.data!!.ticketCount.toString()
                                binding.possibleWin.text = "€" + resourse.data!!.sumPossibleWin
                                // An empty page marks the end, so the scroll listener stops
                                // requesting more until the dropdown or a cash-out resets
                                // isLastPage.
                                if (resourse.data!!.list == null || resourse.data!!.list!!.isEmpty()) {
                                    isLoading = false
                                    isLastPage = true
                                    return@runOnUiThread
                                }
                                tickets.addAll(resourse.data!!.list!!)
                                showTicketsList()
                                this.offset += resourse.data!!.list!!.size
                                isLoading = false
                            }
                        } else {
                            // Unlike a failed first page, a failed further page keeps the list on
                            // screen and clears isLoading, so scrolling can request it again.
                            activity?.runOnUiThread {
                                Toast.makeText(requireContext(), resourse.data!!.msg, Toast.LENGTH_SHORT).show()
                                binding.preloader.visibility = View.GONE
                                isLoading = false
                            }
                        }
                    }
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            val jObjError = runCatching { JSONObject(it.message!!.trim()) }.getOrElse { _ -> JSONObject().put("msg", it.message) }
                            // As in loadTickets, a generic text is shown when "msg" is absent.
                            Utils.showErrorDialog(requireContext(), jObjError.optString("msg", "Tickets error"))
                            binding.preloader.visibility = View.GONE
                            isLoading = false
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
     * Builds a new list on every call and submits it to the adapter. For example, tickets with
     * statuses 1, 2, 1 and filter 1 give a two-item list, while filter -1 passes all three.
     */
    private fun showTicketsList() {
        binding.mainView.visibility = View.VISIBLE
        val ticketsFiltered: ArrayList<Equatable> = arrayListOf()
        if (currentFilter >= 0) {
            val result = tickets.filter { (it as Ticket).statusEnum == currentFilter }
            ticketsFiltered.addAll(result)
        } else
            ticketsFiltered.addAll(tickets)

        adapter.submitList(ticketsFiltered)
    }

    /**
     * Copies the ticket's fields into a bundle under fixed keys and navigates to the details
     * destination. The destination must read the same key names.
     */
    fun showTicket(ticketBundle: TicketBundle) {
        val bundle = bundleOf(
            "ticketNumber" to ticketBundle.id,
            "possibleWin" to ticketBundle.possibleWin,
            "possibleNettoWin" to ticketBundle.possibleNettoWin,
            "stake" to ticketBundle.stake,
            "status" to ticketBundle.statusEnum,
            "system" to ticketBundle.system,
            "hasWinFeePercentage" to ticketBundle.hasWinFeePercentage,
            "winFeePercentage" to ticketBundle.winFeePercentage,
            "hasStakeFeePercentage" to ticketBundle.hasStakeFeePercentage,
            "stakeFeePercentage" to ticketBundle.stakeFeePercentage,
            "stakeFee" to ticketBundle.stakeFee,
            "winFee" to ticketBundle.winFee,
            "ticketTotalStake" to ticketBundle.ticketTotalStake,
            "isBonusTicket" to ticketBundle.isBonusTicket,
            "ticketDate" to ticketBundle.ticketDate,
            "cashedOut" to ticketBundle.cashedOut
        )
        findNavController().navigate(
            R.id.action_ticketsListFragment_to_ticketDetailsFragment, bundle
        )
    }

    /**
     * Asks for confirmation with the amount put into the ask_cashout string. Only the positive
     * button goes on to makeCashOut.
     */
    fun attemptCashOut(ticketNumber: Int, cashoutAmount: Double) {
        val alert = MaterialAlertDialogBuilder(requireContext())
            .setMessage(String.format(getString(R.string.ask_cashout), cashoutAmount))
            .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                makeCashOut(ticketNumber, cashoutAmount)
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
        alert.show()
    }

    /**
     * Requests the cash-out and reports the result. On success it resets the screen to its
     * starting state and reloads, so the list shows each ticket's status as the server now reports
     * it.
     */
    private fun makeCashOut(ticketNumber: Int, cashoutAmount: Double) {
        binding.mainView.visibility = View.VISIBLE
        viewModel.ticketCashout(ticketNumber, cashoutAmount).observe(viewLifecycleOwner) {
            it?.let { resourse ->
                when (resourse.status) {
                    Status.SUCCESS -> {
                        binding.preloader.visibility = View.GONE

                        if (resourse.data?.success!!) {
                            activity?.runOnUiThread  {
                                binding.ticketsBlock.visibility = View.VISIBLE
                                binding.possibleBlock.visibility = View.VISIBLE
                                Toast.makeText(requireContext(), getString(R.string.cashout_success), Toast.LENGTH_SHORT).show()
                                // Paging, the filter, the tab checks and the list are all reset
                                // before loadTickets, so the reload starts at offset 0 with the
                                // "all" tab and no old entries.
                                offset = 0
                                isLastPage = false
                                isLoading = false
                                currentFilter = -1
                                binding.all.isChecked = true
                                binding.open.isChecked = false
                                binding.won.isChecked = false
                                tickets.clear()
                                loadTickets(offset)
                            }

                        } else {
                            activity?.runOnUiThread {
                                try {
                                    // A missing server message falls back to a fixed text. Any
                                    // exception while showing the toast is printed and the
                                    // preloader is still hidden.
                                    if (resourse.data!!.message != null)
                                        Toast.makeText(requireContext(), resourse.data!!.message, Toast.LENGTH_SHORT).show()
                                    else
                                        Toast.makeText(requireContext(), "cash-out error", Toast.LENGTH_SHORT).show()
                                } catch (e: Exception) { e.printStackTrace() }
                                binding.preloader.visibility = View.GONE
                            }
                        }
                    }
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            // Text that isn't JSON gives null here, and JSON without "msg" gives
                            // the fallback too, so both cases show "cash-out error".
                            val jObjError = runCatching { JSONObject(it.message!!.trim()) }.getOrNull()
                            Utils.showErrorDialog(requireContext(), jObjError?.optString("msg", "cash-out error") ?: "cash-out error")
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
     * This method and the three after it need the fragment to be hosted in a NavHostFragment whose
     * parent is a TicketsFragment. Otherwise the casts throw ClassCastException.
     */
    fun showHighlights() {
        val fr = (parentFragment as NavHostFragment).parentFragment as TicketsFragment
        fr.showHighlights()
    }
    fun showLive() {
        val fr = (parentFragment as NavHostFragment).parentFragment as TicketsFragment
        fr.showLive()
    }
    fun showToday() {
        val fr = (parentFragment as NavHostFragment).parentFragment as TicketsFragment
        fr.showToday()
    }
    fun showSoccer() {
        val fr = (parentFragment as NavHostFragment).parentFragment as TicketsFragment
        fr.showSoccer()
    }

    /**
     * Joins the ticket numbers of open tickets (statusEnum 1) with commas. For example, open
     * tickets 11 and 12 give "11,12" once the trailing comma is cut. Nothing is requested when no
     * ticket is open.
     */
    private fun refreshCashout(){
        val openedTickets = tickets.filter { (it as Ticket).statusEnum == 1 }
        var idListStr = ""
        for (t in openedTickets) {
            idListStr += (t as Ticket).ticketNumber
            idListStr += ","
        }
        if (idListStr.isNotEmpty()) {
            idListStr = idListStr.substring(0, idListStr.length - 1)
            val response = viewModel.refreshCashouts(idListStr)
            response.observe(viewLifecycleOwner) {
                it?.let { resourse ->
                    if (resourse.status != Status.LOADING) response.removeObservers(viewLifecycleOwner)
                    when (resourse.status) {
                        Status.SUCCESS -> {
                            // Works on a copy of tickets. Each returned ticket updates every entry
                            // with the same number, and tickets missing from the response are left
                            // unchanged.
                            val newList: ArrayList<Equatable> = arrayListOf()
                            newList.addAll(tickets)
                            for (t in resourse.data!!.ticketList!!) {
                                for (i in 0 until newList.size) {
                                    if ((newList[i] as Ticket).ticketNumber == t.ticketNumber) {
                                        newList[i] = (newList[i] as Ticket).copy() // a new object, so the list differ sees the change
                                        (newList[i] as Ticket).cashoutAvailable = t.cashoutAvailable
                                        (newList[i] as Ticket).cashedOut = t.cashedOut
                                        (newList[i] as Ticket).cashoutAmount = t.cashoutValue
                                        (newList[i] as Ticket).cashoutAmountText = t.cashoutAmount
                                    }
                                }
                            }
                            // The contents of tickets are replaced rather than the list object
                            // itself, so the field keeps pointing to the same list.
                            tickets.clear()
                            tickets.addAll(newList)
                            showTicketsList()
                            // Resetting the flag after a success lets a later failure show its
                            // dialog again.
                            cashoutErrorShown = false
                        }
                        Status.ERROR -> {
                            // Only the first failure in a row shows a dialog. Later failures are
                            // silent until a refresh succeeds.
                            if (!cashoutErrorShown) activity?.runOnUiThread {
                                cashoutErrorShown = true
                                val jObjError = runCatching { JSONObject(it.message!!.trim()) }.getOrElse { _ -> JSONObject().put("msg", it.message) }
                                if (jObjError.has("msg"))
                                    Utils.showErrorDialog(requireContext(), jObjError.getString("msg"))
                                else
                                    Utils.showErrorDialog(requireContext(), it.message!!)
                                binding.preloader.visibility = View.GONE
                            }
                        }
                        // Periodic refreshes don't show the preloader while they are running.
                        Status.LOADING -> {
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes the pending refresh, so no refresh chain runs while the fragment is paused.
        cashoutHandler.removeCallbacks(updateChashout)
    }

    override fun onResume() {
        super.onResume()
        // post with no delay refreshes at once and restarts the 5-second chain that onPause
        // stopped.
        cashoutHandler.post(updateChashout)
        // Without a stored login the empty message is shown. Otherwise the tickets already held
        // are shown again with the current filter.
        if (!User.getLoggedFromPref(requireContext())) {
            binding.mainView.visibility = View.GONE
            binding.emptyMsg.visibility = View.VISIBLE
        } else
            showTicketsList()
        CurrentObject.fragmentMode = 0
    }


}
