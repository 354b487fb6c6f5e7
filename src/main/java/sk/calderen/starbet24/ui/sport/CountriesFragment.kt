/*
 * Shows the countries available for the sport given in the fragment arguments, and opens the
 * league games screen when one is tapped. onCreateView inflates the binding, loads countries only
 * while CurrentObject.isNetwork is set, and attaches the tap handling. loadCountries observes the
 * view model's result and hands a successful league list to fillCountries, which sets up the
 * adapter. Taps reach the handler through a RecyclerView extension, and the handler reads the
 * country from the adapter, records it in CurrentObject and navigates. onResume writes the sport
 * name into the shared CurrentObject header state.
 */
package sk.calderen.starbet24.ui.sport

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.HomeCountriesAdapter
import sk.calderen.starbet24.data.model.League
import sk.calderen.starbet24.databinding.CountriesRootFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.GlobalVariablesSports

@AndroidEntryPoint(Fragment::class)
class CountriesFragment : Hilt_CountriesFragment() {

    private var _binding: CountriesRootFragmentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: CountriesRootViewModel by viewModels()
    companion object {
        fun newInstance(): CountriesFragment {
            return CountriesFragment()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CountriesRootFragmentBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root
        binding.specialBlock.visibility = View.GONE
        if (CurrentObject.isNetwork) loadCountries()
        binding.list.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                val adapter = binding.list.adapter as HomeCountriesAdapter
                // Records the tapped country's id in shared state before navigating; the !! throws
                // if the adapter has no id for that position.
                CurrentObject.outrightsCategoryId = adapter.getCountryId(position)!!
                // Passes the country id and name, plus the sportName this fragment received, to
                // the target screen, with leagueId fixed at 0.
                val bundle = bundleOf("countryId" to adapter.getCountryId(position),
                    "countryName" to adapter.getCountryName(position),
                    "sportName" to arguments?.getString("sportName"),
                    "leagueId" to 0)
                GlobalVariablesSports.isNewList = true
                findNavController().navigate(R.id.countriesLeagueGamesFragment,bundle, NavOptions.Builder().setEnterAnim(R.anim.right_left).setExitAnim(R.anim.right_left_bg) .setPopEnterAnim(R.anim.left_right_bg).setPopExitAnim(R.anim.left_right).build())
            }
        })
        return root
    }

    private fun loadCountries() {
        // getInt returns 0 for a missing key, so the early return happens only when there is no
        // arguments bundle at all.
        val sportId = arguments?.getInt("sportId") ?: return
        // Observing with viewLifecycleOwner stops updates once this fragment's view is destroyed.
        viewModel.getAllCountriesForSport(sportId).observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Status.SUCCESS -> {
                    // Leagues are shown only when the response's success flag is true; a false
                    // flag leaves the list as it was and shows no message.
                    if (result.data?.success!!) {
                        fillCountries(result.data.leagues!!)
                    }
                }
                Status.ERROR -> {
                    Log.e("Sports",result.message!!)
                    activity?.runOnUiThread {
                        Toast.makeText(
                            requireContext(),
                            result.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Loading and null results change nothing on screen.
                Status.LOADING -> {
                }
                null -> {
                }
            }

        }
    }

    private fun fillCountries(data: List<League>) {
        val layoutManager = LinearLayoutManager(requireActivity())
        // The cast requires the list to be an ArrayList at runtime, or it throws
        // ClassCastException.
        parseSport(data as ArrayList<League>)
        binding.list.layoutManager = layoutManager
        val adapter = HomeCountriesAdapter(requireActivity(), data, 2)
        // Hands the adapter the source id kept in CurrentObject.
        adapter.getSportSourceId(CurrentObject.sportSourceIdForSports)
        binding.list.adapter = adapter
    }
    /**
     * Logs the uppercased sport name and each league's sourceId and name, and leaves the list
     * unchanged.
     */
    private fun parseSport(data: ArrayList<League>) {
        val listChoose =arguments?.getString("sportName")?.uppercase()
        Log.e("list","$listChoose ")
        arguments?.getString("sportName")
        for (league in data) {
            Log.e("list","${league.sourceId}|${league.name} ")
        }

    }
    fun showPreviousScreen() {
        findNavController().navigateUp()
    }

    /**
     * Sets a click listener on each row as it attaches and clears it on detach. The handler
     * reports the row's adapter position, so clicks follow whatever item a recycled view currently
     * shows.
     */
    private fun RecyclerView.addOnItemClickListener(onClickListener: OnItemClickListener) {
        this.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener
        {
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val holder = this@addOnItemClickListener.getChildViewHolder(view)
                    onClickListener.onItemClicked(holder.adapterPosition, view)
                }
            }
        })
    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int, view: View)
    }

    override fun onResume() {
        super.onResume()
        val lineFour = arguments?.getString("sportName")
        // Throws if the fragment was opened without a sportName argument.
        CurrentObject.headerTitle = lineFour!!
        CurrentObject.headerSubTitle = ""
        CurrentObject.fragmentMode = 1
    }

}
