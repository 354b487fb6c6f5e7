/*
 * Shows the live betting screen, which has a horizontal list of sports built from two merged
 * league requests, a spinner of bet markets, and a list of games that each carry one bet and that
 * bet's tips. onCreateView sets up the sports list first and then the games list. A main-thread
 * Handler posted in onResume re-runs getLiveGames every 5000 ms, and onPause stops it and saves
 * both lists' scroll state into shared objects so a later view can restore them without new
 * requests. Each games response goes from getLive or getToday through getLiveFilters, which
 * rebuilds the market spinner and picks the bets for the chosen market, into fillLiveGames, which
 * orders the games, attaches bets and tips and submits them to the adapter. Adapters, lists and
 * selection state live in the CurrentObject, GlobalVariablesLive and User objects, so they outlive
 * any one instance of this fragment.
 */
package sk.calderen.starbet24.ui.live

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.GamesListAdapter
import sk.calderen.starbet24.adaper.SportsListAdapter
import sk.calderen.starbet24.data.model.Bet
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.data.model.GamesResponse
import sk.calderen.starbet24.data.model.League
import sk.calderen.starbet24.data.model.Sport
import sk.calderen.starbet24.data.model.Tip
import sk.calderen.starbet24.databinding.LiveFragmentBinding
import sk.calderen.starbet24.ui.main.MainFragment
import sk.calderen.starbet24.utils.CurrentObject.currentGamesWithTips
import sk.calderen.starbet24.utils.CurrentObject.currentLiveScreenBet
import sk.calderen.starbet24.utils.CurrentObject.currentTips
import sk.calderen.starbet24.utils.CurrentObject.fragmentMode
import sk.calderen.starbet24.utils.CurrentObject.headerSubTitle
import sk.calderen.starbet24.utils.CurrentObject.headerTitle
import sk.calderen.starbet24.utils.CurrentObject.isNetwork
import sk.calderen.starbet24.utils.CurrentObject.listenerLive
import sk.calderen.starbet24.utils.CurrentObject.sportIdForSports
import sk.calderen.starbet24.utils.CurrentObject.sportSourceId
import sk.calderen.starbet24.utils.CurrentObject.sportSourceIdForSports
import sk.calderen.starbet24.utils.GlobalVariablesLive.adapterBetsLive
import sk.calderen.starbet24.utils.GlobalVariablesLive.adapterLiveGames
import sk.calderen.starbet24.utils.GlobalVariablesLive.adapterSportList
import sk.calderen.starbet24.utils.GlobalVariablesLive.betList
import sk.calderen.starbet24.utils.GlobalVariablesLive.betsLive
import sk.calderen.starbet24.utils.GlobalVariablesLive.gamesLive
import sk.calderen.starbet24.utils.GlobalVariablesLive.liveSortingByLeague
import sk.calderen.starbet24.utils.GlobalVariablesLive.mainLiveHandler
import sk.calderen.starbet24.utils.GlobalVariablesLive.recyclerViewStateLiveGames
import sk.calderen.starbet24.utils.GlobalVariablesLive.recyclerViewStateSports
import sk.calderen.starbet24.utils.GlobalVariablesLive.sportList
import sk.calderen.starbet24.utils.GlobalVariablesLive.tipsLive
import sk.calderen.starbet24.utils.LiveSportChangeListener
import sk.calderen.starbet24.utils.User.balance
import sk.calderen.starbet24.utils.User.betslip
import sk.calderen.starbet24.utils.User.myBets
import sk.calderen.starbet24.utils.User.token
import sk.calderen.starbet24.utils.Utils
import sk.calderen.starbet24.utils.stableSort

/**
 * The Hilt annotation is given the Fragment class and the class extends the generated
 * Hilt_LiveFragment directly, so dependency injection for this fragment happens in that base
 * class.
 */
@AndroidEntryPoint(Fragment::class)
class LiveFragment : Hilt_LiveFragment() {

    /**
     * Click callback that reports the adapter position together with the clicked view.
     */
    interface OnItemClickListener {
        fun onItemClicked(position: Int, view: View)
    }

    /**
     * Set in onCreateView. The binding getter below asserts it is non-null, so any access before
     * the view is inflated throws.
     */
    private var _binding: LiveFragmentBinding? = null

    private val binding get() = _binding!!

    /**
     * This is 1 right after the user picks a market in the spinner and 0 otherwise. fillLiveGames
     * passes it to submitList and then resets 1 to 0, so only the first list update after a market
     * change carries 1.
     */
    var mode: Int = 0

    /**
     * Each request method on this view model returns a LiveData, and this fragment observes that
     * LiveData for the outcome of one request.
     */
    private val viewModel: LiveViewModel by viewModels()
    companion object {
        fun newInstance() = LiveFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned root itself.
        _binding = LiveFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        binding.highlights.setOnClickListener { showHighlights() }
        binding.today.setOnClickListener { showToday() }
        binding.soccer.setOnClickListener { showSoccer() }
        // When offline, neither list is set up, so only the layout and the three navigation
        // buttons are active.
        if (isNetwork) {
            // initSports runs before initLive. Each one either restores state that onPause saved
            // or starts fresh.
            initSports()

            initLive()
        }
        return root
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initLive() {
        // The spinner adapter wraps the shared betList itself. getLiveFilters only has to change
        // betList and call notifyDataSetChanged for the spinner to follow.
        adapterBetsLive = ArrayAdapter(
            requireContext(),
            R.layout.simple_spinner_item, betList
        )
        adapterBetsLive.setDropDownViewResource(R.layout.simple_spinner_item_dropdown)
        // A null saved state means no earlier view saved its scroll position in onPause. In that
        // case a new games adapter is created and the market spinner stays hidden until a response
        // arrives.
        if (recyclerViewStateLiveGames == null) {
            adapterLiveGames = GamesListAdapter(
                requireActivity(),
                this
            )
            binding.spLiveBetsBlock.visibility = View.GONE
        } else {
            // The shared adapter outlives the previous fragment instance, so it has to be pointed
            // at this one before any item callback reaches it.
            adapterLiveGames.currentFragment = this
            // Only a non-empty restored list hides the placeholder and shows the spinner. An empty
            // one keeps the layout's default visibility.
            if (adapterLiveGames.itemCount > 0) {
                binding.livePlaceholder.visibility = View.GONE
                binding.spLiveBetsBlock.visibility = View.VISIBLE
            }
        }

        val llmLiveGames = LinearLayoutManager(requireActivity())
        binding.liveGamesList.layoutManager = llmLiveGames
        binding.liveGamesList.adapter = adapterLiveGames

        // The layout manager state is restored after the adapter is attached, which puts the list
        // back at the position saved in onPause.
        if (recyclerViewStateLiveGames != null) {
            binding.liveGamesList.adapter?.notifyDataSetChanged()
            binding.liveGamesList.layoutManager?.onRestoreInstanceState(recyclerViewStateLiveGames)
        } else {
            // The refresh handler is only created on a fresh start. On a restore, the shared
            // handler made by an earlier view is reused for the post in onResume.
            mainLiveHandler = Handler(Looper.getMainLooper())
        }
        binding.spLiveBets.adapter = adapterBetsLive
        binding.spLiveBets.onItemSelectedListener = object : OnItemSelectedListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The chosen label is stored in the shared currentLiveScreenBet, and the games are
                // reloaded with mode 1. A Spinner also reports its initial selection once its
                // adapter is attached, so a load can start here without a user tap.
                currentLiveScreenBet = betList[position]
                changeBets()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // Toggling the sort switch re-orders the games already loaded, without a new request.
        binding.sortLive.setOnClickListener { fillLiveGames() }
    }
    /**
     * Navigates to the game screen with the game id, the live flag, the current sportSourceId and
     * ticket set to false. When offline it does nothing.
     */
    fun showGame(id: Int, isLive: Boolean) {
        if (!isNetwork) return
        if ( isNetwork) {
            findNavController().navigate(R.id.action_liveFragment2_to_gameFragment,
                bundleOf("gameId" to id, "isLive" to isLive, "sourceId" to sportSourceId, "ticket" to false))
        }
    }


    /**
     * Marks the next list update as a market change before fetching again.
     */
    fun changeBets() {
        mode = 1
        getLiveGames()
    }

    fun getLiveGames() {
        binding.liveNoGames.visibility = View.GONE
        binding.liveProgress.visibility = View.VISIBLE
        // Only these sportSourceId values use the upcoming-and-live request. Every other value
        // uses the today request. For example, sportSourceId 3 goes to getToday.
        if ( sportSourceId == 1
            || sportSourceId == 2
            || sportSourceId == 4
            || sportSourceId == 5
            || sportSourceId == 137
            || sportSourceId == 1900000001
        ) {
            getLive()
        } else {
            getToday()
        }
    }

    private fun getToday() {
        // This is the same pattern as getLive. Any change to the response handling in one of them
        // needs the same change in the other.
        val todayGames = viewModel.getTodayGamesForSport(sportSourceId)
        todayGames.observe(viewLifecycleOwner, { requestLiveProcess ->
            if (requestLiveProcess == null) return@observe
            // Once the status leaves LOADING, every observer this view has on that LiveData is
            // removed, so each call handles one result and the 5000 ms polling does not pile up
            // observers.
            if (requestLiveProcess.status != Status.LOADING) todayGames.removeObservers(viewLifecycleOwner)
            when (requestLiveProcess.status) {
                Status.SUCCESS -> {
                    // A SUCCESS status still needs the body's success flag to be true. When the
                    // flag is false, the server's msg is shown in a toast and the empty message
                    // appears.
                    if (requestLiveProcess.data?.success!!) {
                        // Only a non-empty game list goes on to getLiveFilters. An empty list
                        // shows emptyMsg and hides the list, the spinner and the progress bar.
                        if (!requestLiveProcess.data?.gameItems.isNullOrEmpty()) {
                            getLiveFilters(requestLiveProcess.data!!)

                            binding.emptyMsg.visibility = View.GONE
                            binding.livePlaceholder.visibility = View.GONE
                            binding.spLiveBetsBlock.visibility = View.VISIBLE
                            binding.liveGamesList.visibility = View.VISIBLE
                        } else{
                            binding.emptyMsg.visibility = View.VISIBLE
                            binding.livePlaceholder.visibility = View.GONE
                            binding.liveProgress.visibility = View.GONE
                            binding.spLiveBetsBlock.visibility = View.GONE
                            binding.liveGamesList.visibility = View.GONE
                        }
                    } else {
                        activity?.runOnUiThread {
                            Toast.makeText(
                                requireContext(),
                                requestLiveProcess.data!!.msg,
                                Toast.LENGTH_SHORT
                            ).show()
                            binding.emptyMsg.visibility = View.VISIBLE
                            binding.livePlaceholder.visibility = View.GONE
                            binding.liveProgress.visibility = View.GONE
                            binding.spLiveBetsBlock.visibility = View.GONE
                            binding.liveGamesList.visibility = View.GONE
                        }
                    }
                }
                // A request error shows the placeholder and liveNoGames rather than emptyMsg, so a
                // failed request looks different from an empty result.
                Status.ERROR -> {
                    activity?.runOnUiThread {
                        Toast.makeText(
                            requireContext(),
                            requestLiveProcess.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.livePlaceholder.visibility = View.VISIBLE
                        binding.liveProgress.visibility = View.GONE
                        binding.liveNoGames.visibility = View.VISIBLE
                        binding.spLiveBetsBlock.visibility = View.GONE
                        binding.liveGamesList.visibility = View.GONE
                    }
                }
                Status.LOADING -> {
                }
            }
        })
    }

    private fun getLive() {
            // This is the same flow as getToday, but it calls the upcoming-and-live request for
            // the current sportSourceId.
            val liveGames = viewModel.getUpcomingAndLiveGamesForSport(sportSourceId)
            liveGames.observe(viewLifecycleOwner, { requestLiveProcess ->
            if (requestLiveProcess == null) return@observe
            // Removing the observers after the first non-LOADING result keeps each poll to a
            // single handled response.
            if (requestLiveProcess.status != Status.LOADING) liveGames.removeObservers(viewLifecycleOwner)
            when (requestLiveProcess.status) {
                Status.SUCCESS -> {
                    if (requestLiveProcess.data?.success!!) {

                        if (!requestLiveProcess.data?.gameItems.isNullOrEmpty()) {
                            // The game list is non-empty at this point, which is the only case in
                            // which the spinner, bets and games are rebuilt.
                            getLiveFilters(requestLiveProcess.data!!)

                            binding.emptyMsg.visibility = View.GONE
                            binding.livePlaceholder.visibility = View.GONE
                            binding.spLiveBetsBlock.visibility = View.VISIBLE
                            binding.liveGamesList.visibility = View.VISIBLE
                        } else{
                            binding.emptyMsg.visibility = View.VISIBLE
                            binding.livePlaceholder.visibility = View.GONE
                            binding.liveProgress.visibility = View.GONE
                            binding.spLiveBetsBlock.visibility = View.GONE
                            binding.liveGamesList.visibility = View.GONE
                        }
                    } else {
                        activity?.runOnUiThread {
                            Toast.makeText(
                                requireContext(),
                                requestLiveProcess.data!!.msg,
                                Toast.LENGTH_SHORT
                            ).show()
                            binding.emptyMsg.visibility = View.VISIBLE
                            binding.livePlaceholder.visibility = View.GONE
                            binding.liveProgress.visibility = View.GONE
                            binding.spLiveBetsBlock.visibility = View.GONE
                            binding.liveGamesList.visibility = View.GONE
                        }
                    }
                }
                // On a request error, the screen keeps its placeholder and shows liveNoGames. The
                // message is shown to the user as it comes.
                Status.ERROR -> {
                    activity?.runOnUiThread {
                        Toast.makeText(
                            requireContext(),
                            requestLiveProcess.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.livePlaceholder.visibility = View.VISIBLE
                        binding.liveProgress.visibility = View.GONE
                        binding.liveNoGames.visibility = View.VISIBLE
                        binding.spLiveBetsBlock.visibility = View.GONE
                        binding.liveGamesList.visibility = View.GONE
                    }
                }
                Status.LOADING -> {
                }
            }
        })
    }



    @SuppressLint("NotifyDataSetChanged")
    private fun getLiveFilters(live: GamesResponse) {
        val bets = live.bets!!
        // There is one entry per distinct bn, sorted in String order, so the spinner order does
        // not depend on the order of the response.
        val bn = bets.distinctBy { it.bn }.toMutableList()
        bn.sortBy { it.bn }
        // Each flag makes its grouped label appear at most once, however many bet names map to it.
        var isNecxt = false
        var isNecxtGame = false
        var isOver = false
        var isOver1st = false
        betList.clear()
        bn.forEach {
            if (!it.bn.isNullOrEmpty()) {
                // Names that start with either prefix, ignoring case, collapse into the single
                // next_goal label.
                if (it.bn.startsWith("Näch", true) || it.bn.startsWith("which", true)) {
                    if (!isNecxt) {
                        betList += getString(R.string.next_goal)
                        isNecxt = true
                    }
                }
                else if ((it.bn.contains("goal in", true) && it.bn.contains("1st", true))
                        || (it.bn.contains("1.", true) && it.bn.contains("Näch", true))) {
                    if (!isNecxtGame) {
                        betList += resources.getString(R.string.half_next_goal)
                        isNecxtGame = true
                    }
                }
                else if (it.bn.contains("Hand", true) && it.bn.contains("[2-9]".toRegex())) {
                    // handicap markets with these lines are not offered as filters
                }
                else if (it.bn.startsWith("Over", true)
                    || it.bn.startsWith("Über", true)) {
                    if (!isOver) {
                        betList += resources.getString(R.string.over_under)
                        isOver = true
                    }
                }
                else if (it.bn.startsWith("Totals", true)) {
                    if (!isOver) {
                        betList += "Totals"
                        isOver = true
                    }
                } else if (
                    it.bn.contains("1st", true) && it.bn.contains("Over", true)
                            || (it.bn.contains("1.", true) && it.bn.contains("Über", true))
                ) {
                    if (!isOver1st) {
                        betList += resources.getString(R.string.half_over_under)
                        isOver1st = true
                    }
                } else {
                    // Any other name is shown exactly as it is.
                    betList += it.bn
                }
            }
        }


        // The spinner is notified in place because its adapter holds betList itself.
        adapterBetsLive.notifyDataSetChanged()
        // This only happens when no market has been chosen yet. The first bn in sorted order
        // becomes the selection, and spinner position 0 is selected.
        if (currentLiveScreenBet.isNullOrEmpty()) {
            currentLiveScreenBet = bn[0].bn
            binding.spLiveBets.setSelection(0)
        }

        gamesLive.clear()
        tipsLive.clear()
        betsLive.clear()
        // gamesLive is now the response's own list rather than a copy. The cast requires gameItems
        // to be an ArrayList.
        gamesLive = live.gameItems as ArrayList<GameItem>
        // Games that already have tips on the betslip get flagged so the adapter can mark them.
        currentGamesWithTips.forEach {
            gamesLive.firstOrNull { p -> p.id == it }?.hasAddedTips = true
        }
        var filteredBets: List<Bet>
        
        // The chosen label picks the filter. Grouped labels map back to bn patterns, and any other
        // label is matched as a prefix of bn. For example, choosing next_goal keeps bets whose bn
        // contains 'which' in any case, or starts with the case-sensitive prefix.
        if (currentLiveScreenBet.contains(getString(R.string.first))
            && currentLiveScreenBet.contains(getString(R.string.over_under))) {
            filteredBets = live.bets!!.filter { (it.bn.contains(getString(R.string.first)) && it.bn.contains(getString(R.string.over_under))) }
        }
        else if (currentLiveScreenBet.startsWith(getString(R.string.half_next_goal))) {
            filteredBets = live.bets!!.filter { (it.bn.contains(getString(R.string.first)) && it.bn.contains(getString(R.string.goal_in))) }
        }
        else if (currentLiveScreenBet.startsWith(getString(R.string.next_goal))) {
            filteredBets = live.bets!!.filter { it.bn.contains("which", true) || it.bn.startsWith("Näch") }
        }
        else {
            filteredBets = live.bets!!.filter { it.bn.startsWith(currentLiveScreenBet) }
        }

        
        // Over/under-style markets are judged from the first filtered bet only. For them, just the
        // bets with balanced equal to 1 are kept; all other markets keep every filtered bet.
        if (filteredBets.isNotEmpty() && (filteredBets[0].bn.contains("Over", true)
                || filteredBets[0].bn.contains("Über", true)
                || filteredBets[0].bn.contains("Totals", true))) {
            betsLive = filteredBets.filter { it.balanced == 1 } as ArrayList<Bet>
        } else {
            betsLive = filteredBets as ArrayList<Bet>
        }
        // The cast requires tips to be an ArrayList. fillLiveGames later groups these tips by bid.
        tipsLive = live.tips as ArrayList<Tip>
        fillLiveGames()
    }

    /**
     * Uses a Snackbar with empty text as a carrier. Its padding is cleared and the custom popup is
     * added as its first child. If the fragment has no view, it returns without showing anything.
     */
    private fun showTotalOdd(totalOdd: String) {
        val contactPopup = Snackbar.make(view ?: return, "", Snackbar.LENGTH_LONG)

        // The popup is inflated with a null parent, so the root's layout parameters from the XML
        // are not applied.
        val totalOddView = layoutInflater.inflate(R.layout.total_odds_popup, null)

        val goToBetslip = totalOddView.findViewById<RelativeLayout>(R.id.go_to_betslip)
        totalOddView.findViewById<TextView>(R.id.oddsValue).text = totalOdd

        // Tapping the popup opens the betslip by the same route as showBetslip.
        goToBetslip.setOnClickListener {
            showBetslip()
        }

        val layout = contactPopup.view as Snackbar.SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        layout.addView(totalOddView, 0)
        contactPopup.show()
    }

    /**
     * Expects this fragment to sit in a NavHostFragment whose parent is MainFragment; any other
     * host makes the casts throw. The navigation pops up to and including rootSportsFragment, so
     * those screens leave the back stack when the betslip opens.
     */
    fun showBetslip() {
        (parentFragment as NavHostFragment).parentFragment.let {
            (it as MainFragment).highlightSportMenu()
        }
        findNavController().navigate(
        R.id.betslipFragment, null, NavOptions.Builder()
            .setPopUpTo(R.id.rootSportsFragment, true)
            .setEnterAnim(R.anim.right_left)
            .setExitAnim(R.anim.right_left_bg)
            .setPopEnterAnim(R.anim.left_right_bg)
            .setPopExitAnim(R.anim.left_right)
            .build()
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun fillLiveGames() {
        // Tells the adapter whether the current sport uses sportSourceId 1.
        adapterLiveGames.soccer = sportSourceId == 1
        // Bets are sorted by gameId. sortWith is stable, so among bets of the same game the
        // response order is kept. The matching loop below takes the first of them.
        betsLive.sortWith { b1, b2 -> b1.gameId.compareTo(b2.gameId) }

        // When the switch is checked, the games get one flat sort: liveDataState descending, then
        // lsk descending, league id, game date and liveLn.
        if (binding.sortLive.isChecked) {
            gamesLive.sortWith(
                compareByDescending<GameItem> { it.liveDataState }
                    .thenByDescending { it.lsk }
                    .thenBy { it.leagueId }
                    .thenBy(GameItem::gameDate)
                    .thenBy(GameItem::liveLn)
            )
        } else {
            // When the switch is unchecked, games with liveDataState 2 are grouped by league and
            // placed first, followed by games with a state below 2 in date order. Games with a
            // state above 2 are in neither list, so they drop out of gamesLive.
            val liveGamesWith2Live = gamesLive.filter { game -> game.liveDataState == 2} as ArrayList<GameItem>
            var i = 0
            // sort key per game: highest match minute in its league, then the league id
            liveGamesWith2Live.map {
                // For example, league 7 with games at mp 34 and 80 gives ' 80    7' for both
                // games. The fixed widths make String order follow numeric order while mp fits in
                // three digits.
                it.sortDate = String.format("%3d %4d", liveGamesWith2Live.filter { p ->  p.leagueId == liveGamesWith2Live[i].leagueId }.maxOf { p -> p.mp }, liveGamesWith2Live[i].leagueId)
                i++
            }
            // The comparator orders by sortDate descending, so the league with the highest mp
            // comes first. Within one league it orders by lsk descending.
            liveSortingByLeague.stableSort(
                liveGamesWith2Live,
                compareByDescending<GameItem>{ it.sortDate }
                .thenBy { it.leagueId }
                .thenByDescending { it.lsk }
            )
            // Games that have not started yet follow the live block, earliest date first.
            val liveGamesNotStarted = gamesLive.filter { game -> game.liveDataState < 2 } as ArrayList<GameItem>
            liveGamesNotStarted.sortBy { it.gameDate }
            gamesLive.clear()
            gamesLive.addAll(liveGamesWith2Live)
            gamesLive.addAll(liveGamesNotStarted)
            Log.e("", "")
        }

        // Tips already on the betslip are marked checked in the shared tip list before they are
        // grouped under bets.
        currentTips.forEach {
            tipsLive.firstOrNull { p -> p.id == it }?.checked = true
        }

        val sortedBetsLive: MutableList<Bet> = ArrayList()
        // Each bet's tip list is rebuilt from scratch by matching tip bid to bet id, then sorted
        // by sn.
        for (i in betsLive.indices) {
            betsLive[i].tips = arrayListOf()
            for (j in tipsLive) {
                if (betsLive[i].id == j.bid) {
                    betsLive[i].tips?.add(j)
                }
            }
            betsLive[i].tips?.sortBy { it.sn }
            // For two-tip bets, a leading '-' is moved last by reversing the order. For example,
            // sn values ['-', 'X'] become ['X', '-'].
            if (betsLive[i].tips != null && betsLive[i].tips?.size == 2) {
                if (betsLive[i].tips?.get(0)?.sn == "-") {
                    betsLive[i].tips?.sortByDescending { it.sn }
                }
            }
            if (betsLive[i].tips != null && betsLive[i].tips?.size == 3) {
                // For three-tip bets, a leading none entry swaps with the second one: also reads
                // index 1, writes index 0 into index 1, and then stores the old index 1 at index
                // 0. For example, [none, A, B] becomes [A, none, B].
                if (betsLive[i].tips!![0].sn == getString(R.string.none)) {
                    betsLive[i].tips!![0] = betsLive[i].tips!![1].also { betsLive[i].tips!![1] = betsLive[i].tips!![0] }
                }
            }
        }
        val sortedGamesLive: MutableList<GameItem> = mutableListOf()
        // Each game gets the current sportSourceId and the first bet whose gameId matches. Games
        // with no matching bet are left unchanged and are still listed.
        for (i in gamesLive.indices) {
            gamesLive[i].sportSourceId = sportSourceId
            for (j in betsLive.indices) {
                if (betsLive[j].gameId == gamesLive[i].id) {
                    gamesLive[i].bet = betsLive[j]
                    break
                }
            }
            sortedGamesLive += gamesLive[i]
        }


        // The adapter update and the preloader change run on the UI thread. The mode is reset
        // afterwards so later polls pass 0.
        activity?.runOnUiThread {
            adapterLiveGames.submitList(sortedGamesLive, sortedBetsLive, mode)
            binding.preloader.visibility = View.GONE
            if (mode==1) mode = 0
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initSports() {
        if (recyclerViewStateSports == null) {
            getLiveSports()
        }
        else {
            val llmSports = LinearLayoutManager(
                requireActivity(), RecyclerView.HORIZONTAL, false
            )
            binding.sportsList.layoutManager = llmSports
            binding.sportsList.adapter = adapterSportList
            binding.preloader.visibility = View.GONE
            binding.sportsList.layoutManager?.onRestoreInstanceState(recyclerViewStateSports)
        }
    }


    private fun getLiveSports() {
        // Chains two requests. The live leagues arrive first and are passed to getSports, which
        // loads the full list and merges the two. This observer is never removed, so every further
        // SUCCESS emission runs the chain again.
        binding.preloader.visibility = View.VISIBLE
        viewModel.getLiveSports().observe(viewLifecycleOwner, { requestLiveProcess ->
            if (requestLiveProcess == null) return@observe
            when (requestLiveProcess.status) {
                Status.SUCCESS -> {
                    getSports(requestLiveProcess.data?.leagues)
                }
                Status.ERROR -> {
                    binding.preloader.visibility = View.GONE
                    Log.e("Sports", requestLiveProcess.message!!)
                    activity?.runOnUiThread{
                        Toast.makeText(requireContext(), requestLiveProcess.message, Toast.LENGTH_SHORT).show()
                    }
                }
                Status.LOADING -> {
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getSports(liveSports: List<League>?) {
        // The preloader stays visible until the full sports request succeeds or fails.
        binding.preloader.visibility = View.VISIBLE
        viewModel.getSports().observe(viewLifecycleOwner, { requestLiveProcess ->
            if (requestLiveProcess == null) return@observe
            when (requestLiveProcess.status) {
                Status.SUCCESS -> {
                    binding.preloader.visibility = View.GONE
                    // liveSports must be non-null here, so the live request has to have delivered
                    // leagues.
                    fillSports(requestLiveProcess.data?.leagues as ArrayList<League>, liveSports!!)
                }
                Status.ERROR -> {
                    binding.preloader.visibility = View.GONE
                    Log.e("Sports", requestLiveProcess.message!!)
                    activity?.runOnUiThread{
                        Toast.makeText(requireContext(), requestLiveProcess.message, Toast.LENGTH_SHORT).show()
                    }
                }
                Status.LOADING -> {
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun fillSports(sports: ArrayList<League>?, liveSports: List<League>) {
        // Live leagues are appended after the full list, so for duplicate ids distinctBy keeps the
        // full list's entry. The live counts are copied over in the loop below.
        if (sports != null) {
            sports.addAll(liveSports)
        }
        val distinctSports = sports?.distinctBy { p -> p.id }
        distinctSports?.sortedBy { it.sortKey }
        for (v in distinctSports!!.indices) {
            // Ids above 2000000000 are left out of the sports list.
            if (distinctSports[v].id <= 2000000000) {
                // The icon is chosen by sourceId. Any value not listed falls back to the
                // all-sports icon.
                var icon: Int = when (distinctSports[v].sourceId) {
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
                    else -> R.drawable.ic_all_sports
                }
                // Every sport starts with count 0, which the live leagues below may overwrite.
                sportList += Sport(
                    distinctSports[v].sourceId,
                    distinctSports[v].id,
                    distinctSports[v].name,
                    icon,
                    0,
                    distinctSports[v].sortKey
                )
            }
        }


        // Counts are matched by league id. Sports with no live entry keep 0, so after sorting they
        // follow the live sports in name order. For example, counts 3, 0 and 5 sort to 5, 3, 0.
        for (s in liveSports.indices) {
            for (v in sportList.indices) {
                if (liveSports[s].id == sportList[v].id) {
                    sportList[v].count = liveSports[s].count
                }
            }
        }

        sportList.sortWith(compareByDescending<Sport> { it.count }.thenBy { it.name })
        // The adapter gets mode 1 and this fragment as its host.
        adapterSportList = SportsListAdapter(
            requireContext(), sportList, 1, this)
        val llmSports = LinearLayoutManager(
            requireActivity(), RecyclerView.HORIZONTAL, false
        )
        binding.sportsList.layoutManager = llmSports
        binding.sportsList.adapter = adapterSportList
        // The click on the first row is posted so it runs after the RecyclerView has laid out.
        // Before layout, findViewHolderForAdapterPosition returns null.
        binding.sportsList.post {
            val viewHolder: RecyclerView.ViewHolder? =
                binding.sportsList.findViewHolderForAdapterPosition(
                    0
                )
            viewHolder?.itemView?.performClick()
        }
        // This runs before the posted click above, so it reads the adapter's selection as it was
        // when the adapter was created.
        if (adapterSportList.selectedPos >= 0) headerTitle =  sportList[adapterSportList.selectedPos].name
        // fragmentMode toggles between 1 and 2. Any other value is left as it is.
        if (fragmentMode == 1) {
            fragmentMode = 2
        } else {
            if (fragmentMode == 2) fragmentMode = 1
        }


    }


    /**
     * Offline calls do nothing. The result is observed with the activity as its owner, so the
     * observer lasts as long as the activity and is never removed here.
     */
    fun addTip(id: Int, gameId: Int) {
        if (!isNetwork) return
        val params = HashMap<String, Any?>()
        params["token"] = token
        params["tipId"] = id.toString()
        viewModel.addTip(id, true).observe(requireActivity(), { requestAddTipProcess ->
            if (requestAddTipProcess == null) return@observe
            when (requestAddTipProcess.status) {
                Status.SUCCESS -> {
                    // A success flag with a non-empty error list does not record the tip. Texts of
                    // type 87 are left out of the dialog, so if every error has type 87, no dialog
                    // appears and the tip is still not recorded.
                    if (requestAddTipProcess.data?.success!!) {
                        activity?.runOnUiThread {
                            var errorStr: String = ""
                            if (!requestAddTipProcess.data?.errorList.isNullOrEmpty()) {
                                for (item in requestAddTipProcess.data?.errorList!!) {
                                    if (item.errorType != 87) {
                                        errorStr += item.errorText + "\n"
                                    }
                                }
                                if (errorStr.isNotEmpty() && errorStr.length>0) {
                                    Utils.showErrorDialog(requireContext(), errorStr)
                                }
                            } else {
                                // The tip is recorded locally first, and betslip takes the local
                                // count. When the reply carries saldo, balance, myBets and betslip
                                // are overwritten from the server's values.
                                currentTips.add(id)
                                currentGamesWithTips.add(gameId)
                                betslip = currentTips.size
                                showTotalOdd(requestAddTipProcess.data!!.totalOdd)
                                if (requestAddTipProcess.data!!.saldo!=null) {
                                    balance = requestAddTipProcess.data!!.saldo!!
                                    myBets = requestAddTipProcess.data!!.openTicketsCount!!
                                    betslip = requestAddTipProcess.data!!.cntTips!!
                                }
                            }
                        }
                    } else {
                        // When the success flag is false, the same error text is built. If the
                        // error list is empty, a fixed message is shown instead.
                        var errorStr: String = ""
                        if (!requestAddTipProcess.data?.errorList.isNullOrEmpty()) {
                            for (item in requestAddTipProcess.data?.errorList!!) {
                                if (item.errorType != 87) {
                                    errorStr += item.errorText + "\n"
                                }
                            }
                            if (errorStr.isNotEmpty() && errorStr.length>0) {
                                Utils.showErrorDialog(requireContext(), errorStr)
                            }
                        } else {
                            Utils.showErrorDialog(requireContext(), "ADD tip error")
                        }
                    }
                }
                Status.ERROR -> {
                    activity?.runOnUiThread {
                        // The error message is JSON, or plain text that is shown as it is.
                        val resp = runCatching { JSONObject(requestAddTipProcess.message!!.trim()) }.getOrElse { JSONObject() }
                        if (resp.has("msg")) {
                            Utils.showErrorDialog(requireContext(), resp.getString("msg"))
                        } else {
                            Utils.showErrorDialog(requireContext(), requestAddTipProcess.message)
                        }
                    }
                }
                Status.LOADING -> {
                }
            }
        })
    }

    /**
     * Mirrors addTip for removal. On success it removes id and gameId from the shared collections
     * and updates the counts, but it shows no total-odds popup.
     */
    fun removeTip(id: Int, gameId: Int) {
        if (!isNetwork) return
        val params = HashMap<String, Any?>()
        params["token"] = token
        params["tipId"] = id.toString()
        viewModel.removeTip(id).observe(requireActivity(), { requestRemoveTipProcess ->
            if (requestRemoveTipProcess == null) return@observe
            when (requestRemoveTipProcess.status) {
                Status.SUCCESS -> {
                    // As in addTip, an error list makes the call count as failed, and entries of
                    // type 87 are left out of the dialog.
                    if (requestRemoveTipProcess.data?.success!!) {
                        activity?.runOnUiThread {
                            var errorStr: String = ""
                            if (!requestRemoveTipProcess.data?.errorList.isNullOrEmpty()) {
                                for (item in requestRemoveTipProcess.data?.errorList!!) {
                                    if (item.errorType != 87) {
                                        errorStr += item.errorText + "\n"
                                    }
                                }
                                if (errorStr.isNotEmpty() && errorStr.length>0) {
                                    Utils.showErrorDialog(requireContext(), errorStr)
                                }
                            } else {
                                // Local removal comes first. Server values replace balance, myBets
                                // and betslip only when the reply has saldo.
                                currentTips.remove(id)
                                currentGamesWithTips.remove(gameId)
                                betslip = currentTips.size
                                if (requestRemoveTipProcess.data!!.saldo!=null) {
                                    balance = requestRemoveTipProcess.data!!.saldo!!
                                    myBets = requestRemoveTipProcess.data!!.openTicketsCount!!
                                    betslip = requestRemoveTipProcess.data!!.cntTips!!
                                }
                            }
                        }
                    } else {
                        var errorStr: String = ""
                        if (!requestRemoveTipProcess.data?.errorList.isNullOrEmpty()) {
                            for (item in requestRemoveTipProcess.data?.errorList!!) {
                                if (item.errorType != 87) {
                                    errorStr += item.errorText + "\n"
                                }
                            }
                            if (errorStr.isNotEmpty() && errorStr.length>0) {
                                Utils.showErrorDialog(requireContext(), errorStr)
                            }
                        } else {
                            Utils.showErrorDialog(requireContext(), "Remove tip error")
                        }
                    }
                }
                Status.ERROR -> {
                    activity?.runOnUiThread {
                        // An error body that cannot be parsed falls back to showing the raw
                        // message.
                        val resp = runCatching { JSONObject(requestRemoveTipProcess.message!!.trim()) }.getOrElse { JSONObject() }
                        if (resp.has("msg")) {
                            Utils.showErrorDialog(requireContext(), resp.getString("msg"))
                        } else {
                            Utils.showErrorDialog(requireContext(), requestRemoveTipProcess.message)
                        }
                    }
                }
                Status.LOADING -> {
                }
            }
        })
    }


    /**
     * Reschedules itself every 5000 ms even when offline or detached, so polling continues until
     * onPause removes it. It only fetches while online and added.
     */
    private val updateLiveGames = object : Runnable {
        override fun run() {
            if (isNetwork && isAdded) {
                getLiveGames()
            }
            mainLiveHandler.postDelayed(this, 5000)
        }
    }


    /**
     * Opens the league-games screen with the fixed countryId shown, leagueId 0 and the today
     * title. It pops sportFragment inclusively and sets sportSourceIdForSports to 1 first.
     */
    fun showToday() {
        (parentFragment as NavHostFragment).parentFragment.let {
            (it as MainFragment).highlightSportMenu()
        }
        sportSourceIdForSports = 1
        findNavController().navigate(R.id.countriesLeagueGamesFragment,
            bundleOf("countryId" to 2020000000, "leagueId" to 0, "sportName" to getString(R.string.today), "countryName" to ""),
            NavOptions.Builder()
            .setPopUpTo(R.id.sportFragment, true)
            .setEnterAnim(R.anim.right_left)
            .setExitAnim(R.anim.right_left_bg)
            .setPopEnterAnim(R.anim.left_right_bg)
            .setPopExitAnim(R.anim.left_right)
            .build()
        )
    }



    /**
     * Same as showToday but with a different countryId and title, and it keeps the back stack
     * instead of popping sportFragment.
     */
    fun showHighlights() {
        (parentFragment as NavHostFragment).parentFragment.let {
            (it as MainFragment).highlightSportMenu()
        }
        sportSourceIdForSports = 1
        findNavController().navigate(R.id.countriesLeagueGamesFragment,
            bundleOf("countryId" to 2030000000, "leagueId" to 0, "sportName" to getString(R.string.higlights), "countryName" to ""),
            NavOptions.Builder()
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build()
        )
    }

    /**
     * Sets both shared sport ids before opening the country list for sportId 2 with the soccer
     * title and icon.
     */
    fun showSoccer() {
        (parentFragment as NavHostFragment).parentFragment.let {
            (it as MainFragment).highlightSportMenu()
        }
        sportIdForSports = 2
        sportSourceIdForSports = 1

        findNavController().navigate(R.id.countriesRootFragment,
            bundleOf("sportId" to 2, "sportName" to getString(R.string.soccer), "sportIcon" to R.drawable.ic_soccer),
            NavOptions.Builder()
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build()
        )
    }


    /**
     * Hands the request over to MainFragment, which has to be the parent of the NavHostFragment
     * hosting this fragment.
     */
    fun showVirtuals() {
        (parentFragment as NavHostFragment).parentFragment.let {
            (it as MainFragment).showVirtuals()
        }
    }


    /**
     * Posting runs the first refresh at once and then every 5000 ms. mainLiveHandler must already
     * exist from initLive in this view or an earlier one. onPause removes the callback, so resumes
     * do not stack runs.
     */
    override fun onResume() {
        super.onResume()
        headerSubTitle = requireContext().getString(R.string.live)
        // The header title follows the selected sport only when the list is non-empty and a
        // position is selected.
        if (sportList.isNotEmpty() && adapterSportList.selectedPos >= 0) headerTitle =  sportList[adapterSportList.selectedPos].name
        fragmentMode = 1

        if (isNetwork) mainLiveHandler.post(updateLiveGames)

        // The shared listener is set only while this fragment is resumed. When onSportChange is
        // called, it refetches the games if online.
        listenerLive = object : LiveSportChangeListener {
            override fun onSportChange() {
                Log.e("SportChangeListenerLive", sportSourceId.toString())
                if (isNetwork) {
                    getLiveGames()
                }
            }
        }
    }



    /**
     * Stops polling and clears the shared listener. Both scroll states go into shared objects
     * rather than a Bundle, and initSports and initLive restore from them when they are non-null
     * instead of fetching again.
     */
    override fun onPause() {
        super.onPause()
        mainLiveHandler.removeCallbacks(updateLiveGames)
        listenerLive = null
        recyclerViewStateLiveGames = binding.liveGamesList.layoutManager?.onSaveInstanceState()
        recyclerViewStateSports = binding.sportsList.layoutManager?.onSaveInstanceState()
    }

}
