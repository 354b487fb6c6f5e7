/*
 * Shows the sports that have results once the parent ResultsFragment reports that its data is
 * loaded, then navigates to a sport's countries when a row is tapped. While the view is created, a
 * Timer polls the parent's isLoaded flag every 100 ms on a background thread. Once the flag is
 * set, the list is built on the UI thread and the timer stops. Building the list gives each sport
 * an icon drawable chosen by its sourceID and hands the rows to ResultSportsAdapter. onDetach
 * cancels the timer, and onResume writes this screen's header state into CurrentObject.
 */
package sk.calderen.starbet24.ui.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.ResultSportsAdapter
import sk.calderen.starbet24.data.model.ResultSport
import sk.calderen.starbet24.databinding.ResultsSportsFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject

@AndroidEntryPoint(Fragment::class)
class ResultsSportsFragment : Hilt_ResultsSportsFragment() {

    private var _binding: ResultsSportsFragmentBinding? = null
    /**
     * Created in checkIsLoaded and cancelled either by the polling task itself or in onDetach.
     */
    lateinit var timer: Timer

    private val binding get() = _binding!!

    companion object {
        fun newInstance() = ResultsSportsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ResultsSportsFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        checkIsLoaded()

        return view
    }

    // Polls the parent until its sports are loaded, then fills the list once
    private fun checkIsLoaded() {
        val resultsFragment: ResultsFragment =
            (parentFragment as NavHostFragment).parentFragment as ResultsFragment
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // This run method executes on the Timer's own thread, so the list work is posted
                // with runOnUiThread. isAdded is checked inside the posted block because the
                // fragment may be removed between the check and the post. If activity is already
                // null, nothing is posted, but the timer is still cancelled.
                if (resultsFragment.isLoaded) {
                    activity?.runOnUiThread {
                        if (isAdded) getSports()
                    }
                    // Cancelling from inside run lets the current run finish and stops all later
                    // ones, so each timer fills the list at most once.
                    timer.cancel()
                }
            }

        }, 0, 100)
    }

    /**
     * Reached from the polling task. It reads the parent's sports and requires them to be an
     * ArrayList, or the cast throws a ClassCastException. Tapping a row sends the row's position,
     * source id and name to the countries screen.
     */
    fun getSports() {
        val resultsFragment: ResultsFragment =
            (parentFragment as NavHostFragment).parentFragment as ResultsFragment
        val sports = sportsWithIcons(resultsFragment.getSports() as ArrayList<ResultSport>)
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = ResultSportsAdapter(requireContext(), sports)

        addOnItemClickListener(binding.list, object : ResultsSportsFragment.OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                val adapterSport = binding.list.adapter as ResultSportsAdapter
                val sportsPos = position
                val sportId = adapterSport.getSportId(sportsPos)
                val sportName = adapterSport.getSportName(sportsPos)
                val args =
                    bundleOf(
                        "sportPos" to sportsPos,
                        "sportSourceId" to sportId,
                        "sportName" to sportName
                    )
                findNavController().navigate(
                    R.id.action_resultsSportsFragment_to_resutsCountriesFragment, args
                )
            }

        })

    }

    /**
     * Sets icon on each element in place and returns the same list instance. For example, sourceID
     * 23 gets ic_volleyball, while an id with no branch of its own, such as 7, falls through to
     * ic_all_sports.
     */
    private fun sportsWithIcons(arraySports: ArrayList<ResultSport>): ArrayList<ResultSport> {
        for (i in 0 until arraySports.size) {
            when (arraySports[i].sourceID) {
                1 -> { // Soccer
                    arraySports[i].icon = R.drawable.ic_soccer
                }
                2 -> { // Basketball
                    arraySports[i].icon = R.drawable.ic_basketball
                }
                3 -> { // Baseball
                    arraySports[i].icon = R.drawable.ic_baseball
                }
                4 -> { // Ice hockey
                    arraySports[i].icon = R.drawable.ic_ice_hockey
                }

                5 -> { // Tennis
                    arraySports[i].icon = R.drawable.ic_tennis
                }
                6 -> { // Handball
                    arraySports[i].icon = R.drawable.ic_handball
                }
                10 -> { // Boxing
                    arraySports[i].icon = R.drawable.ic_boxing
                }
                11 -> { // Motorsport
                    arraySports[i].icon = R.drawable.ic_motorsport
                }
                12 -> { // Rugby
                    arraySports[i].icon = R.drawable.ic_rugby
                }
                13 -> { // Aussy
                    arraySports[i].icon = R.drawable.ic_aussy
                }
                16 -> { // American football
                    arraySports[i].icon = R.drawable.ic_american_football
                }
                23 -> { // Volleyball
                    arraySports[i].icon = R.drawable.ic_volleyball
                }
                22 -> { // Darts
                    arraySports[i].icon = R.drawable.ic_darts
                }
                137 -> { // Esoccer
                    arraySports[i].icon = R.drawable.ic_esoccer
                }
                else -> {
                    arraySports[i].icon = R.drawable.ic_all_sports
                }
            }

        }
        return arraySports
    }


    /**
     * Hands the back step to the NavController that hosts this fragment.
     */
    fun showPreviousScreen() {
        findNavController().navigateUp()
    }

    /**
     * Uses the same attach and detach wiring as the leagues list, with the position looked up from
     * the holder only when a row is clicked.
     */
    private fun addOnItemClickListener(
        recyclerView: RecyclerView,
        onClickListener: ResultsSportsFragment.OnItemClickListener
    ) {
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }

            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener(View.OnClickListener { v ->
                    val holder = recyclerView.getChildViewHolder(view)
                    onClickListener.onItemClicked(holder.adapterPosition, view)
                })
            }
        })
    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int, view: View)
    }

    /**
     * Writes an empty subtitle and mode 4 on each resume, replacing whatever another screen left
     * in the shared CurrentObject.
     */
    override fun onResume() {
        super.onResume()
        CurrentObject.headerTitle = getString(R.string.results)
        CurrentObject.headerSubTitle = ""
        CurrentObject.fragmentMode = 4
    }

    /**
     * Stops polling if the fragment leaves before the parent finishes loading; cancelling a Timer
     * that is already cancelled has no effect.
     */
    override fun onDetach() {
        super.onDetach()
        timer.cancel()
    }
}
