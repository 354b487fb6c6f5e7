/*
 * Loads the results tree when the view is created and keeps it so nested screens can drill down
 * from sport to country to league to games by list position. getCountriesForSport,
 * getLeagueForCountry and getGamesForLeague each record the position they receive. Each deeper
 * getter reuses the positions recorded before it, so they must be called in that order. Until a
 * successful response arrives, or when there is no network, results stays null and every getter
 * returns null.
 */
package sk.calderen.starbet24.ui.results

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.data.model.ResultCategory
import sk.calderen.starbet24.data.model.ResultGame
import sk.calderen.starbet24.data.model.ResultLiga
import sk.calderen.starbet24.data.model.ResultSport
import sk.calderen.starbet24.data.model.Results
import sk.calderen.starbet24.databinding.ResultsFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject

@AndroidEntryPoint(Fragment::class)
class ResultsFragment : Hilt_ResultsFragment() {
    private var _binding: ResultsFragmentBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: ResultsViewModel by viewModels()
    private var results: Results? = null
    /**
     * Set only on a successful response; readable from outside but writable only here.
     */
    var isLoaded = false
        private set
    /**
     * -1 means nothing chosen yet; a deeper getter called while a needed position is still -1
     * passes -1 to get and throws.
     */
    private var currentSportPos = -1
    private var currentCountryPos = -1
    private var currentLeaguePos = -1
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ResultsFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        getResults()
        return root
    }
    private fun getResults() {
        // With no network no request is sent, so the preloader is never shown and results stays
        // null.
        if (!CurrentObject.isNetwork) return
        binding.preloader.visibility = View.VISIBLE
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.getResults().observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it == null) return@Observer
            when (it.status) {
                Status.SUCCESS -> {
                    isLoaded = true
                    // Stored tree is what the getters below read.
                    results = it.data
                    activity?.runOnUiThread { binding.preloader.visibility = View.GONE }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    // ERROR hides the preloader and shows the message, but leaves results and
                    // isLoaded untouched.
                    Log.e("Results", it.message!!)
                    activity?.runOnUiThread {
                        binding.preloader.visibility = View.GONE
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }
    fun getSports(): List<ResultSport>? {
        return results?.list
    }
    fun getCountriesForSport(sportPos: Int): List<ResultCategory>? {
        currentSportPos = sportPos
        return results?.list?.get(sportPos)?.subData
    }
    fun getLeagueForCountry(countryPos: Int): List<ResultLiga>? {
        currentCountryPos = countryPos
        // Example: getCountriesForSport(2) then getLeagueForCountry(0) returns the leagues of
        // country 0 under sport 2.
        return results?.list?.get(currentSportPos)?.subData?.get(countryPos)?.subData
    }
    fun getGamesForLeague(leaguePos: Int): List<ResultGame>? {
        currentLeaguePos = leaguePos
        // Uses both stored positions, so getCountriesForSport and getLeagueForCountry must have
        // been called first.
        return results?.list?.get(currentSportPos)?.subData?.get(currentCountryPos)?.subData?.get(leaguePos)?.results
    }
    companion object {
        fun newInstance(): ResultsFragment {
            return ResultsFragment()
        }
    }
}
