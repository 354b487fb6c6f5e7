/*
 * Shows the leagues of one country for the current sport and reloads them every 15 seconds while
 * the screen is resumed. onResume posts updateGames to a main-thread Handler. That runnable calls
 * getLeaguesForSport when the network flag is set, and each call drops the previous LiveData
 * observer before observing a new request. A successful Sports result goes to fillData, which
 * rebuilds the list. Tapping a row puts the country, league and names in a bundle, stores
 * gamesResponse in CurrentObject and navigates; onPause stops the polling.
 */
package sk.calderen.starbet24.ui.sport

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.HomeCountryLeaguesAdapter
import sk.calderen.starbet24.data.model.GamesResponse
import sk.calderen.starbet24.data.model.Sports
import sk.calderen.starbet24.databinding.CountriesLeaguesFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject

@AndroidEntryPoint(Fragment::class)
class CountriesLeaguesFragment : Hilt_CountriesLeaguesFragment() {

    private val viewModel: CountriesRootViewModel by viewModels()

    private var _binding: CountriesLeaguesFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * the !! throws.
     */
    private val binding get() = _binding!!

    private var gamesResponse: GamesResponse? = null

    /**
     * Kept so the next refresh can detach observers from the previous request; otherwise every
     * tick would add another observer.
     */
    private var leaguesLiveData: LiveData<*>? = null

    /**
     * Assigned in onCreateView, which runs before onResume first posts to it.
     */
    lateinit var mainHandler: Handler

    private val updateGames = object : Runnable {
        override fun run() {
            if (CurrentObject.isNetwork)
                getLeaguesForSport()
            // Reschedules itself after 15000 ms whether or not a fetch ran, so polling continues
            // while offline and fetches again once CurrentObject.isNetwork is true.
            mainHandler.postDelayed(this, 15000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CountriesLeaguesFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        binding.back.setOnClickListener {
            showPreviousScreen()
        }
        binding.list.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // Rows exist only after fillData has set this adapter, so a click implies the cast
                // target is present.
                val mAdapter = binding.list.adapter as HomeCountryLeaguesAdapter
                val bundle = bundleOf(
                    "countryId" to arguments?.getInt("countryId"),
                    "leagueId" to mAdapter.getLeagueId(position),
                    "sportName" to arguments?.getString("sportName"),
                    "countryName" to mAdapter.getLeagueName(position)
                )
                CurrentObject.currentCountryLeague = gamesResponse
                findNavController().navigate(R.id.action_countriesLeaguesFragment_to_couuntriesLeagueGamesFragment, bundle)
            }
        })


        mainHandler = Handler(Looper.getMainLooper())

        return view
    }


    private fun getLeaguesForSport() {
        // Runs on every refresh, so the preloader reappears each cycle until the response arrives.
        binding.title.text = arguments?.getString("countryName")
        binding.preloader.visibility = View.VISIBLE
        leaguesLiveData?.removeObservers(viewLifecycleOwner)
        // The !! throws if the fragment was created without arguments.
        val leaguesData = viewModel.getAllLeaguesForCountry(CurrentObject.sportIdForSports, arguments?.getInt("countryId")!!)
        leaguesLiveData = leaguesData
        leaguesData.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A response whose success flag is false only hides the preloader and
                        // leaves the current list as it is.
                        if (resource.data?.success!!) {
                            fillData(resource.data as Sports)
                        } else {
                            binding.preloader.visibility = View.GONE
                        }
                    }
                    Status.ERROR -> {
                        binding.preloader.visibility = View.GONE
                        Log.e("Sports", resource.message!!)
                        activity?.runOnUiThread {
                            Toast.makeText(
                                requireContext(),
                                it.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // Nothing to do here because the preloader was already made visible before
                    // observing.
                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    private fun fillData(sports: Sports) {
        val leagues = sports.leagues
        // A new layout manager and adapter are built on each successful refresh, replacing the
        // list contents wholesale.
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(requireActivity())
        binding.list.layoutManager = mLayoutManager
        binding.list.adapter = HomeCountryLeaguesAdapter(requireContext(), leagues)
        binding.preloader.visibility = View.GONE
    }

    fun showPreviousScreen() {
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()
        // Both string arguments must be present, or the !! throws on resume.
        CurrentObject.headerTitle = arguments?.getString("sportName")!!
        CurrentObject.headerSubTitle = arguments?.getString("countryName")!!
        CurrentObject.fragmentMode = 2
        // post runs updateGames right away, so the first load does not wait 15 seconds.
        mainHandler.post(updateGames)
    }

    override fun onPause() {
        super.onPause()
        // Stops the loop; otherwise it keeps firing while the fragment is not resumed and may
        // touch the binding after the view is gone.
        mainHandler.removeCallbacks(updateGames)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    //------- callBack for recyclerView
    interface OnItemClickListener {
        fun onItemClicked(position: Int, view: View)
    }

    /**
     * Each child gets a click listener when it is attached and loses it when detached. The
     * holder's adapterPosition is read at click time, so a recycled view reports the row it
     * currently shows.
     */
    private fun RecyclerView.addOnItemClickListener(onClickListener: OnItemClickListener) {
        this.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val holder = getChildViewHolder(view)
                    onClickListener.onItemClicked(holder.adapterPosition, view)
                }
            }
        })
    }


    companion object {
        fun newInstance() = CountriesLeaguesFragment()
    }
}
