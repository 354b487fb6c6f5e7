/*
 * Lists the outright-betting categories for the sport whose id is kept in CurrentObject and opens
 * the bets screen for the tapped one. onCreateView inflates the binding and, when
 * CurrentObject.isNetwork is set, calls loadCountries, which observes the view model's LiveData
 * and hands the filtered leagues to fillCountries to build the adapter. Taps go through
 * addOnItemClickListener to an adapter position. The tap handler writes the chosen id into
 * CurrentObject and navigates with the country name as an argument. onResume fills the shared
 * header fields, so CurrentObject is read and written both here and by other screens.
 */
package sk.calderen.starbet24.ui.outrights

import androidx.fragment.app.Fragment

import android.os.Bundle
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
import sk.calderen.starbet24.databinding.CountriesLeaguesFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject

@AndroidEntryPoint(Fragment::class)
class OutrightsCountriesFragment : Hilt_OutrightsCountriesFragment() {
    private var _binding: CountriesLeaguesFragmentBinding? = null

    /**
     * Only valid between onCreateView and the view's destruction, since the getter asserts
     * _binding is non-null.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = OutrightsCountriesFragment()
    }

    private val viewModel by viewModels<OutrightsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CountriesLeaguesFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Without network nothing is requested and the list keeps no adapter.
        if (CurrentObject.isNetwork) {
            loadCountries()
        }

        binding.back.setOnClickListener {
            showPreviousScreen()
        }

        addOnItemClickListener(binding.list, object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                val adapter = binding.list.adapter as HomeCountriesAdapter
                // The id goes into shared state rather than the bundle and is written before
                // navigate, so it is already set when the destination is created; the assertion
                // throws if the adapter returns null for this position.
                CurrentObject.outrightsCategoryId = adapter.getCountryId(position)!!

                val navController = findNavController()

                val bundle = bundleOf(

                    "countryName" to adapter.getCountryName(position)

                )
                navController.navigate(
                    R.id.action_outrightsCountriesFragment_to_outrightsBetsFragment,
                    bundle
                )
            }
        })

        return root
    }

    private fun loadCountries() {
        // Must run after the binding is inflated, because it reads binding.title.
        binding.title.text = arguments?.getString("sportName")

        viewModel.getOutrightsCategoriesForSport(CurrentObject.outrightsSportId).observe(
            viewLifecycleOwner
        ) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A null data object throws here; when success is false the list is left
                        // unfilled but the preloader is still hidden below.
                        if (resource.data?.success!!) {
                            // Leagues with an id of 2000000000 or more are dropped; a null leagues
                            // list passes through as null.
                            val countriesList =
                                resource.data.leagues?.filter { country -> country.id < 2000000000 }

                            fillCountries(countriesList)
                        }
                        binding.preloader.visibility = View.GONE
                    }
                    Status.ERROR -> {
                        Log.e("Sports", it.message!!)
                        // If the fragment has no activity, activity is null, so the block is
                        // skipped and neither the preloader nor the toast changes.
                        activity?.runOnUiThread {
                            binding.preloader.visibility = View.GONE
                            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    Status.LOADING -> Unit
                }
            }
        }
    }

    private fun fillCountries(data: List<League>?) {
        val linearLayoutManager: LinearLayoutManager =
            LinearLayoutManager(requireActivity())

        binding.list.layoutManager = linearLayoutManager
        var mAdapter: HomeCountriesAdapter? = null
        // A new adapter and layout manager replace any previous ones on each successful emission.
        mAdapter = HomeCountriesAdapter(requireActivity(), data, 2)
        mAdapter.getSportSourceId(CurrentObject.outrightsSportSourceId)
        binding.list.adapter = mAdapter
    }

    private fun showPreviousScreen() {
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()

        CurrentObject.headerTitle = getString(R.string.seasonal_bets)
        // Throws if the fragment was opened without a "sportName" argument.
        CurrentObject.headerSubTitle = arguments?.getString("sportName")!!
        CurrentObject.fragmentMode = 11
    }

    override fun onDetach() {
        super.onDetach()
        CurrentObject.listenerCountry =  null
    }

    override fun onPause() {
        super.onPause()
        CurrentObject.listenerCountry =  null
    }

    private fun addOnItemClickListener(
        recyclerView: RecyclerView,
        onClickListener: OnItemClickListener
    ) {
        // Rows are recycled, so the click listener is set when a view attaches and removed when it
        // detaches; the position is looked up at click time so it matches the row's current
        // adapter position rather than the one at bind time.
        val attachListener: RecyclerView.OnChildAttachStateChangeListener =
            object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    view.setOnClickListener(View.OnClickListener {
                        val holder: RecyclerView.ViewHolder = recyclerView.getChildViewHolder(view)

                        // Can be RecyclerView.NO_POSITION (-1) while the item is being removed or
                        // a layout is pending; such clicks are ignored.
                        val position: Int = holder.getAdapterPosition()
                        if (position == RecyclerView.NO_POSITION) return@OnClickListener
                        onClickListener.onItemClicked(position, view)
                    })
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    view.setOnClickListener(null)
                }
            }
        recyclerView.addOnChildAttachStateChangeListener(attachListener)
    }


    interface OnItemClickListener {
        fun onItemClicked(position: Int, view: View)
    }
}
