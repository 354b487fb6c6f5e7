/*
 * Shows the highlighted games of the current sport, each followed by its bets (with their tips)
 * and a footer row, and lets the user narrow the bets with a tab row built from bet type texts.
 * Data flows from getHighlights through the view model's LiveData into getFilters, which builds
 * the tabs once and stores games, bets and tips, then into fillHighlightGames, which sorts,
 * filters and flattens them for the adapter. onResume starts a self-repeating 10-second refresh
 * and registers a sport-change listener in CurrentObject, and onPause removes both. addTip and
 * removeTip send a tip change and, on an error-free success, update the shared selection in
 * CurrentObject and User.betslip.
 */
package sk.calderen.starbet24.ui.home

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.Equatable
import sk.calderen.starbet24.adaper.HomeGamesAdapter
import sk.calderen.starbet24.data.model.Bet
import sk.calderen.starbet24.data.model.GameFooter
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.data.model.GamesResponse
import sk.calderen.starbet24.data.model.Tip
import sk.calderen.starbet24.databinding.HighlightFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.SportChangeListener
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(Fragment::class)
class HighlightFragment : Hilt_HighlightFragment() {

    /**
     * Assigned in onCreateView; every view access goes through binding below.
     */
    private var _binding: HighlightFragmentBinding? = null

    /**
     * Non-null view of _binding, so any access before onCreateView throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: HomeGamesAdapter
    private val viewModel: HomeViewModel by viewModels()

    /**
     * Created in onCreateView on the main looper; onResume and onPause rely on it already
     * existing.
     */
    lateinit var mainHandler: Handler
    /**
     * An empty value means all bets are shown; otherwise it is matched case-insensitively against
     * Bet.typText.
     */
    var currentFilter: String = ""

    var games = arrayListOf<GameItem>()
    var tips = arrayListOf<Tip>()
    var bets = arrayListOf<Bet>()
    /**
     * One bet per distinct typText, used to build the tabs; while it is non-empty, later refreshes
     * skip rebuilding the tabs, and a sport change clears it.
     */
    var filters = arrayListOf<Bet>()

    /**
     * Fetches only while online and attached, but reschedules itself every 10000 ms in either
     * case, so polling resumes on its own when the network returns; only removeCallbacks in
     * onPause ends the chain.
     */
    private val updateGames = object : Runnable {
        override fun run() {
            if (CurrentObject.isNetwork && isAdded) {
                getHighlights()
            }
            mainHandler.postDelayed(this, 10000L)
        }
    }

    companion object {
        fun newInstance(): HighlightFragment {
            return HighlightFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HighlightFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        adapter = HomeGamesAdapter(requireContext(), this)
        // Stays hidden until getFilters sees at least one game.
        binding.tabPanel.visibility = View.INVISIBLE

        val llm = LinearLayoutManager(requireActivity())
        binding.list.layoutManager = llm
        binding.list.adapter = adapter

        mainHandler = Handler(Looper.getMainLooper())

        // The listener is registered before any tab exists, so tabs added later by fillFilters are
        // styled by these same callbacks.
        setupTabs()

        return root
    }

    /**
     * All three callbacks style a tab by taking the tab layout's first child (the strip of tab
     * views), then the view at the tab's position, then that view's child at index 1 as its
     * TextView, so they depend on that layout shape.
     */
    private fun setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.background =
                    resources.getDrawable(R.drawable.selector_tab_blue, null)

                val chipGroup = binding.tabLayout.getChildAt(0) as ViewGroup
                val view = chipGroup.getChildAt(tab!!.position) as LinearLayout
                val textView1 = view.getChildAt(1) as TextView
                textView1.setTextColor(resources.getColor(R.color.colorTextDarkBlue, null))

                // Selecting a tab makes its text the filter and rebuilds the list.
                currentFilter = tab.text.toString()
                fillHighlightGames()
            }


            // Only restores the white text; the filter itself is changed by the newly selected
            // tab.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val chipGroup = binding.tabLayout.getChildAt(0) as ViewGroup
                val view = chipGroup.getChildAt(tab!!.position) as LinearLayout
                val textView1 = view.getChildAt(1) as TextView

                textView1.setTextColor(resources.getColor(R.color.colorWhite, null))
            }

            // Reselecting toggles the filter. For example, with filter "Winner" and tab text
            // "winner", both capitalize to "Winner", so the filter is cleared, the tab gets the
            // outline style and all bets show; reselecting again while the filter is empty
            // reapplies it.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                currentFilter = currentFilter
                if (currentFilter.capitalize() == tab?.text.toString().capitalize()) {
                    currentFilter = ""

                    tab?.view?.background =
                        resources.getDrawable(R.drawable.chip_outline_blue, null)

                    val chipGroup = binding.tabLayout.getChildAt(0) as ViewGroup
                    val view = chipGroup.getChildAt(tab!!.position) as LinearLayout
                    val textView1 = view.getChildAt(1) as TextView
                    textView1.setTextColor(resources.getColor(R.color.colorWhite, null))

                    fillHighlightGames()
                } else if (currentFilter.isEmpty()) {
                    tab?.view?.background =
                        resources.getDrawable(R.drawable.selector_tab_blue, null)

                    val chipGroup = binding.tabLayout.getChildAt(0) as ViewGroup
                    val view = chipGroup.getChildAt(tab!!.position) as LinearLayout
                    val textView1 = view.getChildAt(1) as TextView
                    textView1.setTextColor(resources.getColor(R.color.colorTextDarkBlue, null))

                    currentFilter = tab.text.toString()

                    fillHighlightGames()
                }
            }

        })
    }

    // API call to get games with bets and tips
    private fun getHighlights() {
        // Shown on every fetch; fillHighlightGames hides it once the list is submitted.
        binding.preloader.visibility = View.VISIBLE

        // Each call gets a new LiveData, and its observer is removed at the first non-LOADING
        // status, so each poll handles exactly one final result and observers do not pile up.
        val highlights = viewModel.getHighlightGamesForSport(CurrentObject.sportSourceId)
        highlights.observe(viewLifecycleOwner)
        {
            it?.let { resource ->
                if (resource.status != Status.LOADING) highlights.removeObservers(viewLifecycleOwner)
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A response with success false is ignored and the previous list stays on
                        // screen.
                        if (resource.data?.success!!) {
                            getFilters(resource.data)
                        }
                    }

                    Status.ERROR -> {
                        Log.e("Sports", it.message!!)
                        activity?.runOnUiThread {
                            Toast.makeText(
                                requireContext(),
                                it.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the tabs only when filters is empty, replaces the stored games, bets and tips with
     * the response's lists, toggles the empty message, and redraws.
     */
    private fun getFilters(data: GamesResponse?) {
        // display bets chips filters only first time
        if (filters == null || filters.isEmpty()) {
            // Keeps the first bet of each typText; for bet types A, B, A this yields A, B.
            val uniqueFilters = data?.bets?.distinctBy { it.typText }
            filters = uniqueFilters as ArrayList<Bet>

            if (filters.isNotEmpty()) {
                // Tabs appear in sortKey order of those first bets.
                fillFilters(filters.sortedBy {
                    it.sortKey
                })
            }
        }
        this.games.clear()
        this.tips.clear()
        this.bets.clear()

        this.games = data?.gameItems as ArrayList<GameItem>
        // With no games the empty message shows and the tab row is hidden, and the opposite with
        // games.
        if (games.isEmpty()) {
            binding.emptyMsg.visibility = View.VISIBLE
            binding.tabPanel.visibility = View.INVISIBLE
        } else {
            binding.emptyMsg.visibility = View.GONE
            binding.tabPanel.visibility = View.VISIBLE
        }
        this.bets = data.bets as ArrayList<Bet>
        this.tips = data.tips as ArrayList<Tip>

        fillHighlightGames()
    }

    // after games with bets and tips are downloaded, fill the adapter with the data
    private fun fillHighlightGames() {
        var filtered = arrayListOf<Bet>()
        // Sorting bets in place by sortKey sets the order in which bets appear under each game.
        bets.sortWith(compareBy {
            it.sortKey
        })
        filtered =
            if (currentFilter.isEmpty()) {
                bets // no bet filter
            } else {
                // with chip filter
                bets.filter { item ->

                    currentFilter.compareTo(
                        item.typText,
                        ignoreCase = true
                    ) == 0
                } as ArrayList<Bet>
            }

        // Games are ordered by date, then by hl descending, then by lsk, then by liveLn, each key
        // deciding only ties of the one before it.
        games.sortWith(
            compareBy<GameItem> {
                it.gameDate
            }.thenByDescending {
                it.hl
            }.thenBy {
                it.lsk
            }.thenBy { it.liveLn }
        )

        // mark currently selected tips as checked
        for (currentTip in CurrentObject.currentTips) {
            val tip = tips.firstOrNull { it.id == currentTip }
            tip?.checked = true
        }

        for (i in filtered.indices) {
            // Each bet's tip list is rebuilt from scratch, so repeated refreshes do not duplicate
            // tips.
            filtered[i].tips = arrayListOf() // clear current bet items array

            // and fill it
            for (item in tips) {
                // A tip belongs to a bet when its bid equals the bet's id; every filtered bet
                // scans all tips.
                if (filtered[i].id == item.bid) {
                    filtered[i].tips?.add(item)
                }
            }

            filtered[i].tips?.sortWith(compareBy { it.id })
        }

        // Flattens the data into rows: for games G1 and G2 with bets b1 on G1 and b2 on G2 the
        // list is G1, b1, footer, G2, b2, footer; a game with no matching bet still gets its own
        // row and footer.
        val list: ArrayList<Equatable> = arrayListOf()
        for (game in games) {
            list.add(game)
            for (item in filtered) {
                if (item.gameId == game.id) {
                    list.add(item)
                }
            }
            list.add(GameFooter())
        }

        activity?.runOnUiThread {
            adapter.submitList(list)

            binding.preloader.visibility = View.GONE
        }
    }

    /**
     * Ignored while offline; otherwise forwarded to the parent fragment, which must be a
     * HomeMainFragment or the cast throws.
     */
    fun showGame(id: Int, isLive: Boolean) {
        if (!CurrentObject.isNetwork) {
            return
        }

        (parentFragment as HomeMainFragment).showGame(id, isLive)
    }

    /**
     * Rebuilds the tab row from the given bets on the UI thread, adding one tab per bet and
     * skipping any with a null or empty typText.
     */
    private fun fillFilters(filters: List<Bet>) {
        activity?.runOnUiThread {
            binding.tabLayout.removeAllTabs()

            for (filter in filters.indices) {
                if (filters[filter].typText.isNullOrEmpty()) {
                    continue
                }

                binding.tabLayout.addTab(binding.tabLayout.newTab())

                val tab = binding.tabLayout.getTabAt(binding.tabLayout.tabCount - 1)
                tab?.text = filters[filter].typText
            }

            // let tabs size to their content
            val chipGroup = binding.tabLayout.getChildAt(0) as ViewGroup
            for (view in 0 until chipGroup.childCount) {
                val vex = chipGroup.getChildAt(view)
                (vex.layoutParams as LinearLayout.LayoutParams).weight = 0f
                (vex.layoutParams as LinearLayout.LayoutParams).marginEnd = 12
                (vex.layoutParams as LinearLayout.LayoutParams).marginStart = 12
                vex.layoutParams = vex.layoutParams

                binding.tabLayout.requestLayout()
            }

            // After a rebuild the first tab's text becomes the filter, so the list narrows to the
            // first bet type.
            val firstFilter = binding.tabLayout.getTabAt(0)
            currentFilter = firstFilter?.text.toString()
        }
    }

    /**
     * Ignored while offline; adds the tip through the view model and records it locally only on a
     * success without errors.
     */
    fun addTip(id: Int, gameId: Int) {
        if (!CurrentObject.isNetwork) {
            return
        }
        val params = HashMap<String, Any?>()
        params["token"] = User.token
        params["tipId"] = id.toString()

        viewModel.addTip(id, true).observe(viewLifecycleOwner)
        {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        if (resource.data?.success!!) {
                            activity?.runOnUiThread {
                                // Any error entries mean the tip is not recorded; their texts are
                                // joined one per line, leaving out type 87, and a dialog appears
                                // only if some text remains. With errors of type 87 and "Closed"
                                // the dialog shows "Closed"; with only type 87 nothing shows.
                                if (!resource.data.errorList.isNullOrEmpty()) {
                                    var msg = ""
                                    for (error in resource.data.errorList) {
                                        // error type 87 is not shown
                                        if (error.errorType == 87) continue
                                        msg += error.errorText + "\n"
                                    }

                                    if (msg.isNotEmpty()) {
                                        Utils.showErrorDialog(requireContext(), msg)
                                    }

                                    return@runOnUiThread
                                }

                                // Records the tip and its game in the shared selection and sets
                                // the betslip count to the number of selected tips.
                                CurrentObject.currentTips.add(id)
                                CurrentObject.currentGamesWithTips.add(gameId)
                                User.betslip = CurrentObject.currentTips.size
                            }
                        }
                    }

                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            // The error message is tried as JSON; for example {"msg":"Limit"}
                            // shows "Limit", and any message that does not parse, or lacks msg, is
                            // shown unchanged.
                            val content = runCatching { JSONObject(it.message!!.trim()) }.getOrNull()
                            if (content != null && content.has("msg")) {
                                Utils.showErrorDialog(
                                    requireContext(),
                                    content.getString("msg")
                                )
                            } else {
                                Utils.showErrorDialog(requireContext(), it.message)
                            }
                        }
                    }

                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    /**
     * Mirrors addTip but drops the tip and its game from the shared selection on success.
     */
    fun removeTip(id: Int, gameId: Int) {
        if (!CurrentObject.isNetwork) {
            return
        }

        val params = HashMap<String, Any?>()
        params["token"] = User.token
        params["tipId"] = id.toString()

        viewModel.removeTip(id).observe(viewLifecycleOwner)
        {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {

                        if (resource.data?.success!!) {
                            activity?.runOnUiThread {
                                if (!resource.data.errorList.isNullOrEmpty()) {
                                    var msg = ""
                                    for (error in resource.data.errorList) {
                                        // error type 87 is not shown
                                        if (error.errorType == 87) continue
                                        msg += error.errorText + "\n"
                                    }

                                    if (msg.isNotEmpty()) {
                                        Utils.showErrorDialog(requireContext(), msg)
                                    }

                                    return@runOnUiThread
                                }

                                CurrentObject.currentTips.remove(id)
                                CurrentObject.currentGamesWithTips.remove(gameId)
                                User.betslip = CurrentObject.currentTips.size
                            }
                        } else {
                            // Unlike the error-free branch, a success-false response shows every
                            // error text, type 87 included, or a fixed fallback text when the list
                            // is empty.
                            if (!resource.data.errorList.isNullOrEmpty()) {
                                var msg = ""
                                for (error in resource.data.errorList) {
                                    msg += error.errorText + "\n"
                                }

                                Utils.showErrorDialog(requireContext(), msg)
                            } else {
                                Utils.showErrorDialog(requireContext(), "ADD tip error")
                            }
                        }
                    }

                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            val content = runCatching { JSONObject(it.message!!.trim()) }.getOrNull()
                            if (content != null && content.has("msg")) {
                                Utils.showErrorDialog(
                                    requireContext(),
                                    content.getString("msg")
                                )
                            } else {
                                Utils.showErrorDialog(requireContext(), it.message)
                            }
                        }
                    }

                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    /**
     * Restores the tab row from the kept filters when online, starts polling at once, and claims
     * the shared sport-change listener.
     */
    override fun onResume() {
        super.onResume()

        if (filters.isNotEmpty() && CurrentObject.isNetwork) {
            fillFilters(filters.sortedBy {
                it.sortKey
            })
        }

        // start periodic refresh of the games
        mainHandler.post(updateGames)

        // CurrentObject holds a single listener, so this fragment replaces whatever was there
        // while it is resumed.
        CurrentObject.listener = object : SportChangeListener {
            override fun onSportChange() {
                Log.e("SportChangeListener!!!!", CurrentObject.sportSourceId.toString())

                // recreate chips
                filters.clear()

                if(CurrentObject.isNetwork)
                    getHighlights()
            }
        }
    }

    /**
     * Unregisters the listener and stops the refresh chain; a fetch already running can still
     * deliver its result.
     */
    override fun onPause() {
        super.onPause()

        CurrentObject.listener = null

        mainHandler.removeCallbacks(updateGames)
    }
}
