/*
 * Shows the countries of one sport in the results section as a vertical list, and opens that
 * country's leagues when a row is tapped. On view creation it asks the enclosing ResultsFragment
 * for the country list matching the sportPos argument, and picks the row icon from the
 * sportSourceId argument. onResume writes the header title, the sportName subtitle and a mode
 * value into the shared CurrentObject. Row taps are caught by listeners placed on child views as
 * they attach, and the tapped position, name and flag are sent to the leagues screen.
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
import sk.calderen.starbet24.adaper.ResultCountriesAdapter
import sk.calderen.starbet24.databinding.ResultsCountriesFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject

@AndroidEntryPoint(Fragment::class)
class ResultsCountriesFragment : Hilt_ResultsCountriesFragment() {

    interface OnItemClickListener {
        fun onItemClicked(position: Int, view: View)
    }

    private var _binding: ResultsCountriesFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: ResultsCountriesFragmentBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ResultsCountriesFragmentBinding.inflate(inflater, container, false)
        loadCountries()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    fun showPreviousScreen() {
        findNavController().navigateUp()
    }

    private fun loadCountries() {
        // Requires this fragment to sit in a NavHostFragment whose own parent is ResultsFragment;
        // any other nesting throws ClassCastException.
        val parent = (parentFragment as NavHostFragment).parentFragment as ResultsFragment
        val sportPos = arguments?.getInt("sportPos")
        val countryList = parent.getCountriesForSport(sportPos!!)

        val llm = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.list.layoutManager = llm
        val adapter = ResultCountriesAdapter(requireContext(), countryList)
        val sportSourceId = arguments?.getInt("sportSourceId")
        // The icon is resolved from sportSourceId before reaching the adapter, e.g. 4 gives the
        // ice hockey drawable.
        adapter.getSportSourceId(getSportIconResource(sportSourceId!!))
        binding.list.adapter = adapter
        binding.list.addOnItemClickListener(object: OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                val adapter = binding.list.adapter as ResultCountriesAdapter
                val arg = bundleOf(
                    "countryPos" to position,
                    "countryName" to adapter.getCountryName(position),
                    "countryFlag" to adapter.getCountryFlag(position),
                )
                findNavController().navigate(
                    R.id.action_resutsCountriesFragment_to_resultsLeaguesFragment,
                    arg
                )
            }
        })
    }

    override fun onResume() {
        super.onResume()

        CurrentObject.headerTitle = getString(R.string.results)
        // A missing sportName argument throws here on every resume.
        CurrentObject.headerSubTitle = arguments?.getString("sportName")!!
        CurrentObject.fragmentMode = 5
    }

    private fun RecyclerView.addOnItemClickListener(onClickListener: OnItemClickListener) {
        this.addOnChildAttachStateChangeListener(
            object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewDetachedFromWindow(view: View) {
                    // Removing the listener on detach means a recycled view only ever holds the
                    // listener set on its latest attach.
                    view.setOnClickListener(null)
                }

                override fun onChildViewAttachedToWindow(view: View) {
                    view.setOnClickListener {
                        // The position is looked up at tap time, so it reflects the row the
                        // recycled view currently shows.
                        val holder = getChildViewHolder(view)
                        onClickListener.onItemClicked(holder.adapterPosition, view)
                    }
                }
            }
        )
    }

    companion object {
        fun newInstance() = ResultsCountriesFragment()
    }

    /**
     * Ids not listed, such as 7 or 0, fall through to ic_all_sports.
     */
    private fun getSportIconResource(sport: Int): Int {
        return when (sport) {
            1 -> R.drawable.ic_soccer
            2 -> R.drawable.ic_basketball
            3 -> R.drawable.ic_baseball
            4 -> R.drawable.ic_ice_hockey
            5 -> R.drawable.ic_tennis
            6 -> R.drawable.ic_handball
            10 -> R.drawable.ic_boxing
            11 -> R.drawable.ic_motorsport
            12 -> R.drawable.ic_rugby
            13 -> R.drawable.ic_aussy
            16 -> R.drawable.ic_american_football
            22 -> R.drawable.ic_darts
            23 -> R.drawable.ic_volleyball
            else -> R.drawable.ic_all_sports
        }
    }
}
