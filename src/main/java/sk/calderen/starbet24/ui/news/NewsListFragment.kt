/*
 * Shows news in two lists, a vertical one of top stories and a horizontal one of featured
 * articles, loaded through NewsViewModel and reloaded by a swipe gesture. loadNews observes the
 * view model's resource and switches on its status: loading shows the preloader, success fills
 * both lists or shows the empty message, and error shows a dialog. showNewsDetails stores a chosen
 * item in CurrentObject and navigates to the details screen.
 */
package sk.calderen.starbet24.ui.news

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.adaper.FeaturedNewsListAdapter
import sk.calderen.starbet24.adaper.TopNewsListAdapter
import sk.calderen.starbet24.data.model.news.FeaturedArticles
import sk.calderen.starbet24.data.model.news.NewsItems
import sk.calderen.starbet24.data.model.news.TopStories
import sk.calderen.starbet24.databinding.NewsListFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(Fragment::class)
class NewsListFragment : Hilt_NewsListFragment() {

    private val viewModel: NewsViewModel by viewModels()

    private var _binding: NewsListFragmentBinding? = null
    /**
     * Asserts non-null, so it may only be used after onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NewsListFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The first load starts as soon as the binding exists; later loads come only from the
        // swipe listener set in onViewCreated.
        loadNews()
        // INVISIBLE rather than GONE keeps the layout space while hidden; the title becomes
        // visible only after a successful load.
        binding.topTitle.visibility = View.INVISIBLE
        binding.emptyMsg.visibility = View.INVISIBLE
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipeRefresh.setOnRefreshListener { loadNews() }
    }


    /**
     * Observes the news from the view model and fills the lists
     */
    private fun loadNews() {

        // Without a network nothing is observed, so the lists keep their current state and only
        // the refresh indicator is cleared.
        if (!CurrentObject.isNetwork) {
            binding.swipeRefresh.isRefreshing = false
            return
        }
        viewModel.getNews().observe(viewLifecycleOwner, {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.preloader.visibility = View.GONE
                        // The success flag and both lists are asserted non-null, so a null there
                        // throws instead of showing the empty message.
                        if (resource.data?.success!!) {
                            binding.topTitle.visibility = View.VISIBLE
                            showTopNews(resource.data.list?.topStories!!)
                            showFeaturedNews(resource.data.list?.featuredArticles!!)
                        } else {
                            // Shown only when the response reports no success; the preloader is
                            // hidden in both cases.
                            binding.emptyMsg.visibility = View.VISIBLE
                        }
                    }

                    Status.ERROR -> {
                        binding.swipeRefresh.isRefreshing = false
                        activity?.runOnUiThread {
                            // The message is asserted non-null. The dialog appears for JSON and
                            // plain-text error bodies alike.
                            val message = resource.message!!
                            val responseAsString = message.trim()
                            // The message may not be JSON
                            runCatching { JSONObject(responseAsString) }
                            Utils.showErrorDialog(requireContext(), message)
                            // The empty message is hidden on error, so a failed load leaves the
                            // dialog and any lists from earlier loads.
                            binding.preloader.visibility = View.GONE
                            binding.emptyMsg.visibility = View.INVISIBLE
                        }
                    }

                    Status.LOADING -> {
                        // Only the preloader changes here; the refresh indicator stays until
                        // success or error clears it.
                        binding.preloader.visibility = View.VISIBLE
                    }
                }
            }
        })
    }


    /**
     * Shows the featured articles in a horizontal list
     */
    private fun showFeaturedNews(list: FeaturedArticles) {
        // Each call builds a new layout manager and adapter, replacing whatever the list showed
        // before.
        val mLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.featuredList.layoutManager = mLayoutManager
        binding.featuredList.adapter =
            FeaturedNewsListAdapter(requireContext(), list.items, this)
    }

    /**
     * Shows the top stories in a vertical list
     */
    private fun showTopNews(list: TopStories) {
        // The default LinearLayoutManager is vertical; as with the featured list, the adapter is
        // recreated on every successful load.
        val mLayoutManager = LinearLayoutManager(requireActivity())
        binding.topList.layoutManager = mLayoutManager
        binding.topList.adapter =
            TopNewsListAdapter(requireContext(), list.items, this)
    }

    fun showNewsDetails(news: NewsItems) {
        // The navigation action carries no arguments, so the chosen item is handed over through
        // CurrentObject and must be set before navigating.
        CurrentObject.news = news
        findNavController().navigate(R.id.action_newsListFragment_to_newsDetailsFragment)
    }

    companion object {
        fun newInstance() = NewsListFragment()
    }
}
