/*
 * Shows the user's transaction history as a paged list. onCreateView inflates the binding,
 * attaches the adapter and a pagination scroll listener, and starts the first page through
 * loadTransactions; each later page comes from loadMoreTransactions when the listener asks for
 * more. Both loaders observe the view model's result, append the rows to the shared transactions
 * list, advance offset by the number received and resubmit a copy of the list to the adapter. The
 * isLoading and isLastPage flags, read by the scroll listener, decide whether it asks for another
 * page, and onResume either shows the empty message for a logged-out user or redisplays the rows
 * already held.
 */
package sk.calderen.starbet24.ui.mybets

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.adaper.Equatable
import sk.calderen.starbet24.adaper.HistoryAdapter
import sk.calderen.starbet24.data.model.Transaction
import sk.calderen.starbet24.databinding.HistoryFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.PaginationScrollListener
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(Fragment::class)
class HistoryFragment : Hilt_HistoryFragment() {

    /**
     * Supplies the transaction pages observed by both loaders.
     */
    private val viewModel: TicketsViewModel by viewModels()
    /**
     * Set in onCreateView and reached through the binding getter below.
     */
    private var _binding: HistoryFragmentBinding? = null

    /**
     * True while a further page request is outstanding; the scroll listener reads it through
     * isLoading().
     */
    var isLoading = false
    /**
     * Set once a page comes back empty, so the listener stops asking for more.
     */
    var isLastPage = false
    /**
     * Count of transactions received so far, sent as the start of the next page; for example,
     * after pages of 20 and 13 rows it is 33.
     */
    var offset = 0

    private lateinit var adapter: HistoryAdapter

    companion object {
        fun newInstance() = HistoryFragment()
    }

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: HistoryFragmentBinding
        get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = HistoryFragmentBinding.inflate(inflater, container, false)
        val root = binding.root

        binding.back.setOnClickListener {
            showPreviousScreen()
        }

        adapter = HistoryAdapter(requireContext())

        val layoutManager = LinearLayoutManager(requireActivity())
        with(binding.recyclerTickets) {
            this.layoutManager = layoutManager
            this.adapter = this@HistoryFragment.adapter
        }
        // The listener reads the two flags below and calls loadMoreItems to fetch the page after
        // the rows already held.
        binding.recyclerTickets.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun isLastPage(): Boolean {
                return this@HistoryFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@HistoryFragment.isLoading
            }

            override fun loadMoreItems() {
                // Set from the network flag, so when offline it stays false and
                // loadMoreTransactions returns at once, leaving a later scroll free to try again.
                isLoading = CurrentObject.isNetwork
                loadMoreTransactions(offset)
            }
        })

        // Only an offset of 0 starts the first page; if the view is created again after pages were
        // loaded, the rows already held are shown by onResume instead.
        if (offset == 0)
            loadTransactions(offset)

        return root
    }

    /**
     * Requests up to 20 transactions starting at offset, and does nothing when there is no
     * network.
     */
    private fun loadMoreTransactions(offset: Int) {
        if (!CurrentObject.isNetwork) return
        // Transactions are requested from a fixed start date up to now
        var date: Date? = null
        try {
            date = SimpleDateFormat("dd.MM.yyyy").parse("01.05.2021")
        } catch (e: ParseException) {
        }
        // Epoch seconds as a Double; integer division drops the milliseconds first, so
        // 1700000000123 ms gives 1700000000.0.
        val fromDate = (date!!.time / 1000).toDouble()
        val now = (System.currentTimeMillis() / 1000).toDouble()
        val params = HashMap<String, String?>()
        params["token"] = User.token
        params["fromDate"] = fromDate.toString()
        params["toDate"] = now.toString()
        params["Offset"] = offset.toString()
        params["Count"] = "20"

        // Arguments are the start and end of the time range in seconds, the offset and the page
        // size of 20.
        viewModel.getTransactionsList(
                fromDate,
                now,
                offset,
                20
        )
                .observe(viewLifecycleOwner) {
                    it?.let {
                    // Only SUCCESS, ERROR and LOADING are handled; the preloader stays visible
                    // until SUCCESS or ERROR hides it.
                    When@ when (it.status) {
                    Status.SUCCESS -> {
                        binding.preloader.visibility = View.GONE
                        if (it.data?.success!!) activity?.runOnUiThread {
                            // An empty page marks the end of the list instead of adding rows.
                            if (it.data!!.list?.isNotEmpty() == true) {
                                transactions.addAll(it.data!!.list as ArrayList<Transaction>)
                                showTransactionsList()
                                // Advances by the number of rows actually received, so a short
                                // final page still leaves offset correct.
                                this.offset += it.data!!.list!!.size
                                isLoading = false
                            } else {
                                isLoading = false
                                isLastPage = true
                            }


                        }
                        else
                            activity?.runOnUiThread {
                                // Clearing isLoading here lets the listener ask again after the
                                // server reports failure.
                                isLoading = false
                                Toast.makeText(requireContext(), it.data!!.msg, Toast.LENGTH_SHORT)
                                        .show()
                                binding.preloader.visibility = View.GONE
                            }
                    }
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            isLoading = false
                            // The error message is a JSON object with a "msg" string, or plain
                            // text that is shown as it is.
                            val json = runCatching { JSONObject(it.message!!.trim()) }.getOrElse { _ -> JSONObject().put("msg", it.message) }
                            Utils.showErrorDialog(requireContext(), json.getString("msg"))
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
     * Requests the first page with the same range and size as loadMoreTransactions, but an empty
     * or unsuccessful result shows the empty message instead of marking the last page.
     */
    private fun loadTransactions(offset: Int) {
        if (!CurrentObject.isNetwork) return
        // Transactions are requested from a fixed start date up to now
        var date: Date? = null
        try {
            date = SimpleDateFormat("dd.MM.yyyy").parse("01.05.2021")
        } catch (e: ParseException) {
        }
        val fromDate = (date!!.time / 1000).toDouble()
        val now = (System.currentTimeMillis() / 1000).toDouble()
        val params = HashMap<String, String?>()
        params["token"] = User.token
        params["fromDate"] = fromDate.toString()
        params["toDate"] = now.toString()
        params["Offset"] = offset.toString()
        params["Count"] = "20"

        viewModel.getTransactionsList(
            fromDate,
                now,
            offset,
                20
        )
                .observe(viewLifecycleOwner) {
                    it?.let {
                    When@ when (it.status) {
                    Status.SUCCESS -> {
                        binding.preloader.visibility = View.GONE
                        if (it.data?.success!!) activity?.runOnUiThread {
                            // When the first page has no rows, the empty message is shown and
                            // nothing is added.
                            if (it.data!!.list?.isNotEmpty() == true) {
                                transactions.addAll(it.data!!.list as ArrayList<Transaction>)
                                showTransactionsList()
                                this.offset += (it.data!!.list as ArrayList<Transaction>).size
                                isLoading = false
                            } else
                                binding.emptyMsg.visibility = View.VISIBLE

                        }
                        else {
                            // The toast appears only when the server sent a message, but the empty
                            // message is shown either way.
                            if (it.data!!.msg != null)
                            activity?.runOnUiThread {
                                Toast.makeText(requireContext(), it.data!!.msg, Toast.LENGTH_SHORT)
                                        .show()
                            }
                            binding.emptyMsg.visibility = View.VISIBLE
                            binding.preloader.visibility = View.GONE
                        }
                    }
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            // Same parsing as in loadMoreTransactions: text that is not a JSON
                            // object is wrapped so that "msg" always exists.
                            val json = runCatching { JSONObject(it.message!!.trim()) }.getOrElse { _ -> JSONObject().put("msg", it.message) }
                            Utils.showErrorDialog(requireContext(), json.getString("msg"))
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
     * All rows received so far, in arrival order; both loaders append to it and nothing here
     * removes entries.
     */
    private val transactions = ArrayList<Equatable>()
    private fun showTransactionsList() {
        // A new copy is passed each time, so the adapter never holds the same list that the
        // loaders keep appending to.
        val data = ArrayList<Equatable>()
        data.addAll(transactions)
        adapter.submitList(data)
    }


    private fun showPreviousScreen() {
        // Returns to the previous destination in the navigation graph.
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()
        // A logged-out user gets the empty message and no list refresh.
        if (!User.getLoggedFromPref(requireContext())) {
            binding.emptyMsg.visibility = View.VISIBLE
            return
        }

        // Redisplays the rows already held without making a new request.
        showTransactionsList()
    }
}
