/*
 * Shows the details of one finished game: the header labels come from the fragment arguments, and
 * the game's events are fetched through ResultsViewModel and split into one list per team.
 * onCreateView inflates the binding, fills the labels and starts the statistics request, whose
 * LiveData is observed on the view lifecycle. A success result goes to fillStatistics, and an
 * error is logged and shown as a toast. onResume writes header values into the shared
 * CurrentObject.
 */
package sk.calderen.starbet24.ui.results

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.ResultStatisticsAdapter
import sk.calderen.starbet24.data.model.OneTeamStatistics
import sk.calderen.starbet24.data.model.StatisticsList
import sk.calderen.starbet24.databinding.ResultsDetailsFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject

@AndroidEntryPoint(Fragment::class)
class ResultsDetailsFragment : Hilt_ResultsDetailsFragment() {

    private var _binding: ResultsDetailsFragmentBinding? = null
    /**
     * Valid only while _binding is set, from onCreateView onward; reading it while null throws.
     */
    private val binding get() = _binding!!
    private val viewModel: ResultsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        _binding = ResultsDetailsFragmentBinding.inflate(inflater, container, false)
        val view: View = binding.root


        // Must run after inflation, because it writes into binding views and observes on
        // viewLifecycleOwner.
        loadDetails()

        binding.back.setOnClickListener {
            showPreviousScreen()
        }
        return view

    }

    private fun loadDetails(){
        // All of these arguments must be present: a missing leagueName, gameScore, teamHome or
        // teamAway string makes the !! throw.
        binding.title.text = arguments?.getString("leagueName")!!
        binding.gameScore.text = arguments?.getString("gameScore")!!
        binding.homeName.text = arguments?.getString("teamHome")!!
        binding.awayName.text = arguments?.getString("teamAway")!!

        getResultsStatistics(arguments?.getLong("gameId")!!)

    }

    fun showPreviousScreen() {
        findNavController().navigateUp()
    }

    private fun getResultsStatistics(gameId: Long) {
        // When CurrentObject reports no network, nothing is requested and both statistics lists
        // stay without adapters.
        if (!CurrentObject.isNetwork) return
        viewModel.getResultStatistics(gameId).observe(viewLifecycleOwner) {
            it?.let { resources ->
                when (resources.status) {
                    Status.LOADING -> {

                    }
                    Status.SUCCESS -> {
                        activity?.runOnUiThread(Runnable {
                            fillStatistics(resources.data?.list)
                        })
                    }
                    Status.ERROR -> {
                        // The message must be non-null, or the !! throws before the toast is
                        // shown.
                        Log.e("ResultsStatistics", resources.message!!)
                        activity?.runOnUiThread(Runnable {
                            Toast.makeText(requireContext(), resources.message, Toast.LENGTH_SHORT).show()
                        })

                    }
                }
            }
        }
    }

    private fun fillStatistics(list: List<StatisticsList>?) {
        val t1Statistics: MutableList<OneTeamStatistics> = arrayListOf()
        val t2Statistics: MutableList<OneTeamStatistics> = arrayListOf()

        for (i in 0 until list!!.size) {
            // Entries with team 1 go to the home list, and any other team value goes to the away
            // list. The minute gets a prime appended, so 45 is shown as 45'.
            if(list[i].team == 1) {
                t1Statistics.add(OneTeamStatistics(list[i].action, "${list[i].minute}'"))
            } else {
                t2Statistics.add(OneTeamStatistics(list[i].action, "${list[i].minute}'"))
            }
        }

        // Each success builds new layout managers and adapters, replacing what the lists showed
        // before.
        binding.listT1Statistic.layoutManager = LinearLayoutManager(requireActivity())
        binding.listT1Statistic.adapter = ResultStatisticsAdapter(requireContext(), t1Statistics)

        binding.listT2Statistic.layoutManager = LinearLayoutManager(requireActivity())
        binding.listT2Statistic.adapter = ResultStatisticsAdapter(requireContext(), t2Statistics)
    }

    override fun onResume() {
        super.onResume()
        CurrentObject.headerTitle = getString(R.string.results)
        CurrentObject.headerSubTitle = arguments?.getString("leagueName")!!
        CurrentObject.fragmentMode = 8
    }

    companion object {
        fun newInstance(): ResultsDetailsFragment = ResultsDetailsFragment()

    }

}
