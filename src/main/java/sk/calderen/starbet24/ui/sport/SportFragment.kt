/*
 * Shows a list of sports from CountriesRootViewModel and sends the user on to other screens from
 * it. onCreateView inflates the binding and wires four header buttons to navigation helpers. Only
 * when CurrentObject.isNetwork is true does it start observing the view model's sports data. A
 * successful result is sorted, filtered and mapped to Sport rows, each with an icon chosen by
 * sourceId, and then handed to HomeSportsAdapter. Row taps reach the code through a RecyclerView
 * extension that adds click listeners as rows attach. They write the tapped row's ids into the
 * shared CurrentObject before any navigate call is made.
 */
package sk.calderen.starbet24.ui.sport

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.HomeSportsAdapter
import sk.calderen.starbet24.data.model.League
import sk.calderen.starbet24.data.model.Sport
import sk.calderen.starbet24.databinding.CountriesRootFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject

/**
 * Hilt generates Hilt_SportFragment, the superclass that performs injection. Naming
 * Fragment::class in the annotation is the form used when the Hilt Gradle plugin does not rewrite
 * the superclass.
 */
@AndroidEntryPoint(Fragment::class)
 class SportFragment : Hilt_SportFragment() {

    companion object {
        /**
         * Takes no arguments, and the fragment reads none of its own.
         */
        fun newInstance() = SportFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: CountriesRootFragmentBinding? = null
    /**
     * Throws if read outside that window, because of the !!.
     */
    private val binding get() = _binding!!
    /**
     * viewModels() scopes this to the fragment, so it outlives view recreation but not the
     * fragment itself.
     */
    private val viewModel: CountriesRootViewModel by viewModels()




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CountriesRootFragmentBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root
        // Hides the top bar of the inflated layout on this screen.
        binding.topBar.visibility = View.GONE


        binding.live.setOnClickListener {
            showLive()
        }
        binding.today.setOnClickListener {
            showToday()
        }

        binding.highlights.setOnClickListener {
            showHighlights()
        }

        binding.results.setOnClickListener {
            showResults()
        }

        // Without network no observer is registered, so the list stays empty until the view is
        // created again while isNetwork is true.
        if(CurrentObject.isNetwork){
            loadSports()
        }
        // The position passed in comes from the extension at the end of this class, which drops
        // clicks whose adapter position is unknown.
        binding.list.addOnItemClickListener(object: OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                val adapter = binding.list.adapter as HomeSportsAdapter
                // One position feeds both the sports pair and the outrights pair of CurrentObject
                // fields, so all four hold the tapped row's ids after a tap.
                CurrentObject.sportIdForSports = adapter.getSportId(position)!!
                CurrentObject.sportSourceIdForSports = adapter.getSportSourceId(position)!!

                CurrentObject.outrightsSportId = adapter.getSportId(position)!!
                CurrentObject.outrightsSportSourceId = adapter.getSportSourceId(position)!!

                // The sport id 1900000001 skips the country list. It goes straight to the league
                // games screen with the fixed country id 1900000011 and leagueId 0, and stores
                // that same country id as outrightsCategoryId. Any other id goes to the country
                // list.
                if(CurrentObject.sportIdForSports == 1900000001) {
                    val args = bundleOf(
                        "countryId" to 1900000011,
                        "countryName" to "",
                        "sportName" to adapter.getSportName(position),
                        "leagueId" to 0
                    )
                    CurrentObject.outrightsCategoryId = 1900000011
                    findNavController().navigate(
                        R.id.countriesLeagueGamesFragment,
                        args,
                        NavOptions.Builder()
                            .setEnterAnim(R.anim.right_left)
                            .setExitAnim(R.anim.right_left_bg)
                            .setPopEnterAnim(R.anim.left_right_bg)
                            .setPopExitAnim(R.anim.left_right)
                            .build()
                    )
                }else {
                    // This route carries the row's id, name and drawable resource id. It sets no
                    // custom animations, unlike the other routes in this class.
                    val bundle2 = bundleOf(
                        "sportId" to adapter.getSportId(position)!!,
                        "sportName" to adapter.getSportName(position),
                        "sportIcon" to adapter.getSportIcon(position)
                    )
                    findNavController().navigate(
                        R.id.action_sportFragment_to_countriesRootFragment,
                        bundle2
                    )
                }
            }
        })


        return root
    }


    /**
     * The observer is tied to viewLifecycleOwner, so it is removed with the view and registered
     * again on the next onCreateView, where LiveData delivers the latest resource straight away.
     */
    private fun loadSports() {
        viewModel.sports.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Only a response whose success flag is true fills the list; a false flag
                        // leaves whatever list is already shown.
                        if (resource.data?.success!!) {
                            fillSports(resource.data!!.leagues)
                        }
                    }
                    Status.ERROR -> {
                        // Logs the message and shows it as a toast. If the fragment has no
                        // activity at that moment, the activity?. call skips the toast.
                        Log.e("Sports", resource.message!!)
                        activity?.runOnUiThread {
                            Toast.makeText(requireContext(), resource.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Loading changes nothing on screen.
                    Status.LOADING -> {}
                }
            }
        }
    }


    /**
     * Builds one Sport for each league whose id is at most 2000000000, in ascending sortKey order,
     * and installs a new adapter holding them. For example, leagues (sortKey 3, id 5), (sortKey 1,
     * id 2100000000) and (sortKey 2, id 7) sort to the id 2100000000 league first, which the
     * filter then drops, leaving rows for id 7 and then id 5.
     */
    private fun fillSports(unsortedLeagues: List<League>?) {
        val sports = ArrayList<Sport>()
       // sortedBy returns a new list and leaves the caller's list unchanged. It is stable, so
       // leagues with equal sortKeys keep their incoming order.
       val leagues = unsortedLeagues?.sortedBy { it.sortKey }

        for(i in leagues!!.indices){

            // The bound is inclusive: id 2000000000 is kept and 2000000001 is skipped.
            if(leagues[i].id <=2000000000) {
                if (leagues[i].sourceId == 1) {
                    // Every branch passes the same league fields in the same order and differs
                    // only in the drawable.
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_soccer,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 137) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_esoccer,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 4) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_ice_hockey,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 1900000027) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.em2024,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 1900000001) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_wm,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 2) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_basketball,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 5) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_tennis,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 6) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_handball,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 16) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_american_football,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 3) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_baseball,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 12) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_rugby,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 10) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_boxing,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 23) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_volleyball,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 13) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_aussy,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 11) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_motorsport,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId == 22) {
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_darts,
                            leagues[i].count
                        )
                    )
                } else if (leagues[i].sourceId in 2000000000..Int.MAX_VALUE) {
                    // Reached for sourceIds from 2000000000 up to Int.MAX_VALUE. The filter above
                    // tests id, not sourceId, so such rows can still appear.
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_home,
                            leagues[i].count
                        )
                    )
                } else {
                    // Fallback for any sourceId not matched above, including zero and negative
                    // values.
                    sports.add(
                        Sport(
                            leagues[i].sourceId,
                            leagues[i].id,
                            leagues[i].name,
                            R.drawable.ic_all_sports,
                            leagues[i].count
                        )
                    )
                }
            }
        }


        // A new layout manager and adapter are set on each successful delivery, so every update
        // replaces the whole list rather than changing single rows.
        binding.list.layoutManager = LinearLayoutManager(requireActivity())
        binding.list.adapter = HomeSportsAdapter(requireContext(), sports)

    }

    /**
     * Sorts the given list in place by sourceId, then logs each entry as sourceId|name at error
     * level.
     */
    private fun parseSport(data: ArrayList<Sport>) {
        data.sortBy { it.sourceId }
        for(i in data){
            Log.e("list",i.sourceId.toString() + "|" + i.name + " ")
        }
    }

    /**
     * Opens results with the shared slide animations. Unlike the live, today and highlights
     * routes, it neither pops the back stack nor resets sportSourceIdForSports.
     */
    fun showResults(){
        findNavController().navigate(R.id.resultsFragment,null,
            NavOptions.Builder()
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build())
    }
    /**
     * Same as showResults but targets the outrights destination; no handler in this class calls
     * it.
     */
    fun showOutrights(){
        findNavController().navigate(R.id.outrightsFragment,null,
            NavOptions.Builder()
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build())
    }
    /**
     * Resets sportSourceIdForSports to 0, then opens the league games screen with countryId
     * 2010000000 and leagueId 0. setPopUpTo with inclusive true first removes rootSportsFragment
     * and everything above it from the back stack, so Back does not return to those destinations.
     */
    fun showLive() {
        CurrentObject.sportSourceIdForSports = 0

        val args = bundleOf(
            "countryId" to 2010000000, "leagueId" to 0,
            "sportName" to getString(R.string.live),
            "countryName" to ""
        )
        findNavController().navigate(R.id.countriesLeagueGamesFragment, args,
            NavOptions.Builder()
                .setPopUpTo(R.id.rootSportsFragment, true)
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build())
    }

    /**
     * Same route as showLive, with countryId 2020000000 and the R.string.today title. The three
     * header routes differ only in countryId and title.
     */
    fun showToday() {
        CurrentObject.sportSourceIdForSports = 0

        val args = bundleOf(
            "countryId" to 2020000000, "leagueId" to 0,
            "sportName" to getString(R.string.today),
            "countryName" to ""
        )
        findNavController().navigate(R.id.countriesLeagueGamesFragment, args,
            NavOptions.Builder()
                .setPopUpTo(R.id.rootSportsFragment, true)
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build())
    }

    /**
     * Same route again, with countryId 2030000000 and the R.string.higlights title.
     */
    fun showHighlights() {
        CurrentObject.sportSourceIdForSports = 0

        val args = bundleOf(
            "countryId" to 2030000000, "leagueId" to 0,
            "sportName" to getString(R.string.higlights),
            "countryName" to ""
        )
        findNavController().navigate(R.id.countriesLeagueGamesFragment, args,
            NavOptions.Builder()
                .setPopUpTo(R.id.rootSportsFragment, true)
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build())
    }
    /**
     * Runs on every resume, including a return from a screen pushed on top, so the shared header
     * fields are set for this screen each time it shows again.
     */
    override fun onResume() {
        super.onResume()
        CurrentObject.headerTitle = requireContext().getString(R.string.sport_bets)
        CurrentObject.headerSubTitle = ""
        CurrentObject.fragmentMode = 1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding, because the fragment instance can outlive its view while it sits
        // on the back stack.
        _binding = null
    }

    // Attaches a click listener to each row view as it is attached to the list
    private fun RecyclerView.addOnItemClickListener(onClickListener: OnItemClickListener) {
        // Click handling is wired to each attached row view rather than inside the adapter, so it
        // does not depend on the adapter's code. Detaching clears the listener, so a recycled view
        // carries no stale handler until it is attached again.
        addOnChildAttachStateChangeListener(object: RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val holder = getChildViewHolder(view)
                    // adapterPosition is -1 when the row is being removed or the data has changed
                    // since the last layout. Such clicks are ignored.
                    val position = holder.adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        onClickListener.onItemClicked(position, view)
                    }
                }
            }
        })
    }

    /**
     * The position is never -1; see the adapterPosition note above.
     */
    interface OnItemClickListener {
        /**
         * Its one implementation, in onCreateView, reads the ids for the tapped row from
         * HomeSportsAdapter by position.
         */
        fun onItemClicked(position: Int, view: View)
    }
}
