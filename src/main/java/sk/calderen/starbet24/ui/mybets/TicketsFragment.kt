/*
 * Shows the tickets screen inside a nav host nested in MainFragment, and offers shortcuts that
 * jump to sport listings. Each shortcut reaches MainFragment through the NavHostFragment parent to
 * highlight its sport menu, may write selection values into CurrentObject, and then navigates with
 * the same slide animations. Arguments go to destinations as bundles with string keys. On every
 * resume it resets CurrentObject.fragmentMode and asks MainFragment to refresh the balance.
 */
package sk.calderen.starbet24.ui.mybets

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.starbet24.R
import sk.calderen.starbet24.databinding.TicketsFragmentBinding
import sk.calderen.starbet24.ui.main.MainFragment
import sk.calderen.starbet24.utils.CurrentObject

/**
 * The explicit Fragment::class argument goes with extending the generated Hilt_TicketsFragment
 * base class instead of Fragment directly.
 */
@AndroidEntryPoint(Fragment::class)
class TicketsFragment : Hilt_TicketsFragment() {

    companion object {
        /**
         * Returns a fresh instance and puts no arguments in a bundle.
         */
        fun newInstance() =
            TicketsFragment()
    }


    /**
     * Holds the binding only while the view exists. It is set in onCreateView and cleared in
     * onDestroyView, so the destroyed view tree is not kept alive.
     */
    private var _binding: TicketsFragmentBinding? = null

    /**
     * This non-null accessor throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding: TicketsFragmentBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = TicketsFragmentBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        return binding.root
    }
    fun showToday(){
        // This assumes the fragment sits in a NavHostFragment whose parent is MainFragment, and
        // the casts throw otherwise. Every shortcut and getBalance use this same path.
        val mainFragment = (parentFragment as NavHostFragment).parentFragment as MainFragment
        mainFragment.highlightSportMenu()
        // This is written before navigate, so the value is already in CurrentObject when the
        // destination starts.
        CurrentObject.sportSourceIdForSports = 1

        val bundle = bundleOf(
            "countryId" to 2020000000, //Today
            "leagueId" to 0,
            "sportName" to getString(R.string.today),
            "countryName" to ""
        )

        // Pops sportFragment inclusively, so sportFragment itself also leaves the back stack, and
        // a saveState of false discards its state.
        findNavController().navigate(
            R.id.countriesLeagueGamesFragment,
            bundle,
            NavOptions.Builder()
                .setPopUpTo(R.id.sportFragment, true, false)
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build()
        )
    }

    fun showHighlights() {
        val mainFragment = (parentFragment as NavHostFragment).parentFragment as MainFragment
        mainFragment.highlightSportMenu()
        CurrentObject.sportSourceIdForSports = 1
        val bundle = bundleOf(
            "countryId" to 2030000000 , //Highlights
            "leagueId" to 0,
            "sportName" to getString(R.string.higlights),
            "countryName" to ""
        )

        // Unlike showToday, there is no popUpTo here, so the back stack is kept and Back returns
        // to this screen.
        findNavController().navigate(
            R.id.countriesLeagueGamesFragment,
            bundle,
            // Use the NavOptions builder to configure the navigation
            NavOptions.Builder()
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build()
        )
    }
    fun showLive(){
        val mainFragment = (parentFragment as NavHostFragment).parentFragment as MainFragment
        mainFragment.highlightSportMenu()
        // Passes no arguments and, unlike the other shortcuts, leaves CurrentObject untouched. It
        // pops rootSportsFragment and everything above it.
        findNavController().navigate(R.id.liveFragment2,null,
            NavOptions.Builder()
                .setPopUpTo(R.id.rootSportsFragment,true,false)
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build()

        )

    }
    fun showSoccer(){
        val mainFragment = (parentFragment as NavHostFragment).parentFragment as MainFragment
        mainFragment.highlightSportMenu()
        // The value 2 is also sent as sportId in the bundle below, so keep both equal when
        // changing either.
        CurrentObject.sportIdForSports = 2
        CurrentObject.sportSourceIdForSports = 1

        // Create the bundle for passing arguments
        val bundle = bundleOf(
            "sportId" to 2,
            "sportName" to getString(R.string.soccer),
            "sportIcon" to R.drawable.ic_soccer
        )

        // Goes to the countries root rather than the league games screen, with no popUpTo.
        findNavController().navigate(
            R.id.countriesRootFragment,
            bundle,
            // Use the NavOptions builder to configure the navigation
            NavOptions.Builder()
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build()
        )

    }
    //Get Balance
    fun getBalance() {
        // Only delegates, so the balance state lives in MainFragment.
        val mainFragment = (parentFragment as NavHostFragment).parentFragment as MainFragment
        mainFragment.getBalance()
    }



    /**
     * Runs on each return to the foreground, including back navigation, so the balance is fetched
     * every time.
     */
    override fun onResume() {
        super.onResume()
        //Reset fragment mode back to 0 default.
        CurrentObject.fragmentMode = 0
        //Get Balance
        getBalance()
    }
    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
