/*
 * Shows the sports that have seasonal (outright) bets and lets the user pick one. onResume starts
 * a main-thread Runnable that, when CurrentObject.isNetwork is true, observes the view model's
 * LiveData. A successful response has each league's icon set by sportsWithIcons and is bound to a
 * HomeCountriesAdapter. Tapping a row copies its ids into the shared CurrentObject and navigates
 * to the countries screen with the sport name. onPause stops the Runnable, and the handler and
 * binding must be set in onCreateView before onResume posts it.
 */
package sk.calderen.starbet24.ui.outrights

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.HomeCountriesAdapter
import sk.calderen.starbet24.data.model.League
import sk.calderen.starbet24.data.model.Sports
import sk.calderen.starbet24.databinding.CountriesLeaguesFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject

@AndroidEntryPoint(Fragment::class)
class OutrightsSportsFragment : Hilt_OutrightsSportsFragment() {
    /**
     * Backing reference for the view binding, set in onCreateView; reading binding while it is
     * null throws.
     */
    private var _binding: CountriesLeaguesFragmentBinding? = null
    private val binding get() = _binding!!
    private val viewModel: OutrightsViewModel by viewModels()
    /**
     * Callback that addOnItemClickListener uses to report the adapter position and view of a
     * tapped row.
     */
    interface OnItemClickListener {
        fun onItemClicked(position: Int, view: View)
    }
    lateinit var mainHandler: Handler

    companion object {
        fun newInstance() = OutrightsSportsFragment()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CountriesLeaguesFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        binding.headerTitle.visibility = View.GONE
        binding.title.text = getString(R.string.seasonal_bets)
        // Rows get click handlers as they attach, so this listener works with whatever adapter
        // fillData sets later.
        addOnItemClickListener(binding.list, object: OutrightsSportsFragment.OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                var adapter = binding.list.adapter as HomeCountriesAdapter
                // The id and source id are handed on through the shared CurrentObject; only the
                // name travels in the bundle.
                CurrentObject.outrightsSportId = adapter.getCountryId(position)!!
                CurrentObject.outrightsSportSourceId = adapter.getCountrySourceId(position)!!
                val bundle = bundleOf("sportName" to adapter.getCountryName(position))
                findNavController().navigate(
                    R.id.action_outrightsSportsFragment_to_outrightsCountriesFragment, bundle)
            }
        })
        mainHandler = Handler(Looper.getMainLooper())
        return view
    }

    /**
     * Shows the preloader before observing, and only a response hides it again.
     */
    private fun getOutrightsSports() {
        binding.preloader.visibility = View.VISIBLE
        // The timer calls this every minute, so earlier observers are removed to keep them from
        // stacking on the same LiveData.
        viewModel.getOutrightsSports.removeObservers(viewLifecycleOwner)
        viewModel.getOutrightsSports.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS payload whose success flag is false only hides the preloader
                        // and leaves any list already shown in place.
                        if (resource.data!!.success!!) {
                            fillData(resource.data)
                        } else {
                            binding.preloader.visibility = View.GONE
                        }
                    }
                    // Errors hide the preloader, log the message and show it as a short toast.
                    Status.ERROR -> {
                        binding.preloader.visibility = View.GONE
                        Log.e("Sports", resource.message ?: "")
                        activity?.runOnUiThread {
                            Toast.makeText(requireContext(), resource.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Nothing to do here: the preloader was made visible before observing.
                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new layout manager and adapter, so the whole list is replaced with the
     * latest data.
     */
    private fun fillData(data: Sports) {
        val leagues = sportsWithIcons(data.leagues as ArrayList<League>)
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.list.layoutManager = layoutManager
        binding.list.adapter = HomeCountriesAdapter(requireActivity(), leagues, 1)
        binding.preloader.visibility = View.GONE
    }

    /**
     * Sets each league's icon in place from its sourceId and returns the same list. For example, a
     * sourceId of 7 is not listed, so that league gets the generic all-sports icon.
     */
    private fun sportsWithIcons(sports: ArrayList<League>): ArrayList<League> {
        for (i in sports.indices) {
            when(sports[i].sourceId) {
                1 -> sports[i].icon = R.drawable.ic_soccer
                2 -> sports[i].icon = R.drawable.ic_basketball
                3 -> sports[i].icon = R.drawable.ic_baseball
                4 -> sports[i].icon = R.drawable.ic_ice_hockey
                5 -> sports[i].icon = R.drawable.ic_tennis
                6 -> sports[i].icon = R.drawable.ic_handball
                10 -> sports[i].icon = R.drawable.ic_boxing
                11 -> sports[i].icon = R.drawable.ic_motorsport
                12 -> sports[i].icon = R.drawable.ic_rugby
                13 -> sports[i].icon = R.drawable.ic_aussy
                16 -> sports[i].icon = R.drawable.ic_american_football
                22 -> sports[i].icon = R.drawable.ic_darts
                23 -> sports[i].icon = R.drawable.ic_volleyball
                1900000001 -> sports[i].icon = R.drawable.ic_wm

                else -> sports[i].icon = R.drawable.ic_all_sports
            }
        }
        return sports
    }

    override fun onResume() {
        super.onResume()
        // Posting starts the refresh at once; run() then reposts itself every 60000 ms until
        // onPause removes it.
        mainHandler.post(updateGames)
        CurrentObject.headerTitle = getString(R.string.seasonal_bets)
        CurrentObject.headerSubTitle = ""
        CurrentObject.fragmentMode = 10
    }

    override fun onPause() {
        super.onPause()
        // Removing the callback ends the loop, so no reload runs while the fragment is paused.
        mainHandler.removeCallbacks(updateGames)
    }

    // Reloads the outright sports every minute while the fragment is resumed
    private val updateGames = object : Runnable {
        override fun run() {
            // Without network the fetch is skipped, but the next run is still scheduled, so
            // loading resumes once isNetwork turns true.
            if (CurrentObject.isNetwork) {
                getOutrightsSports()
            }
            mainHandler.postDelayed(this, 60000L)
        }
    }
    /**
     * Sets a click listener on each row view as it attaches and clears it on detach, so recycled
     * views keep no stale listener. The position is read from the view holder at click time.
     */
    private fun addOnItemClickListener(recyclerView: RecyclerView, onClickListener: OnItemClickListener) {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener({
                    val viewHolder = recyclerView.getChildViewHolder(view)
                    onClickListener.onItemClicked(viewHolder.adapterPosition, view)
                })
            }
        })
    }
}
