/*
 * Shows a game's event timeline split into two team columns and refreshes it on a main-thread
 * Handler loop. onCreateView inflates the binding and creates the Handler. onResume starts
 * updateStatistics, which polls every 10 seconds through getStatistics once the parent
 * GameFragment reports isLoaded. getStatistics swaps the LiveData observer, sets the placeholder,
 * progress and empty-table views from the response status, and passes non-empty lists to
 * fillStatistics. onPause stops the loop, and onDestroyView drops the binding, so views may only
 * be touched between onCreateView and onDestroyView.
 */
package sk.calderen.starbet24.ui.game

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.adaper.ResultStatisticsAdapter
import sk.calderen.starbet24.data.model.OneTeamStatistics
import sk.calderen.starbet24.data.model.StatisticsList
import sk.calderen.starbet24.databinding.StatisticsFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject

@AndroidEntryPoint(Fragment::class)
class StatisticsFragment : Hilt_StatisticsFragment() {
    private val viewModel: GameViewModel by viewModels()
    private var _binding: StatisticsFragmentBinding? = null
    /**
     * Throws if read after onDestroyView has set _binding to null.
     */
    private val binding get() = _binding!!
    lateinit var statisticsHandler: Handler
    /**
     * Keeps the last observed LiveData so the next poll can detach its observer first; otherwise
     * every 10-second poll would add another observer.
     */
    private var statisticsData: LiveData<*>? = null

    companion object {
        fun newInstance() = StatisticsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = StatisticsFragmentBinding.inflate(inflater, container, false)
        val view: LinearLayout = binding.root

        binding.livePlaceholder.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        binding.noTable.visibility = View.GONE

        // The Handler uses the main looper, so the runnable and the view changes it triggers run
        // on the UI thread.
        statisticsHandler = Handler(Looper.getMainLooper())

        return view
    }

    private fun getStatistics(gameId: Int) {
        // When offline, no request is made and the views keep their current state.
        if (CurrentObject.isNetwork) {
            statisticsData?.removeObservers(viewLifecycleOwner)
            val statistics = viewModel.getStatistics(gameId)
            statisticsData = statistics
            statistics.observe(viewLifecycleOwner) { response ->
                if (response != null) {
                    when (response.status) {
                        Status.SUCCESS -> {
                            activity?.runOnUiThread {
                                // isNullOrEmpty covers both missing data and an empty list; in
                                // that case livePlaceholder is left as it was.
                                if (!response.data?.list.isNullOrEmpty()) {
                                    fillStatistics(response.data?.list)
                                    binding.livePlaceholder.visibility = View.GONE
                                    binding.progress.visibility = View.GONE
                                    binding.noTable.visibility = View.GONE
                                } else {
                                    binding.progress.visibility = View.GONE
                                    binding.noTable.visibility = View.VISIBLE
                                }
                            }
                        }
                        Status.ERROR -> {
                            // The !! throws if an ERROR response carries no message.
                            Log.e("ResultsStatistics", response.message!!)
                            binding.progress.visibility = View.GONE
                            binding.noTable.visibility = View.VISIBLE
                            activity?.runOnUiThread {
                                Toast.makeText(
                                    requireContext(), response.message, Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        Status.LOADING -> {
                            binding.progress.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else {
            return
        }
    }

    private fun fillStatistics(list: List<StatisticsList>?) {
        val firstTeam: ArrayList<OneTeamStatistics> = ArrayList()
        val secondTeam: ArrayList<OneTeamStatistics> = ArrayList()
        // Entries with team 1 go to the first column and every other team value goes to the
        // second; minute 45 is shown as "45'".
        for (i in list!!.indices) {
            if (list[i].team == 1) {
                firstTeam.add(OneTeamStatistics(list[i].action, "${list[i].minute}'"))
            } else {
                secondTeam.add(OneTeamStatistics(list[i].action, "${list[i].minute}'"))
            }
        }
        // Each refresh builds new layout managers and adapters, which replace the previous lists.
        binding.listT1Statistic.layoutManager = LinearLayoutManager(requireActivity())
        binding.listT1Statistic.adapter =
            ResultStatisticsAdapter(requireContext(), firstTeam as List<OneTeamStatistics>)
        binding.listT2Statistic.layoutManager = LinearLayoutManager(requireActivity())
        binding.listT2Statistic.adapter =
            ResultStatisticsAdapter(requireContext(), secondTeam as List<OneTeamStatistics>)
    }

    // Refreshes the statistics every 10 seconds while the fragment is resumed
    private val updateStatistics = object : Runnable {
        override fun run() {
            // The cast throws if this fragment is not hosted inside a GameFragment; only the id of
            // the first game item is requested.
            if ((parentFragment as GameFragment).isLoaded) {
                getStatistics(CurrentObject.game?.gameItems!![0].id)
            }
            // The runnable re-posts itself whether or not data was requested, so polling continues
            // until onPause removes it.
            statisticsHandler.postDelayed(this, 10000)
        }
    }

    override fun onResume() {
        super.onResume()
        // post, rather than postDelayed, runs the first refresh right away.
        statisticsHandler.post(updateStatistics)
    }

    override fun onPause() {
        super.onPause()
        statisticsHandler.removeCallbacks(updateStatistics)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
