/*
 * Shows the live games of the sport selected in CurrentObject.sportSourceId as one flat list, with
 * each game followed by its bets and their tips, plus tabs that filter the bets by type. While the
 * fragment is resumed, a main-thread Handler runs updateGames, which calls getLiveGames. Its
 * response goes to getFilters, which builds the tabs once and replaces the stored lists, and then
 * to fillLiveGames, which sorts, filters, attaches tips to bets and submits the rows to the
 * adapter. Selecting a tab reruns fillLiveGames on the stored data without a new request. addTip
 * and removeTip keep the shared CurrentObject tip sets and User.betslip in step with the server,
 * and onResume and onPause register and clear the sport-change listener and the polling.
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
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.mineguard.utils.Status.ERROR
import sk.calderen.mineguard.utils.Status.LOADING
import sk.calderen.mineguard.utils.Status.SUCCESS
import sk.calderen.starbet24.adaper.Equatable
import sk.calderen.starbet24.adaper.HomeGamesAdapter
import sk.calderen.starbet24.data.model.Bet
import sk.calderen.starbet24.data.model.GameFooter
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.data.model.GamesResponse
import sk.calderen.starbet24.data.model.Tip
import sk.calderen.starbet24.databinding.LiveGamesFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.LiveSportChangeListener
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(Fragment::class)
class LiveGamesFragment : Hilt_LiveGamesFragment() {

    /**
     * Set in onCreateView; reading binding before then throws.
     */
    private var _binding: LiveGamesFragmentBinding? = null
    private val binding get() = this!!._binding!!
    private lateinit var adapter: HomeGamesAdapter

    private val viewModel: HomeViewModel by viewModels()
    /**
     * Bet type text of the selected tab; an empty value means bets of every type are shown.
     */
    var currentFilter = ""

    /**
     * Created in onCreateView, which runs before onResume posts updateGames to it.
     */
    lateinit var mainHandler: Handler

    /**
     * games, tips and bets are replaced by each response; filters survives reloads and is rebuilt
     * only when empty.
     */
    var games: ArrayList<GameItem> = arrayListOf()
    var tips: ArrayList<Tip> = arrayListOf()
    var bets: ArrayList<Bet> = arrayListOf()
    /**
     * One Bet per distinct typText, used only to build the tabs.
     */
    var filters: ArrayList<Bet> = arrayListOf()

    // Reloads the live games every 5 seconds while the fragment is resumed
    private val updateGames = object : Runnable {
        override fun run() {
            // While detached or offline the fetch is skipped, but the runnable still reposts
            // itself below, so polling continues until onPause removes it.
            if (CurrentObject.isNetwork && isAdded) {
                getLiveGames()
            }

            // Reposting from inside run makes the loop; the first run comes straight from
            // onResume's post with no delay.
            mainHandler.postDelayed(this, 5000)
        }
    }

    companion object {
        fun newInstance() = LiveGamesFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = LiveGamesFragmentBinding.inflate(inflater, container, false)
        adapter = HomeGamesAdapter(requireContext(), this)
        val mLayoutManager = LinearLayoutManager(requireActivity())
        binding.list.layoutManager = mLayoutManager
        binding.list.adapter = adapter
        // Stays hidden until a response with at least one game arrives.
        binding.tabPanel.visibility = View.INVISIBLE

        setupTabs()

        // The main looper makes updateGames, and the view work it triggers, run on the UI thread.
        mainHandler = Handler(Looper.getMainLooper())

        return binding.root
    }

    private fun setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab yields the text "null".
                currentFilter = tab?.text.toString()
                // Re-renders from the stored lists; no request is made.
                fillLiveGames()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // not needed
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    private fun getAPPID() {
        val data = viewModel.getAPPIDAndKey()

        data.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    SUCCESS -> {}

                    ERROR -> {}
                    LOADING -> {}
                }
            }
        }
    }

    private fun getSalt(value: String) {
        val data = viewModel.getSalt()

        data.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        Log.e("SALT", resource.data!!.salt)
                    }

                    ERROR -> {}
                    LOADING -> {}
                }
            }
        }
    }

    /**
     * Each call creates a new LiveData for the current sport and shows the preloader until the
     * result is handled.
     */
    private fun getLiveGames() {
        binding.preloader.visibility = View.VISIBLE
        val data = viewModel.getLiveGamesForSport(CurrentObject.sportSourceId)

        data.observe(viewLifecycleOwner) {
            it?.let { resource ->
                if (resource.status != LOADING) data.removeObservers(viewLifecycleOwner)
                when (resource.status) {
                    SUCCESS -> {
                        // A true success flag feeds the data into getFilters; a false one hides
                        // the preloader and shows the server's msg.
                        if (resource.data!!.success!!) {
                            getFilters(resource.data)
                        } else {
                            activity?.runOnUiThread {
                                binding.preloader.visibility = View.GONE
                                Toast.makeText(requireContext(), resource.data.msg, Toast.LENGTH_SHORT)
                                        .show()
                            }
                        }

                    }

                    ERROR -> {
                        activity?.runOnUiThread {
                            Toast.makeText(requireContext(), resource.message, Toast.LENGTH_SHORT)
                                    .show()
                            binding.preloader.visibility = View.GONE
                        }
                    }

                    LOADING -> {}
                }
            }
        }
    }

    /**
     * Does nothing while offline. The tip is recorded locally only when the server reports success
     * and an empty error list.
     */
    fun addTip(id: Int, gameId: Int) {
        if (!CurrentObject.isNetwork) return
        val map: MutableMap<String, String?> = mutableMapOf()
        map["token"] = User.token
        map["tipId"] = id.toString()

        val data = viewModel.addTip(id, true)

        data.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        if (resource.data!!.success!!) {
                            activity?.runOnUiThread {
                                // Success with a non-empty error list counts as a rejection, so
                                // the tip is not recorded.
                                if (resource.data.errorList?.isNotEmpty() == true) {
                                    var error = ""

                                    resource.data.errorList.forEach { err ->
                                        if (err.errorType != 87) {
                                            error += err.errorText + "\n"
                                        }
                                    }

                                    if (error.isNotEmpty()) {
                                        Utils.showErrorDialog(requireContext(), error)
                                    }

                                    return@runOnUiThread
                                }

                                CurrentObject.currentTips.add(id)
                                CurrentObject.currentGamesWithTips.add(gameId)
                                // The betslip count is the size of currentTips after the add.
                                User.betslip = CurrentObject.currentTips.size
                            }
                        } else {
                            if (resource.data.errorList?.isNotEmpty() == true) {
                                var error = ""

                                resource.data.errorList.forEach { err ->
                                    if (err.errorType != 87) {
                                        error += err.errorText + "\n"
                                    }
                                }

                                if (error.isNotEmpty()) {
                                    Utils.showErrorDialog(requireContext(), error)
                                }
                            } else {
                                // Fallback text when the server reports failure but sends no
                                // errors.
                                Utils.showErrorDialog(requireContext(), "ADD tip error")
                            }
                        }
                    }

                    ERROR -> {
                        activity?.runOnUiThread {
                            showErrorNotification(resource.message)
                        }
                    }

                    LOADING -> {}
                }
            }
        }
    }

    private fun showErrorNotification(err: String?) {
        // A JSON err shows "msg" first, then the first "Password" entry, then a generic text.
        // Any other err is shown as plain text.
        val json = try {
            // A null err becomes "", which fails to parse and so reaches the plain-text branch
            // with the generic message.
            org.json.JSONObject(err?.trim() ?: "")
        } catch (e: org.json.JSONException) {
            Utils.showErrorDialog(requireContext(), if (err.isNullOrBlank()) "add or remove Tip error" else err)
            return
        }
        if(json.has("msg")) {
            Utils.showErrorDialog(requireContext(), json.getString("msg"))
        } else if(json.has("Password")) {
            json.getJSONArray("Password")
            Utils.showErrorDialog(
                requireContext(),
                json.getJSONArray("Password").get(0).toString()
            )
        } else {
            Utils.showErrorDialog(
                requireContext(),
                "add or remove Tip error"
            )
        }
    }

    /**
     * Mirrors addTip: the ids are removed from the shared sets only on success with an empty error
     * list.
     */
    fun removeTip(id: Int, gameId: Int) {
        if (!CurrentObject.isNetwork) return
        val map: MutableMap<String, String?> = mutableMapOf()
        map["token"] = User.token
        map["tipId"] = id.toString()

        val data = viewModel.removeTip(id)

        data.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        if (resource.data!!.success!!) {
                            activity?.runOnUiThread {
                                if (resource.data.errorList?.isNotEmpty() == true) {
                                    var error = ""

                                    resource.data.errorList.forEach { err ->
                                        if (err.errorType != 87) {
                                            error += err.errorText + "\n"
                                        }
                                    }

                                    if (error.isNotEmpty()) {
                                        Utils.showErrorDialog(requireContext(), error)
                                    }

                                    return@runOnUiThread
                                }

                                CurrentObject.currentTips.remove(id)
                                CurrentObject.currentGamesWithTips.remove(gameId)
                                // Keeps the betslip count equal to the size of currentTips after
                                // the removal.
                                User.betslip = CurrentObject.currentTips.size
                            }
                        }
                    }

                    ERROR -> {
                        activity?.runOnUiThread {
                            // The error message is shown the same way as for addTip.
                            showErrorNotification(resource.message)
                        }
                    }

                    LOADING -> {}
                }
            }
        }
    }

    /**
     * Filters are built only while empty. Grouping keeps first-appearance order, so bets typed [A,
     * B, A] give filters [first A bet, B bet], which are then shown as tabs sorted by sortKey.
     */
    private fun getFilters(data: GamesResponse) {
        if (filters.isNullOrEmpty()) {
            val res = data.bets?.groupBy { it.typText }
            filters = res?.entries?.map { it.value.first() } as ArrayList<Bet>
            if (!filters.isNullOrEmpty()) {
                fillFilters(filters.sortedBy { it.sortKey })
            }
        }

        games.clear()
        tips.clear()
        bets.clear()

        games = data.gameItems as ArrayList<GameItem>

        // When there are no games, the empty message is shown and the tabs are hidden.
        if (games.isEmpty()) {
            binding.emptyMsg.visibility = View.VISIBLE
            binding.tabPanel.visibility = View.INVISIBLE
        } else {
            binding.emptyMsg.visibility = View.GONE
            binding.tabPanel.visibility = View.VISIBLE
        }

        // The response lists are stored as they are; fillLiveGames sorts and modifies them in
        // place.
        bets = data.bets as ArrayList<Bet>
        tips = data.tips as ArrayList<Tip>

        fillLiveGames()
    }

    private fun fillLiveGames() {
        // Sorting in place keeps each game's bet rows in sortKey order.
        bets.sortBy { it.sortKey }

        var tmp: List<Bet>
        tmp = if (currentFilter.isNotEmpty()) {
            bets.filter { x -> x.typText == currentFilter }
        } else {
            bets
        }

        // Latest gameTime first, then higher hl, then ascending lsk and liveLn. For example, two
        // games with equal gameTime are ordered by larger hl first.
        games.sortWith(
            compareByDescending<GameItem> { m -> m.gameTime }
                .thenByDescending { m -> m.hl }
                .thenBy { m -> m.lsk }
                .thenBy { m -> m.liveLn }
        )

        // Marks tips whose id is in the shared currentTips set; this loop only sets checked to
        // true and never clears it.
        CurrentObject.currentTips.forEach { tip ->
            val res = tips.firstOrNull { x -> x.id == tip }
            if (res != null) {
                res.checked = true
            }
        }

        // Each shown bet gets a fresh list of the tips whose bid equals its id, sorted by tip id.
        tmp.forEachIndexed { _, bet ->
            bet.tips = arrayListOf()

            tips.forEach { tip ->
                if (bet.id == tip.bid) {
                    if (bet.tips != null) {
                        bet.tips!!.add(tip)
                    }
                }
            }
            if (bet.tips != null) {
                bet.tips!!.sortBy { t -> t.id }
            }
        }

        // Rows go game, its matching bets, footer. Game 1 with bets b1 and b2 and game 2 with none
        // give [g1, b1, b2, footer, g2, footer]; a game with no bet of the selected type still
        // gets its header and footer.
        val list: ArrayList<Equatable> = ArrayList()

        games.forEach { game ->
            list.add(game)
            tmp.forEach { bet ->
                if (bet.gameId != game.id) {
                    // Returns from the lambda only, so it acts as a continue to the next bet.
                    return@forEach
                }
                list.add(bet)
            }
            list.add(GameFooter())
        }

        activity?.runOnUiThread {
            adapter.submitList(list)
            binding.preloader.visibility = View.GONE
        }
    }


    /**
     * Rebuilds every tab; filter entries with a null or empty typText get no tab.
     */
    private fun fillFilters(filters: List<Bet>) {
        activity?.runOnUiThread {
            binding.tabLayout.removeAllTabs()
            for (i in filters.indices) {
                if (!filters[i].typText.isNullOrEmpty()) {
                    binding.tabLayout.addTab(binding.tabLayout.newTab())
                    val tab = binding.tabLayout.getTabAt(binding.tabLayout.tabCount - 1)
                    tab?.text = filters[i].typText
                }
            }

            // The TabLayout's first child is the strip that holds the tab views. Weight 0 with
            // 12-pixel margins sizes each tab to its content instead of sharing the width equally.
            val viewGroup = binding.tabLayout.getChildAt(0) as ViewGroup
            for (j in 0 until viewGroup.childCount) {
                val tabView = viewGroup.getChildAt(j)
                val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = 0f
                layoutParams.marginStart = 12
                layoutParams.marginEnd = 12
                tabView.layoutParams = layoutParams
                binding.tabLayout.requestLayout()
            }

            // The first tab becomes the active filter after a rebuild, so the list opens on that
            // bet type.
            currentFilter = binding.tabLayout.getTabAt(0)?.text.toString()
        }

    }

    fun showGame(id: Int, isLive: Boolean) {
        // Does nothing while offline; the parent must be a HomeMainFragment for the cast to
        // succeed.
        if (!CurrentObject.isNetwork) return
        (parentFragment as HomeMainFragment).showGame(id, isLive)
    }

    override fun onResume() {
        super.onResume()

        // Tabs belong to the view but filters belong to the fragment, so the tabs are rebuilt from
        // the cached filters when the fragment resumes.
        if (!filters.isNullOrEmpty() && CurrentObject.isNetwork) {
            fillFilters(filters.sortedBy { it.sortKey })
        }

        // Starts polling; the first fetch runs at once rather than after 5 seconds.
        mainHandler.post(updateGames)

        // Clearing filters on a sport change forces getFilters to rebuild the tabs from the new
        // sport's bets.
        CurrentObject.listenerLive = object : LiveSportChangeListener {
            override fun onSportChange() {
                Log.e("SportChangeListenerLive", CurrentObject.sportSourceId.toString())
                filters.clear()
                if(CurrentObject.isNetwork) getLiveGames()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the shared listener and the posted runnable stops sport-change reloads and
        // polling until the next onResume.
        CurrentObject.listenerLive = null
        mainHandler.removeCallbacks(updateGames)
    }
}
