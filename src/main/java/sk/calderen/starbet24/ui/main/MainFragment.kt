/*
 * Hosts the app's main shell: a bottom navigation bar bound to a nested NavHostFragment, a header
 * with side-menu, profile and back buttons, and a drawer that opens settings, in-app documents or
 * external pages. While the fragment is resumed, two main-looper handlers repeat a session check
 * and a balance refresh, and onPause removes them together with the listeners onResume installed.
 * The session check chains setLang, then checkLogin, then relogin and login where needed, then
 * getBalance. Results are written to the shared User and CurrentObject objects, whose listeners
 * redraw the header balance and the navigation badges. A place-bet result from the activity-scoped
 * BetslipViewModel moves the inner navigation to the betslip.
 */
package sk.calderen.starbet24.ui.main

import androidx.fragment.app.Fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.databinding.MainFragmentBinding
import sk.calderen.starbet24.databinding.SideMenuLayoutBinding
import sk.calderen.starbet24.ui.betslip.BetslipViewModel
import sk.calderen.starbet24.ui.profile.UserMenuViewModel
import sk.calderen.starbet24.utils.BalanceListener
import sk.calderen.starbet24.utils.BetsCountListener
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.FragmentChangeListener
import sk.calderen.starbet24.utils.MyBetsCountListener
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

/**
 * The annotation names Fragment as the real superclass, so the class extends Hilt_MainFragment,
 * which that form of the annotation requires for injection to work.
 */
@AndroidEntryPoint(Fragment::class)
class MainFragment : Hilt_MainFragment() {

    /**
     * Set only in onCreateView; the non-null accessor below throws if it is read before then.
     */
    private var _binding: MainFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so the saldo, basket, login and language requests all share one
     * instance for as long as the fragment exists.
     */
    private val viewModel: UserMenuViewModel by viewModels()
    /**
     * Activity-scoped, so a placeBetResult posted from the betslip screens reaches the observer
     * registered in setupPlaceBetNavigationObserver.
     */
    private val betslipViewModel: BetslipViewModel by activityViewModels()

    /**
     * Both handlers are created in onCreateView and must exist before onResume posts the polling
     * runnables to them.
     */
    lateinit var mainHandler: Handler
    lateinit var balanceHandler:Handler

    /**
     * Keeps the last saldo LiveData so its observer can be removed before a new one is attached;
     * without this, each 8-second poll would add another observer.
     */
    private var saldoLiveData: LiveData<*>? = null

    companion object {
        fun newInstance() = MainFragment()
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MainFragmentBinding.inflate(inflater, container, false)
        val view = binding.root

        // A null tint list makes the bottom bar draw each menu icon in its own colours.
        binding.mainLayout.navView.itemIconTintList = null

        binding.mainLayout.appHeader.sideMenu.setOnClickListener { showLeftMenu() }
        binding.mainLayout.appHeader.profile.setOnClickListener { showProfile() }
        binding.mainLayout.appHeader.back.setOnClickListener { showPreviousScreen() }
        // Reselecting the current tab navigates to that item's destination again through the inner
        // nav host's controller.
        binding.mainLayout.navView.setOnItemReselectedListener {
            binding.mainLayout.mainNavHostFragment.findNavController().navigate(it.itemId)
        }


        mainHandler = Handler(Looper.getMainLooper())
        balanceHandler = Handler(Looper.getMainLooper())

        val rightNavView = binding.drawerView
        // The drawer's first header view holds the side menu layout, so the menu's buttons are
        // reached through this binding rather than through the main binding.
        val sideMenuView = SideMenuLayoutBinding.bind(rightNavView.getHeaderView(0))
        sideMenuView.settings.setOnClickListener { showSettings() }
        sideMenuView.terms.setOnClickListener { showTerms() }
        sideMenuView.privacy.setOnClickListener { showPrivacy() }
        sideMenuView.selftest.setOnClickListener { showSelftest() }
        sideMenuView.gambling.setOnClickListener { showGamblingBook() }
        sideMenuView.licence.setOnClickListener { showLicense() }
        sideMenuView.impressum.setOnClickListener { showImpressum() }
        sideMenuView.contacts.setOnClickListener { showContacts() }
        sideMenuView.elcid.setOnClickListener { showElcidSite() }


        // The version label is built from the installed package's versionName.
        val info = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
        sideMenuView.version.text = "Version " + info.versionName


        // User holds one listener per slot, so this assignment replaces any earlier one; each
        // count change redraws the betslip badge from User.betslip.
        User.listener = object : BetsCountListener {
            override fun onCountChange() {
                val bCount = User.betslip
                addBadgeBetslip(bCount)
            }
        }

        // Same pattern for the open-bets badge, which reads User.myBets.
        User.listenerMyBets = object : MyBetsCountListener {
            override fun onCountChange() {
                val bCount = User.myBets
                addBadgeMyBets(bCount)
            }
        }

        binding.mainLayout.closeCashBackPopup.setOnClickListener { closeCashBackPopup() }



        return view
    }

    /**
     * A logged-in user opens the user menu; anyone else is sent to the login screen.
     */
    private fun showProfile() {
        if (User.checkIsLogged()) {
            showMenu()
            return
        }

        showLogin()
    }

    /**
     * Uses this fragment's own nav controller and pops back to rootSportsFragment, inclusive,
     * before pushing the betslip, so back from the betslip does not return to that entry.
     */
    fun showBetslip() {
        val currentNavController = findNavController()

        currentNavController.navigate(
            R.id.betslipFragment,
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

    /**
     * Only marks the sports item as checked; no navigation happens.
     */
    fun highlightSportMenu() {
        binding.mainLayout.navView.menu.findItem(R.id.rootSportsFragment).isChecked = true
    }


    /**
     * Does nothing while offline. On success it writes the server saldo into User.balance; on a
     * failed response the server message is shown only if preferences say the user is logged in.
     */
    fun updateBalance() {

        if (!CurrentObject.isNetwork) {
            return
        }

        val input = HashMap<String, String>()
        input["token"] = User.token

        val saldo = viewModel.getCurrentSaldo(input)
        // The old LiveData's observers must be removed before the field is overwritten, or the
        // previous observer could no longer be reached.
        saldoLiveData?.removeObservers(viewLifecycleOwner)
        saldoLiveData = saldo
        saldo.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {}
                Status.ERROR -> {
                }

                Status.SUCCESS -> {
                    if (it.data?.success!!) {

                        User.balance = it.data.saldo
                    } else {
                        activity?.runOnUiThread {
                            if (User.getLoggedFromPref(requireContext())) {
                                Toast.makeText(requireContext(), it.data.msg, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                }

                else -> {}
            }
        }


    }

    /**
     * Loads the tip basket. On success it updates the betslip count and, for a logged-in user with
     * a non-null saldo, the balance and open-ticket count. Badges are redrawn on both error and
     * success, so they show the current User values even when the request fails.
     */
    fun getBalance() {


        val input = HashMap<String, Any?>()
        input["token"] = User.token

        viewModel.getTipBasketData().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {}
                Status.ERROR -> {
                    // The check ignores case and matches anywhere in the message, so a message
                    // such as "Error 503 Service" is silent, while any other error becomes a
                    // toast.
                    activity?.runOnUiThread {
                        // 503 errors are not shown to the user
                        if (it.message?.contains("503", true) == true) {
                            return@runOnUiThread
                        } else
                            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }

                    showBadges()
                }

                Status.SUCCESS -> {
                    if (it.data?.success!!) {
                        // logout runs first and zeroes the counts, then the block below writes
                        // cntTips, so the betslip count from this same response still ends up in
                        // User.betslip.
                        if (it.data.logout) {
                            logout()
                        }
                        activity?.runOnUiThread {
                            User.betslip = it.data.cntTips
                            if (User.getLoggedFromPref(requireContext()) && it.data.saldo != null) {
                                User.balance = it.data.saldo
                                User.myBets = it.data.openTicketsCount
                            }

                        }

                    }

                    showBadges()
                }

                else -> {}
            }
        }

    }

    /**
     * An error status and a non-success response both show the same generic toast; only a
     * successful response with shutdown set leads to the shutdown screen.
     */
    private fun checkServerStatus() {

        viewModel.checkServerStateStatus().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {}
                Status.ERROR -> Toast.makeText(
                    requireContext(),
                    "Internal Server error",
                    Toast.LENGTH_SHORT
                ).show()

                Status.SUCCESS -> {
                    if (it.data?.success!!) {
                        if (it.data.shutdown) {
                            showShutdownNotification(it.data.msg)
                        }
                    } else {
                        Toast.makeText(requireContext(), "Internal Server error", Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The message may be null and is passed as is under the "msg" key.
     */
    private fun showShutdownNotification(msg: String?) {
        val bundle = bundleOf("msg" to msg)
        findNavController().navigate(R.id.action_mainFragment_to_shutdownFragment, bundle)
    }

    /**
     * Both language cookies are overwritten with empty strings rather than removed; commit writes
     * synchronously before returning.
     */
    private fun clearCookies() {
        val preferences = requireContext().getSharedPreferences("cookie", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("langCookie", "")
        editor.putString("langCookie2", "")
        editor.commit()
    }


    /**
     * Clears the cookies, the User counters and balance, the cached tips and the logged-in
     * preference, then tells the user why with a dialog that has only an OK button.
     */
    private fun logout() {
        clearCookies()
        User.betslip = 0
        User.myBets = 0
        User.balance = ""
        User.registrationBonus = 0.0
        CurrentObject.currentTips.clear()
        CurrentObject.currentGamesWithTips.clear()
        User.setLoggedToPref(false, requireContext())
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("Your user is logged out due to authorization in another app")
            .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The badge exists even at zero but is hidden then; for example, count 3 shows a yellow badge
     * reading 3, and count 0 hides it.
     */
    private fun addBadgeBetslip(count: Int) {
        val badgeDrawable =
            binding.mainLayout.navView.getOrCreateBadge(R.id.betslipFragment)
        badgeDrawable.backgroundColor = resources.getColor(R.color.colorYellow, null)
        badgeDrawable.badgeTextColor =
            resources.getColor(R.color.colorTextDarkBlue, null)
        badgeDrawable.number = count

        badgeDrawable.isVisible = count > 0
    }

    private fun addBadgeMyBets(count: Int) {
        val badgeDrawable = binding.mainLayout.navView.getOrCreateBadge(R.id.ticketsFragment)
        badgeDrawable.backgroundColor = resources.getColor(R.color.colorYellow, null)
        badgeDrawable.badgeTextColor = resources.getColor(R.color.colorTextDarkBlue, null)
        badgeDrawable.number = count
        badgeDrawable.isVisible = count > 0
    }

    /**
     * The server status check starts before navigation setup. If the nested nav host is not found,
     * the method returns early, leaving the bottom bar unbound and no place-bet observer
     * registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkServerStatus()
        val navHostFragment = this.childFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as? NavHostFragment ?: return
        val navController = navHostFragment.navController
        binding.mainLayout.navView.setupWithNavController(navController)
        setupPlaceBetNavigationObserver(navController)
    }

    /**
     * Only SUCCESS and ERROR trigger navigation; LOADING and a null result or resource are
     * ignored.
     */
    private fun setupPlaceBetNavigationObserver(navController: NavController) {
        betslipViewModel.placeBetResult.observe(viewLifecycleOwner) { result ->
            when (result?.resource?.status) {
                Status.SUCCESS, Status.ERROR -> {
                    navigateToBetslipForPlaceBetResult(navController)
                }
                else -> {}
            }
        }
    }

    /**
     * Returns early when the betslip is already the current destination. Otherwise the betslip
     * item is checked first so the bar matches the screen, and singleTop keeps a second copy from
     * being stacked.
     */
    private fun navigateToBetslipForPlaceBetResult(navController: NavController) {
        if (navController.currentDestination?.id == R.id.betslipFragment) return

        binding.mainLayout.navView.menu.findItem(R.id.betslipFragment).isChecked = true
        navController.navigate(
            R.id.betslipFragment,
            null,
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setEnterAnim(R.anim.right_left)
                .setExitAnim(R.anim.right_left_bg)
                .setPopEnterAnim(R.anim.left_right_bg)
                .setPopExitAnim(R.anim.left_right)
                .build()
        )
    }


    /**
     * Shares the header logo with the login screen as a transition element under the name "logo".
     */
    fun showLogin() {
        val extras = FragmentNavigatorExtras(
            binding.mainLayout.appHeader.logoTrace to "logo"
        )
        findNavController().navigate(R.id.action_mainFragment_to_loginFragment, null, null, extras)
    }

    fun showMenu() {
        findNavController().navigate(R.id.action_mainFragment_to_userMenuFragment)
    }

    /**
     * Opens the drawer attached to the left edge.
     */
    fun showLeftMenu() {
        binding.drawerLayout.openDrawer(Gravity.LEFT)

    }

    fun showVirtuals() {
        findNavController().navigate(R.id.action_mainFragment_to_virtualsFragment2)
    }

    /**
     * Each external link closes the drawer first, so it is already shut when the user returns from
     * the browser.
     */
    fun showSelftest() {
        binding.drawerLayout.close()
        val browserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://umfrage.bca.gv.at/index.php/953162?lang=de"))
        startActivity(browserIntent)
    }

    fun showPrivacy() {
        binding.drawerLayout.close()
        val browserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://sportsbook.example/privacy/"))
        startActivity(browserIntent)
    }

    fun showElcidSite() {
        binding.drawerLayout.close()
        val browserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example"))
        startActivity(browserIntent)
    }

    fun showGamblingBook() {
        binding.drawerLayout.close()
        val browserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://sportsbook.example/app/docs/gluecksspielbroschuere.pdf"))
        startActivity(browserIntent)
    }

    fun showSettings() {
        binding.drawerLayout.close()
        findNavController().navigate(R.id.action_mainFragment_to_settingsAppFragment2)
    }


    fun showTerms() {
        showDocument(1)
    }

    fun showLicense() {
        showDocument(2)
    }

    fun showImpressum() {
        showDocument(3)
    }

    fun showContacts() {
        showDocument(4)

    }

    /**
     * docId is the number passed by the four wrappers above: 1 for terms, 2 for the licence, 3 for
     * the impressum and 4 for contacts. The drawer is closed before navigating.
     */
    private fun showDocument(id: Int) {
        binding.drawerLayout.close()
        val arguments = bundleOf("docId" to id)

        findNavController().navigate(
            R.id.settingsDocumentFragment,
            arguments,
            NavOptions.Builder()
                .setExitAnim(R.anim.right_left_bg)
                .setPopExitAnim(R.anim.left_right).build()
        )
    }

    /**
     * Hands back handling to the activity, so the header's back button behaves like the system
     * back key.
     */
    fun showPreviousScreen() {
        requireActivity().onBackPressed()
    }

    /**
     * The general header shows the side menu and logo and hides the back button and titles.
     */
    fun showGeneralHeader() {
        binding.mainLayout.appHeader.sideMenu.visibility = View.VISIBLE
        binding.mainLayout.appHeader.logo.visibility = View.VISIBLE
        binding.mainLayout.appHeader.back.visibility = View.GONE
        binding.mainLayout.appHeader.titles.visibility = View.GONE
    }

    /**
     * The logo is made INVISIBLE, not GONE, so it still takes up space. The subtitle appears only
     * when headerSubTitle is non-null and non-empty; both null and "" hide it.
     */
    fun hideGeneralHeader() {
        binding.mainLayout.appHeader.sideMenu.visibility = View.GONE
        binding.mainLayout.appHeader.logo.visibility = View.INVISIBLE

        binding.mainLayout.appHeader.titles.visibility = View.VISIBLE
        binding.mainLayout.appHeader.title.text = CurrentObject.headerTitle
        if (CurrentObject.headerSubTitle?.isNotEmpty() == true) {
            binding.mainLayout.appHeader.subtitle.visibility = View.VISIBLE
            binding.mainLayout.appHeader.subtitle.text = CurrentObject.headerSubTitle
        } else {
            binding.mainLayout.appHeader.subtitle.visibility = View.GONE
        }

        binding.mainLayout.appHeader.back.visibility = View.VISIBLE
        binding.mainLayout.appHeader.title.visibility = View.VISIBLE
    }


    /**
     * Reschedules itself on every run, even while offline, so the check resumes on its own once
     * the network returns. The isAdded guard skips work when the fragment is detached.
     */
    private val updateSession = object : Runnable {
        override fun run() {

            if (CurrentObject.isNetwork && isAdded)
                checkLogin()

            // every 10 minutes
            mainHandler.postDelayed(this, 600000L)
        }
    }
    /**
     * Repeats every 1 * 8 * 1000 = 8000 ms; updateBalance also checks the network itself.
     */
    private val updateBal = object : Runnable {
        override fun run() {

            if (CurrentObject.isNetwork && isAdded)
                updateBalance()

            balanceHandler.postDelayed(this,  (1 * 8 * 1000).toLong())

        }
    }

     /**
      * The language and cashback checks run only when online. Both runnables are posted without
      * delay, so the first session check and balance refresh run right away. onPause removes them,
      * so each resume leaves one copy of each.
      */
     override fun onResume() {
        super.onResume()
        if (CurrentObject.isNetwork) {
            setLang()
            checkCashBackBonus()
        }
        mainHandler.post(updateSession)
        balanceHandler.post(updateBal)

        val preferences = requireContext().getSharedPreferences("login", Context.MODE_PRIVATE)

        val isHideBalance = preferences.getBoolean("hideBalance", false)
        val showBalance = !isHideBalance

        // A logged-in user sees the balance unless hideBalance is set, in which case the text is
        // empty; a logged-out user sees the login label.
        if (User.getLoggedFromPref(requireContext())) {
            if (!isHideBalance) {
               binding.mainLayout.appHeader.balance.text = User.balance
            } else {
                binding.mainLayout.appHeader.balance.text = ""
            }
        } else {
            binding.mainLayout.appHeader.balance.text = getString(R.string.login)
        }


        // showBalance is read once per resume, so a change to hideBalance reaches this listener
        // only after the next onResume.
        User.listenerBalance = object : BalanceListener {
            override fun onBalanceChange() {
                if (User.getLoggedFromPref(requireContext())) {
                    if (showBalance) {
                        binding.mainLayout.appHeader.balance.text = User.balance
                    } else {
                        binding.mainLayout.appHeader.balance.text = ""
                    }
                } else {
                    binding.mainLayout.appHeader.balance.text = getString(R.string.login)
                }
            }
        }

        // Modes 1 through 12 switch to the titled header with a back button. For example, mode 5
        // hides the general header, while 0 or 13 shows it.
        CurrentObject.listenerFragment = object : FragmentChangeListener {
            override fun onFragmentChange() {
                val fragmentMode = CurrentObject.fragmentMode
                if (fragmentMode in 1..12)
                    hideGeneralHeader()
                else showGeneralHeader()
            }
        }
    }

    /**
     * The stored amount, which defaults to "0", is inserted into the notification resource with
     * String.format. The result is then parsed as HTML in legacy mode before it is shown.
     */
    private fun checkCashBackBonus() {
        val sharedPreferences = requireContext().getSharedPreferences("login", Context.MODE_PRIVATE)
        val hasCashBackBonus = sharedPreferences.getBoolean("hasCashBackBonus", false)
        if (hasCashBackBonus) {
            val message = getString(R.string.cashback_notification)
            val amount = sharedPreferences.getString("cashBackAmount", "0")
            val text = String.format(message, amount)
            val notificationText = HtmlCompat.fromHtml(text,HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.mainLayout.notificationText.text = notificationText
            binding.mainLayout.cashbackNotification.visibility = View.VISIBLE
        } else
            binding.mainLayout.cashbackNotification.visibility = View.GONE
    }


    /**
     * Clearing the flag means the next checkCashBackBonus, run on resume or after login, keeps the
     * banner hidden.
     */
    private fun closeCashBackPopup() {
        val sharedPreferences = requireContext().getSharedPreferences("login", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("hasCashBackBonus", false)
        editor.commit()
        binding.mainLayout.cashbackNotification.visibility = View.GONE
    }

    private fun showBadges() {
        val bCount = User.betslip
        addBadgeBetslip(bCount)


        val mypets = User.myBets
        addBadgeMyBets(mypets)

    }

    /**
     * Clears the listeners and removes the pending runnables that onResume set up, so no callback
     * touches this fragment's views while it is paused.
     */
    override fun onPause() {
        super.onPause()
        CurrentObject.listenerFragment = null
        User.listenerBalance = null
        mainHandler.removeCallbacks(updateSession)
        balanceHandler.removeCallbacks(updateBal)
    }


    /**
     * Lowercasing with Locale.ROOT keeps the language code independent of the device locale. The
     * observer uses the fragment's own lifecycle, not the view's, and a successful call continues
     * the chain with checkLogin.
     */
    private fun setLang() {
        val lang = Lingver.getInstance().getLanguage().lowercase(Locale.ROOT)
        viewModel.setLanguage(lang).observe(
            this
        ) {
            when (it?.status) {
                Status.LOADING -> {}
                Status.ERROR -> {}
                Status.SUCCESS -> {
                    checkLogin()
                }
                else -> {}
            }
        }
    }

    /**
     * On a successful call with success false, a user marked logged-in in preferences goes through
     * relogin, and anyone else gets getBalance. getBalance is then called after that branch in
     * every SUCCESS case.
     */
    private fun checkLogin() {
        viewModel.checkLogin().observe(
            viewLifecycleOwner
        ) {
            when (it?.status) {
                Status.LOADING -> {}
                Status.ERROR -> {
                    activity?.runOnUiThread {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                }
                Status.SUCCESS -> {
                    if(!it.data?.success!!)
                    {
                        if(User.getLoggedFromPref(requireContext())){
                            relogin()
                        }else{
                            getBalance()
                        }
                    }

                    getBalance()
                }
                else -> {}
            }
        }
    }

    /**
     * Skipped while offline. It sends the stored phone and password with the given token, and on
     * success records the cashback info, shows or hides the banner, and reloads balance and
     * badges.
     */
    private fun login(token: String) {

        if (!CurrentObject.isNetwork) {
            return
        }

        viewModel.login(User.registrationData.phone, token, User.registrationData.password)
            .observe(
                viewLifecycleOwner
            ) {
                when (it?.status) {
                    Status.LOADING -> {}
                    Status.ERROR -> {
                        Log.e("Splash login", it.message!!)
                    }
                    Status.SUCCESS -> {

                        if (it.data?.success!!) {
                            // Any exception from recording cashback info is swallowed, so
                            // checkCashBackBonus and getBalance still run.
                            try {
                                Utils.getCashbackInfo(
                                    requireContext(),
                                    it.data.showCashBackMessage,
                                    it.data.cashBackAmount
                                )
                            } catch (e: Exception) {

                            }
                            checkCashBackBonus()
                            getBalance()



                        }

                    }
                    else -> {}

                }
            }
    }

    /**
     * Stored registration data is loaded first because both getUserLoginInfo and the later login
     * call read the phone and password from User.registrationData. A successful lookup passes its
     * token on to login.
     */
    private fun relogin() {
        User.loadUserRegistrationData(requireContext())
        viewModel.getUserLoginInfo(User.registrationData.phone).observe(
            viewLifecycleOwner
        ) {

            when (it?.status) {

                Status.LOADING -> {}
                Status.ERROR -> {
                    activity?.runOnUiThread {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                }

                Status.SUCCESS -> {

                    if (it.data?.success!!) {
                        login(it.data.token)
                    }

                }
                else -> {}
            }

        }
    }




}
