/*
 * Shows the league table for the current game's league and keeps it refreshed. While the fragment
 * is resumed, a main-thread handler loop calls getTable every 60 seconds. It asks GameViewModel
 * for data only when the parent GameFragment reports isLoaded and the network flag is set. Each
 * request returns LiveData observed with the view lifecycle; the first result that is not LOADING
 * detaches the observer and switches the placeholder, progress, header and no-table views, filling
 * the RecyclerView on success.
 */
package sk.calderen.starbet24.ui.game

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.adaper.LeagueTableAdapter
import sk.calderen.starbet24.data.model.LeagueObject
import sk.calderen.starbet24.databinding.LeagueFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject

@AndroidEntryPoint(Fragment::class)
class LeagueFragment : Hilt_LeagueFragment() {

    companion object {
        fun newInstance() = LeagueFragment()
    }

    private var _binding: LeagueFragmentBinding? = null
    private val binding get() = checkNotNull(_binding)
    lateinit var mainHandler: Handler

    /**
     * Scoped to this fragment through viewModels(), not shared with the parent.
     */
    private val viewModel: GameViewModel by viewModels()

    /**
     * Always re-posts after 60000 ms, so polling goes on while isLoaded is false and stops only in
     * onPause. The cast requires a GameFragment parent.
     */
    private val updateGame = object : Runnable {
        override fun run() {
            val gameFragment = parentFragment as GameFragment
            if (gameFragment.isLoaded) {
                getTable()
            }
            mainHandler.postDelayed(this, 60000L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LeagueFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Initial state: the placeholder is shown, and the progress, no-table message and header
        // stay hidden until the first result.
        binding.livePlaceholder.visibility = VISIBLE
        binding.progress.visibility = GONE
        binding.noTable.visibility = GONE
        binding.tableHeader.visibility = GONE
        mainHandler = Handler(Looper.getMainLooper())
        return root
    }

    private fun getTable() {
        // Without network nothing is requested and the views keep their current state; the next
        // tick tries again.
        if (!CurrentObject.isNetwork) {
            return
        }
        // Uses the first game item; with no game or an empty list, nothing happens.
        CurrentObject.game?.gameItems?.firstOrNull()?.let { gameItem ->
            val data = viewModel.getLeagueTable(gameItem.leagueId, gameItem.team1Id, gameItem.team2Id)
            data.observe(viewLifecycleOwner) { result ->
                result?.let {
                    // Each poll creates a new LiveData. Detaching once a final result arrives
                    // keeps observers from piling up across polls, while LOADING leaves the
                    // observer attached for the result that follows.
                    if (result.status != Status.LOADING) data.removeObservers(viewLifecycleOwner)
                    when (result.status) {
                        Status.SUCCESS -> {
                            activity?.runOnUiThread {
                                // A null or empty list counts as no table: progress hides and the
                                // no-table message shows, but the placeholder keeps its current
                                // visibility.
                                result.data?.leagueStatistics?.objects.let {
                                    if (it != null && it.isNotEmpty()) {
                                        fillTable(it, gameItem.team1Id, gameItem.team2Id)
                                        binding.livePlaceholder.visibility = GONE
                                        binding.tableHeader.visibility = VISIBLE
                                        binding.progress.visibility = GONE
                                        binding.noTable.visibility = GONE
                                    } else {
                                        binding.progress.visibility = GONE
                                        binding.noTable.visibility = VISIBLE
                                    }
                                }
                            }
                        }
                        // On error the placeholder and header keep their state, and the message
                        // text is shown as a toast.
                        Status.ERROR -> {
                            binding.noTable.visibility = VISIBLE
                            binding.progress.visibility = GONE
                            activity?.runOnUiThread {
                                Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                        Status.LOADING -> {
                            binding.progress.visibility = VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the layout manager and adapter on every successful poll, so each refresh rebuilds
     * the list from the new items. Both team ids are passed to the adapter.
     */
    private fun fillTable(items: List<LeagueObject>, team1Id: Int, team2Id: Int) {
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerLiga.layoutManager = layoutManager
        binding.recyclerLiga.adapter = LeagueTableAdapter(requireContext(), items, team1Id, team2Id)
    }

    override fun onResume() {
        super.onResume()
        mainHandler.post(updateGame)
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(updateGame)
    }

    /**
     * After this the binding getter throws. onPause always runs before onDestroyView, so the loop
     * is already removed when the view goes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
