/*
 * Shows the betting offer of the game held in CurrentObject.game as grouped, filterable lists, and
 * lets the user add or remove tips from the betslip. While the fragment is resumed, a runnable on
 * the main looper calls showBets once a second, and only once the parent GameFragment reports it
 * is loaded. showBets filters and sorts the shared bets, attaches their tips, reorders score tips
 * into three-column rows, fills team names into group titles and groups consecutive bets before
 * handing the lists to both adapters. addTip and removeTip ask GameViewModel to change the betslip
 * and, on success, update the shared CurrentObject and User state. onCreateView must run before
 * onResume, because it creates the handler and adapters that the polling uses.
 */
package sk.calderen.starbet24.ui.game

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.BetsFiltersAdapter
import sk.calderen.starbet24.adaper.GameDetailsBetsGroupsAdapter
import sk.calderen.starbet24.data.model.Bet
import sk.calderen.starbet24.data.model.BetGroup
import sk.calderen.starbet24.data.model.Tip
import sk.calderen.starbet24.databinding.OddsFragmentBinding
import sk.calderen.starbet24.ui.betslip.BetslipFragment
import sk.calderen.starbet24.ui.sport.RootSportsFragment
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

/**
 * Hilt entry point, so the viewModels() delegate below can supply GameViewModel.
 */
@AndroidEntryPoint(Fragment::class)
class OddsFragment : Hilt_OddsFragment() {

    private var _binding: OddsFragmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: GameDetailsBetsGroupsAdapter
    private lateinit var filtersAdapter: BetsFiltersAdapter
    /**
     * Created in onCreateView, so onResume and onPause depend on the view having been created
     * first.
     */
    lateinit var mainHandler: Handler
    private val viewModel: GameViewModel by viewModels()
    /**
     * Makes sure the initial expansion is applied only to the first list built, not to every
     * periodic refresh.
     */
    private var isInitializedData = false
    /**
     * Reschedules itself whether or not it rebuilt the list, so the loop only ends when onPause
     * removes it. The cast throws ClassCastException if the parent is not a GameFragment.
     */
    private val updateGame = object : Runnable {
        override fun run() {
            val gameFragment = parentFragment as GameFragment
            if (gameFragment.isLoaded && isAdded) {
                showBets()
            }
            // Next run in 1000 ms, which is one second.
            mainHandler.postDelayed(this, 1 * 1000.toLong())
        }
    }
    /**
     * An empty string means no filter, so all bets are shown. Set through applyFilter.
     */
    var currentFIlter: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OddsFragmentBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root
        // Bound to the main looper so that showBets touches views on the UI thread.
        mainHandler = Handler(Looper.getMainLooper())
        adapter = GameDetailsBetsGroupsAdapter(requireContext(), this)
        binding.list.layoutManager = LinearLayoutManager(requireActivity())
        binding.list.adapter = adapter
        // The placeholder stays up until showBets finds at least one bet.
        binding.livePlaceholder.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        binding.noTable.visibility = View.GONE

        filtersAdapter = BetsFiltersAdapter(requireContext(), this)
        binding.filters.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.filters.adapter = filtersAdapter
        return root
    }

    private fun showBets() {
        binding.progress.visibility = View.VISIBLE
        // Keeps the first bet for each distinct typText, to build the filter chips. The cast
        // throws if the game or its bets are null.
        val allFilters = CurrentObject.game?.bets?.distinctBy { it.typText } as ArrayList<Bet>
        val allBets = if (currentFIlter.isNotEmpty()) {
            // filter returns a new list, but it holds the same Bet objects, so the tip and name
            // changes below still land on the shared game data.
            CurrentObject.game?.bets?.filter { it.typText == currentFIlter } as ArrayList<Bet>
        } else {
            // With no filter this is the game's own list, so sortBy below reorders
            // CurrentObject.game.bets in place.
            CurrentObject.game?.bets!! as ArrayList<Bet>
        }
        allBets.sortBy { it.sortKey }
        val filters = arrayListOf<String>().apply {
            // Bets with a null or empty typText give no filter entry. The order follows the first
            // appearance of each type.
            allFilters.forEach { if (!it.typText.isNullOrEmpty()) add(it.typText!!) }
        }
        filtersAdapter.submitList(filters)
        val allTips = CurrentObject.game?.tips
        // Marks the tips whose ids are in the betslip as checked, so the adapter can show them as
        // selected.
        CurrentObject.currentTips.forEach { id ->
            allTips?.find { it.id == id }?.checked = true
        }
        // Empty cell used to pad the score columns to equal length
        val placeholderTip =
            Tip(false, 0, 0, 0.0, "", "", "", -1, false)
        for (bet in allBets.indices) {
            // Each refresh replaces the bet's tips with a fresh list holding every tip whose bid
            // matches the bet id.
            allBets[bet].tips = arrayListOf()
            allTips!!.forEach { tip ->
                if (allBets[bet].id == tip.bid) {
                    allBets[bet].tips?.add(tip)
                }

            }
            // For these three sTyp values the tips carry scores and are laid out in columns. All
            // other bets take the else branch.
            if (allBets[bet].sTyp == 883 || allBets[bet].sTyp == 203 || allBets[bet].sTyp == 464) {
                // Score bets: lay tips out in rows of (home win, draw, away win)
                val plusTips = arrayListOf<Tip>()
                val middleTips = arrayListOf<Tip>()
                val minusTips = arrayListOf<Tip>()
                allBets[bet].tips!!.forEach { tip ->
                    if (tip.sn == null) {
                        // Falls back to tn when sn is missing. This writes into the shared Tip, so
                        // later refreshes see the copied value.
                        tip.sn = tip.tn
                    }
                    tip.sn?.also { sn ->
                        val parts: List<String> = sn.split(":")
                        // Anything not of the form "a:b" goes to the middle column. The parts are
                        // compared after zero-padding to equal length: "2:1" goes to plus, "0:2" to
                        // minus, "10:2" to plus and "1:1" to middle.
                        if (parts.size != 2) {
                            middleTips.add(tip)
                        } else if (parts[0].padStart(parts[1].length, '0') < parts[1].padStart(parts[0].length, '0')) {
                            minusTips.add(tip)
                        } else if (parts[0].padStart(parts[1].length, '0') > parts[1].padStart(parts[0].length, '0')) {
                            plusTips.add(tip)
                        } else {
                            middleTips.add(tip)
                        }
                    }
                }
                // Scores sort by their zero-padded parts, so "2:0" comes before "10:2".
                val byScore = compareBy<Tip> { it.sn?.split(":")?.joinToString(":") { part -> part.padStart(2, '0') } }
                if (plusTips.size > 1) plusTips.sortWith(byScore)
                if (middleTips.size > 1) middleTips.sortWith(byScore)
                if (minusTips.size > 1) minusTips.sortWith(byScore)
                // Worked example: plus 3 and middle 1 gives 2, so two placeholders are appended to
                // middle. Plus 1 and middle 3 gives -2, so two placeholders go to both plus and
                // minus.
                val middleDiff = plusTips.size - middleTips.size
                if (middleDiff > 0) {
                    repeat(middleDiff) {
                        middleTips.add(placeholderTip)
                    }
                } else if (middleDiff < 0) {
                    // The absolute value of a negative middleDiff.
                    val finally = middleDiff * -1
                    repeat(finally) {
                        plusTips.add(placeholderTip)
                        minusTips.add(placeholderTip)
                    }
                }

                val finalSet = arrayListOf<Tip>()
                // Emits rows of three: plus[i], middle[i], minus[i]. For example, plus 2, middle 1
                // and minus 2 pads middle to 2 and gives 6 tips. A missing minus entry is filled
                // with a placeholder. Extra middle or minus entries beyond plusTips.size are
                // dropped.
                plusTips.indices.forEach { index ->
                    finalSet.add(plusTips[index])
                    // This never goes out of range, because the padding above leaves middleTips at
                    // least as long as plusTips.
                    finalSet.add(middleTips[index])
                    finalSet.add(minusTips.getOrElse(index) { placeholderTip })
                }
                // Refills the same list object so that the bet keeps its tips reference.
                allBets[bet].tips?.clear()
                allBets[bet].tips?.addAll(finalSet)
            } else {
                allBets[bet].tips?.also {
                    // Bets that are not score bets list their tips in ascending id order.
                    if (it.size > 1) it.sortBy { it.id }
                }
            }
            // A two-tip bet whose first tip's sn is "-" is flipped into descending id order.
            if (allBets[bet].tips?.size == 2 && allBets[bet].tips!![0].sn == "-") {
                allBets[bet].tips?.also {
                    if (it.size > 1) it.sortByDescending { it.id }
                }
            }
            // A three-tip bet whose first label equals the localized R.string.none gets its first
            // two tips swapped. For example, [none, A, B] becomes [A, none, B].
            if (allBets[bet].tips?.size == 3 && allBets[bet].tips!![0].sn == getString(R.string.none)) {
                // Swap idiom: the right side reads tips[1], also stores the old tips[0] into slot
                // 1, and then slot 0 receives the value read first.
                allBets[bet].tips!![0] = allBets[bet].tips!![1].also {
                    allBets[bet].tips!![1] = allBets[bet].tips!![0]
                }
            }

        }
        val sortedGroupName = arrayListOf<BetGroup>()
        var betGroup = BetGroup("", arrayListOf())
        if (allBets.isNotEmpty())
            for (bet in allBets.indices) {
                // Each lookup uses gameItems[0], and get(0) throws on an empty list. The
                // replacements are stored back into betGroupName, so later refreshes find no
                // placeholders left.
                CurrentObject.game?.gameItems?.get(0)?.also {
                    allBets[bet].betGroupName =
                        allBets[bet].betGroupName.replace("{\$competitor1}", it.team1)
                }
                CurrentObject.game?.gameItems?.get(0)?.also {
                    allBets[bet].betGroupName =
                        allBets[bet].betGroupName.replace("{\$competitor2}", it.team2)
                }
                // The check ignores case, but replace is case-sensitive, so only an exact "{1}" is
                // replaced with team1.
                if (allBets[bet].betGroupName.contains("{1}", true))
                    CurrentObject.game?.gameItems?.get(0)?.also {
                        allBets[bet].betGroupName =
                            allBets[bet].betGroupName.replace("{1}", it.team1)
                    }
                CurrentObject.game?.gameItems?.get(0)?.also {
                    allBets[bet].betGroupName =
                        allBets[bet].betGroupName.replace("{2}", it.team2)
                }
                CurrentObject.game?.gameItems?.get(0)?.also {
                    // The "{0}" placeholder is removed rather than filled in.
                    allBets[bet].betGroupName = allBets[bet].betGroupName.replace("{0}", "")
                }
                // Only consecutive bets with the same name merge. Bets are ordered by sortKey, so
                // a name that appears again later starts a separate group.
                if (bet > 0 && allBets[bet].betGroupName.compareTo(allBets[bet - 1].betGroupName) != 0) {
                    sortedGroupName.add(betGroup)
                    betGroup = BetGroup("", arrayListOf())
                }
                betGroup.betName = allBets[bet].betGroupName
                betGroup.bets?.add(allBets[bet])
                // The current group is stored only when the name changes, so the final group is
                // added here. Example: names A, A, B store group A at index 2, then group B here,
                // giving 2 groups.
                if (bet == allBets.lastIndex) {
                    if (sortedGroupName.isEmpty()) sortedGroupName.add(betGroup)
                    else {
                        if (allBets[bet].betGroupName.compareTo(sortedGroupName.last().betName) != 0)
                            sortedGroupName.add(betGroup)
                    }
                }
            }

        // The adapter receives a new list instance, not sortedGroupName itself.
        val fullList = arrayListOf<BetGroup>().apply { addAll(sortedGroupName) }
        if (!isInitializedData) {
            // Expands at most the first 12 groups, for example 5 when there are 5 groups.
            adapter.expandItems(if (fullList.size < 12) fullList.size else 12)
            isInitializedData = true
        }
        adapter.submitList(fullList)

        binding.progress.visibility = View.GONE
        // When no bets match, the live placeholder stays and the no-table view is shown as well.
        if (allBets.isNotEmpty()) binding.livePlaceholder.visibility = View.GONE
        else {
            binding.progress.visibility = View.GONE
            binding.noTable.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds right away instead of waiting for the next one-second tick.
     */
    fun applyFilter(name: String) {
        currentFIlter = name
        showBets()
    }

    companion object {
        fun newInstance() = OddsFragment()
    }

    fun addTip(id: Int, gameId: Int) {
        val data = hashMapOf<String, Any>()
        data["token"] = User.token
        data["tipId"] = id.toString()
        // isOutright is true only when liveDataState equals 2. Throws if the game or gameItems is
        // null or empty.
        val isOutright = CurrentObject.game!!.gameItems!![0].liveDataState - 1 == 1
        // Observing with viewLifecycleOwner stops the updates once the fragment's view is
        // destroyed.
        viewModel.addTip(id, isOutright).observe(viewLifecycleOwner) {
            if (it != null) when (it.status) {
                Status.SUCCESS -> {
                    // success!! throws when the response data is missing.
                    if (it.data?.success!!) {

                        activity?.runOnUiThread {
                            if (!it.data!!.errorList.isNullOrEmpty()) {
                                var errorString = ""
                                it.data!!.errorList!!.forEach {
                                    // Errors of type 87 are left out of the dialog. If every error
                                    // has that type, no dialog appears and the tip is not recorded
                                    // locally.
                                    if (it.errorType != 87) errorString += "${it.errorText}\n"
                                }
                                if (errorString.isNotEmpty()) Utils.showErrorDialog(
                                    requireContext(),
                                    errorString
                                )
                            } else {
                                // The tip and its game are recorded only when there are no errors,
                                // and then the total odds are shown.
                                CurrentObject.currentTips.add(id)
                                CurrentObject.currentGamesWithTips.add(gameId)
                                User.betslip = CurrentObject.currentTips.size
                                showTotalOdd(it.data!!.totalOdd)
                                if (it.data!!.saldo != null) {
                                    User.balance = it.data!!.saldo
                                    User.myBets = it.data!!.openTicketsCount
                                    // The server's cntTips replaces the local count set just
                                    // above, but only when saldo is present.
                                    User.betslip = it.data!!.cntTips
                                }
                            }
                        }
                    } else {
                        // When success is false, listed errors are joined into a dialog the same
                        // way. With no list, a generic message is shown.
                        if (!it.data!!.errorList.isNullOrEmpty()) {
                            var errorString = ""
                            it.data!!.errorList!!.forEach {
                                if (it.errorType != 87) errorString += "${it.errorText}\n"
                            }
                            if (errorString.isNotEmpty()) Utils.showErrorDialog(
                                requireContext(),
                                errorString
                            )
                        } else Utils.showErrorDialog(requireContext(), "ADD tip error")
                    }
                }

                Status.ERROR -> {
                    // message!! throws before the toast if the error carries no message.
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

    private fun showTotalOdd(totalOdd: String) {
        // Walks up from GameFragment through the NavHostFragment to its parent. A
        // RootSportsFragment displays the odds itself, under a BetslipFragment the popup's tap
        // navigates up, and anywhere else the tap opens the betslip.
        when (((parentFragment as GameFragment).parentFragment as NavHostFragment).parentFragment) {
            is RootSportsFragment -> (((parentFragment as GameFragment).parentFragment as NavHostFragment).parentFragment as RootSportsFragment).showTotalOdd(
                totalOdd
            )

            is BetslipFragment -> showTotalOdds(totalOdd, true)
            else -> showTotalOdds(totalOdd)
        }
    }

    /**
     * Builds a long Snackbar whose own background is transparent and puts the inflated
     * total_odds_popup at index 0 of the Snackbar's layout.
     */
    fun showTotalOdds(totalOdd: String, isBetslip: Boolean = false) {
        val sbar = Snackbar.make(requireView(), "", Snackbar.LENGTH_LONG)
        val snackbarlayout = layoutInflater.inflate(R.layout.total_odds_popup, null)
        sbar.view.setBackgroundColor(Color.TRANSPARENT)
        val content = snackbarlayout.findViewById<RelativeLayout>(R.id.go_to_betslip)
        snackbarlayout.findViewById<TextView>(R.id.oddsValue).text = totalOdd
        content.setOnClickListener {
            sbar.dismiss()
            if (isBetslip) findNavController().navigateUp()
            else showBetslip()
        }
        sbar.view.also {
            (sbar.view as Snackbar.SnackbarLayout).also { innerLayout ->
                it.setPadding(0, 0, 0, dpToPixel(56f).toInt())
                innerLayout.addView(snackbarlayout, 0)
            }
        }
        sbar.show()
    }

    private fun dpToPixel(dp: Float): Float {
        // Android baseline density is 160 dpi, so 56dp at 480 dpi gives 56 × 3 = 168 px.
        return dp * (resources.displayMetrics.densityDpi.toFloat() / 160)
    }

    fun showBetslip() {
        // Navigation throws IllegalArgumentException if no destination in the graph declares this
        // deep link.
        val deepLink = "android-app://sk.calderen.starbet/betslip"
        val navUri = Uri.parse(deepLink)
        findNavController().navigate(navUri)
    }

    fun removeTip(id: Int, gameId: Int) {
        val data = hashMapOf<String, Any>()
        data["token"] = User.token
        data["tipId"] = id.toString()
        // On success with no errors, the tip and game are removed from the shared state and the
        // User counters are synced. No total-odds popup is shown here.
        viewModel.removeTip(id).observe(viewLifecycleOwner) {
            if (it != null) when (it.status) {
                Status.SUCCESS -> {
                    // With success false nothing is shown, unlike addTip.
                    if (it.data?.success!!) {
                        activity?.runOnUiThread {
                            if (!it.data!!.errorList.isNullOrEmpty()) {
                                var errorString = ""
                                it.data!!.errorList!!.forEach {
                                    if (it.errorType != 87) errorString += "${it.errorText}\n"
                                }
                                if (errorString.isNotEmpty()) Utils.showErrorDialog(
                                    requireContext(),
                                    errorString
                                )
                            } else {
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

    override fun onResume() {
        super.onResume()
        // Runs one refresh right away, and the runnable then repeats every second.
        mainHandler.post(updateGame)
    }

    override fun onPause() {
        super.onPause()
        // Stops the polling loop, so the fragment is not refreshed while paused.
        mainHandler.removeCallbacks(updateGame)
    }
}
