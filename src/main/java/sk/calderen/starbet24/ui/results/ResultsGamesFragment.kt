/*
 * Shows the games of one league in a vertical list and opens a details screen when a game is
 * tapped. It reaches up through its NavHostFragment parent to the enclosing ResultsFragment and
 * asks it for games using the "leaguePos" argument. That lookup depends on sport and country
 * positions already chosen there. Each row gets a click listener as it attaches to the window. A
 * tap bundles that row's data with the "leagueName" argument for the details destination, and
 * resuming sets the shared header fields.
 */
package sk.calderen.starbet24.ui.results

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.ResultGamesAdapter
import sk.calderen.starbet24.databinding.ResultsGamesFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject

@AndroidEntryPoint(Fragment::class)
class ResultsGamesFragment : Hilt_ResultsGamesFragment() {
    private var _binding: ResultsGamesFragmentBinding? = null
    private val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ResultsGamesFragmentBinding.inflate(inflater, container, false)
        val root = binding.root
        loadGames()
        return root
    }
    fun showPreviousScreen() {
        findNavController().navigateUp()
    }
    private fun loadGames() {
        // Requires this fragment to sit in a NavHostFragment nested in ResultsFragment; any other
        // parent makes the cast or the !! throw.
        val resultsNavHostFragment = parentFragment as NavHostFragment?
        val parentFrag = resultsNavHostFragment!!.parentFragment as ResultsFragment?
        val gamesList = parentFrag!!.getGamesForLeague(arguments!!.getInt("leaguePos"))
        // A missing "leaguePos" argument throws on the !!, and a null gamesList is handed to the
        // adapter unchanged.
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = ResultGamesAdapter(requireContext(), gamesList)
        addOnItemClickListener(binding.list, object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // Score, id and both team names are read from the adapter at the tapped position.
                val adapter = binding.list.adapter as ResultGamesAdapter?
                val bundle = bundleOf(
                    "gameScore" to adapter!!.getScore(position),
                    "gameId" to adapter.getGameId(position),
                    "teamHome" to adapter.getTeamHome(position),
                    "teamAway" to adapter.getTeamAway(position),
                    "leagueName" to arguments?.getString("leagueName")
                )
                findNavController().navigate(R.id.action_resultsGamesFragment_to_resultsDetailsFragment, bundle)
            }
        })
    }
    override fun onResume() {
        super.onResume()
        CurrentObject.headerTitle = getString(R.string.results)
        // Requires a "leagueName" argument; the !! throws if it is missing.
        val leagueName = arguments?.getString("leagueName")!!
        CurrentObject.headerSubTitle = leagueName
        CurrentObject.fragmentMode = 7
    }
    interface OnItemClickListener {
        fun onItemClicked(position: Int, view: View)
    }
    /**
     * The listener is set when a row attaches and cleared when it detaches, so only rows on screen
     * respond. The position is read from the view holder at tap time, so it matches the row as
     * currently bound.
     */
    private fun addOnItemClickListener(recyclerView: RecyclerView, onClickListener: OnItemClickListener) {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val holder = recyclerView.getChildViewHolder(view)
                    onClickListener.onItemClicked(holder.adapterPosition, view)
                }
            }
        })
    }
    companion object {
        fun newInstance(): ResultsGamesFragment {
            return ResultsGamesFragment()
        }
    }
}
