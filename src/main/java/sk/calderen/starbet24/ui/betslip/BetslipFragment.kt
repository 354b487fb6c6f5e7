/*
 * Hosts the betslip area inside the main screen. It inflates its view binding and watches the
 * activity-scoped bet placement result; once a placement succeeds or fails, it rewinds its nested
 * betslip navigation host to the root destination. Other methods route to tickets, today,
 * highlights, live or soccer listings through the enclosing navigation controller, setting
 * CurrentObject values before some of them. Login, menu, balance and sport-menu highlighting are
 * handed to the MainFragment that owns the NavHostFragment holding this fragment.
 */
package sk.calderen.starbet24.ui.betslip

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.databinding.BetslipFragmentBinding
import sk.calderen.starbet24.ui.main.MainFragment
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User

@AndroidEntryPoint(Fragment::class)
class BetslipFragment : Hilt_BetslipFragment() {
    
    companion object {
        fun newInstance() = BetslipFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! assertion.
     */
    private var _binding: BetslipFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity rather than to this fragment, so it survives this view being rebuilt
     * and is the same instance any other fragment of that activity gets.
     */
    private val viewModel: BetslipViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BetslipFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlaceBetNavigationObserver()
    }

    // Returns the nested betslip navigation to its root once a bet placement finishes
    private fun setupPlaceBetNavigationObserver() {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // results stop arriving once the child fragment manager is gone.
        viewModel.placeBetResult.observe(viewLifecycleOwner) { result ->
            when (result?.resource?.status) {
                Status.SUCCESS, Status.ERROR -> {
                    showBetslipRoot()
                }
                // Still in progress: the nested screen stays where it is until SUCCESS or ERROR
                // arrives.
                Status.LOADING -> Unit
                null -> Unit
            }
        }
    }

    private fun showBetslipRoot() {
        // Does nothing if the nested host is absent or is not a NavHostFragment.
        val navHost = childFragmentManager.findFragmentById(R.id.betslip_nav_host_fragment) as? NavHostFragment ?: return
        val navController = navHost.navController
        // Already showing the root, so there is nothing to pop or navigate.
        if (navController.currentDestination?.id == R.id.betslipRootFragment) return
        // popBackStack returns false when the root is not on the back stack; in that case the root
        // is pushed fresh instead.
        if (!navController.popBackStack(R.id.betslipRootFragment, false)) {
            navController.navigate(R.id.betslipRootFragment)
        }
    }

    fun showMyBets(){
        findNavController().navigate(R.id.action_betslipFragment_to_ticketsFragment)
    }

    private fun showProfile(){
        if(User.checkIsLogged())
            showMenu()
        else
            showLogin()
    }

    /**
     * Requires this fragment to sit in a NavHostFragment whose parent is MainFragment; any other
     * hosting makes these casts throw ClassCastException, as in getBalance, showMenu and the
     * listing methods below.
     */
    fun showLogin(){
            (((parentFragment as NavHostFragment).parentFragment as MainFragment).showLogin())
    }

    fun getBalance(){
        (((parentFragment as NavHostFragment).parentFragment as MainFragment).getBalance())
    }

    private fun showMenu(){
            (((parentFragment as NavHostFragment).parentFragment as MainFragment).showMenu())
    }

    fun showToday(){
        (((parentFragment as NavHostFragment).parentFragment as MainFragment).highlightSportMenu())
        // Written before navigating, so the value is already in place when the destination is
        // created.
        CurrentObject.sportSourceIdForSports = 1
        val bundle = bundleOf("countryId" to 2020000000,
            "leagueId" to 0,
            "sportName" to getString(R.string.today),
            "countryName" to "")
        // Pops up to and including sportFragment first, so it is no longer beneath the listing on
        // the back stack; showHighlights leaves the stack as it is.
        findNavController().navigate(R.id.countriesLeagueGamesFragment, bundle,  NavOptions.Builder()
                .setPopUpTo(R.id.sportFragment, true)
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build())
    }

    fun showHighlights(){
        (((parentFragment as NavHostFragment).parentFragment as MainFragment).highlightSportMenu())
        CurrentObject.sportSourceIdForSports = 1
        val bundle = bundleOf("countryId" to 2030000000,
            "leagueId" to 0,
            "sportName" to getString(R.string.higlights),
            "countryName" to "")
        findNavController().navigate(R.id.countriesLeagueGamesFragment, bundle, NavOptions.Builder()
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build())
    }

    fun showLive(){
        (((parentFragment as NavHostFragment).parentFragment as MainFragment).highlightSportMenu())
        // Clears back to and including rootSportsFragment, then opens the live screen with no
        // arguments.
        findNavController().navigate(
                R.id.liveFragment2,
                null,
                NavOptions.Builder()
                        .setPopUpTo(R.id.rootSportsFragment, true)
                        .setEnterAnim(R.anim.right_left)
                        .setExitAnim(R.anim.right_left_bg)
                        .setPopEnterAnim(R.anim.left_right_bg)
                        .setPopExitAnim(R.anim.left_right)
                        .build()
        )
    }

    fun showSoccer(){
        (((parentFragment as NavHostFragment).parentFragment as MainFragment).highlightSportMenu())
        // Sport ID 2 goes both into CurrentObject and into the bundle's sportId, so the two carry
        // the same value.
        CurrentObject.sportIdForSports = 2
        CurrentObject.sportSourceIdForSports = 1
        val bundle = bundleOf("sportId" to 2,
            "sportName" to getString(R.string.soccer),
            "sportIcon" to R.drawable.ic_soccer)
        findNavController().navigate(R.id.countriesRootFragment,  bundle, NavOptions.Builder()
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build())
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume, so returning to the betslip puts the value back to 0 whatever
        // another screen set.
        CurrentObject.fragmentMode = 0
        // Uses the same MainFragment parent chain as the other delegating methods, so it is
        // refreshed each time the betslip becomes visible.
        getBalance()
        val preferences = requireContext().getSharedPreferences(
            "login",
            Context.MODE_PRIVATE
        )
        preferences.getBoolean("hideBalance", false)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not held while the fragment instance stays
        // alive on the back stack.
        _binding = null
    }
}
