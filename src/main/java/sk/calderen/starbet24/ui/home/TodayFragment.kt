/*
 * Shows today's games for the selected sport as one scrolling list, with a row of tabs that filter
 * the bets by their type text, and lets the user add or remove tips on the bet slip. Data flows
 * from getTodayGames through the view model's LiveData into getFilters, which stores games, bets
 * and tips, builds the tabs once per sport and calls fillTodayGames. fillTodayGames flattens
 * everything into adapter items on a background coroutine. Tab clicks change currentFilter and
 * re-run fillTodayGames over the stored lists without a new request. While the fragment is
 * resumed, a main-thread Handler refetches every minute and a sport-change listener in
 * CurrentObject triggers a reload; onResume sets both up and onPause removes them, so onCreateView
 * must already have created the handler.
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
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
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
import sk.calderen.starbet24.databinding.TodayFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.TodaySportChangeListener
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(Fragment::class)
class TodayFragment : Hilt_TodayFragment() {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment; fillTodayGames also borrows
     * its viewModelScope for the sorting work.
     */
    private val viewModel: HomeViewModel by viewModels()

    /**
     * The View model for getting and set data to UI
     */

    private var _binding: TodayFragmentBinding? = null
    /**
     * Throws if used while _binding is null, that is before onCreateView has run.
     */
    private val binding get() = _binding!!
    /**
     * Games, tips and bets of the latest successful response; getFilters replaces them and
     * fillTodayGames works on copies, so a tab change can rebuild the list without a new request.
     */
    var games = arrayListOf<GameItem>()
    var tips = arrayListOf<Tip>()
    var bets = arrayListOf<Bet>()

    lateinit var mainHandler: Handler
    /**
     * Bet type text the list is filtered by; an empty string means every bet is shown, and
     * matching against Bet.typText ignores case.
     */
    var currentFilter = ""
    /**
     * Distinct bet types of the current sport, cached so the tabs are built once; the sport-change
     * listener clears it to force a rebuild from the next response.
     */
    var filters = arrayListOf<Bet>()
    private lateinit var adapter: HomeGamesAdapter

    /**
     * Polling task run on the main looper. It reschedules itself 60000 ms (one minute) after each
     * run whether or not it fetched, so the chain only stops when onPause removes it.
     */
    private val updateGames = object : Runnable {
        override fun run() {
            if (CurrentObject.isNetwork && isAdded)
                getTodayGames()

                mainHandler.postDelayed(this, 60000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TodayFragmentBinding.inflate(inflater, container, false)

        adapter = HomeGamesAdapter(requireContext(), this)
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        // The tabs stay hidden until getFilters sees a non-empty game list.
        binding.tabPanel.visibility = View.INVISIBLE
        setupTabs()
        // Created here rather than in onResume, which posts to it; onCreateView always runs before
        // onResume in the fragment lifecycle.
        mainHandler = Handler(Looper.getMainLooper())
        return binding.root
    }

    /**
     * Set the UI for the filters (Match Winner etc...)
     * Handling user click on filters
     *
     */

    private fun setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                tab?.view?.background =
                    resources.getDrawable(R.drawable.selector_tab_blue, null)
                // Reaches into the TabLayout's own views: child 0 is the strip holding one view
                // per tab, and child 1 of a tab view is taken to be its label TextView.
                val logoneTab1 = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab!!.position)
                (logoneTab1 as  LinearLayout).getChildAt(1).let { it as TextView }.setTextColor(resources.getColor(R.color.colorTextDarkBlue, null))
                // Switching tabs narrows the list to bets whose type text equals this tab's text;
                // no network call is made.
                currentFilter = tab.text.toString()
                fillTodayGames()

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val logoneTab1 = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab!!.position)
                (logoneTab1 as  LinearLayout).getChildAt(1).let { it as TextView }.setTextColor(resources.getColor(R.color.colorWhite, null))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                currentFilter = currentFilter
                 // Reselecting the active filter clears it
                 if (currentFilter.capitalize() == tab?.text.toString().capitalize()) {
                     currentFilter = ""
                     tab?.view?.background =
                         resources.getDrawable(R.color.colorPrimary, null)
                     val logoneTab1 = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab!!.position)
                     (logoneTab1 as  LinearLayout).getChildAt(1).let { it as TextView }.setTextColor(resources.getColor(R.color.colorWhite, null))
                     fillTodayGames()
                 } else if (currentFilter.isEmpty()) {
                     tab?.view?.background =
                         resources.getDrawable(R.drawable.selector_tab_blue, null)
                     val logoneTab1 =
                         (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab!!.position)
                     (logoneTab1 as LinearLayout).getChildAt(1).let { it as TextView }
                         .setTextColor(resources.getColor(R.color.colorTextDarkBlue, null))
                     currentFilter = tab.text.toString()
                     fillTodayGames()
                 }

            }

        })
    }

    /**
     * Ignored while offline; otherwise handed to the parent, which must be a HomeMainFragment for
     * the cast to succeed.
     */
    fun showGame(id: Int, isLive: Boolean) {
        if (!CurrentObject.isNetwork) {
            return
        }
        (parentFragment as HomeMainFragment).showGame(id, isLive)
    }

    // Loads today's games for the selected sport
    private fun getTodayGames() {

        // The preloader is hidden in fillTodayGames once the list is submitted, or at once on failure.
        binding.preloader.visibility = View.VISIBLE
        // Each call registers another observer, bound to the fragment view's lifecycle and
        // removed once a final result arrives.
        val todayGames = viewModel.getTodayGamesForSport(CurrentObject.sportSourceId)
        todayGames.observe(viewLifecycleOwner) { it ->

                if (it != null) {
                    if (it.status != Status.LOADING) todayGames.removeObservers(viewLifecycleOwner)
                    when (it.status) {
                        Status.SUCCESS -> {

                            // A response with success false ends the load with no change to the
                            // stored games or the shown list.
                            if (it.data?.success!!) {
                                getFilters(it.data)
                            } else {
                                binding.preloader.visibility = View.GONE
                            }

                        }
                        Status.ERROR -> {
                            binding.preloader.visibility = View.GONE
                            Log.e("Sports", it.message!!)
                            // LiveData observers already run on the main thread, so runOnUiThread
                            // executes the toast at once.
                            activity?.runOnUiThread {
                                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                        Status.LOADING -> {
                        }
                    }
                }
            }

    }

    private fun getFilters(data: GamesResponse) {
        // Tabs are built only for the first response after filters was cleared; later polls reuse
        // them, so the selected tab and currentFilter survive refreshes.
        if (filters.isEmpty()) {
            // distinctBy keeps the first bet for each type text; e.g. bets typed "Match Winner",
            // "Match Winner" and "Total Goals" give two filters, which are then ordered by sortKey
            // for the tab order.
            filters = data.bets?.distinctBy { it.typText } as ArrayList<Bet>
            if (filters.isNotEmpty())
                fillFilters(filters.sortedBy { it.sortKey })
        }
        games.clear()
        tips.clear()
        bets.clear()

        games = data.gameItems as ArrayList<GameItem>

        activity?.runOnUiThread {
            // With no games the tab row is hidden and a message shown instead; fillTodayGames
            // still runs and submits an empty list, which also hides the preloader.
            if (games.isEmpty()) {
                binding.emptyMsg.visibility = View.VISIBLE
                binding.tabPanel.visibility = View.INVISIBLE
            }  else {
                binding.emptyMsg.visibility = View.GONE
                binding.tabPanel.visibility = View.VISIBLE
            }
        }

        bets = data.bets as ArrayList<Bet>
        tips = data.tips as ArrayList<Tip>

        fillTodayGames()
    }

    private fun fillTodayGames() {
        // These are shallow copies: the sorting and filtering below leave the fields' order alone,
        // but the Bet and Tip objects are shared, so the tips and checked values set here land on
        // the stored objects too.
        val bets = ArrayList(this.bets)
        val games = ArrayList(this.games)
        val tips = ArrayList(this.tips)
        // Sorting and merging run on the IO dispatcher; only the final submit goes back to the UI
        // thread.
        viewModel.viewModelScope.launch (Dispatchers.IO){
            bets.sortBy {
                it.sortKey
            }
            var tempBets: ArrayList<Bet> = arrayListOf()
            // Filter example: currentFilter "match winner" keeps a bet with typText "Match
            // Winner", because compareTo with ignoreCase true returns 0.
            if (currentFilter.isEmpty())
                tempBets = bets
            else
                tempBets = bets.filter {
                    currentFilter.compareTo(
                        it.typText,
                        true
                    ) == 0
                } as ArrayList<Bet>

            // Games are ordered by date, then by hl descending, then by lsk and liveLn ascending
            // as tie-breakers.
            games.sortWith(compareBy<GameItem> {
                it.gameDate
            }.thenByDescending {
                it.hl
            }.thenBy {
                it.lsk
            }.thenBy {
                it.liveLn
            })

            // Every tip is reset first and then marked checked only when its id is in
            // CurrentObject.currentTips, so the slip alone decides the flags; slip ids that match
            // no tip here are skipped.
            for (i in 0 until tips.size)
                tips[i].checked = false
            for (id in CurrentObject.currentTips) {
                val tip = tips.firstOrNull { it.id == id }
                tip?.checked = true
            }

            // Each kept bet gets a fresh list of the tips whose bid equals its id, ordered by tip
            // id.
            for (i in 0 until tempBets.size) {
                tempBets[i].tips = arrayListOf()
                for (tip in tips) {
                    if (tempBets[i].id == tip.bid)
                        tempBets[i].tips?.add(tip)
                }
                tempBets[i].tips?.sortBy { it.id }
            }
            val items: ArrayList<Equatable> = arrayListOf()

            // Flattens the data into rows: each game, then its matching bets, then a footer. For
            // example, games G1 and G2, with bets B1 and B2 on G1 and B3 on G2, give G1, B1, B2,
            // footer, G2, B3, footer. A game with no bet left under the filter still gets its
            // header and footer.
            for (g in games) {
                items.add(g)
                for (b in tempBets) {
                    if (b.gameId == g.id) {
                        items.add(b)
                    }
                }
                items.add(GameFooter())
            }

            // activity is null once the fragment is detached; the result is then dropped and the
            // binding is not touched.
            activity?.runOnUiThread {
                adapter.submitList(items)
                binding.preloader.visibility = View.GONE
            }
        }
    }

    private fun fillFilters(filters: List<Bet>) {
        // Clearing all tabs
        activity?.runOnUiThread {
            binding.tabLayout.removeAllTabs()
            for (i in filters.indices) {
                if (filters[i].typText.isNullOrEmpty())
                    continue
                binding.tabLayout.addTab(binding.tabLayout.newTab())
                binding.tabLayout.getTabAt(binding.tabLayout.tabCount - 1)?.text = filters[i].typText
            }
                val logoneTab1 = binding.tabLayout.getChildAt(0) as ViewGroup
                // Weight 0 lets each tab take its own width instead of an equal share, and the
                // margins of 12 (pixels, as LayoutParams use) space the tabs apart.
                for (i in 0 until logoneTab1.childCount) {
                    val child = logoneTab1.getChildAt(i)
                    val params = child.layoutParams as LinearLayout.LayoutParams
                    params.weight = 0f
                    params.marginEnd = 12
                    params.marginStart = 12
                    child.layoutParams = params
                    binding.tabLayout.requestLayout()
                }
            // The first tab becomes the active filter, so a freshly built tab row starts filtered
            // rather than showing all bets.
            currentFilter = binding.tabLayout.getTabAt(0)?.text.toString()
        }
    }

    /**
     * Adds the tip to the bet slip.
     * Errors returned by the server are shown in a dialog.
     */
    fun addTip(id: Int, gameId: Int) {
        if (!CurrentObject.isNetwork) {
            return
        }
        val params: MutableMap<String, String?> = mutableMapOf()
        params["token"] = User.token
        params["tipId"] = id.toString()

        viewModel.addTip(id, true)
            .observe(viewLifecycleOwner) { it ->

                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> {

                            if (it.data?.success!!) {
                                activity?.runOnUiThread {
                                    // A successful response can still carry errors. Any non-empty
                                    // error list stops the tip from being recorded, even when
                                    // every entry is of type 87 and so is left out of the dialog.
                                    if (it.data.errorList != null && it.data.errorList.isNotEmpty()) {
                                        var errorListText = ""
                                        it.data.errorList.forEach { it1 ->
                                            if (it1?.errorType != 87)
                                                errorListText+= it1?.errorText+"\n"
                                        }
                                        if (errorListText.length > 0)
                                            Utils.showErrorDialog(requireContext(),errorListText)
                                        return@runOnUiThread
                                    }

                                    // Only now is the tip added to the slip set, and User.betslip
                                    // mirrors the set's size, e.g. a slip holding two tips makes
                                    // it 3.
                                    CurrentObject.currentTips.add(id)
                                    User.betslip = CurrentObject.currentTips.size
                                }
                            } else {
                                // Failed responses show the error texts one per line, or a fixed
                                // message when the server sent no list.
                                if (it.data?.errorList != null && it.data?.errorList!!.isNotEmpty()) {
                                    var errorListText = ""
                                    it.data?.errorList!!.forEach { it1 ->
                                        if (it1?.errorType != 87)
                                            errorListText+= it1?.errorText+"\n"
                                    }
                                    if (errorListText.length > 0)
                                        Utils.showErrorDialog(requireContext(),errorListText)

                                } else {
                                    Utils.showErrorDialog(requireContext(),"ADD tip error")
                                }
                            }
                        }
                        // The error message is parsed as JSON. Its "msg" field is shown when
                        // present, and the raw message otherwise. A message that is not JSON is
                        // shown as is.
                        Status.ERROR -> {
                            activity?.runOnUiThread {
                                val trimmed = it.message!!.trim()
                                val jO = try { JSONObject(trimmed) } catch (e: JSONException) { null }
                                if (jO != null && jO.has("msg"))
                                    Utils.showErrorDialog(requireContext(), jO.getString("msg"))
                                else
                                    Utils.showErrorDialog(requireContext(), it.message)
                            }
                        }
                        Status.LOADING -> {
                        }
                    }
                }
            }
    }

    /**
     * Removes the tip from the bet slip.
     * Errors returned by the server are shown in a dialog.
     */
    fun removeTip(id: Int, gameId: Int) {
        if (!CurrentObject.isNetwork) {
            return
        }

        val params: MutableMap<String, String?> = mutableMapOf()
        params["token"] = User.token
        params["tipId"] = id.toString()

        viewModel.removeTip(id)
            .observe(viewLifecycleOwner) { it ->

                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> {

                            if (it.data?.success!!) {
                                activity?.runOnUiThread {
                                    // Handled as in addTip: any non-empty error list keeps the tip
                                    // in the slip.
                                    if (it.data.errorList != null && it.data.errorList.isNotEmpty()) {
                                        var errorListText = ""
                                        it.data.errorList.forEach { it1 ->
                                            if (it1?.errorType != 87)
                                                errorListText+= it1?.errorText+"\n"
                                        }
                                        if (errorListText.length > 0)
                                            Utils.showErrorDialog(requireContext(),errorListText)
                                        return@runOnUiThread
                                    }

                                    // The id leaves the slip set and User.betslip takes the set's
                                    // new size.
                                    CurrentObject.currentTips.remove(id)
                                    User.betslip = CurrentObject.currentTips.size

                                }

                            } else {
                                if (it.data?.errorList != null && it.data?.errorList!!.isNotEmpty()) {
                                    var errorListText = ""
                                    it.data?.errorList!!.forEach { it1 ->
                                        if (it1?.errorType != 87)
                                            errorListText+= it1?.errorText+"\n"
                                    }
                                    if (errorListText.length > 0)
                                        Utils.showErrorDialog(requireContext(),errorListText)

                                } else {
                                    Utils.showErrorDialog(requireContext(),"REMOVE tip error")
                                }
                            }
                            
                        }
                        Status.ERROR -> {
                            activity?.runOnUiThread {
                                val trimmed = it.message!!.trim()
                                val jO = try { JSONObject(trimmed) } catch (e: JSONException) { null }
                                if (jO != null && jO.has("msg"))
                                    Utils.showErrorDialog(requireContext(), jO.getString("msg"))
                                else
                                    Utils.showErrorDialog(requireContext(), it.message)
                            }
                        }
                        Status.LOADING -> {
                        }
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Cached filters are turned back into tabs, which also resets currentFilter to the first
        // tab.
        if (filters.isNotEmpty() && CurrentObject.isNetwork) {
            fillFilters(filters.sortedBy { it.sortKey })
        }
        // post runs the first poll right away on the main looper; after that it repeats every
        // minute.
        mainHandler.post(updateGames)
        // The listener clears filters so that the next response rebuilds the tabs for the new
        // sport. CurrentObject holds a single listener, so this assignment replaces any earlier
        // one.
        CurrentObject.listenerToday = (object : TodaySportChangeListener {
            override fun onSportChange() {
                Log.e("ListenerToday", CurrentObject.sportSourceId.toString())
                    filters.clear()
                    if (CurrentObject.isNetwork)
                        getTodayGames()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Both are undone, so no poll or sport change reaches this fragment while it is not
        // resumed.
        CurrentObject.listenerToday = null
        mainHandler.removeCallbacks(updateGames)
    }

    companion object {
        /**
         * Takes no arguments; the sport is read from CurrentObject.sportSourceId at each load.
         */
        fun newInstance(): TodayFragment = TodayFragment()
    }
}
