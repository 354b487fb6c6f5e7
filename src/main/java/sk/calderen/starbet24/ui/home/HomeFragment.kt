/*
 * Drives a home screen with three game sections (highlights, live, today) plus a horizontal sports
 * strip. For each section, a TabLayout writes a sport source id into CurrentObject. A
 * self-rescheduling Runnable on a main-looper Handler then fetches that sport through
 * HomeViewModel, getXFilters turns the bets into spinner entries and picks the ones for the chosen
 * entry, and fillXGames attaches tips, pairs each game with one bet and submits the result to a
 * GamesListAdapter. Adapters, lists, handlers, counts, tab positions and scroll states live in
 * GlobalVariablesHome and CurrentObject, so a re-created view reuses them. onPause stops polling
 * and saves scroll positions; onResume restarts polling at once.
 */
package sk.calderen.starbet24.ui.home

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import org.json.JSONException
import org.json.JSONObject

import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.GamesListAdapter
import sk.calderen.starbet24.adaper.SportsListAdapter
import sk.calderen.starbet24.data.model.Bet
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.data.model.HomeCategory
import sk.calderen.starbet24.data.model.League
import sk.calderen.starbet24.data.model.Sport
import sk.calderen.starbet24.data.model.Tip
import sk.calderen.starbet24.databinding.HomeFragmentBinding
import sk.calderen.starbet24.ui.main.MainFragment
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.GlobalVariablesHome
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils
import sk.calderen.starbet24.utils.stableSort

/**
 * Hilt entry point, so the by viewModels() delegate below can build HomeViewModel with its
 * injected dependencies; the fragment extends the Hilt base class named in the annotation.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {
    /**
     * _binding is assigned in onCreateView; binding unwraps it with !!, so touching binding before
     * onCreateView has run throws a NullPointerException.
     */
    private var _binding: HomeFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Every network call in this fragment goes through this view model and comes back as LiveData
     * of a resource with a status of LOADING, SUCCESS or ERROR.
     */
    private val viewModel: HomeViewModel by viewModels()

    /**
     * Each mode flag is 0 by default; the matching changeXBets sets it to 1 before a
     * spinner-driven refetch, and fillXGames passes the value to submitList and then resets it to
     * 0, so only that one submission carries the 1.
     */
    var modeHighlights = 0
    var modeLive = 0
    var modeToday = 0
    /**
     * Polling periods in milliseconds: 30000 is 30 seconds for live, 120000 is two minutes for
     * highlights and today. Each runnable reposts itself with its own value after every run.
     */
    val liveInterval: Long = 30000
    val highlightsInterval: Long = 120000
    val todayInterval: Long = 120000

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root itself.
        _binding = HomeFragmentBinding.inflate(inflater, container, false)

        val root: View = binding.root

        // Each section has a top and a bottom label that open the same full list. The live pair
        // passes the current live sport, while the highlights and today methods read their sport
        // ids themselves.
        binding.liveCount.setOnClickListener {
            showLiveForSport(CurrentObject.sportSourceIdLive)
        }
        binding.liveCountBottom.setOnClickListener {
            showLiveForSport(CurrentObject.sportSourceIdLive)
        }

        binding.highlightsCount.setOnClickListener {
            showHighlightsForSport()
        }
        binding.highlightsCountBottom.setOnClickListener {
            showHighlightsForSport()
        }

        binding.todayCount.setOnClickListener {
            showTodayForSport()
        }
        binding.todayCountBottom.setOnClickListener {
            showTodayForSport()
        }

        // Builds adapters, spinners and tabs. Apart from the sports strip, which initSports may
        // fetch, no games are requested here; the first game request of each section comes from
        // onResume posting the polling runnables.
        initialization()

        return root
    }

    /**
     * Runs the whole setup only while CurrentObject.isNetwork is true; otherwise this fragment
     * creates none of the adapters or handlers in GlobalVariablesHome.
     */
    fun initialization() {
        if (CurrentObject.isNetwork) {
            initHighlights()
            initSports()
            initLive()
            initToday()
        }
    }

    /**
     * Called from the highlights spinner listener. Setting modeHighlights to 1 before the fetch
     * lets the resulting submitList know the bet type was changed by the user.
     */
    fun changeHighlightsBets() {
        modeHighlights = 1
        getHighlightsGames()
    }

    /**
     * Shows the progress view, asks the view model for highlights of
     * CurrentObject.sportSourceIdHighlights and updates the section from the single final result.
     * Polling, tab changes and spinner changes all arrive here.
     */
    fun getHighlightsGames() {
        binding.highlightsNoGames.visibility     = View.GONE
        binding.highlightsProgress.visibility    = View.VISIBLE

        val highlightsGames = viewModel.getHomeHighlightsGamesForSport(CurrentObject.sportSourceIdHighlights)
        // The observer removes itself on the first status that is not LOADING, so each call
        // handles exactly one SUCCESS or ERROR from the LiveData it got.
        highlightsGames.observe(viewLifecycleOwner) { resource ->
                resource?.let {
                    if (it.status != Status.LOADING) highlightsGames.removeObservers(viewLifecycleOwner)
                    when (it.status) {
                        Status.SUCCESS -> {
                            // data and its success flag are unwrapped with !!, so a SUCCESS
                            // resource without data throws here. A false flag goes to the toast
                            // branch below.
                            if (it.data?.success!!) {
                                // getHighlightsFilters runs before the list is made visible, so
                                // the spinner and adapter already hold the new data when they
                                // appear. A null category or a count of 0 takes the no-games
                                // layout instead.
                                val filterText = if (it.data?.homeData?.highlights != null && it.data?.homeData?.highlights?.count!! > 0) {
                                    getHighlightsFilters(it.data?.homeData?.highlights)
                                    val countText = "(${it.data?.homeData?.highlights!!.count}) "
                                    binding.highlightsPlaceholder.visibility = View.GONE
                                    binding.spHighlightsBetsBlock.visibility = View.VISIBLE
                                    binding.highlightsGamesList.visibility = View.VISIBLE
                                    countText
                                } else {
                                    binding.highlightsPlaceholder.visibility = View.VISIBLE
                                    binding.highlightsProgress.visibility = View.GONE
                                    binding.highlightsNoGames.visibility = View.VISIBLE
                                    binding.spHighlightsBetsBlock.visibility = View.GONE
                                    binding.highlightsGamesList.visibility = View.GONE
                                    ""
                                }
                                // The count suffix carries its own trailing space. For example, a
                                // count of 12 gives "<all_highlights> (12) >>", and no games gives
                                // "<all_highlights> >>".
                                binding.highlightsCount.text       = "${getString(R.string.all_highlights)} $filterText>>"
                                binding.highlightsCountBottom.text = "${getString(R.string.all_highlights)} $filterText>>"
                                // Saved for showHighlightsForSport, which refuses to navigate
                                // while it is 0, and for initHighlights, which rebuilds the label
                                // from it when the view is re-created. A missing count is stored
                                // as 0.
                                GlobalVariablesHome.allHighlightsGamesCount = it.data?.homeData?.highlights?.count ?: 0
                            } else {
                                // The server refused the request, so its msg is toasted and the
                                // section switches to the no-games layout.
                                activity?.runOnUiThread {
                                    Toast.makeText(requireContext(), it.data?.msg, Toast.LENGTH_SHORT).show()
                                    binding.highlightsPlaceholder.visibility = View.VISIBLE
                                    binding.highlightsProgress.visibility    = View.GONE
                                    binding.highlightsNoGames.visibility    = View.VISIBLE
                                    binding.spHighlightsBetsBlock.visibility = View.GONE
                                    binding.highlightsGamesList.visibility   = View.GONE
                                }
                            }
                        }

                        // Transport or parsing failure reported by the view model: the resource
                        // message is toasted and the section shows the no-games layout.
                        Status.ERROR -> {
                            activity?.runOnUiThread {
                                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                                binding.highlightsPlaceholder.visibility = View.VISIBLE
                                binding.highlightsProgress.visibility    = View.GONE
                                binding.highlightsNoGames.visibility    = View.VISIBLE
                                binding.spHighlightsBetsBlock.visibility = View.GONE
                                binding.highlightsGamesList.visibility   = View.GONE
                            }
                        }

                        Status.LOADING -> {

                        }
                    }
                }
            }
    }

    /**
     * Rebuilds the highlights spinner entries from the response's bets, picks a default entry when
     * none is set, and then selects which bets and tips fillHighlightsGames will lay out.
     * highlights and its bets list must be non-null, or the !! throws.
     */
    private fun getHighlightsFilters(highlights: HomeCategory?) {
        // Collect all available bets from games
        val allBets = highlights!!.bets!!.distinctBy { it.bn }.sortedBy { it.id }

        // The spinner's ArrayAdapter wraps this same list object, so it is cleared and refilled in
        // place rather than replaced.
        GlobalVariablesHome.betListHighlights.clear()
        // Each flag lets a grouped label enter the spinner at most once, however many bet names
        // fall into that group.
        var nextGoalAdded           = false
        var halfNextGoalAdded       = false
        var overUnderAdded          = false
        var halfOverUnderAdded      = false
        // allBets keeps the first bet seen for each name, then orders those by id. For example,
        // (5,"A"), (3,"A"), (4,"B") become (4,"B"), (5,"A"), so the spinner follows the ids of
        // those first occurrences.
        for (bet in allBets) {
            // Bets without a name never get a spinner entry.
            if (bet.bn == null || bet.bn.isEmpty()) {
                continue
            }
            // Any name starting with "Näch" or "which", in any case, collapses into one next_goal
            // entry placed where the first such bet falls in id order.
            if (bet.bn.startsWith("Näch", true) || bet.bn.startsWith("which", true)) {
                if (!nextGoalAdded) {
                    GlobalVariablesHome.betListHighlights.add(getString(R.string.next_goal))
                    nextGoalAdded = true
                }
                continue
            }
            // Names starting with "Näch" are already taken by the check above, so the "1." with
            // "Näch" half of this test only matches names where "Näch" is not at the start.
            if ((bet.bn.contains("goal in", true) && bet.bn.contains("1st", true)) ||
                (bet.bn.contains("1.", true) && bet.bn.contains("Näch", true))) {
                if (!halfNextGoalAdded) {
                    GlobalVariablesHome.betListHighlights.add(getString(R.string.half_next_goal))
                    halfNextGoalAdded = true
                }
                continue
            }
            // A name containing "Hand" with any digit from 2 to 9 is skipped entirely. For
            // example, "Hand 0:1" falls through and is listed, while "Hand 0:2" never appears.
            if (bet.bn.contains("Hand", true)) {
                val pattern = "[2-9]".toRegex()
                if (pattern.containsMatchIn(bet.bn))
                    continue
            }
            // Names starting with "Over" or "Über" collapse into the over_under label.
            if (bet.bn.startsWith("Over", true) || bet.bn.startsWith("Über", true)) {
                if (!overUnderAdded) {
                    GlobalVariablesHome.betListHighlights.add(getString(R.string.over_under))
                    overUnderAdded = true
                }
                continue
            }
            // Totals shares the overUnderAdded flag, so whichever of Totals or Over/Über comes
            // first in id order is the only one listed. If "Totals 2.5" has the lower id, the
            // over_under label is never added.
            if (bet.bn.startsWith("Totals", true)) {
                if (!overUnderAdded) {
                    GlobalVariablesHome.betListHighlights.add("Totals")
                    overUnderAdded = true
                }
                continue
            }
            // Names that start with "Over" were caught above, so this only matches half-time names
            // where "Over" or "Über" sits later in the text. For example, "Over 1.5" never reaches
            // this test.
            if ((bet.bn.contains("1st", true) && bet.bn.contains("Over", true)) ||
                (bet.bn.contains("1.", true) && bet.bn.contains("Über", true))) {
                if (!halfOverUnderAdded) {
                    GlobalVariablesHome.betListHighlights.add(getString(R.string.half_over_under))
                    halfOverUnderAdded = true
                }
                continue
            }
            // Every remaining name is listed verbatim, so the spinner text then equals the bet
            // name and the prefix filter further down matches it directly.
            GlobalVariablesHome.betListHighlights.add(bet.bn)
        }

        // Refreshes the spinner views from the list refilled above.
        GlobalVariablesHome.adapterBetsHighlights.notifyDataSetChanged()

        // After a sport tab change the current bet is "", so the raw name of the lowest-id bet
        // becomes the default and the spinner is moved to its first row.
        if (CurrentObject.currentHighlightsBet.isNullOrEmpty()) {
            CurrentObject.currentHighlightsBet = allBets[0].bn
            binding.spHighlightsBets.setSelection(0)
        }

        // Fill bets and games with bets
        GlobalVariablesHome.gamesHighlights.clear()
        // The old game, tip and bet lists are emptied before the variables are pointed at the new
        // response lists.
        GlobalVariablesHome.tipsHighlights.clear()
        GlobalVariablesHome.betsHighlights.clear()
        // Games are taken from the response; the loop below flags those that already carry a tip
        // on the betslip.
        GlobalVariablesHome.gamesHighlights = highlights.gameItems as ArrayList<GameItem>
        // CurrentObject.currentGamesWithTips is filled by addTip and emptied per game by
        // removeTip. Ids that are not in this response are simply ignored.
        for (id in CurrentObject.currentGamesWithTips) {
            GlobalVariablesHome.gamesHighlights.firstOrNull{it.id == id}?.hasAddedTips = true
        }

        // Resolves the selected spinner entry back to raw bets in four cases: half-time over/under
        // by the first and over_under strings; half next goal by first and goal_in; next goal by
        // "which" (any case) or a case-sensitive "Näch" prefix; otherwise every bet whose name
        // starts with the entry text.
        val betsToFill = if ((CurrentObject.currentHighlightsBet!!.contains(getString(R.string.first)) &&
                CurrentObject.currentHighlightsBet!!.contains(getString(R.string.over_under))))
            highlights.bets!!.filter { it.bn.contains(getString(R.string.first)) && it.bn.contains(getString(R.string.over_under)) }
        else if (CurrentObject.currentHighlightsBet!!.startsWith(getString(R.string.half_next_goal)))
            highlights.bets!!.filter { it.bn.contains(getString(R.string.first)) && it.bn.contains(getString(R.string.goal_in)) }
        else if (CurrentObject.currentHighlightsBet!!.startsWith(getString(R.string.next_goal)))
            highlights.bets!!.filter { it.bn.contains("which", true) || it.bn.startsWith("Näch") }
        else
            highlights.bets!!.filter { it.bn.startsWith(CurrentObject.currentHighlightsBet!!) }
        if (betsToFill.isNotEmpty() &&
            (betsToFill[0].bn.contains("Over", true) || betsToFill[0].bn.contains("Über", true) ||
                    betsToFill[0].bn.contains("Totals", true))) {
            GlobalVariablesHome.betsHighlights = betsToFill.filter { it.balanced == 1 } as ArrayList<Bet>
        } else {
            GlobalVariablesHome.betsHighlights = betsToFill as ArrayList<Bet>
        }

        // All tips of the response are kept; fillHighlightsGames assigns them to bets by their
        // bid.
        GlobalVariablesHome.tipsHighlights = highlights.tips as ArrayList<Tip>

        // Called after all shared lists are set, because the fill step reads them rather than
        // taking parameters.
        fillHighlightsGames()
    }

    /**
     * Lays out highlights games from the shared lists. It also runs directly when the
     * sortHighlights toggle is clicked, re-sorting the data already held without a new request.
     */
    private fun fillHighlightsGames() {
        // Sorting bets by id makes the game matching below pick the lowest-id bet when a game has
        // several.
        GlobalVariablesHome.betsHighlights.sortBy { it.id }

        val betList = GlobalVariablesHome.betsHighlights

        // Organize games with bets
        if (binding.sortHighlights.isChecked) {
            // Checked order: games without added tips first (false sorts before true), then by mp
            // as an integer, then by date. mp must parse as an Int, or toInt throws.
            GlobalVariablesHome.gamesHighlights.sortWith(compareBy<GameItem> { it.hasAddedTips ?: false }.thenBy {
                it.mp.toInt()
            }.thenBy {
                it.gameDate
            })
        } else {
            // Unchecked order: games without added tips first, then date, then mp.
            GlobalVariablesHome.gamesHighlights.sortWith(compareBy<GameItem> { it.hasAddedTips ?: false }.thenBy {
                it.gameDate
            }.thenBy {
                it.mp.toInt()
            })
        }

        // Organize bets with tips
        for (tipId in CurrentObject.currentTips) {
            // Marks tips that are on the betslip as checked; ids missing from this response are
            // skipped.
            val existingTip = GlobalVariablesHome.tipsHighlights.firstOrNull{it.id == tipId}
            if (existingTip != null)
                existingTip.checked = true
        }
        // Each bet gets a fresh tips list before matching, so repeated calls from the sort toggle
        // do not add the same tip twice.
        for (bet in betList.indices) {
            betList[bet].tips = arrayListOf()

            for (tip in GlobalVariablesHome.tipsHighlights) {
                if (betList[bet].id == tip.bid) {
                    betList[bet].tips?.add(tip)
                }
            }

            // Tips are first ordered by their sn text.
            betList[bet].tips?.sortWith(compareBy { it.sn })
            // sort 1x2
            if (betList[bet].tips?.size == 2 && betList[bet].tips!![0].sn == "-") {
                // With exactly two tips where "-" sorted first, the order is reversed. For
                // example, ["-", "1"] becomes ["1", "-"], putting "-" last.
                betList[bet].tips?.sortWith(compareByDescending{ it.sn })
            }
            // move the "none" tip to the middle
            if (betList[bet].tips?.size == 3 && betList[bet].tips!![0].sn == getString(R.string.none)) {
                // Swap idiom: tips[1] is read first, then also writes the old tips[0] into slot 1,
                // and the assignment puts the old tips[1] into slot 0. For example, [none, A, B]
                // becomes [A, none, B].
                betList[bet].tips!![0] = betList[bet].tips!![1].also { betList[bet].tips!![1] = betList[bet].tips!![0] }
            }
            // fill odd in (e.g. score next goal)
            if (betList[bet].tips?.size == 1) {
                // A copy of the tip, with ac and mst cleared, fills the second slot locked.
                val tipItem = betList[bet].tips!![0].copy()
                tipItem.ac = false
                tipItem.mst = 0
                betList[bet].tips!!.add(tipItem)
            }
        }

        // Column headers come from the sn values of the first bet's tips, with a null sn shown as
        // an empty string. If there are no bets, the list stays empty.
        val betHeaders = ArrayList<String>()

        if (betList.isNotEmpty()) {
            for (tip in betList[0].tips!!) {
                betHeaders.add(tip.sn ?: "")
            }
        }

        val gamesWithBets = ArrayList<GameItem>()

        // Every game is submitted, whether or not a bet matches it.
        for (game in GlobalVariablesHome.gamesHighlights.indices) {
            // Stamps each game with the sport it was fetched for, so later taps can pass a source
            // id along.
            GlobalVariablesHome.gamesHighlights[game].sportSourceId = CurrentObject.sportSourceIdHighlights

            for (i in betList.indices) {
                // betList is id-sorted, so break keeps the lowest-id bet whose gameId equals the
                // game's id.
                if (betList[i].gameId == GlobalVariablesHome.gamesHighlights[game].id) {
                    GlobalVariablesHome.gamesHighlights[game].bet = betList[i]
                    break
                }
            }
            gamesWithBets.add(GlobalVariablesHome.gamesHighlights[game])
        }

        // The list, headers and mode flag go to the adapter together, and the shared preloader is
        // hidden. The mode is reset afterwards so later polling passes submit with 0.
        activity?.runOnUiThread {
            GlobalVariablesHome.adapterHighlightsGames.submitList(gamesWithBets, betHeaders, modeHighlights)
            binding.preloader.visibility          = View.GONE
            if (modeHighlights == 1) {
                modeHighlights = 0
            }
        }
    }

    /**
     * Fetches live games only while the network flag is set and the fragment is attached, but
     * always reposts itself every liveInterval. Polling therefore continues until onPause removes
     * this runnable.
     */
    private val updateLiveGames = object : Runnable {
        override fun run() {
            if (CurrentObject.isNetwork) {
                if (isAdded) {
                    getLiveGames()
                }
            }

            GlobalVariablesHome.mainLiveHandler.postDelayed(this, liveInterval)
        }
    }
    /**
     * Same polling scheme as the live runnable, for highlights on mainHighlightsHandler every
     * highlightsInterval.
     */
    private val updateHighlightsGames = object : Runnable {
        override fun run() {
            if (CurrentObject.isNetwork) {
                if (isAdded) {
                    getHighlightsGames()
                }
            }

            GlobalVariablesHome.mainHighlightsHandler.postDelayed(this, highlightsInterval)
        }
    }
    /**
     * Same polling scheme, for today games on mainTodayHandler every todayInterval.
     */
    private val updateTodayGames = object : Runnable {
        override fun run() {
            if (CurrentObject.isNetwork) {
                if (isAdded) {
                    getTodayGames()
                }
            }

            GlobalVariablesHome.mainTodayHandler.postDelayed(this, todayInterval)
        }
    }

    /**
     * Connects the live section's views to the shared live state. A null saved scroll state means
     * the section is being built for the first time; otherwise the existing adapter and handler
     * are reused.
     */
    private fun initLive() {
        // The spinner adapter wraps GlobalVariablesHome.betList, the live entry list that
        // getLiveFilters clears and refills in place.
        GlobalVariablesHome.adapterBetsLive = ArrayAdapter(requireContext(), R.layout.simple_spinner_item, GlobalVariablesHome.betList)
        GlobalVariablesHome.adapterBetsLive.setDropDownViewResource(R.layout.simple_spinner_item_dropdown)

        // recyclerViewStateLiveGames is only written in onPause, so null here means there is no
        // earlier adapter to reuse, and the bet spinner stays hidden until data arrives.
        if (GlobalVariablesHome.recyclerViewStateLiveGames == null) {
            GlobalVariablesHome.adapterLiveGames = GamesListAdapter(requireActivity(), this)
            binding.spLiveBetsBlock.visibility      = View.GONE
        } else {
            // The reused adapter is pointed at this new fragment instance, and the count label is
            // rebuilt from the stored total, as in getLiveGames.
            GlobalVariablesHome.adapterLiveGames.setCurrentFragment(this)
            if (GlobalVariablesHome.adapterLiveGames.itemCount > 0) {
                binding.livePlaceholder.visibility = View.GONE
                binding.spLiveBetsBlock.visibility = View.VISIBLE
            }
            val filterText = if (GlobalVariablesHome.allLiveGamesCount > 0)
                "(${GlobalVariablesHome.allLiveGamesCount}) "
            else
                ""
            binding.liveCount.text       = "${getString(R.string.all_live)} $filterText>>"
            binding.liveCountBottom.text = "${getString(R.string.all_live)} $filterText>>"
        }
        // A new layout manager is needed for each new RecyclerView. The saved state is restored
        // into it right after the adapter is attached.
        val manager = LinearLayoutManager(requireActivity())
        binding.liveGamesList.layoutManager = manager
        binding.liveGamesList.adapter = GlobalVariablesHome.adapterLiveGames
        if (GlobalVariablesHome.recyclerViewStateLiveGames != null) {
            binding.liveGamesList.adapter?.notifyDataSetChanged()
            binding.liveGamesList.layoutManager?.onRestoreInstanceState(GlobalVariablesHome.recyclerViewStateLiveGames)
        } else {
            // The handler is created only on the first build and then kept in GlobalVariablesHome,
            // so onResume always posts to the same handler across view re-creations.
            GlobalVariablesHome.mainLiveHandler = Handler(Looper.getMainLooper())
        }

        binding.spLiveBets.adapter = GlobalVariablesHome.adapterBetsLive
        // Choosing an entry stores its text as the current live bet and refetches with modeLive
        // set to 1. The position indexes the same list the adapter shows.
        binding.spLiveBets.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                CurrentObject.currentLiveBet = GlobalVariablesHome.betList[position]
                changeLiveBets()
            }
            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        // The sort toggle only re-sorts and resubmits the data already held.
        binding.sortLive.setOnClickListener {
            fillLiveGames()
        }

        // Tabs are set up last, after the adapters they reset exist.
        setupLiveSportsTabs()
    }

    /**
     * Highlights counterpart of initLive, following the same first-build versus reuse split keyed
     * on recyclerViewStateHighlightsGames.
     */
    private fun initHighlights() {
        // Wraps betListHighlights, which getHighlightsFilters refills in place.
        GlobalVariablesHome.adapterBetsHighlights = ArrayAdapter(requireContext(), R.layout.simple_spinner_item, GlobalVariablesHome.betListHighlights)
        GlobalVariablesHome.adapterBetsHighlights.setDropDownViewResource(R.layout.simple_spinner_item_dropdown)

        if (GlobalVariablesHome.recyclerViewStateHighlightsGames == null) {
            GlobalVariablesHome.adapterHighlightsGames = GamesListAdapter(requireActivity(), this)
            binding.spHighlightsBetsBlock.visibility      = View.GONE
        } else {
            // On reuse, the adapter is rebound to this fragment and the label is rebuilt from
            // allHighlightsGamesCount.
            GlobalVariablesHome.adapterHighlightsGames.setCurrentFragment(this)
            if (GlobalVariablesHome.adapterHighlightsGames.itemCount > 0) {
                binding.highlightsPlaceholder.visibility = View.GONE
                binding.spHighlightsBetsBlock.visibility = View.VISIBLE
            }
            val filterText = if (GlobalVariablesHome.allHighlightsGamesCount > 0)
                "(${GlobalVariablesHome.allHighlightsGamesCount}) "
            else
                ""
            binding.highlightsCount.text       = "${getString(R.string.all_highlights)} $filterText>>"
            binding.highlightsCountBottom.text = "${getString(R.string.all_highlights)} $filterText>>"
        }
        val manager = LinearLayoutManager(requireActivity())
        binding.highlightsGamesList.layoutManager = manager
        binding.highlightsGamesList.adapter = GlobalVariablesHome.adapterHighlightsGames
        if (GlobalVariablesHome.recyclerViewStateHighlightsGames != null) {
            binding.highlightsGamesList.adapter?.notifyDataSetChanged()
            binding.highlightsGamesList.layoutManager?.onRestoreInstanceState(GlobalVariablesHome.recyclerViewStateHighlightsGames)
        } else {
            // mainHighlightsHandler is created once, on the first build, and reused afterwards.
            GlobalVariablesHome.mainHighlightsHandler = Handler(Looper.getMainLooper())
        }

        binding.spHighlightsBets.adapter = GlobalVariablesHome.adapterBetsHighlights
        // A selection stores the entry text in CurrentObject.currentHighlightsBet and triggers a
        // refetch through changeHighlightsBets.
        binding.spHighlightsBets.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                CurrentObject.currentHighlightsBet = GlobalVariablesHome.betListHighlights[position]
                changeHighlightsBets()
            }
            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        // Re-sorts the held highlights data without a request.
        binding.sortHighlights.setOnClickListener {
            fillHighlightsGames()
        }

        setupHighlightsSportsTabs()
    }

    /**
     * Today counterpart of initLive, keyed on recyclerViewStateTodayGames and using betListToday,
     * adapterTodayGames and mainTodayHandler.
     */
    private fun initToday() {
        GlobalVariablesHome.adapterBetsToday = ArrayAdapter(requireContext(), R.layout.simple_spinner_item, GlobalVariablesHome.betListToday)
        GlobalVariablesHome.adapterBetsToday.setDropDownViewResource(R.layout.simple_spinner_item_dropdown)

        if (GlobalVariablesHome.recyclerViewStateTodayGames == null) {
            GlobalVariablesHome.adapterTodayGames = GamesListAdapter(requireActivity(), this)
            binding.spTodayBetsBlock.visibility      = View.GONE
        } else {
            // On reuse, the adapter is rebound to this fragment and the label is rebuilt from
            // allTodayGamesCount.
            GlobalVariablesHome.adapterTodayGames.setCurrentFragment(this)
            if (GlobalVariablesHome.adapterTodayGames.itemCount > 0) {
                binding.todayPlaceholder.visibility = View.GONE
                binding.spTodayBetsBlock.visibility = View.VISIBLE
            }
            val filterText = if (GlobalVariablesHome.allTodayGamesCount > 0)
                "(${GlobalVariablesHome.allTodayGamesCount}) "
            else
                ""
            binding.todayCount.text       = "${getString(R.string.all_today)} $filterText>>"
            binding.todayCountBottom.text = "${getString(R.string.all_today)} $filterText>>"
        }
        val manager = LinearLayoutManager(requireActivity())
        binding.todayGamesList.layoutManager = manager
        binding.todayGamesList.adapter = GlobalVariablesHome.adapterTodayGames
        if (GlobalVariablesHome.recyclerViewStateTodayGames != null) {
            binding.todayGamesList.adapter?.notifyDataSetChanged()
            binding.todayGamesList.layoutManager?.onRestoreInstanceState(GlobalVariablesHome.recyclerViewStateTodayGames)
        } else {
            // mainTodayHandler is created once and reused when the view is re-created.
            GlobalVariablesHome.mainTodayHandler = Handler(Looper.getMainLooper())
        }

        binding.spTodayBets.adapter = GlobalVariablesHome.adapterBetsToday
        // A selection stores the entry in CurrentObject.currentTodayBet and refetches through
        // changeTodayBets with modeToday set to 1.
        binding.spTodayBets.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                CurrentObject.currentTodayBet = GlobalVariablesHome.betListToday[position]
                changeTodayBets()
            }
            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        binding.sortToday.setOnClickListener {
            fillTodayGames()
        }

        setupTodaySportsTabs()
    }

    /**
     * Called from the live spinner; flags the next submission as a bet-type change.
     */
    fun changeLiveBets() {
        modeLive = 1
        getLiveGames()
    }

    /**
     * Live counterpart of getHighlightsGames. It requests games for
     * CurrentObject.sportSourceIdLive and runs getLiveFilters when the live category has a
     * positive count.
     */
    fun getLiveGames() {
        binding.liveNoGames.visibility = View.GONE
        binding.liveProgress.visibility   = View.VISIBLE

        val liveGames = viewModel.getHomeLiveGamesForSport(CurrentObject.sportSourceIdLive)
        liveGames.observe(viewLifecycleOwner) { resource ->
                resource?.let {
                    // Detaches after the first non-LOADING status, so one call handles one result.
                    if (it.status != Status.LOADING) liveGames.removeObservers(viewLifecycleOwner)
                    when (it.status) {
                        Status.SUCCESS -> {
                            // A missing data object or success flag throws through !!.
                            if (it.data?.success!!) {
                                // A null live category or a count of 0 shows the no-games layout
                                // and clears the count suffix.
                                val filterText = if (it.data?.homeData?.live != null && it.data?.homeData?.live?.count!! > 0) {
                                    getLiveFilters(it.data?.homeData?.live)
                                    val countText = "(${it.data?.homeData?.live!!.count}) "
                                    binding.livePlaceholder.visibility = View.GONE
                                    binding.spLiveBetsBlock.visibility = View.VISIBLE
                                    binding.liveGamesList.visibility = View.VISIBLE
                                    countText
                                } else {
                                    binding.livePlaceholder.visibility = View.VISIBLE
                                    binding.liveProgress.visibility = View.GONE
                                    binding.liveNoGames.visibility = View.VISIBLE
                                    binding.spLiveBetsBlock.visibility = View.GONE
                                    binding.liveGamesList.visibility = View.GONE
                                    ""
                                }
                                // The same label format as highlights, for example "<all_live> (3)
                                // >>".
                                binding.liveCount.text       = "${getString(R.string.all_live)} $filterText>>"
                                binding.liveCountBottom.text = "${getString(R.string.all_live)} $filterText>>"
                                // Read by showLiveForSport, which does nothing while it is 0, and
                                // by initLive when restoring the label.
                                GlobalVariablesHome.allLiveGamesCount = it.data?.homeData?.live?.count ?: 0
                            } else {
                                // A server-side refusal: its msg is toasted and the no-games
                                // layout is shown.
                                activity?.runOnUiThread {
                                    Toast.makeText(requireContext(), it.data?.msg, Toast.LENGTH_SHORT).show()
                                    binding.livePlaceholder.visibility = View.VISIBLE
                                    binding.liveProgress.visibility    = View.GONE
                                    binding.liveNoGames.visibility    = View.VISIBLE
                                    binding.spLiveBetsBlock.visibility = View.GONE
                                    binding.liveGamesList.visibility   = View.GONE
                                }
                            }
                        }

                        // A request failure: the resource message is toasted and the no-games
                        // layout is shown.
                        Status.ERROR -> {
                            activity?.runOnUiThread {
                                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                                binding.livePlaceholder.visibility = View.VISIBLE
                                binding.liveProgress.visibility    = View.GONE
                                binding.liveNoGames.visibility    = View.VISIBLE
                                binding.spLiveBetsBlock.visibility = View.GONE
                                binding.liveGamesList.visibility   = View.GONE
                            }
                        }

                        Status.LOADING -> {

                        }
                    }
                }
            }
    }

    /**
     * Applies the same name grouping as getHighlightsFilters to live bets, writing to
     * GlobalVariablesHome.betList and notifying adapterBetsLive. live and its bets must be
     * non-null.
     */
    private fun getLiveFilters(live: HomeCategory?) {
        // Collect all available bets from games
        val allBets = live!!.bets!!.distinctBy { it.bn }.sortedBy { it.id }

        // Cleared in place because adapterBetsLive wraps this exact list.
        GlobalVariablesHome.betList.clear()
        var nextGoalAdded           = false
        var halfNextGoalAdded       = false
        var overUnderAdded          = false
        var halfOverUnderAdded      = false
        for (bet in allBets) {
            if (bet.bn == null || bet.bn.isEmpty()) {
                continue
            }
            // The first "Näch" or "which" name in id order yields the single next_goal entry.
            if (bet.bn.startsWith("Näch", true) || bet.bn.startsWith("which", true)) {
                if (!nextGoalAdded) {
                    GlobalVariablesHome.betList.add(getString(R.string.next_goal))
                    nextGoalAdded = true
                }
                continue
            }
            // Only names that do not start with "Näch" can match the "1." with "Näch" test,
            // because the previous check takes those first.
            if ((bet.bn.contains("goal in", true) && bet.bn.contains("1st", true)) ||
                (bet.bn.contains("1.", true) && bet.bn.contains("Näch", true))) {
                if (!halfNextGoalAdded) {
                    GlobalVariablesHome.betList.add(getString(R.string.half_next_goal))
                    halfNextGoalAdded = true
                }
                continue
            }
            // Handicap-style names with a digit from 2 to 9 are dropped from the spinner.
            if (bet.bn.contains("Hand", true)) {
                val pattern = "[2-9]".toRegex()
                if (pattern.containsMatchIn(bet.bn))
                    continue
            }
            if (bet.bn.startsWith("Over", true) || bet.bn.startsWith("Über", true)) {
                if (!overUnderAdded) {
                    GlobalVariablesHome.betList.add(getString(R.string.over_under))
                    overUnderAdded = true
                }
                continue
            }
            // The Totals entry and the over_under label exclude each other; the one seen first
            // wins.
            if (bet.bn.startsWith("Totals", true)) {
                if (!overUnderAdded) {
                    GlobalVariablesHome.betList.add("Totals")
                    overUnderAdded = true
                }
                continue
            }
            // Only half-time names where Over or Über is not the prefix get here.
            if ((bet.bn.contains("1st", true) && bet.bn.contains("Over", true)) ||
                (bet.bn.contains("1.", true) && bet.bn.contains("Über", true))) {
                if (!halfOverUnderAdded) {
                    GlobalVariablesHome.betList.add(getString(R.string.half_over_under))
                    halfOverUnderAdded = true
                }
                continue
            }
            GlobalVariablesHome.betList.add(bet.bn)
        }

        // The spinner rereads betList.
        GlobalVariablesHome.adapterBetsLive.notifyDataSetChanged()

        // An empty current live bet, as set by a tab change, defaults to the lowest-id bet name,
        // and the spinner moves to row 0.
        if (CurrentObject.currentLiveBet.isNullOrEmpty()) {
            CurrentObject.currentLiveBet = allBets[0].bn
            binding.spLiveBets.setSelection(0)
        }

        // Fill bets and games with bets
        GlobalVariablesHome.gamesLive.clear()
        // The previous live lists are emptied before the new response lists replace them.
        GlobalVariablesHome.tipsLive.clear()
        GlobalVariablesHome.betsLive.clear()
        GlobalVariablesHome.gamesLive = live.gameItems as ArrayList<GameItem>
        // Flags the games that have a tip on the betslip; fillLiveGames sorts on this flag.
        for (id in CurrentObject.currentGamesWithTips) {
            GlobalVariablesHome.gamesLive.firstOrNull{it.id == id}?.hasAddedTips = true
        }

        // Maps the selected entry to raw bets with the same four cases as in getHighlightsFilters.
        val betsToFill = if ((CurrentObject.currentLiveBet!!.contains(getString(R.string.first)) &&
                    CurrentObject.currentLiveBet!!.contains(getString(R.string.over_under))))
            live.bets!!.filter { it.bn.contains(getString(R.string.first)) && it.bn.contains(getString(R.string.over_under)) }
        else if (CurrentObject.currentLiveBet!!.startsWith(getString(R.string.half_next_goal)))
            live.bets!!.filter { it.bn.contains(getString(R.string.first)) && it.bn.contains(getString(R.string.goal_in)) }
        else if (CurrentObject.currentLiveBet!!.startsWith(getString(R.string.next_goal)))
            live.bets!!.filter { it.bn.contains("which", true) || it.bn.startsWith("Näch") }
        else
            live.bets!!.filter { it.bn.startsWith(CurrentObject.currentLiveBet!!) }
        // When the first chosen bet is an Over, Über or Totals market, only balanced == 1 bets
        // stay.
        if (betsToFill.isNotEmpty() &&
            (betsToFill[0].bn.contains("Over", true) || betsToFill[0].bn.contains("Über", true) ||
                    betsToFill[0].bn.contains("Totals", true))) {
            GlobalVariablesHome.betsLive = betsToFill.filter { it.balanced == 1 } as ArrayList<Bet>
        } else {
            GlobalVariablesHome.betsLive = betsToFill as ArrayList<Bet>
        }

        // All live tips are kept for matching by bid in fillLiveGames.
        GlobalVariablesHome.tipsLive = live.tips as ArrayList<Tip>

        fillLiveGames()
    }

    /**
     * Live counterpart of fillHighlightsGames, with three differences: it tells the adapter
     * whether the sport is source id 1, it puts games with added tips first, and it leaves the
     * header list empty.
     */
    private fun fillLiveGames() {

        // Source id 1 is the one the soccer tab writes in setupLiveSportsTabs, so the adapter is
        // told the list holds soccer.
        GlobalVariablesHome.adapterLiveGames.setSoccer(CurrentObject.sportSourceIdLive == 1)

        // Id order makes the game matching keep the lowest-id bet per game.
        GlobalVariablesHome.betsLive.sortBy { it.id }

        val betList = GlobalVariablesHome.betsLive

        // Organize games with bets
        if (binding.sortLive.isChecked) {
            // Checked order: games with added tips first (descending on the Boolean), then mp as
            // an integer, then date. mp must parse as an Int.
            GlobalVariablesHome.gamesLive.sortWith(compareByDescending<GameItem> { it.hasAddedTips ?: false }.thenBy {
                it.mp.toInt()
            }.thenBy {
                it.gameDate
            })
        } else {
            // Unchecked order hands the list and a comparator to liveSortingByLeague.stableSort:
            // games with added tips first, then date, then mp descending.
            GlobalVariablesHome.liveSortingByLeague.stableSort(GlobalVariablesHome.gamesLive, compareByDescending<GameItem> { it.hasAddedTips ?: false }
                .thenBy {
                    it.gameDate
                }.thenByDescending {
                    it.mp.toInt()
                })
        }

        // Organize bets with tips
        for (tipId in CurrentObject.currentTips) {
            // Tips already on the betslip are flagged as checked.
            val existingTip = GlobalVariablesHome.tipsLive.firstOrNull{it.id == tipId}
            if (existingTip != null)
                existingTip.checked = true
        }
        // Each bet is given a new tips list, so repeated calls from the sort toggle start clean.
        for (bet in betList.indices) {
            betList[bet].tips = arrayListOf()

            for (tip in GlobalVariablesHome.tipsLive) {
                if (betList[bet].id == tip.bid) {
                    betList[bet].tips?.add(tip)
                }
            }

            // Tips are ordered by sn before the two fix-ups below.
            betList[bet].tips?.sortWith(compareBy { it.sn })
            // sort 1x2
            if (betList[bet].tips?.size == 2 && betList[bet].tips!![0].sn == "-") {
                // With two tips and "-" first, the order is reversed so "-" ends last.
                betList[bet].tips?.sortWith(compareByDescending { it.sn })
            }
            // move the "none" tip to the middle
            if (betList[bet].tips?.size == 3 && betList[bet].tips!![0].sn == getString(R.string.none)) {
                // With three tips and the none label first, slots 0 and 1 are swapped, moving none
                // to the middle.
                betList[bet].tips!![0] = betList[bet].tips!![1].also { betList[bet].tips!![1] = betList[bet].tips!![0] }
            }
            // fill odd in (e.g. score next goal)
            if (betList[bet].tips?.size == 1) {
                // A single tip is paired with a copy that has ac set to false and mst set to 0,
                // the same padding fillHighlightsGames applies. copy() is shallow, so nested
                // objects are shared.
                val tipItem = betList[bet].tips!![0].copy()
                tipItem.ac = false
                tipItem.mst = 0
                betList[bet].tips!!.add(tipItem)
            }
        }

        // No headers are collected for live; submitList receives an empty list.
        val betHeaders = ArrayList<String>()

        val gamesWithBets = ArrayList<GameItem>()

        // Every live game is submitted; those with a matching bet carry it in bet.
        for (game in GlobalVariablesHome.gamesLive.indices) {
            GlobalVariablesHome.gamesLive[game].sportSourceId = CurrentObject.sportSourceIdLive

            // The first match wins because the bets are id-sorted.
            for (i in betList.indices) {
                if (betList[i].gameId == GlobalVariablesHome.gamesLive[game].id) {
                    GlobalVariablesHome.gamesLive[game].bet = betList[i]
                    break
                }
            }
            gamesWithBets.add(GlobalVariablesHome.gamesLive[game])
        }

        // Submits the list, hides the preloader and clears the one-shot live mode.
        activity?.runOnUiThread {
            GlobalVariablesHome.adapterLiveGames.submitList(gamesWithBets, betHeaders, modeLive)
            binding.preloader.visibility          = View.GONE
            if (modeLive == 1) {
                modeLive = 0
            }
        }
    }

    /**
     * Rebuilds the four fixed sport tabs, restores the stored position and only then adds the
     * listener, so restoring the selection does not start a fetch.
     */
    private fun setupLiveSportsTabs() {
        binding.liveSports.removeAllTabs()

        // Tab order is soccer, ice hockey, tennis, basketball, and the listener below maps
        // positions in this same order.
        binding.liveSports.addTab(binding.liveSports.newTab())
        binding.liveSports.getTabAt(binding.liveSports.tabCount - 1)?.text = getString(R.string.soccer)

        binding.liveSports.addTab(binding.liveSports.newTab())
        binding.liveSports.getTabAt(binding.liveSports.tabCount - 1)?.text = getString(R.string.ice_hockey)

        binding.liveSports.addTab(binding.liveSports.newTab())
        binding.liveSports.getTabAt(binding.liveSports.tabCount - 1)?.text = getString(R.string.tennis)

        binding.liveSports.addTab(binding.liveSports.newTab())
        binding.liveSports.getTabAt(binding.liveSports.tabCount - 1)?.text = getString(R.string.basketball)

        // liveSportTabPosition survives view re-creation in GlobalVariablesHome.
        binding.liveSports.selectTab(binding.liveSports.getTabAt(GlobalVariablesHome.liveSportTabPosition), true)

        // Tab positions map to source ids 0→1, 1→4, 2→5 and 3→2, which match the soccer, ice
        // hockey, tennis and basketball icons in fillSports.
        binding.liveSports.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> { CurrentObject.sportSourceIdLive = 1 }
                    1 -> { CurrentObject.sportSourceIdLive = 4 }
                    2 -> { CurrentObject.sportSourceIdLive = 5 }
                    3 -> { CurrentObject.sportSourceIdLive = 2 }
                }
                // Stored so the next setupLiveSportsTabs reselects this tab.
                GlobalVariablesHome.liveSportTabPosition = tab?.position!!

                // Shows the loading state at once while the old list is dropped.
                binding.livePlaceholder.visibility      = View.VISIBLE
                binding.liveProgress.visibility         = View.VISIBLE
                binding.liveNoGames.visibility         = View.GONE
                binding.spLiveBetsBlock.visibility      = View.GONE
                binding.liveGamesList.visibility        = View.GONE

                // Replacing the adapter with an empty one removes the previous sport's games from
                // view before the new response arrives.
                clearLiveLists()

                // An empty bet makes getLiveFilters choose a default for the new sport instead of
                // reusing the previous sport's bet name.
                CurrentObject.currentLiveBet = ""
                getLiveGames()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Creates a fresh, empty live adapter and attaches it; fillLiveGames later submits into this
     * new instance.
     */
    private fun clearLiveLists() {
        GlobalVariablesHome.adapterLiveGames = GamesListAdapter(requireActivity(), this)
        binding.liveGamesList.adapter = GlobalVariablesHome.adapterLiveGames
    }

    /**
     * Highlights tabs, built in the same order and with the same position-to-source-id mapping as
     * the live tabs, and restored from highlightsSportTabPosition.
     */
    private fun setupHighlightsSportsTabs() {
        binding.highlightsSports.removeAllTabs()

        binding.highlightsSports.addTab(binding.highlightsSports.newTab())
        binding.highlightsSports.getTabAt(binding.highlightsSports.tabCount - 1)?.text = getString(R.string.soccer)

        binding.highlightsSports.addTab(binding.highlightsSports.newTab())
        binding.highlightsSports.getTabAt(binding.highlightsSports.tabCount - 1)?.text = getString(R.string.ice_hockey)

        binding.highlightsSports.addTab(binding.highlightsSports.newTab())
        binding.highlightsSports.getTabAt(binding.highlightsSports.tabCount - 1)?.text = getString(R.string.tennis)

        binding.highlightsSports.addTab(binding.highlightsSports.newTab())
        binding.highlightsSports.getTabAt(binding.highlightsSports.tabCount - 1)?.text = getString(R.string.basketball)

        // Selecting before the listener is attached means the restored tab does not trigger
        // getHighlightsGames.
        binding.highlightsSports.selectTab(binding.highlightsSports.getTabAt(GlobalVariablesHome.highlightsSportTabPosition), true)

        binding.highlightsSports.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    // 0→1, 1→4, 2→5, 3→2, as in the live tabs; showHighlightsForSport turns these
                    // ids back into sport names.
                    0 -> { CurrentObject.sportSourceIdHighlights = 1 }
                    1 -> { CurrentObject.sportSourceIdHighlights = 4 }
                    2 -> { CurrentObject.sportSourceIdHighlights = 5 }
                    3 -> { CurrentObject.sportSourceIdHighlights = 2 }
                }
                // The empty adapter is swapped in before the loading layout is shown and the
                // request is made.
                clearHighlightsLists()

                GlobalVariablesHome.highlightsSportTabPosition = tab?.position!!

                binding.highlightsPlaceholder.visibility      = View.VISIBLE
                binding.highlightsProgress.visibility         = View.VISIBLE
                binding.highlightsNoGames.visibility         = View.GONE
                binding.spHighlightsBetsBlock.visibility      = View.GONE
                binding.highlightsGamesList.visibility        = View.GONE

                // Clearing the bet forces getHighlightsFilters to pick a default for the new
                // sport.
                CurrentObject.currentHighlightsBet = ""
                getHighlightsGames()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Replaces the highlights adapter with an empty one.
     */
    private fun clearHighlightsLists() {
        GlobalVariablesHome.adapterHighlightsGames = GamesListAdapter(requireActivity(), this)
        binding.highlightsGamesList.adapter = GlobalVariablesHome.adapterHighlightsGames
    }

    /**
     * Today tabs, built like the live and highlights tabs and restored from todaySportTabPosition.
     */
    private fun setupTodaySportsTabs() {
        binding.todaySports.removeAllTabs()

        binding.todaySports.addTab(binding.todaySports.newTab())
        binding.todaySports.getTabAt(binding.todaySports.tabCount - 1)?.text = getString(R.string.soccer)

        binding.todaySports.addTab(binding.todaySports.newTab())
        binding.todaySports.getTabAt(binding.todaySports.tabCount - 1)?.text = getString(R.string.ice_hockey)

        binding.todaySports.addTab(binding.todaySports.newTab())
        binding.todaySports.getTabAt(binding.todaySports.tabCount - 1)?.text = getString(R.string.tennis)

        binding.todaySports.addTab(binding.todaySports.newTab())
        binding.todaySports.getTabAt(binding.todaySports.tabCount - 1)?.text = getString(R.string.basketball)

        // The restored selection happens before the listener exists, so it causes no fetch.
        binding.todaySports.selectTab(binding.todaySports.getTabAt(GlobalVariablesHome.todaySportTabPosition), true)

        binding.todaySports.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    // The same 0→1, 1→4, 2→5, 3→2 mapping, read back by showTodayForSport.
                    0 -> { CurrentObject.sportSourceIdToday = 1 }
                    1 -> { CurrentObject.sportSourceIdToday = 4 }
                    2 -> { CurrentObject.sportSourceIdToday = 5 }
                    3 -> { CurrentObject.sportSourceIdToday = 2 }
                }
                // The empty adapter hides the previous sport's games until the response arrives.
                clearTodayLists()

                GlobalVariablesHome.todaySportTabPosition = tab?.position!!

                binding.todayPlaceholder.visibility      = View.VISIBLE
                binding.todayProgress.visibility         = View.VISIBLE
                binding.todayNoGames.visibility         = View.GONE
                binding.spTodayBetsBlock.visibility      = View.GONE
                binding.todayGamesList.visibility        = View.GONE

                // An empty bet makes getTodayFilters choose a new default.
                CurrentObject.currentTodayBet = ""
                getTodayGames()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Replaces the today adapter with an empty one.
     */
    private fun clearTodayLists() {
        GlobalVariablesHome.adapterTodayGames = GamesListAdapter(requireActivity(), this)
        binding.todayGamesList.adapter = GlobalVariablesHome.adapterTodayGames
    }

    /**
     * Called from the today spinner; marks the next submission as a bet-type change.
     */
    fun changeTodayBets() {
        modeToday = 1
        getTodayGames()
    }

    /**
     * Today counterpart of getHighlightsGames, keyed on CurrentObject.sportSourceIdToday, running
     * getTodayFilters when the today category has a positive count.
     */
    fun getTodayGames() {
        binding.todayNoGames.visibility = View.GONE
        binding.todayProgress.visibility   = View.VISIBLE

        val todayGames = viewModel.getHomeTodayGamesForSport(CurrentObject.sportSourceIdToday)
        todayGames.observe(viewLifecycleOwner) { resource ->
                resource?.let {
                    // One result per call: the observer leaves after SUCCESS or ERROR.
                    if (it.status != Status.LOADING) todayGames.removeObservers(viewLifecycleOwner)
                    when (it.status) {
                        Status.SUCCESS -> {
                            // data and success must be present, or the !! throws.
                            if (it.data?.success!!) {
                                // A null category or a zero count shows the no-games layout and an
                                // empty count suffix.
                                val filterText = if (it.data?.homeData?.today != null && it.data?.homeData?.today?.count!! > 0) {
                                    getTodayFilters(it.data?.homeData?.today)
                                    val countText = "(${it.data?.homeData?.today!!.count}) "
                                    binding.todayPlaceholder.visibility = View.GONE
                                    binding.spTodayBetsBlock.visibility = View.VISIBLE
                                    binding.todayGamesList.visibility = View.VISIBLE
                                    countText
                                } else {
                                    binding.todayPlaceholder.visibility = View.VISIBLE
                                    binding.todayProgress.visibility = View.GONE
                                    binding.todayNoGames.visibility = View.VISIBLE
                                    binding.spTodayBetsBlock.visibility = View.GONE
                                    binding.todayGamesList.visibility = View.GONE
                                    ""
                                }
                                // The label format is the same as the other sections, for example
                                // "<all_today> (7) >>".
                                binding.todayCount.text       = "${getString(R.string.all_today)} $filterText>>"
                                binding.todayCountBottom.text = "${getString(R.string.all_today)} $filterText>>"
                                // Read by showTodayForSport's guard and by initToday's label
                                // rebuild.
                                GlobalVariablesHome.allTodayGamesCount = it.data?.homeData?.today!!.count!!
                            } else {
                                // A server refusal: its msg is toasted and the no-games layout is
                                // shown.
                                activity?.runOnUiThread {
                                    Toast.makeText(requireContext(), it.data?.msg, Toast.LENGTH_SHORT).show()
                                    binding.todayPlaceholder.visibility = View.VISIBLE
                                    binding.todayProgress.visibility    = View.GONE
                                    binding.todayNoGames.visibility    = View.VISIBLE
                                    binding.spTodayBetsBlock.visibility = View.GONE
                                    binding.todayGamesList.visibility   = View.GONE
                                }
                            }
                        }

                        // A failed request: its message is toasted and the no-games layout is
                        // shown.
                        Status.ERROR -> {
                            activity?.runOnUiThread {
                                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                                binding.todayPlaceholder.visibility = View.VISIBLE
                                binding.todayProgress.visibility    = View.GONE
                                binding.todayNoGames.visibility    = View.VISIBLE
                                binding.spTodayBetsBlock.visibility = View.GONE
                                binding.todayGamesList.visibility   = View.GONE
                            }
                        }

                        Status.LOADING -> {

                        }
                    }
                }
            }
    }

    /**
     * Applies the same grouping and bet selection as getHighlightsFilters to today's data, writing
     * to betListToday and the today lists. today and its bets must be non-null.
     */
    private fun getTodayFilters(today: HomeCategory?) {
        // Collect all available bets from games
        val allBets = today!!.bets!!.distinctBy { it.bn }.sortedBy { it.id }

        // Cleared in place because adapterBetsToday wraps this list.
        GlobalVariablesHome.betListToday.clear()
        var nextGoalAdded           = false
        var halfNextGoalAdded       = false
        var overUnderAdded          = false
        var halfOverUnderAdded      = false
        for (bet in allBets) {
            if (bet.bn == null || bet.bn.isEmpty()) {
                continue
            }
            // All "Näch" and "which" names become one next_goal entry.
            if (bet.bn.startsWith("Näch", true) || bet.bn.startsWith("which", true)) {
                if (!nextGoalAdded) {
                    GlobalVariablesHome.betListToday.add(getString(R.string.next_goal))
                    nextGoalAdded = true
                }
                continue
            }
            // Half-time next-goal names become one half_next_goal entry.
            if ((bet.bn.contains("goal in", true) && bet.bn.contains("1st", true)) ||
                (bet.bn.contains("1.", true) && bet.bn.contains("Näch", true))) {
                if (!halfNextGoalAdded) {
                    GlobalVariablesHome.betListToday.add(getString(R.string.half_next_goal))
                    halfNextGoalAdded = true
                }
                continue
            }
            // Names containing "Hand" with a digit from 2 to 9 are skipped.
            if (bet.bn.contains("Hand", true)) {
                val pattern = "[2-9]".toRegex()
                if (pattern.containsMatchIn(bet.bn))
                    continue
            }
            if (bet.bn.startsWith("Over", true) || bet.bn.startsWith("Über", true)) {
                if (!overUnderAdded) {
                    GlobalVariablesHome.betListToday.add(getString(R.string.over_under))
                    overUnderAdded = true
                }
                continue
            }
            // Totals and the over_under label share one flag, so only the first to appear is
            // listed.
            if (bet.bn.startsWith("Totals", true)) {
                if (!overUnderAdded) {
                    GlobalVariablesHome.betListToday.add("Totals")
                    overUnderAdded = true
                }
                continue
            }
            // Half-time over/under names whose prefix is not Over or Über become one entry.
            if ((bet.bn.contains("1st", true) && bet.bn.contains("Over", true)) ||
                (bet.bn.contains("1.", true) && bet.bn.contains("Über", true))) {
                if (!halfOverUnderAdded) {
                    GlobalVariablesHome.betListToday.add(getString(R.string.half_over_under))
                    halfOverUnderAdded = true
                }
                continue
            }
            GlobalVariablesHome.betListToday.add(bet.bn)
        }

        // The spinner rereads betListToday.
        GlobalVariablesHome.adapterBetsToday.notifyDataSetChanged()

        // With no current today bet, the lowest-id bet name becomes the default and row 0 is
        // selected.
        if (CurrentObject.currentTodayBet.isNullOrEmpty()) {
            CurrentObject.currentTodayBet = allBets[0].bn
            binding.spTodayBets.setSelection(0)
        }

        // Fill bets and games with bets
        GlobalVariablesHome.gamesToday.clear()
        // The previous today lists are emptied before being replaced by the response lists.
        GlobalVariablesHome.tipsToday.clear()
        GlobalVariablesHome.betsToday.clear()
        GlobalVariablesHome.gamesToday = today.gameItems as ArrayList<GameItem>
        // Games holding a betslip tip are flagged for sorting and display.
        for (id in CurrentObject.currentGamesWithTips) {
            GlobalVariablesHome.gamesToday.firstOrNull{it.id == id}?.hasAddedTips = true
        }

        // Resolves the spinner entry to raw bets with the same four cases used for highlights and
        // live.
        val betsToFill = if ((CurrentObject.currentTodayBet!!.contains(getString(R.string.first)) &&
                    CurrentObject.currentTodayBet!!.contains(getString(R.string.over_under))))
            today.bets!!.filter { it.bn.contains(getString(R.string.first)) && it.bn.contains(getString(R.string.over_under)) }
        else if (CurrentObject.currentTodayBet!!.startsWith(getString(R.string.half_next_goal)))
            today.bets!!.filter { it.bn.contains(getString(R.string.first)) && it.bn.contains(getString(R.string.goal_in)) }
        else if (CurrentObject.currentTodayBet!!.startsWith(getString(R.string.next_goal)))
            today.bets!!.filter { it.bn.contains("which", true) || it.bn.startsWith("Näch") }
        else
            today.bets!!.filter { it.bn.startsWith(CurrentObject.currentTodayBet!!) }
        // Over, Über or Totals markets are reduced to balanced == 1 bets, judged from the first
        // chosen bet.
        if (betsToFill.isNotEmpty() &&
            (betsToFill[0].bn.contains("Over", true) || betsToFill[0].bn.contains("Über", true) ||
                    betsToFill[0].bn.contains("Totals", true))) {
            GlobalVariablesHome.betsToday = betsToFill.filter { it.balanced == 1 } as ArrayList<Bet>
        } else {
            GlobalVariablesHome.betsToday = betsToFill as ArrayList<Bet>
        }

        // All today tips are kept for matching by bid.
        GlobalVariablesHome.tipsToday = today.tips as ArrayList<Tip>

        fillTodayGames()
    }

    /**
     * Today counterpart of fillHighlightsGames. It also runs from the sortToday toggle and leaves
     * the header list empty.
     */
    private fun fillTodayGames() {
        // Id order lets the game matching keep the lowest-id bet per game.
        GlobalVariablesHome.betsToday.sortBy { it.id }

        val betList = GlobalVariablesHome.betsToday

        // Organize games with bets
        if (binding.sortToday.isChecked) {
            // Checked order: games without added tips first, then mp as an integer, then date.
            GlobalVariablesHome.gamesToday.sortWith(compareBy<GameItem> { it.hasAddedTips ?: false }.thenBy {
                it.mp.toInt()
            }.thenBy {
                it.gameDate
            })
        } else {
            // Unchecked order: games without added tips first, then date, then mp.
            GlobalVariablesHome.gamesToday.sortWith(compareBy<GameItem> { it.hasAddedTips ?: false }.thenBy {
                it.gameDate
            }.thenBy {
                it.mp.toInt()
            })
        }


        // Organize bets with tips
        for (tipId in CurrentObject.currentTips) {
            // Betslip tips found in this response are flagged as checked.
            val existingTip = GlobalVariablesHome.tipsToday.firstOrNull{it.id == tipId}
            if (existingTip != null)
                existingTip.checked = true
        }
        // Fresh tips lists keep repeated sort-toggle passes from duplicating tips.
        for (bet in betList.indices) {
            betList[bet].tips = arrayListOf()

            for (tip in GlobalVariablesHome.tipsToday) {
                if (betList[bet].id == tip.bid) {
                    betList[bet].tips?.add(tip)
                }
            }

            // Tips are ordered by sn, then adjusted for the two- and three-tip cases below.
            betList[bet].tips?.sortWith(compareBy { it.sn })
            // sort 1x2
            if (betList[bet].tips?.size == 2 && betList[bet].tips!![0].sn == "-") {
                // Two tips with "-" first are reversed, so "-" ends last.
                betList[bet].tips?.sortWith(compareByDescending { it.sn })
            }
            // move the "none" tip to the middle
            if (betList[bet].tips?.size == 3 && betList[bet].tips!![0].sn == getString(R.string.none)) {
                // Three tips with the none label first become [second, none, third].
                betList[bet].tips!![0] = betList[bet].tips!![1].also { betList[bet].tips!![1] = betList[bet].tips!![0] }
            }
            // fill odd in (e.g. score next goal)
            if (betList[bet].tips?.size == 1) {
                // A lone tip gets an inactive copy (ac false, mst 0) as a second column, as in the
                // other sections.
                val tipItem = betList[bet].tips!![0].copy()
                tipItem.ac = false
                tipItem.mst = 0
                betList[bet].tips!!.add(tipItem)
            }
        }

        // No headers are collected for today; submitList receives an empty list.
        val betHeaders = ArrayList<String>()

        val gamesWithBets = ArrayList<GameItem>()

        for (game in GlobalVariablesHome.gamesToday.indices) {
            // Clearing bet first means a game with no matching bet in this pass shows none, rather
            // than one left from an earlier pass or another bet type.
            GlobalVariablesHome.gamesToday[game].bet = null
            GlobalVariablesHome.gamesToday[game].sportSourceId = CurrentObject.sportSourceIdToday

            // The first matching bet in id order is attached.
            for (i in betList.indices) {
                if (betList[i].gameId == GlobalVariablesHome.gamesToday[game].id) {
                    GlobalVariablesHome.gamesToday[game].bet = betList[i]
                    break
                }
            }
            gamesWithBets.add(GlobalVariablesHome.gamesToday[game])
        }

        // Submits, hides the preloader and resets the one-shot today mode.
        activity?.runOnUiThread {
            GlobalVariablesHome.adapterTodayGames.submitList(gamesWithBets, betHeaders, modeToday)
            binding.preloader.visibility          = View.GONE
            if (modeToday == 1) {
                modeToday = 0
            }
        }
    }

    companion object {

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Single-method callback for a click at a position on a view.
     */
    interface OnItemClickListener {
        fun onItemClicked(position: Int, view: View)
    }

    /**
     * Stops all three polling loops and clears the home listeners in CurrentObject. Saving the
     * layout-manager states also marks the sections as built, which switches the next initX calls
     * to their reuse path.
     */
    override fun onPause() {
        super.onPause()
        // removeCallbacks only removes this fragment instance's runnables, because each instance
        // creates its own.
        GlobalVariablesHome.mainLiveHandler.removeCallbacks(updateLiveGames)
        GlobalVariablesHome.mainHighlightsHandler.removeCallbacks(updateHighlightsGames)
        GlobalVariablesHome.mainTodayHandler.removeCallbacks(updateTodayGames)
        CurrentObject.listenerLiveHome          = null
        CurrentObject.listenerHighlightsHome    = null
        CurrentObject.listenerTodayHome         = null

        // These saved states are what initLive, initHighlights, initToday and initSports test
        // against null.
        GlobalVariablesHome.recyclerViewStateLiveGames  = binding.liveGamesList.layoutManager?.onSaveInstanceState()
        GlobalVariablesHome.recyclerViewStateHighlightsGames  = binding.highlightsGamesList.layoutManager?.onSaveInstanceState()
        GlobalVariablesHome.recyclerViewStateTodayGames = binding.todayGamesList.layoutManager?.onSaveInstanceState()
        GlobalVariablesHome.recyclerViewStateSports  = binding.sportsList.layoutManager?.onSaveInstanceState()
    }

    /**
     * Resets CurrentObject.fragmentMode to 0 and restarts polling. post runs each runnable on the
     * next main-loop turn, so every section fetches right away and then reschedules itself.
     */
    override fun onResume() {
        super.onResume()
        CurrentObject.fragmentMode      = 0
        // Each handler must already exist in GlobalVariablesHome; initLive, initHighlights and
        // initToday create them on the first build.
        GlobalVariablesHome.mainLiveHandler.post(updateLiveGames)
        GlobalVariablesHome.mainHighlightsHandler.post(updateHighlightsGames)
        GlobalVariablesHome.mainTodayHandler.post(updateTodayGames)
    }

    /**
     * Fetches the sports strip only on the first build; afterwards it rebuilds the adapter from
     * the stored sportList and restores the horizontal scroll position.
     */
    private fun initSports() {
        if (GlobalVariablesHome.recyclerViewStateSports == null) {
            getSports()
        } else {
            // On reuse, no request is made, so the preloader is hidden here instead of in
            // getSports.
            val manager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            binding.sportsList.layoutManager = manager
            binding.sportsList.adapter = SportsListAdapter(requireContext(), GlobalVariablesHome.sportList, 0, this)
            binding.preloader.visibility = View.GONE
            binding.sportsList.layoutManager?.onRestoreInstanceState(GlobalVariablesHome.recyclerViewStateSports)
        }
    }

    /**
     * Shows the preloader and fills the strip from the view model's league list. This observer is
     * not removed after the result.
     */
    private fun getSports() {
        binding.preloader.visibility = View.VISIBLE
        viewModel.getSports().observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.preloader.visibility = View.GONE
                        fillSports(it.data?.leagues)

                    }
                    Status.ERROR -> {
                        binding.preloader.visibility = View.GONE
                        // The error message must be non-null, or the !! throws before the toast is
                        // shown.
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
     * Turns leagues into strip entries: ordered by id, leagues with an id of 2000000000 or above
     * left out, each given an icon by sourceId, and appended to GlobalVariablesHome.sportList. A
     * null list throws at the !!.
     */
    private fun fillSports(sports: List<League>?) {
        val sports = sports?.sortedBy { it.id }
        for (i in sports!!.indices) {
            // Only ids below 2000000000 become entries.
            if (sports[i].id < 2000000000) {
                // Known sourceIds get a specific drawable; any other value falls back to
                // ic_all_sports.
                val icon = when (sports[i].sourceId) {
                    1 -> R.drawable.ic_soccer
                    2 -> R.drawable.ic_basketball
                    3 -> R.drawable.ic_baseball
                    4 -> R.drawable.ic_ice_hockey
                    5 -> R.drawable.ic_tennis
                    6 -> R.drawable.ic_handball
                    10 -> R.drawable.ic_boxing
                    11 -> R.drawable.ic_motorsport
                    12 -> R.drawable.ic_rugby
                    13 -> R.drawable.ic_aussy
                    16 -> R.drawable.ic_american_football
                    22 -> R.drawable.ic_darts
                    23 -> R.drawable.ic_volleyball
                    137 -> R.drawable.ic_esoccer
                    1900000001 -> R.drawable.ic_wm
                    1900000027 -> R.drawable.em2024
                    else -> {
                        R.drawable.ic_all_sports
                    }
                }
                // Entries are appended to the shared list, which this method does not clear first.
                GlobalVariablesHome.sportList.add(Sport(sports[i].sourceId, sports[i].id, sports[i].name, icon, sports[i].count))
            }
        }
        // The strip scrolls horizontally and is backed by the shared sportList.
        val manager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.sportsList.layoutManager = manager
        binding.sportsList.adapter = SportsListAdapter(requireContext(), GlobalVariablesHome.sportList, 0, this)
    }

    /**
     * Puts a tip on the betslip when the network flag is set. On success it records the tip and
     * game ids in CurrentObject, updates the User counters and shows the total-odd snackbar;
     * errors are shown in a dialog.
     */
    fun addTip(id: Int, live: Boolean, gameId: Int) {
        if (!CurrentObject.isNetwork) return
        val params   = HashMap<String, String?>()
        params["token"] = User.token
        params["tipId"] = id.toString()

        // Observed with the view's lifecycle, so the callback stops once this view is destroyed.
        viewModel.addTip(id, live).observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS resource must carry data with a success flag, or the !!
                        // throws.
                        if (it.data?.success!!) {
                            activity?.runOnUiThread {
                                // Even with success set, a non-empty errorList means the tip was
                                // not recorded, and only the dialog is shown.
                                if (it.data?.errorList != null && it.data?.errorList!!.isNotEmpty()) {
                                    // Show error dialog
                                    var errorText = ""
                                    for (error in it.data?.errorList!!) {
                                        // Each error except type 87 adds its text plus a newline.
                                        // For example, errors of type 87 and 12 yield only the
                                        // second text; if every error is type 87, no dialog
                                        // appears.
                                        if (error.errorType != 87) {
                                            errorText += error.errorText + "\n"
                                        }
                                    }
                                    if (errorText.isNotEmpty()) {
                                        Utils.showErrorDialog(requireContext(), errorText)
                                    }
                                } else {
                                    // These ids drive the checked and hasAddedTips flags in the
                                    // next filter and fill passes of every section.
                                    CurrentObject.currentTips.add(id)
                                    CurrentObject.currentGamesWithTips.add(gameId)
                                    // The local count is set first and then replaced by cntTips
                                    // whenever the server also sends a balance.
                                    User.betslip = CurrentObject.currentTips.size
                                    // Shows the new total odd with a shortcut to the betslip.
                                    showTotalOdd(it.data?.totalOdd)
                                    // Balance, open ticket count and betslip size are only updated
                                    // when saldo is present; cntTips must then be non-null, or the
                                    // !! throws.
                                    if (it.data?.saldo != null) {
                                        User.balance = it.data?.saldo
                                        User.myBets = it.data.openTicketsCount
                                        User.betslip = it.data?.cntTips!!.toInt()
                                    }
                                }
                            }
                        } else {
                            // A refused request uses the same error-list text, or a fixed text
                            // when the list is empty.
                            if (it.data?.errorList != null && it.data?.errorList!!.isNotEmpty()) {
                                // Show error dialog
                                var errorText = ""
                                for (error in it.data?.errorList!!) {
                                    if (error.errorType != 87) {
                                        errorText += error.errorText + "\n"
                                    }
                                }
                                if (errorText.isNotEmpty()) {
                                    Utils.showErrorDialog(requireContext(), errorText)
                                }
                            } else {
                                Utils.showErrorDialog(requireContext(), "ADD tip error")
                            }
                        }
                    }

                    // The failure message must be non-null. If, after trimming, it parses as JSON
                    // with a msg field, that field is shown; anything else is shown as is.
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            val message = it.message!!
                            // A message that is not JSON, for example a timeout text, throws
                            // JSONException and becomes an empty object, so the raw message is
                            // shown.
                            val jsonObject = try { JSONObject(message.trim()) } catch (e: JSONException) { JSONObject() }
                            if (jsonObject.has("msg")) {
                                Utils.showErrorDialog(requireContext(), jsonObject.getString("msg"))
                            } else {
                                Utils.showErrorDialog(requireContext(), message)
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
     * Shows a long snackbar whose default content is replaced visually by the total_odds_popup
     * layout, which shows the total odd and opens the betslip when tapped.
     */
    private fun showTotalOdd(totalOdd: String?) {
        val snackbar = Snackbar.make(requireView(), "", Snackbar.LENGTH_LONG)

        val customSnackView = layoutInflater.inflate(R.layout.total_odds_popup, null)
        // The transparent background and zero padding let the custom view fill the snackbar
        // without the default frame.
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        val goToBetslipLayout: RelativeLayout = customSnackView.findViewById(R.id.go_to_betslip)
        val totalOddTextView: TextView = customSnackView.findViewById(R.id.oddsValue)
        totalOddTextView.text = totalOdd
        goToBetslipLayout.setOnClickListener{
            showBetslip()
        }

        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.setPadding(0, 0, 0, 0)
        // Index 0 places the custom view ahead of the snackbar's own, empty, content.
        snackbarLayout.addView(customSnackView, 0)
        snackbar.show()
    }

    /**
     * Requires this fragment to sit in a NavHostFragment whose parent is MainFragment, or the
     * casts throw ClassCastException. It highlights the sport menu, then opens the betslip.
     */
    fun showBetslip() {
        ((parentFragment as NavHostFragment).parentFragment as MainFragment).highlightSportMenu()

        // Pops the back stack up to and including rootSportsFragment before showing the betslip,
        // with slide animations both ways.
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
     * Removes a tip from the betslip when the network flag is set. On success it drops the tip and
     * game ids from CurrentObject and updates the User counters, with the same error-list handling
     * as addTip.
     */
    fun removeTip(id: Int, gameId: Int) {
        if (!CurrentObject.isNetwork) return
        val params   = HashMap<String, String?>()
        params["token"] = User.token
        params["tipId"] = id.toString()

        // Observed with the activity as lifecycle owner, so the callback is tied to the activity
        // rather than to this fragment's view.
        viewModel.removeTip(id).observe(requireActivity()) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data?.success!!) {
                            activity?.runOnUiThread {
                                if (it.data?.errorList != null && it.data?.errorList!!.isNotEmpty()) {
                                    // Show error dialog
                                    var errorText = ""
                                    for (error in it.data?.errorList!!) {
                                        if (error.errorType != 87) {
                                            errorText += error.errorText + "\n"
                                        }
                                    }
                                    if (errorText.isNotEmpty()) {
                                        Utils.showErrorDialog(requireContext(), errorText)
                                    }
                                } else {
                                    // Removing the game id clears the hasAddedTips mark for that
                                    // game on the next filter pass.
                                    CurrentObject.currentTips.remove(id)
                                    CurrentObject.currentGamesWithTips.remove(gameId)
                                    User.betslip = CurrentObject.currentTips.size
                                    if (it.data?.saldo != null) {
                                        User.balance = it.data?.saldo
                                        User.myBets = it.data.openTicketsCount
                                        User.betslip = it.data?.cntTips!!.toInt()
                                    }
                                }
                            }
                        } else {
                            // A refused removal always shows the fixed text, whatever errorList
                            // holds.
                            Utils.showErrorDialog(requireContext(), "REMOVE tip error")
                        }
                    }

                    // A failure shows the msg field when the message parses as JSON with one,
                    // otherwise the raw message.
                    Status.ERROR -> {
                        activity?.runOnUiThread {
                            val message = it.message!!
                            val jsonObject = try { JSONObject(message.trim()) } catch (e: JSONException) { JSONObject() }
                            if (jsonObject.has("msg")) {
                                Utils.showErrorDialog(requireContext(), jsonObject.getString("msg"))
                            } else {
                                Utils.showErrorDialog(requireContext(), message)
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
     * Opens a game screen when the network flag is set, passing the game id, its live state, its
     * source id, and ticket set to false.
     */
    fun showGame(id: Int, isLive: Boolean, sourceId: Int) {
        if (!CurrentObject.isNetwork) return
        val b = bundleOf(Pair("gameId", id), Pair("isLive", isLive), Pair("sourceId", sourceId), Pair("ticket", false))
        findNavController().navigate(R.id.action_homeFragment_to_gameFragment, b)
    }

    /**
     * Does nothing while the stored live count is 0; otherwise opens the live screen for the given
     * source id.
     */
    fun showLiveForSport(sourceId: Int) {
        if (GlobalVariablesHome.allLiveGamesCount == 0) return
        val b = bundleOf(Pair("sourceId", sourceId))
        findNavController().navigate(R.id.action_homeFragment_to_liveFragment2, b)
    }

    /**
     * Does nothing while allTodayGamesCount is 0. Otherwise it turns the today sport id back into
     * a tab name and opens the league games screen.
     */
    fun showTodayForSport() {
        if (GlobalVariablesHome.allTodayGamesCount == 0) return
        ((parentFragment as NavHostFragment).parentFragment as MainFragment).highlightSportMenu()

        // Reverses the tab mapping (1, 4, 5, 2); any other id gives an empty sport name.
        val sportName = when (CurrentObject.sportSourceIdToday) {
            1 -> getString(R.string.soccer)
            4 -> getString(R.string.ice_hockey)
            5 -> getString(R.string.tennis)
            2 -> getString(R.string.basketball)
            else -> ""
        }
        // The target screen reads the sport from CurrentObject.sportSourceIdForSports, so it is
        // set before navigating.
        CurrentObject.sportSourceIdForSports = CurrentObject.sportSourceIdToday
        // The country id is fixed at 2040000000, the league id is 0, and the country name shown is
        // the upcoming_games string.
        val b = bundleOf(
            Pair("countryId", 2040000000),
            Pair("leagueId", 0),
            Pair("sportName", sportName),
            Pair("countryName", getString(R.string.upcoming_games))
        )
        findNavController().navigate(
            R.id.countriesLeagueGamesFragment,
            b,
            NavOptions.Builder()
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build()
        )
    }

    /**
     * Highlights counterpart of showTodayForSport, guarded by allHighlightsGamesCount and passing
     * country id 2030000000 with the higlights string as the country name.
     */
    fun showHighlightsForSport() {
        if (GlobalVariablesHome.allHighlightsGamesCount == 0) return
        ((parentFragment as NavHostFragment).parentFragment as MainFragment).highlightSportMenu()

        val sportName = when (CurrentObject.sportSourceIdHighlights) {
            1 -> getString(R.string.soccer)
            4 -> getString(R.string.ice_hockey)
            5 -> getString(R.string.tennis)
            2 -> getString(R.string.basketball)
            else -> ""
        }
        // Sets the sport source id the target screen reads before navigating.
        CurrentObject.sportSourceIdForSports = CurrentObject.sportSourceIdHighlights
        val b = bundleOf(
            Pair("countryId", 2030000000),
            Pair("leagueId", 0),
            Pair("sportName", sportName),
            Pair("countryName", getString(R.string.higlights))
        )
        findNavController().navigate(
            R.id.countriesLeagueGamesFragment,
            b,
            NavOptions.Builder()
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build()
        )
    }

    /**
     * Delegates to MainFragment through the same NavHostFragment parent chain as showBetslip.
     */
    fun showVirtuals() {
        ((parentFragment as NavHostFragment).parentFragment as MainFragment).showVirtuals()
    }

    /**
     * Sets sportSourceIdForSports to 1, the soccer id in the tab mapping, and opens the league
     * games screen with country id 2040000000 and an empty country name, without custom
     * animations.
     */
    fun showSport() {
        CurrentObject.sportSourceIdForSports = 1
        val b = bundleOf(Pair("countryId", 2040000000),
            Pair("leagueId", 0), Pair("sportName", getString(R.string.soccer)), Pair("countryName", ""))
        findNavController().navigate(R.id.countriesLeagueGamesFragment, b)
    }

    /**
     * Records the tapped sport's id and source id in CurrentObject, then opens the countries
     * screen with its id, name and icon resource.
     */
    fun showPrematchForSport(id: Int, sourceId: Int, name: String, icon: Int) {
        ((parentFragment as NavHostFragment).parentFragment as MainFragment).highlightSportMenu()
        CurrentObject.sportIdForSports = id
        CurrentObject.sportSourceIdForSports = sourceId
        val b = bundleOf(Pair("sportId", id), Pair("sportName", name), Pair("sportIcon", icon))
        findNavController().navigate(R.id.countriesRootFragment, b, NavOptions.Builder()
            .setEnterAnim(R.anim.right_left)
            .setExitAnim(R.anim.right_left_bg)
            .setPopEnterAnim(R.anim.left_right_bg)
            .setPopExitAnim(R.anim.left_right)
            .build()
        )
    }

    /**
     * Writes the same id, 1900000001, into the sport and outrights fields of CurrentObject, plus
     * category 1900000011. It then opens the league games screen with that category as the country
     * id.
     */
    fun showPrematchForEuro2024(name: String) {
        ((parentFragment as NavHostFragment).parentFragment as MainFragment).highlightSportMenu()
        CurrentObject.sportIdForSports = 1900000001
        CurrentObject.sportSourceIdForSports = 1900000001
        CurrentObject.outrightsSportId = 1900000001
        CurrentObject.outrightsSportSourceId = 1900000001
        CurrentObject.outrightsCategoryId = 1900000011
        val b = bundleOf(Pair("countryId", 1900000011), Pair("countryName", ""), Pair("sportName", name), Pair("leagueId", 0))
        findNavController().navigate(R.id.countriesLeagueGamesFragment, b, NavOptions.Builder()
            .setEnterAnim(R.anim.right_left)
            .setExitAnim(R.anim.right_left_bg)
            .setPopEnterAnim(R.anim.left_right_bg)
            .setPopExitAnim(R.anim.left_right)
            .build()
        )
    }

}
