/*
 * Shows the leagues of one country as a vertical list and, when a row is tapped, navigates to that
 * league's games. The fragment sits inside a NavHostFragment whose parent is a ResultsFragment,
 * which supplies the leagues for the country position passed in the arguments. The arguments must
 * also carry the country's flag and name. The list is built once while the view is created, and
 * each row's click handler is wired as the row attaches to the window. On resume, the fragment
 * writes its title, subtitle and mode into the shared CurrentObject header state.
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
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.ResultLeaguesAdapter
import sk.calderen.starbet24.databinding.ResultsLeaguesFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject

@AndroidEntryPoint(Fragment::class)
class ResultsLeaguesFragment : Hilt_ResultsLeaguesFragment() {

    /**
     * Holds the view binding from onCreateView onward; the binding getter below throws a
     * NullPointerException if it is read while this is null.
     */
    private var _binding: ResultsLeaguesFragmentBinding? = null
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = ResultsLeaguesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ResultsLeaguesFragmentBinding.inflate(inflater, container, false)
        val view = binding.root

        loadLeagues()

        return view
    }

    private fun loadLeagues() {
        // Two casts climb from this fragment to the NavHostFragment and then to the
        // ResultsFragment; any other hosting throws a ClassCastException.
        val resultsFragment: ResultsFragment =
            (parentFragment as NavHostFragment).parentFragment as ResultsFragment
        // The !! only guards against missing arguments; a missing "countryPos" key still makes
        // getInt return 0, the first country.
        val countryPos = arguments?.getInt("countryPos")!!

        val leagues = resultsFragment.getLeagueForCountry(countryPos)
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = ResultLeaguesAdapter(requireContext(), leagues).also {
            val flag = arguments?.getString("countryFlag")!!
            it.sportFlag = flag
        }
        // The position is resolved at click time, so tapping the third row passes leaguePos 2 and
        // that row's league name to the games screen.
        addOnItemClickListener(binding.list, object : ResultsLeaguesFragment.OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                val adapter = binding.list.adapter as ResultLeaguesAdapter
                val leaguePos = position
                val leagueName = adapter.getLeagueName(leaguePos)
                val args = bundleOf("leaguePos" to leaguePos,
                    "leagueName" to leagueName)
                findNavController().navigate(R.id.action_resultsLeaguesFragment_to_resultsGamesFragment, args)
            }
        })
    }

    fun showPreviousScreen() {
        findNavController().navigateUp()
    }

    /**
     * Handlers are set on attach and cleared on detach, so a recycled row view never keeps a
     * handler it no longer owns; looking up the holder at click time gives the row's current
     * adapter position.
     */
    private fun addOnItemClickListener(recyclerView: RecyclerView, onClickListener: ResultsLeaguesFragment.OnItemClickListener) {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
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
     * Runs on each resume, so the shared header is rewritten whenever this screen returns to the
     * front; a missing "countryName" throws at the !!.
     */
    override fun onResume() {
        super.onResume()

        CurrentObject.headerTitle = getString(R.string.results)
        val countryName = arguments?.getString("countryName")!!
        CurrentObject.headerSubTitle = countryName
        CurrentObject.fragmentMode = 6
    }

}
