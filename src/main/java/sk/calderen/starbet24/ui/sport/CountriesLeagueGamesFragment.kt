/*
 * Shows the games of one country or league for the current sport, refreshes them every 15 seconds
 * while the screen is resumed, and fetches outright bets on a separate 150-second cycle. A games
 * refresh runs getGamesForSport, then the view model request, then getLiveFilters, which rebuilds
 * the shared bet-type spinner list and picks the games and bets for the selected type, then
 * fillLiveGames, which sorts, attaches tips to bets and bets to games and publishes the items, and
 * finally applyUpdates. State lives in the GlobalVariablesSports and CurrentObject singletons, so
 * the spinner adapter and this fragment read the same lists. onResume starts both polling
 * Runnables and onPause removes them and clears the selected bet type. The add and remove tip
 * calls update the CurrentObject tip sets and the User counters from the server reply.
 */
package sk.calderen.starbet24.ui.sport

import androidx.fragment.app.Fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.Equatable
import sk.calderen.starbet24.adaper.OutrightsAdapter
import sk.calderen.starbet24.data.model.Bet
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.data.model.GamesResponse
import sk.calderen.starbet24.data.model.Outcome
import sk.calderen.starbet24.data.model.Outright
import sk.calderen.starbet24.data.model.Tip
import sk.calderen.starbet24.databinding.CountriesLeagueGamesFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.GlobalVariablesSports
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils
import java.util.Locale

/**
 * Hilt generates the Hilt_CountriesLeagueGamesFragment base class that this extends, which lets
 * viewModels() below supply an injected SportViewModel.
 */
@AndroidEntryPoint(Fragment::class)
class CountriesLeagueGamesFragment : Hilt_CountriesLeagueGamesFragment() {

    /**
     * changeBets sets this to 1 and applyUpdates sets it back to 0.
     */
    var mode = 0

    /**
     * Rebuilt as an empty list on every fillLiveGames run and handed to viewModel.tn in
     * applyUpdates.
     */
    var tn = ArrayList<String>()
    private lateinit var outrightsAdapter: OutrightsAdapter
    /**
     * Makes fillOutrightsData expand the first outrights only once per resume; onResume resets it,
     * so each return to the screen expands them again.
     */
    var isInitializedOutrights = false

    /**
     * Replaced with a new list on every fillLiveGames run, not cleared, so setItemsFlow always
     * receives a fresh list instance.
     */
    var items = ArrayList<Equatable>()

    private val viewModel: SportViewModel by viewModels()

    private var _binding: CountriesLeagueGamesFragmentBinding? = null
    /**
     * Throws if read while _binding is null, so code that can run after the view is gone checks
     * _binding first, as the completion handler in getGamesForSport does.
     */
    private val binding get() = _binding!!

    /**
     * Created in onCreateView before onResume posts updateOutrights to it; as a lateinit, posting
     * before that point would throw.
     */
    lateinit var outrightsHandler: Handler

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = CountriesLeagueGamesFragmentBinding.inflate(inflater, container, false)
        val root = binding.root

        binding.back.setOnClickListener {
            showPreviousScreen()
        }

        // Stored globally because updateGames reschedules itself on
        // GlobalVariablesSports.mainHandler, and onResume and onPause post to and remove from this
        // same handler.
        GlobalVariablesSports.mainHandler = Handler(Looper.getMainLooper())

        // Sets up the spinner and the visibility of its block before the compose list is attached.
        initGames()

        // The list is drawn by GamesListCompose from the view model, which fillLiveGames feeds
        // through setItemsFlow.
        binding.composeView.setContent {
            GamesListCompose(viewModel = viewModel, this)
        }

        initOutrights()

        outrightsHandler = Handler(Looper.getMainLooper())

        return root
    }

    /**
     * Creates the adapter that fillOutrightsData and addOutrightsTip use, so it has to run before
     * any outrights result arrives.
     */
    private fun initOutrights() {
        outrightsAdapter = OutrightsAdapter(requireContext(),this)

        val linearLayoutManager = LinearLayoutManager(requireActivity())
    }

    /**
     * Wires the bet-type spinner to the shared GlobalVariablesSports.betList, which getLiveFilters
     * clears and refills in place before notifying the adapter. The block is shown right away only
     * when a saved list state exists, the list is not flagged as new and the view model already
     * holds items, so a returning user sees the previous list before the first refresh ends.
     */
    private fun initGames() {
        GlobalVariablesSports.adapterBetsLive = ArrayAdapter(requireContext(), R.layout.simple_spinner_item, GlobalVariablesSports.betList)
        GlobalVariablesSports.adapterBetsLive.setDropDownViewResource(R.layout.simple_spinner_item_dropdown)

        if (GlobalVariablesSports.recyclerViewStateGames == null) {
            binding.spBetsBlock.visibility = View.GONE
        }
        else {

            if (GlobalVariablesSports.isNewList || viewModel.itemsFlow.value.isEmpty()) {
                binding.spBetsBlock.visibility = View.GONE
            }
            else {
                binding.livePlaceholder.visibility = View.GONE
                binding.spBetsBlock.visibility = View.VISIBLE
            }

        }

        val linearLayoutManager = LinearLayoutManager(requireActivity())

        if (GlobalVariablesSports.recyclerViewStateGames == null) {
            GlobalVariablesSports.mainHandler = Handler(Looper.getMainLooper())
        }

        binding.spBets.adapter = GlobalVariablesSports.adapterBetsLive

        // Choosing a bet type stores it as the current type and reloads the games for it.
        binding.spBets.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // betList holds display labels, so currentSportBet can be a grouped label such as
                // the next_goal string rather than a raw bet name; getLiveFilters matches those
                // labels by content.
                CurrentObject.currentSportBet = GlobalVariablesSports.betList[position]

                changeBets()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // Toggling the sort switch only re-sorts and republishes the data already loaded; no
        // request is made.
        binding.sort.setOnClickListener {
            fillLiveGames()
        }
    }

    fun showPreviousScreen() {
        findNavController().navigateUp()
    }

    /**
     * Sets mode and starts a full reload of the games for the newly selected bet type.
     */
    fun changeBets() {
        mode = 1
        getGamesForSport()
    }

    /**
     * Fetches only when the network flag is set and the fragment is added, but always reschedules
     * itself 15000 ms later, so polling keeps going until onPause removes it.
     */
    private val updateGames = object : Runnable {
        override fun run() {
            if (CurrentObject.isNetwork && isAdded) {
                getGamesForSport()
            }

            GlobalVariablesSports.mainHandler.postDelayed(this, 15000)
        }
    }

    /**
     * Requests the outright bets for the ids in CurrentObject with the language fixed to "de". A
     * success reply whose success flag is false is ignored; an error is logged and shown as a
     * toast.
     */
    private fun getOutrightsBets() {
        val outrightBets = viewModel.getOutrightsBets(
            lang = "de",
            sportAlias = CurrentObject.outrightsCategoryId,
            leagueId = CurrentObject.outrightsSportId
        )
        outrightBets.observe(viewLifecycleOwner) {
            if (it != null) {
                // The observer is detached after the first non-loading result, so repeated polling
                // calls don't stack observers on old LiveData.
                if (it.status != Status.LOADING) outrightBets.removeObservers(viewLifecycleOwner)
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data?.success!!) {
                            fillOutrightsData(it.data!!.outrights)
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

                    Status.LOADING -> {}
                }
            }
        }
    }

    /**
     * Reschedules itself every 150000 ms, that is 150 seconds; unlike updateGames it doesn't check
     * isAdded.
     */
    private val updateOutrights = object : Runnable {
        override fun run() {
            if (CurrentObject.isNetwork) {
                getOutrightsBets()
            }

            outrightsHandler.postDelayed(this, 150000)
        }
    }

    /**
     * Shows the progress indicator, requests the games of the country given in the arguments and
     * handles the single non-loading result. A non-empty reply goes to getLiveFilters and
     * applyUpdates; an empty list, a failed flag or an error shows the placeholder and the
     * no-games view.
     */
    fun getGamesForSport() {
        binding.liveNoGames.visibility = View.GONE

        binding.liveProgress.visibility = View.VISIBLE

        // Worked values: countryId 500 gives 0, 2010000000 gives -1, and exactly 2030000000 gives
        // 0.
        val isVirtual = if (arguments?.getInt("countryId")!! >= 2000000000) {
            if (arguments?.getInt("countryId") == 2030000000) {
                0
            }
            else {
                -1
            }
        }
        else {
            0
        }

        val gamesByCategory = viewModel.getGamesByCategory(
                arguments?.getInt("countryId")!!,
                CurrentObject.sportSourceIdForSports,
                isVirtual
        )
        gamesByCategory.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // Detaches after the first non-loading result so each poll leaves at most one live
                // observer.
                if (response.status != Status.LOADING) gamesByCategory.removeObservers(viewLifecycleOwner)
                when (response.status) {
                    Status.SUCCESS -> {
                        if (response.data?.success!!) {

                            if (!response.data?.gameItems.isNullOrEmpty()) {

                                // Filters and lists are built on the main thread, where the UI
                                // also reads them. applyUpdates runs afterwards on the UI thread.
                                val scope = CoroutineScope(Dispatchers.Main.immediate)
                                val job = scope.launch {
                                    getLiveFilters(response.data)
                                }

                                // Runs once getLiveFilters has finished, including when the job
                                // ends by failure or cancellation; the hop to the UI thread and
                                // the binding check keep applyUpdates from touching a view that is
                                // already gone.
                                job.invokeOnCompletion {
                                    activity?.runOnUiThread {
                                        if (_binding != null) {
                                            applyUpdates()
                                        }
                                    }
                                }
                            }
                            else {
                                // An empty games list shows the placeholder and the no-games text
                                // and hides the progress and the bet-type block.
                                binding.livePlaceholder.visibility = View.VISIBLE
                                binding.liveProgress.visibility = View.GONE
                                binding.liveNoGames.visibility = View.VISIBLE
                                binding.spBetsBlock.visibility = View.GONE
                            }
                        }
                        else {
                            // The server flagged failure: its msg is shown in a toast and the same
                            // empty state is applied.
                            activity?.runOnUiThread {
                                Toast.makeText(
                                        requireContext(),
                                        response.data?.msg,
                                        Toast.LENGTH_SHORT
                                ).show()
                            }

                            binding.livePlaceholder.visibility = View.VISIBLE
                            binding.liveProgress.visibility = View.GONE
                            binding.liveNoGames.visibility = View.VISIBLE
                            binding.spBetsBlock.visibility = View.GONE
                        }

                    }
                    // A transport or server error shows its message and the same empty state.
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            Toast.makeText(
                                    requireContext(),
                                    response.message,
                                    Toast.LENGTH_SHORT
                            ).show()
                        }

                        binding.livePlaceholder.visibility = View.VISIBLE
                        binding.liveProgress.visibility = View.GONE
                        binding.liveNoGames.visibility = View.VISIBLE
                        binding.spBetsBlock.visibility = View.GONE
                    }
                    Status.LOADING -> {}
                }
            }
        }
    }

    /**
     * Rebuilds the spinner's bet-type list from the distinct bet names, picks a default type if
     * none is selected, narrows games to the league and bets to the selected type, stores the tips
     * and then calls fillLiveGames. If the reply has no bets it returns early and leaves the
     * previous lists untouched.
     */
    internal fun getLiveFilters(response: GamesResponse?) {
        // distinctBy keeps the first bet for each name, so each name yields at most one spinner
        // entry.
        val bets = response?.bets!!.distinctBy { w -> w.bn } as ArrayList<Bet>

        if (bets.isEmpty()) {
            return
        }

        // Sorting by name fixes the spinner order and makes bets[0] the alphabetically first name.
        bets.sortWith(compareBy { it.bn })

        // Cleared in place because adapterBetsLive wraps this very list.
        GlobalVariablesSports.betList.clear()

        // Each flag makes its grouped label appear once, however many bet names fall into that
        // group.
        var nextGoal = false
        var nextGoal1st = false
        var overUnder = false
        var firstOverUnder = false

        // The branch order decides the group. "Over/Under 1st Half" starts with "Over" and lands
        // in over_under, while "1st Half Over/Under" fails the earlier tests and reaches
        // half_over_under; "1. Halbzeit Nächstes Tor" doesn't start with "Näch" but contains "1."
        // and "Näch", so it becomes half_next_goal.
        for (obj in bets) {
            val milestone = obj.bn

            if (!milestone.isNullOrEmpty()) {
                if (milestone.startsWith("Näch", true) ||
                        milestone.startsWith("which", true)) {
                    if (!nextGoal) {
                        GlobalVariablesSports.betList.add(getString(R.string.next_goal))
                        nextGoal = true
                    }
                } else if ((milestone.contains("goal in", true) && milestone.contains("1st", true)) ||
                        (milestone.contains("1.", true) && milestone.contains("Näch", true))) {
                    if (!nextGoal1st) {
                        GlobalVariablesSports.betList.add(getString(R.string.half_next_goal))
                        nextGoal1st = true
                    }
                } else if (milestone.contains("Hand", true) &&
                        Regex("[2-9]").containsMatchIn(milestone)) {
                    // handicap bets containing a digit 2-9 are skipped
                } else if (milestone.startsWith("Over", true) ||
                    milestone.startsWith("Über", true)) {
                    if (!overUnder) {
                        GlobalVariablesSports.betList.add(getString(R.string.over_under))
                        overUnder = true
                    }
                } else if (milestone.startsWith("Totals", true)) {
                    if (!overUnder) {
                        GlobalVariablesSports.betList.add("Totals")
                        overUnder = true
                    }
                } else if ((milestone.contains("1st", true) && milestone.contains("Over", true)) ||
                        (milestone.contains("1.", true) && milestone.contains("Über", true))) {
                    if (!firstOverUnder) {
                        GlobalVariablesSports.betList.add(getString(R.string.half_over_under))
                        firstOverUnder = true
                    }
                } else {
                    // Any name matching no group is listed as it stands.
                    GlobalVariablesSports.betList.add(obj.bn)
                }
            }
        }

        // The adapter is notified on the UI thread because it backs a visible spinner.
        activity?.runOnUiThread {
            GlobalVariablesSports.adapterBetsLive.notifyDataSetChanged()
        }

        // No type is selected on first load or after onPause clears it; the raw name of the
        // alphabetically first bet is stored and spinner position 0 is selected.
        if (CurrentObject.currentSportBet.isNullOrEmpty()) {
            CurrentObject.currentSportBet = bets[0].bn

            activity?.runOnUiThread { binding.spBets.setSelection(0) }
        }

        // The previous game, tip and bet lists are emptied before being replaced below.
        GlobalVariablesSports.games.clear()
        GlobalVariablesSports.tips.clear()
        GlobalVariablesSports.bets.clear()

        // A leagueId above 0 keeps only that league's games; 0 or a negative value keeps every
        // game in the reply.
        val leagueId = arguments?.getInt("leagueId")!!

        GlobalVariablesSports.games = if (leagueId > 0) {
            response.gameItems?.filter { w -> w.leagueId == arguments?.getInt("leagueId") } as ArrayList
        } else {
            response.gameItems as ArrayList
        }

        // Games whose ids appear in currentGamesWithTips are flagged, and fillLiveGames sorts on
        // that flag.
        for (id in CurrentObject.currentGamesWithTips) {
            val game = GlobalVariablesSports.games.firstOrNull { f -> f.id == id }
            game?.hasAddedTips = true
        }

        GlobalVariablesSports.bets = response.bets!!.filter { w -> (w.bn.startsWith(CurrentObject.currentSportBet, false)) } as ArrayList<Bet>

        // Grouped labels are matched by content: the first-half over/under label keeps bets
        // containing both the first and over_under strings, the half_next_goal label keeps those
        // containing first and goal_in, and next_goal keeps names containing "which" or starting
        // with "Näch". Any other selection keeps bets whose names start with it, case-sensitively.
        GlobalVariablesSports.bets =
            if (CurrentObject.currentSportBet.contains(getString(R.string.first)) &&
                CurrentObject.currentSportBet.contains(getString(R.string.over_under))) {

                response.bets!!.filter { w ->
                    (w.bn.contains(getString(R.string.first)) &&
                            w.bn.contains(getString(R.string.over_under)))
                } as ArrayList<Bet>

            } else if (CurrentObject.currentSportBet.startsWith(getString(R.string.half_next_goal))) {

                response.bets!!.filter { w ->
                    (w.bn.contains(getString(R.string.first)) &&
                            w.bn.contains(getString(R.string.goal_in)))
                } as ArrayList<Bet>

            } else if (CurrentObject.currentSportBet.startsWith(getString(R.string.next_goal))) {
                response.bets!!.filter { w ->
                    w.bn.contains("which", true) ||
                            w.bn.startsWith("Näch", false)
                } as ArrayList<Bet>
            } else {
                response.bets!!.filter { w -> (w.bn.startsWith(CurrentObject.currentSportBet, false)) } as ArrayList<Bet>
            }

        // When the first kept bet is an over, Über or totals bet, only bets with balanced equal to
        // 1 are kept.
        if (GlobalVariablesSports.bets.isNotEmpty()) {
            if (GlobalVariablesSports.bets[0].bn?.contains("Over", true)!! ||
                GlobalVariablesSports.bets[0].bn?.contains("Über", true)!! ||
                GlobalVariablesSports.bets[0].bn?.contains("Totals", true)!!) {


                GlobalVariablesSports.bets =
                    GlobalVariablesSports.bets.filter { it.balanced == 1 } as ArrayList<Bet>

            }
        }

        // load tips and checked tips logic
        GlobalVariablesSports.tips = response.tips as ArrayList<Tip>

        fillLiveGames()
    }

    /**
     * Works only on the global lists, so the sort toggle and addTip can call it without a network
     * request. It sorts games and bets, attaches each bet's tips in display order, links one bet
     * to each game and hands the games to the view model.
     */
    private fun fillLiveGames() {
        // Sorting by id means the per-game lookup below takes each game's lowest-id bet.
        GlobalVariablesSports.bets.sortWith(compareBy { it.id })

        // betsBack refers to the same list object, not a copy, so the edits below change
        // GlobalVariablesSports.bets directly.
        var betsBack = GlobalVariablesSports.bets

        // Reads the first game, if any. The first branch is taken only when liveDataState is 2.
        if (GlobalVariablesSports.games.firstOrNull()?.liveDataState?.minus(1) == 1) {
            // With the switch on, games holding betslip tips come first, then by league and id;
            // with it off, order is by league and id and the tip flag only breaks ties. The else
            // branch sorts ascending on !hasAddedTips, and because false orders before true this
            // also puts tipped games first.
            if (binding.sort.isChecked) {
                GlobalVariablesSports.games.sortWith(
                    compareByDescending<GameItem> { it.hasAddedTips }
                        .thenBy { it.leagueId }
                        .thenBy { it.id }
                )
            } else {
                GlobalVariablesSports.games.sortWith(
                    compareBy<GameItem> { it.leagueId }
                        .thenBy { it.id }
                        .thenByDescending { it.hasAddedTips }
                )
            }
        }
        else {
            if (binding.sort.isChecked) {
                GlobalVariablesSports.games.sortWith(
                    compareBy<GameItem> { !it.hasAddedTips }
                        .thenBy { it.leagueId }
                        .thenBy { it.id }
                )
            } else {
                GlobalVariablesSports.games.sortWith(
                    compareBy<GameItem> { it.leagueId }
                        .thenBy { it.id }
                        .thenBy { !it.hasAddedTips }
                )
            }
        }

        // Tips whose ids are already in currentTips are marked checked so the list shows them
        // selected.
        for (id in CurrentObject.currentTips) {
            val tip = GlobalVariablesSports.tips.firstOrNull { f -> f.id == id }
            tip?.checked = true
        }

        // Each bet gets a fresh list of the tips whose bid equals its id, sorted by id; this scans
        // every tip once per bet.
        for (i in 0 until betsBack.size) {
            betsBack[i].tips = ArrayList()

            for (it in GlobalVariablesSports.tips) {
                if (betsBack[i].id == it.bid) {
                    betsBack[i].tips?.add(it)
                }
            }

            betsBack[i].tips?.sortWith(compareBy { it.id })

            // With two tips, if the first has sn "-" the order is reversed so that tip comes
            // second.
            if (betsBack[i].tips?.size!! == 2) {
                if (betsBack[i].tips!![0].sn == "-") {
                    betsBack[i].tips?.sortWith(compareByDescending { it.id })
                }
            }

            // With three tips whose first is the none string, the first two swap; for example
            // [none, A, B] becomes [A, none, B].
            if (betsBack[i].tips?.size!! == 3) {
                if (betsBack[i].tips!![0].sn == getString(R.string.none)) {
                    val t = betsBack[i].tips!![1]

                    betsBack[i].tips!![1] = betsBack[i].tips!![0]
                    betsBack[i].tips!![0] = t
                }

            }

            // A copy of the one tip, with ac false and mst 0, is added as a locked second entry.
            if (betsBack[i].tips?.size!! == 1) {
                // copy() is the data-class copy, so the original tip keeps its ac and mst values.
                var emptyTip = betsBack[i].tips!![0].copy()
                emptyTip.ac = false
                emptyTip.mst = 0

                betsBack[i].tips!!.add(emptyTip)
            }
        }

        GlobalVariablesSports.bets = betsBack

        tn = ArrayList()

        items = ArrayList()

        // Each game gets the current source id and the first bet whose gameId matches; a game with
        // no match keeps its bet field unchanged but is still listed.
        for (i in 0 until GlobalVariablesSports.games.size) {
            GlobalVariablesSports.games[i].sportSourceId =
                CurrentObject.sportSourceIdForSports

            for (x in 0 until GlobalVariablesSports.bets.size) {
                if (GlobalVariablesSports.bets[x].gameId == GlobalVariablesSports.games[i].id) {
                    GlobalVariablesSports.games[i].bet = GlobalVariablesSports.bets[x]
                    break
                }
            }

            items.add(GlobalVariablesSports.games[i])
        }

        // The item list is handed to the view model on the UI thread.
        activity?.runOnUiThread {
            viewModel.setItemsFlow(items)
        }
    }

    /**
     * Runs on the UI thread after getLiveFilters. It publishes tn, shows the bet-type block
     * instead of the placeholder, and clears isNewList so a later initGames can show the block
     * straight away.
     */
    fun applyUpdates() {
        viewModel.tn = tn

        if (mode == 1) {
            mode = 0
        }

        binding.livePlaceholder.visibility = View.GONE

        binding.spBetsBlock.visibility = View.VISIBLE

        GlobalVariablesSports.isNewList = false
    }

    /**
     * Does nothing when offline; otherwise opens the game screen with the game id, live flag and
     * source id, with ticket set to false.
     */
    fun showGame(id: Int, isLive: Boolean) {
        if (!CurrentObject.isNetwork) {
            return
        }

        if (CurrentObject.isNetwork) {
            val bundle = bundleOf(
                "gameId" to id,
                "isLive" to isLive,
                "sourceId" to CurrentObject.sportSourceIdForSports
            )

            bundle.putBoolean("ticket", false)

            findNavController().navigate(
                R.id.gameFragment,
                bundle
            )
        }
    }

    /**
     * Does nothing when offline. A success reply that carries errors shows them joined by
     * newlines, leaving out errorType 87; one without errors records the tip and its game, shows
     * the total odd and re-runs fillLiveGames so the tip appears checked. A failed flag or an
     * error shows a dialog.
     */
    fun addTip(id: Int, live: Boolean, gameId: Int) {
        if (!CurrentObject.isNetwork) {
            return
        }

        val post = HashMap<String,String?>()
        post["token"] = User.token
        post["tipId"] = id.toString()

        viewModel.addTip(id, live).observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data?.success!!) {
                            activity?.runOnUiThread {
                                if (it.data!!.errorList != null && it.data!!.errorList!!.isNotEmpty()) {
                                    var error = ""

                                    // Entries of errorType 87 are left out; if only such entries
                                    // exist, no dialog is shown.
                                    it.data!!.errorList?.forEach {
                                        if (it.errorType != 87) {
                                            error += "${it.errorText}\n"
                                        }
                                    }

                                    if (error.isNotEmpty()) {
                                        Utils.showErrorDialog(requireContext(), error)
                                    }
                                }
                                else {
                                    CurrentObject.currentTips.add(id)
                                    CurrentObject.currentGamesWithTips.add(gameId)
                                    // Set from the local tip count first, then replaced by the
                                    // server's cntTips when the reply carries a saldo.
                                    User.betslip = CurrentObject.currentTips.size

                                    showTotalOdd(it.data!!.totalOdd)

                                    fillLiveGames()
                                    if (it.data!!.saldo != null) {
                                        User.balance = it.data!!.saldo
                                        User.myBets = it.data!!.openTicketsCount
                                        User.betslip = it.data!!.cntTips
                                    }
                                }
                            }
                        }
                        else {
                            if (it.data?.errorList != null && it.data?.errorList!!.isNotEmpty()) {
                                var error = ""

                                it.data?.errorList?.forEach {
                                    if (it.errorType != 87) {
                                        error += "${it.errorText}\n"
                                    }
                                }

                                if (error.isNotEmpty()) {
                                    Utils.showErrorDialog(requireContext(), error)
                                }
                            }
                            else {
                                Utils.showErrorDialog(requireContext(), "ADD tip error")
                            }
                        }
                    }
                    // The error message is tried as JSON: its msg field is shown if present, the
                    // whole message if not, and text that isn't JSON is shown unchanged.
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            val response = it.message

                            try {
                                val jObject = JSONObject(response!!.trim())

                                if (jObject.has("msg")) {
                                    Utils.showErrorDialog(requireContext(), "${jObject.getString("msg")}")
                                }
                                else {
                                    Utils.showErrorDialog(requireContext(), "${it.message}")
                                }
                            }
                            catch (ignore : Exception) {
                                Utils.showErrorDialog(requireContext(), "${response!!}")
                            }
                        }
                    }
                    Status.LOADING -> {}
                }
            }
        }
    }

    /**
     * Same flow as addTip for outright outcomes. When the reply reports errors or the call fails,
     * the adapter is notified and the outrights are fetched again, so the list reflects the
     * server's state; a clean success only records the tip id and takes the betslip count from
     * cntTips.
     */
    fun addOutrightsTip(id: Int) {
        if (!CurrentObject.isNetwork) {
            return
        }

        viewModel.addOutrightTip(id).observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data?.success!!) {
                            activity?.runOnUiThread {
                                if (it.data!!.errorList != null && it.data!!.errorList!!.isNotEmpty()) {
                                    var error = ""

                                    it.data!!.errorList?.forEach {
                                        if (it.errorType != 87) {
                                            error += "${it.errorText}\n"
                                        }
                                    }

                                    if (error.isNotEmpty()) {
                                        Utils.showErrorDialog(requireContext(), error)
                                    }

                                    outrightsAdapter.notifyDataSetChanged()

                                    getOutrightsBets()
                                }
                                else {
                                    CurrentObject.currentTips.add(id)
                                    User.betslip = it.data!!.cntTips
                                }
                            }
                        }
                        else {
                            if (it.data?.errorList != null && it.data?.errorList!!.isNotEmpty()) {
                                var error = ""

                                it.data?.errorList?.forEach {
                                    if (it.errorType != 87) {
                                        error += "${it.errorText}\n"
                                    }
                                }

                                if (error.isNotEmpty()) {
                                    Utils.showErrorDialog(requireContext(), error)
                                }
                            }
                            else {
                                Utils.showErrorDialog(requireContext(), "ADD tip error")
                            }

                            outrightsAdapter.notifyDataSetChanged()

                            getOutrightsBets()
                        }
                    }
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            val response = it.message

                            try {
                                val jObject = JSONObject(response!!.trim())

                                if (jObject.has("msg")) {
                                    Utils.showErrorDialog(requireContext(), "${jObject.getString("msg")}")
                                }
                                else {
                                    Utils.showErrorDialog(requireContext(), "${it.message}")
                                }
                            }
                            catch (ignore : Exception) {
                                Utils.showErrorDialog(requireContext(), "$response")
                            }

                            outrightsAdapter.notifyDataSetChanged()

                            getOutrightsBets()
                        }
                    }
                    Status.LOADING -> {}
                }
            }
        }
    }

    /**
     * Marks each outcome checked if its id is in currentTips and stamps it with its outright's id,
     * then publishes the list on the UI thread.
     */
    private fun fillOutrightsData(data: List<Outright>?) {
        val outrights = data as ArrayList<Outright>
        val result = ArrayList<Outright>()

        for (w in outrights) {
            val items = w.outcomes as ArrayList<Outcome>

            for (y in 0 until items.size) {
                for (tip in CurrentObject.currentTips) {
                    if (items[y].id == tip) {
                        items[y].checked = true
                    }
                }

                items[y].outrightId = w.id
            }

            w.outcomes = items

            result.add(w)
        }

        activity?.runOnUiThread {
            // The first run after a resume expands at most the first three outrights: 5 outrights
            // give i in 0..2, 2 give 0..1, and 0 give the empty range 0..-1.
            if (!isInitializedOutrights) {
                // outrights.size > 3 ? 2 : outrights.size - 1
                for (i in 0..(if (outrights.size > 3) 2 else (outrights.size - 1))) {
                    outrightsAdapter.expandOutright(outrights[i].id)
                }

                isInitializedOutrights = true
            }

            viewModel.setOutrightsFlow(result)
        }
    }

    /**
     * Expects this fragment to sit directly inside a NavHostFragment, since the cast fails
     * otherwise. When that host's parent is RootSportsFragment, the total odd is shown there; in
     * any other case this fragment shows its own snackbar.
     */
    private fun showTotalOdd(totalOdd: String) {
        when (val parent = (parentFragment as NavHostFragment).parentFragment) {
            is RootSportsFragment -> {
                parent.showTotalOdd(totalOdd)
            } else -> {
                showTotalOdds(totalOdd)
            }
        }
    }

    /*
     * Snackbar with total odds and link to betslip
     */
    fun showTotalOdds(totalOdd: String) {
        // Init snackbar
        val snackbar = Snackbar.make(requireView(), "", Snackbar.LENGTH_LONG)
        // Inflate custom snackbar layout
        val inflater: LayoutInflater = layoutInflater
        // Inflated without a parent because the view is added to the snackbar layout by hand
        // below.
        @SuppressLint("InflateParams") val snackView: View = inflater.inflate(R.layout.total_odds_popup, null)
        // set background to transparent
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        // initialize custom snackbar components
        val layout: RelativeLayout = snackView.findViewById(R.id.go_to_betslip)

        val odds: TextView = snackView.findViewById(R.id.oddsValue)

        odds.text = totalOdd
        // add click listener to the button
        layout.setOnClickListener {
            showBetslip()
        }
        // The 50 dp bottom padding lifts the custom content up from the bottom edge.
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.setPadding(0, 0, 0, dpToPixel(50f).toInt())
        // add the custom snack bar layout to snackbar layout
        snackbarLayout.addView(snackView, 0)
        // show snackbar on display
        snackbar.show()

    }

    /**
     * Scales by densityDpi over the 160 dpi baseline; for example 50 dp at 480 dpi gives 150 px.
     */
    private fun dpToPixel(dp: Float): Float {
        return dp * (resources.displayMetrics.densityDpi / 160f)
    }

    /**
     * Pops the back stack up to and including rootSportsFragment, then opens the betslip with
     * slide animations.
     */
    fun showBetslip() {
        findNavController().navigate(
            R.id.betslipFragment,
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.rootSportsFragment, true)
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build()
        )
    }

    /**
     * Mirrors addTip for removal. On a clean success it drops the tip and its game from the
     * CurrentObject sets and updates the counters, but it neither re-runs fillLiveGames nor shows
     * a total odd. A reply whose success flag is false shows nothing.
     */
    fun removeTip(id: Int, gameId: Int) {
        if (!CurrentObject.isNetwork) {
            return
        }

        val post = HashMap<String,String?>()
        post["token"] = User.token
        post["tipId"] = id.toString()

        viewModel.removeTip(id).observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data?.success!!) {
                            activity?.runOnUiThread {
                                if (it.data!!.errorList != null && it.data!!.errorList!!.isNotEmpty()) {
                                    var error = ""

                                    it.data!!.errorList?.forEach {
                                        if (it.errorType != 87) {
                                            error += "${it.errorText}\n"
                                        }
                                    }

                                    if (error.isNotEmpty()) {
                                        Utils.showErrorDialog(requireContext(), error)
                                    }
                                }
                                else {
                                    CurrentObject.currentTips.remove(id)
                                    CurrentObject.currentGamesWithTips.remove(gameId)
                                    User.betslip = CurrentObject.currentTips.size

                                    if (it.data!!.saldo != null) {
                                        User.balance = it.data!!.saldo
                                        User.myBets = it.data!!.openTicketsCount
                                        User.betslip = it.data!!.cntTips
                                    }
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            val response = it.message

                            try {
                                val jObject = JSONObject(response!!.trim())

                                if (jObject.has("msg")) {
                                    Utils.showErrorDialog(requireContext(), "${jObject.getString("msg")}")
                                }
                                else {
                                    Utils.showErrorDialog(requireContext(), "${it.message}")
                                }
                            }
                            catch (ignore : Exception) {
                                Utils.showErrorDialog(requireContext(), "$response")
                            }
                        }
                    }
                    Status.LOADING -> {}
                }
            }
        }
    }

    /**
     * Uses the same removeTip request as game tips but only drops the tip id, since outright tips
     * aren't recorded in currentGamesWithTips.
     */
    fun removeOutrightsTip(id: Int) {
        if (!CurrentObject.isNetwork) {
            return
        }

        viewModel.removeTip(id).observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data?.success!!) {
                            activity?.runOnUiThread {
                                if (it.data!!.errorList != null && it.data!!.errorList!!.isNotEmpty()) {
                                    var error = ""

                                    it.data!!.errorList?.forEach {
                                        if (it.errorType != 87) {
                                            error += "${it.errorText}\n"
                                        }
                                    }

                                    if (error.isNotEmpty()) {
                                        Utils.showErrorDialog(requireContext(), error)
                                    }
                                }
                                else {
                                    CurrentObject.currentTips.remove(id)
                                    User.betslip = CurrentObject.currentTips.size
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            val response = it.message

                            try {
                                val jObject = JSONObject(response!!.trim())

                                if (jObject.has("msg")) {
                                    Utils.showErrorDialog(requireContext(), "${jObject.getString("msg")}")
                                }
                                else {
                                    Utils.showErrorDialog(requireContext(), "${it.message}")
                                }
                            }
                            catch (ignore : Exception) {
                                Utils.showErrorDialog(requireContext(), "$response")
                            }
                        }
                    }
                    Status.LOADING -> {}
                }
            }
        }
    }

    /**
     * The fragment reads countryId, leagueId, sportName and countryName from its arguments with
     * non-null assertions, and newInstance sets none of them.
     */
    companion object {
        fun newInstance() =
            CountriesLeagueGamesFragment()
    }

    /**
     * Sets the header from the arguments, shows the localized today text in upper case when the
     * country name is "TODAY" in any case, and posts both polling Runnables at once, so the first
     * fetches start immediately.
     */
    override fun onResume() {
        super.onResume()

        isInitializedOutrights = false

        CurrentObject.headerTitle = arguments?.getString("sportName")!!

        var name = arguments?.getString("countryName")!!

        name = if (name.equals("TODAY", true)) {
            requireContext().getString(R.string.today).uppercase(Locale.ROOT)
        }
        else {
            name
        }

        CurrentObject.headerSubTitle = name

        CurrentObject.fragmentMode = 3

        GlobalVariablesSports.mainHandler.post(updateGames)

        outrightsHandler.post(updateOutrights)
    }

    /**
     * Clearing currentSportBet makes the next getLiveFilters pick the first bet type again;
     * removing the callbacks stops both polling loops while the screen is paused.
     */
    override fun onPause() {
        super.onPause()

        CurrentObject.currentSportBet = ""
        CurrentObject.listenerCountry = null

        GlobalVariablesSports.mainHandler.removeCallbacks(updateGames)

        outrightsHandler.removeCallbacks(updateOutrights)
    }
}
