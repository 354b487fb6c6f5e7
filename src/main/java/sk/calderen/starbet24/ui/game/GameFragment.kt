/*
 * Shows one game's detail screen: a header with teams, score and time, a tabbed pager whose tabs
 * depend on the isLive argument, and two WebView match trackers, a small one and a full-screen
 * one. While the fragment is resumed, a main-looper handler runs updateGame every 5 seconds.
 * updateGame calls getGame, which asks the view model for the game by the gameId and ticket
 * arguments and passes each successful response to fillGameHeader. fillGameHeader loads the
 * tracker pages only on the first response that carries items, guarded by isLoaded, and redraws
 * the header on every response. bigTrackerMode records which layout showSmallTracker or
 * showBigTracker last applied, and each poll result reads it to keep the header consistent.
 */
package sk.calderen.starbet24.ui.game

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.google.android.material.tabs.TabLayoutMediator
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.GameViewPagerAdapter
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.data.model.GamesResponse
import sk.calderen.starbet24.databinding.GameFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject

@AndroidEntryPoint(Fragment::class)
class GameFragment : Hilt_GameFragment() {

    private val viewModel: GameViewModel by viewModels()
    private var _binding: GameFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds the LiveData from the latest getGame call, so that its observers can be removed before
     * the next one is observed.
     */
    private var gameLiveData: LiveData<*>? = null
    var isLoaded = false
        private set
    /**
     * True while the full-screen tracker is shown. Only showBigTracker and showSmallTracker change
     * it; the toggle button and each poll result read it.
     */
    var bigTrackerMode: Boolean = false
    /**
     * Set by fillGameHeader when the first game item's lesId is 137. In that case showBigTracker
     * keeps the header visible instead of hiding it.
     */
    var isESoccer: Boolean = false

    companion object {
        fun newInstance() = GameFragment()
    }

    /**
     * Created on the main looper in onCreateView. onResume posts to it, which works because
     * onCreateView runs before onResume.
     */
    lateinit var mainHandler: Handler

    // Refreshes the game every 5 seconds while the fragment is resumed
    private val updateGame = object : Runnable {
        override fun run() {
            if (CurrentObject.isNetwork) getGame()
            // Rescheduled even when the network flag is off, so polling picks up again by itself
            // once CurrentObject.isNetwork turns true.
            mainHandler.postDelayed(this, 5000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = GameFragmentBinding.inflate(inflater, container, false)
        val view = binding.root

        // Swiping is off, so pages change only through the tab layout or when showBigTracker
        // selects tab 0.
        binding.pager.isUserInputEnabled = false
        // The full-screen tracker starts hidden. The small tracker and the toggle button are made
        // visible by the small WebView's onPageFinished.
        binding.bigTracker.visibility = View.GONE

        // Switches between the two tracker layouts. The arrow icon is set to down while the big
        // tracker is shown and to up otherwise.
        binding.showBigTracker.setOnClickListener {
            if (bigTrackerMode) {
                showSmallTracker()
                binding.showBigTracker.setImageResource(R.drawable.ic_arrow_down)
            } else {
                binding.showBigTracker.setImageResource(R.drawable.ic_arrow_up)
                showBigTracker()
            }
        }

        // Lifting a finger on the small tracker opens the big one. Returning true consumes every
        // touch event, so the small WebView does not react to touches itself.
        binding.tracker.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                binding.showBigTracker.setImageResource(R.drawable.ic_arrow_up)
                showBigTracker()
            }
            true
        }

        binding.tracker.setOnClickListener {
            binding.gameHeader.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
        }

        // The isLive argument decides both the adapter's pages and the tab labels set below.
        val isLive: Boolean = arguments?.getBoolean("isLive")!!

        val adapter = GameViewPagerAdapter(childFragmentManager, lifecycle, isLive)

        binding.pager.adapter = adapter

        // Labels tabs by position. Position 0 is always odds. A live game then has statistics and
        // tables; any other game has tables and alarms.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager
        ) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.odds)
                    tab.setIcon(R.drawable.ic_odds)
                }

                1 -> {
                    if (isLive) {
                        tab.text = getString(R.string.statistics)
                        tab.setIcon(R.drawable.ic_statistics)
                    } else {
                        tab.text = getString(R.string.tables)
                        tab.setIcon(R.drawable.ic_league)
                    }
                }

                2 -> {
                    if (isLive) {
                        tab.text = getString(R.string.tables)
                        tab.setIcon(R.drawable.ic_league)
                    } else {
                        tab.text = getString(R.string.alarms)
                        tab.setIcon(R.drawable.ic_alarm)
                    }
                }
            }
        }.attach()

        mainHandler = Handler(Looper.getMainLooper())

        binding.back.setOnClickListener {
            showPreviousScreen()
        }
        return view
    }

    private fun showSmallTracker() {
        binding.gameHeader.visibility = View.VISIBLE
        binding.tracker.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.VISIBLE
        binding.bigTracker.visibility = View.GONE
        bigTrackerMode = false
    }

    /**
     * In big mode the header is hidden, except for lesId 137, where it stays visible.
     */
    private fun showBigTracker() {
        if (!isESoccer) binding.gameHeader.visibility = View.GONE
        else binding.gameHeader.visibility = View.VISIBLE
        binding.tracker.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        binding.bigTracker.visibility = View.VISIBLE
        bigTrackerMode = true

        // Resets the hidden pager to its first tab, so returning to small mode shows the odds tab.
        binding.tabLayout.getTabAt(0)?.select()
    }

    private fun getGame() {
        // Each call gets a new LiveData from the view model. The previous one's observers are
        // dropped first, so only the latest request updates the screen.
        arguments?.getInt("gameId")?.let { gameId ->
            viewModel.getGameInfoById(gameId, arguments?.getBoolean("ticket")!!)
                .also { live ->
                    gameLiveData?.removeObservers(viewLifecycleOwner)
                    gameLiveData = live
                }
                .observe(viewLifecycleOwner) { response ->
                    response?.let {
                        when (it.status) {
                            Status.SUCCESS -> {
                                // A SUCCESS status can still carry success = false. In that case
                                // the response's msg is shown as a toast and nothing is rendered.
                                if (it.data!!.success!!) {
                                    if (it.data!!.gameItems!!.isNotEmpty()) {
                                        // Keeps the header in line with the current mode. In big
                                        // mode it is hidden unless lesId is 137. In small mode the
                                        // header is shown and the big tracker is hidden.
                                        if (bigTrackerMode) {
                                            if (it.data!!.gameItems!![0].lesId != 137) binding.gameHeader.visibility =
                                                View.GONE
                                        } else {
                                            binding.gameHeader.visibility = View.VISIBLE
                                            binding.bigTracker.visibility = View.GONE
                                        }

                                        // This local shadows the isESoccer field and only holds a
                                        // title suffix. For example, liveLn "Cup" with lesId 137
                                        // becomes "Cup • eSoccer".
                                        val isESoccer =
                                            if (it.data!!.gameItems!![0].lesId == 137) " • eSoccer" else ""
                                        binding.title.text =
                                            it.data!!.gameItems!![0].liveLn + isESoccer

                                        fillGameHeader(it.data!!)
                                        // Set once game items have arrived; after that, both web
                                        // view setups return at once.
                                        isLoaded = true
                                    }
                                    // Stored even when gameItems is empty, so CurrentObject.game
                                    // follows every successful response.
                                    CurrentObject.game = it.data!!
                                } else {
                                    activity?.runOnUiThread {
                                        Toast.makeText(
                                            requireContext(),
                                            it.data!!.msg,
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                    }
                                }
                            }

                            Status.ERROR -> {
                                // The error is logged under the Sports tag and shown as a toast.
                                // The handler keeps polling afterwards.
                                Log.e("Sports", it.message!!)
                                activity?.runOnUiThread {
                                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }

                            Status.LOADING -> {}
                        }
                    }
                }
        }
    }

    /**
     * Sets up and loads the full-screen tracker widget. It has no onPageFinished callback; its
     * visibility changes only through showBigTracker, showSmallTracker and the poll result.
     */
    private fun initBigWebView(matchId: String, scrId: Int) {
        if (isLoaded) return
        // Any download the page starts is handed to another app through an ACTION_VIEW intent for
        // its URL. The other download details are ignored.
        binding.bigTracker.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            url?.let { u ->
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(u)
                startActivity(i)
            }
        }
        binding.bigTracker.settings.javaScriptEnabled = true
        binding.bigTracker.clearCache(true)
        binding.bigTracker.settings.domStorageEnabled = true
        binding.bigTracker.settings.databaseEnabled = true
        binding.bigTracker.settings.minimumFontSize = 1
        binding.bigTracker.settings.minimumLogicalFontSize = 1
        binding.bigTracker.settings.setSupportZoom(false)
        binding.bigTracker.settings.allowFileAccess = false
        binding.bigTracker.settings.allowContentAccess = false
        binding.bigTracker.settings.javaScriptEnabled = true
        val lang = Lingver.getInstance().getLocale()
        // The language comes from the locale held by Lingver. For lesId 137 the URL also adds the
        // scoreboard and disablePitchClock parameters.
        val newUA =
            if (scrId == 137) "https://widgets.example/app/lmt/widget.html?LANG=$lang&MATCH_ID=$matchId&CLIENT_ID=YOUR_CLIENT_ID&scoreboard=disable&disablePitchClock=true"
            else "https://widgets.example/app/lmt/widget.html?LANG=$lang&MATCH_ID=$matchId&CLIENT_ID=YOUR_CLIENT_ID"
        binding.bigTracker.loadUrl(newUA)
        // A plain WebViewClient keeps link navigation inside this WebView rather than opening a
        // browser.
        binding.bigTracker.webViewClient = object : WebViewClient() {}
    }

    /**
     * Same setup as initBigWebView, but for the small tracker and the lmtc widget path. For lesId
     * 137 only disablePitchClock is added.
     */
    private fun initWebView(matchId: String, scrId: Int) {
        if (isLoaded) return
        binding.tracker.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            url?.let { u ->
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(u)
                startActivity(i)
            }
        }
        binding.tracker.settings.javaScriptEnabled = true
        binding.tracker.clearCache(true)
        binding.tracker.settings.domStorageEnabled = true
        binding.tracker.settings.databaseEnabled = true
        binding.tracker.settings.minimumFontSize = 1
        binding.tracker.settings.minimumLogicalFontSize = 1
        binding.tracker.settings.setSupportZoom(false)
        binding.tracker.settings.allowFileAccess = false
        binding.tracker.settings.allowContentAccess = false
        binding.tracker.settings.javaScriptEnabled = true
        val lang = Lingver.getInstance().getLocale()
        val newUA =
            if (scrId == 137) "https://widgets.example/app/lmtc/widget.html?LANG=$lang&MATCH_ID=$matchId&CLIENT_ID=YOUR_CLIENT_ID&disablePitchClock=true"
            else "https://widgets.example/app/lmtc/widget.html?LANG=$lang&MATCH_ID=$matchId&CLIENT_ID=YOUR_CLIENT_ID"
        binding.tracker.loadUrl(newUA)
        // Reveals the small tracker and the toggle button once a page finishes. It reads _binding
        // with safe calls, so a page finishing after onDestroyView changes nothing.
        binding.tracker.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                _binding?.tracker?.visibility = View.VISIBLE
                _binding?.showBigTracker?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Renders the first game item into the header. It runs for every poll response with items, so
     * each view it touches is reset before being set.
     */
    private fun fillGameHeader(game: GamesResponse) {
        val stringArray = resources.getStringArray(R.array.period)
        val gameItem: GameItem = game.gameItems!![0]

        isESoccer = gameItem.lesId == 137

        binding.team1.text = gameItem.team1
        binding.team2.text = gameItem.team2
        // Trackers load only for lesIds 1, 2, 4, 5 and 137, which setSportIcon maps to soccer,
        // basketball, ice hockey, tennis and eSoccer. exId is passed as MATCH_ID.
        if (gameItem.lesId == 1 || gameItem.lesId == 2 || gameItem.lesId == 4 || gameItem.lesId == 5 || gameItem.lesId == 137) {
            initWebView(gameItem.exId, gameItem.lesId)
            initBigWebView(gameItem.exId, gameItem.lesId)
        }
        setSportIcon(gameItem.lesId)

        binding.scoreBlock.visibility = View.GONE

        if (gameItem.plt.isNotEmpty()) {
            binding.periods.text = gameItem.plt
            binding.periods.visibility = View.VISIBLE
        } else {
            binding.periods.visibility = View.INVISIBLE
        }

        // Both serve markers are cleared, then the one matching lsrv 1 or 2 is shown. Any other
        // value leaves both hidden.
        binding.srv1.visibility = View.INVISIBLE
        binding.srv2.visibility = View.INVISIBLE
        if (gameItem.lsrv == 1) {
            binding.srv1.visibility = View.VISIBLE
            binding.srv2.visibility = View.INVISIBLE
        } else if (gameItem.lsrv == 2) {
            binding.srv1.visibility = View.INVISIBLE
            binding.srv2.visibility = View.VISIBLE
        }

        binding.score1.visibility = View.VISIBLE
        binding.score2.visibility = View.VISIBLE
        binding.rc1.visibility = View.GONE
        binding.rc2.visibility = View.GONE

        // Red card counts appear only when positive; for example, team1RedCards = 2 shows "2" for
        // team 1.
        if (gameItem.team1RedCards > 0) {
            binding.rc1.visibility = View.VISIBLE
            binding.rc1.text = gameItem.team1RedCards.toString()
        }

        if (gameItem.team2RedCards > 0) {
            binding.rc2.visibility = View.VISIBLE
            binding.rc2.text = gameItem.team2RedCards.toString()
        }


        // Every non-digit character is removed and the rest is read as epoch milliseconds. For
        // example, "a17b00" becomes 1700.
        val date = gameItem.gameDate.replace("[^0-9]".toRegex(), "").toLong()

        val simpleDateFormat = SimpleDateFormat("EEE dd.MM")
        var date1 = simpleDateFormat.format(Date(date))
        // A game counts as live here only when liveDataState is exactly 2, since 2 - 1 == 1.
        val isLiveGame = gameItem.liveDataState - 1 == 1

        val time = if (isLiveGame) {
            // With sourceId 2 the time shows the minute with an apostrophe, e.g. mp 37 gives 37';
            // otherwise gameTime is used. If the start is still in the future, the HH:mm start
            // time replaces it.
            var t = if (arguments?.getInt("sourceId")!! == 2) "${gameItem.mp}\'" else gameItem.gameTime
            if (System.currentTimeMillis() - date < 0) t =
                SimpleDateFormat("HH:mm").format(Date(date))
            t
        } else {
            val selectedDay = SimpleDateFormat("EEE dd.MM").run {
                format(Calendar.getInstance().time)
            }
            // If the formatted date matches today's, compared ignoring case, the localized today
            // string is used instead.
            if (selectedDay.equals(date1, ignoreCase = true)) date1 = getString(R.string.today)
            val simpleTimeFormat = SimpleDateFormat("HH:mm")
            val newDate = Date(date)
            var t = simpleTimeFormat.format(newDate)
            val diff = date - System.currentTimeMillis()
            // Within the next hour the label counts minutes plus one. For example, a diff of
            // 90,000 ms gives 90000 / 60000 + 1 = 2 min. Past starts, or starts further away, show
            // "date1 - HH:mm".
            if (diff < 1000 * 60 * 60 && diff > 0) {
                "${context?.getString(R.string.starts_in)} ${(diff / 60000) + 1} min."
            } else {
                "$date1 - $t"
            }
        }

        binding.additionalScore1.text = ""
        binding.additionalScore2.text = ""

        // Any liveDataState above 1 shows the score block and clock. This covers more states than
        // isLiveGame; for example, state 3 shows scores with the date-style time label.
        if (gameItem.liveDataState - 1 > 0) {
            binding.time.visibility = View.VISIBLE
            binding.period.visibility = View.VISIBLE
            binding.scoreBlock.visibility = View.VISIBLE

            binding.time.text = time
            binding.score1.text = gameItem.team1Goals.toString()
            binding.score2.text = gameItem.team2Goals.toString()
            // Soccer and eSoccer use the periodSoccer names. rs is 1-based, so rs 2 picks the
            // second entry and rs 0 leaves the period blank.
            if (gameItem.lesId == 1 || gameItem.lesId == 137) {
                val stringArraySoccer = requireContext().resources.getStringArray(R.array.periodSoccer)
                if (gameItem.rs > 0) binding.period.text = stringArraySoccer[gameItem.rs - 1]
                else binding.period.text = ""
            } else {
                if (gameItem.rs > 0) binding.period.text = stringArray[gameItem.rs - 1]
                else binding.period.text = ""
            }

            // The period name is kept only when time contains an apostrophe, as in the sourceId 2
            // minute format. Clock or date labels blank it.
            if (!time.contains("\'")) {
                binding.period.text = ""
            }

            // Only the last " - " separated pair of lss is shown. For example, "2:1 - 0:3" puts 0
            // and 3 into the additional score fields.
            if (gameItem.lss.isNotEmpty()) {
                val scores = gameItem.lss.split(" - ")
                val score = scores[scores.size - 1].split(":")
                binding.additionalScore1.text = score[0]
                binding.additionalScore2.text = score[1]

            }
        } else {
            // Games not yet live hide the clock and show the start label in the period field.
            binding.time.visibility = View.GONE
            binding.period.visibility = View.VISIBLE
            binding.period.text = time
        }
    }

    /**
     * Picks the sport icon by lesId. Any id not listed falls back to the all-sports icon.
     */
    private fun setSportIcon(sportSourceId: Int) {
        when (sportSourceId) {
            1 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_soccer
                )
            )

            2 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_basketball
                )
            )

            23 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_volleyball
                )
            )

            22 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_darts
                )
            )

            16 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_american_football
                )
            )

            12 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_rugby
                )
            )

            3 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_baseball
                )
            )

            4 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_ice_hockey
                )
            )

            5 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_tennis
                )
            )

            6 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_handball
                )
            )

            10 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_boxing
                )
            )

            11 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_motorsport
                )
            )

            13 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_aussy
                )
            )

            137 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_esoccer
                )
            )

            1900000001 -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_wm
                )
            )

            else -> binding.sportIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_all_sports
                )
            )
        }
    }

    private fun showPreviousScreen() {
        requireActivity().onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        CurrentObject.fragmentMode = 0
        // Posting runs updateGame right away, so the first fetch happens on resume and then every
        // 5 seconds.
        mainHandler.post(updateGame)
    }

    override fun onPause() {
        super.onPause()
        // Stops the polling chain; onResume starts it again.
        mainHandler.removeCallbacks(updateGame)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views. After this, binding would throw, which is why onPageFinished goes
        // through _binding.
        _binding = null
    }
}
