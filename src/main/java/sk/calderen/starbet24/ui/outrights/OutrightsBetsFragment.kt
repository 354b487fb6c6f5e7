/*
 * Shows the outright bets for the category and sport held in CurrentObject and keeps them
 * refreshed while the screen is visible. onResume starts updateGames, which calls getOutrightsBets
 * every 15 seconds. Each result goes through fillData into one flat adapter list, with each
 * outright followed by its outcomes. addTip and removeTip send tip changes through the view model
 * and keep two shared values in step: CurrentObject.currentTips, the tip ids shown as checked, and
 * User.betslip. binding, adapter and mainHandler are all set in onCreateView, so every other
 * method relies on it having run first.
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
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.Equatable
import sk.calderen.starbet24.adaper.OutrightsAdapter
import sk.calderen.starbet24.data.model.Outcome
import sk.calderen.starbet24.data.model.Outright
import sk.calderen.starbet24.databinding.CountriesLeaguesFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(Fragment::class)
class OutrightsBetsFragment : Hilt_OutrightsBetsFragment() {
    /**
     * Non-null only between onCreateView and the destruction of the view, and every use goes
     * through binding!!. Code that touches the view outside that window throws.
     */
    private var _binding: CountriesLeaguesFragmentBinding? = null
    private val binding
        get() = _binding

    private val viewModel by viewModels<OutrightsViewModel>()
    private lateinit var adapter: OutrightsAdapter
    /**
     * Uses the main looper, so updateGames and every list refresh run on the UI thread.
     */
    lateinit var mainHandler: Handler


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CountriesLeaguesFragmentBinding.inflate(inflater, container, false)
        val root = binding!!.root

        // The adapter receives this fragment as well as a context.
        adapter = OutrightsAdapter(requireContext(), this)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding!!.list.layoutManager = linearLayoutManager
        binding!!.list.adapter = adapter

        binding!!.back.setOnClickListener {
            showPreviousScreen()
        }
        mainHandler = Handler(Looper.getMainLooper())
        return root
    }

    private fun getOutrightsBets(){
        binding!!.title.text = arguments?.getString("countryName")
        binding!!.preloader.visibility = View.VISIBLE
        // The category and sport ids are read from CurrentObject on every call, so a change there
        // takes effect on the next poll.
        val outrightBets = viewModel.getOutrightsBets("de",
            CurrentObject.outrightsCategoryId, CurrentObject.outrightsSportId)
        outrightBets.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Detaches once the status is SUCCESS or ERROR, so this observer handles exactly one
            // final result per call and observers do not pile up across polls.
            if (it.status != Status.LOADING) outrightBets.removeObservers(viewLifecycleOwner)
            when(it.status) {
                Status.SUCCESS -> {
                    if(it.data!!.success){
                        fillData(it.data!!.outrights)
                    }else{
                        binding!!.preloader.visibility = View.GONE
                    }
                }
                Status.ERROR ->{
                    Log.e("Sports", it.message!!)
                    activity?.runOnUiThread {
                        binding!!.preloader.visibility = View.GONE
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    } }
                Status.LOADING ->{ }
            }
        }
    }
    /**
     * Builds the list in order: outrights A (outcomes a1, a2) and B (outcome b1) give [A, a1, a2,
     * B, b1]. data and every outcomes list must be non-null ArrayLists, or the casts throw.
     */
    private fun fillData(data: List<Outright>?){
        val resultList: MutableList<Equatable> = ArrayList()
        for (outright in data as ArrayList<Outright>){
            resultList.add(outright)
            for (outcome in (outright.outcomes as ArrayList<Outcome>)) {
                // mark outcomes that are already in the tip basket
                CurrentObject.currentTips.forEach {
                    if(outcome.id == it) {
                        outcome.checked = true
                    }
                }
                // Stamps each outcome with the id of its parent outright.
                outcome.outrightId = outright.id
                resultList.add(outcome)
            }
        }
        activity?.runOnUiThread {
            adapter.submitList(resultList)
            binding!!.preloader.visibility = View.GONE
        }
    }

    /**
     * Does nothing when CurrentObject.isNetwork is false. A clean success adds id to currentTips
     * and takes the basket count from the server's cntTips. Any reported error, or a failed
     * request, shows a dialog, redraws the rows and reloads the list so the screen matches the
     * server again.
     */
    fun addTip(id: Int) {
        if (!CurrentObject.isNetwork)
            return
        viewModel.addOutrightTip(id).observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when(it.status) {
                Status.SUCCESS -> {
                    if(it.data!!.success) {
                        activity?.runOnUiThread {
                            if(it.data!!.errorList != null && it.data!!.errorList!!.isNotEmpty()){
                                var errorMessage = ""
                                it.data!!.errorList!!.forEach {
                                    // Errors of type 87 are left out of the message. For [(87,
                                    // "a"), (5, "Limit")] the dialog shows "Limit\n", and if every
                                    // error is type 87 no dialog appears.
                                    if(it.errorType != 87)
                                        errorMessage += "${it.errorText}\n"
                                }
                                if(errorMessage.isNotEmpty())
                                    Utils.showErrorDialog(requireContext(), errorMessage)
                                adapter.notifyDataSetChanged()
                                getOutrightsBets()
                            }else{
                                CurrentObject.currentTips.add(id)
                                User.betslip = it.data!!.cntTips
                            }
                        }
                    }else{
                        if(it.data!!.errorList != null && it.data!!.errorList!!.isNotEmpty()){
                            var errorMessage = ""
                            it.data!!.errorList!!.forEach {
                                if(it.errorType != 87)
                                    errorMessage += "${it.errorText}\n"
                            }
                            if(errorMessage.isNotEmpty())
                                Utils.showErrorDialog(requireContext(), errorMessage)
                        }else{
                            // Used when the call fails without listing any errors.
                            Utils.showErrorDialog(requireContext(), "ADD tip error")
                        }
                        adapter.notifyDataSetChanged()
                        getOutrightsBets()
                    }
                }
                Status.ERROR ->{
                    activity?.runOnUiThread {
                        // The error message may be a JSON body. If it parses and has a "msg" key,
                        // that text is shown; otherwise the raw message is shown.
                        val response = runCatching { JSONObject(it.message!!.trim()) }.getOrNull()
                        if(response != null && response.has("msg")){
                            val errorText = response.getString("msg")
                            Utils.showErrorDialog(requireContext(), errorText)

                        }else{
                            Utils.showErrorDialog(requireContext(), it.message)

                        }
                        adapter.notifyDataSetChanged()
                        getOutrightsBets()
                    }
                }
                Status.LOADING ->{ }
            }
        }
    }

    /**
     * Does nothing when offline. A clean success removes id from currentTips and sets User.betslip
     * from the local list size, whereas addTip takes the server's count. No branch here reloads
     * the list.
     */
    fun removeTip(id: Int) {
        if (!CurrentObject.isNetwork)
            return
        viewModel.removeTip(id).observe(viewLifecycleOwner){
            if (it == null) return@observe
            when(it.status) {
                Status.SUCCESS -> {
                    if(it.data!!.success) {
                        activity?.runOnUiThread {
                            if(it.data!!.errorList != null && it.data!!.errorList!!.isNotEmpty()){
                                var errorMessage = ""
                                it.data!!.errorList!!.forEach {
                                    if(it.errorType != 87)
                                        errorMessage += "${it.errorText}\n"
                                }
                                if(errorMessage.isNotEmpty())
                                    Utils.showErrorDialog(requireContext(), errorMessage)
                            }else{
                                // remove(id) removes the Int element id, not the entry at an
                                // index.
                                CurrentObject.currentTips.remove(id)
                                User.betslip = CurrentObject.currentTips.size
                            }
                        }
                    }
                }
                Status.ERROR ->{
                    activity?.runOnUiThread {
                        val response = runCatching { JSONObject(it.message!!.trim()) }.getOrNull()
                        if(response != null && response.has("msg")){
                            val errorText = response.getString("msg")
                            Utils.showErrorDialog(requireContext(), errorText)

                        }else{
                            Utils.showErrorDialog(requireContext(), it.message)
                        }
                    }
                }
                Status.LOADING ->{ }
            }
        }
    }

    private fun showPreviousScreen() {
        findNavController().navigateUp()
    }

    /**
     * Refreshes only while CurrentObject.isNetwork is true, but always schedules itself again
     * 15000 ms later. Polling therefore keeps running through offline periods and resumes loading
     * once the network returns.
     */
    private val updateGames = object : Runnable {
        override fun run() {
            if (CurrentObject.isNetwork) {
                getOutrightsBets()
            }
            mainHandler.postDelayed(this,15000)
        }
    }

    override fun onResume() {
        super.onResume()
        // post runs the first load straight away; the later runs follow every 15 seconds.
        mainHandler.post(updateGames)
        CurrentObject.headerTitle = getString(R.string.seasonal_bets)
        // Requires a "countryName" argument; without one, the !! throws when the fragment resumes.
        CurrentObject.headerSubTitle = arguments?.getString("countryName")!!
        CurrentObject.fragmentMode = 12
    }
    override fun onPause() {
        super.onPause()
        // Stops the loop. Without this, polling would continue after the view is gone, and
        // binding!! would then throw.
        mainHandler.removeCallbacks(updateGames)
    }

    companion object {
        /**
         * Returns an instance with no arguments, so the caller must add "countryName" before the
         * fragment resumes.
         */
        fun newInstance() = OutrightsBetsFragment()
    }
}
