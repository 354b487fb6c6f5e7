/*
 * Configures the web view and its preloader, then, if the network flag is set, requests the online
 * hash through HomeViewModel. The observer, tied to the view's lifecycle, either loads the page or
 * hides the preloader and shows the server or error message. The preloader is hidden in three
 * cases: when the page finishes loading, when the API reports no success, and on an error. The
 * binding is cleared in onDestroyView, so every use of it depends on the view being alive.
 */
package sk.calderen.starbet24.ui.home

import androidx.fragment.app.Fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.databinding.VirtualsFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User

/**
 * Opens the virtual games: the user API gives an online hash for the user's token, and the web
 * view loads the virtual games page with it. The page's host is the system property virtuals.url
 * when it is set.
 */
@AndroidEntryPoint(Fragment::class)
class VirtualsFragment : Hilt_VirtualsFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. The page-finished callback reads it
     * with a null check because that callback can run after the view is gone.
     */
    private var _binding: VirtualsFragmentBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * viewModels() scopes it to this fragment, so it outlives configuration changes of the
     * fragment.
     */
    private val viewModel: HomeViewModel by viewModels()

    companion object {
        fun newInstance() = VirtualsFragment()

        // Read once when the companion object is first used. The hash is appended directly, so the
        // value must end where the hash belongs, as the default ends in hash=.
        val VIRTUALS_URL: String = System.getProperty("virtuals.url", "https://sportsbook.example/virtuals?hash=")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VirtualsFragmentBinding.inflate(inflater, container, false)
        // Both settings are applied before any loadUrl, so the first page already runs with
        // scripts and DOM storage.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // The preloader stays until the page has loaded.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                _binding?.preloader?.visibility = View.GONE
            }
        }
        // Without a network no request is made, and nothing in this fragment retries it later.
        if (CurrentObject.isNetwork) {
            getVirtualGames()
        }
        return binding.root
    }

    private fun getVirtualGames() {
        binding.preloader.visibility = View.VISIBLE
        val params = HashMap<String, String>()
        params["token"] = User.token
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // binding is not read after onDestroyView.
        viewModel.virtualGamesToken(params).observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS is expected to carry data. On success the preloader stays
                        // visible until onPageFinished hides it.
                        if (resource.data!!.success) {
                            // For a hash abc, the URL is the configured prefix ending in hash=
                            // followed by abc.
                            binding.webView.loadUrl(VIRTUALS_URL + resource.data.onlineHash)
                        } else {
                            binding.preloader.visibility = View.GONE
                            Toast.makeText(requireContext(), resource.data.msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                    Status.ERROR -> {
                        binding.preloader.visibility = View.GONE
                        // resource.message is set on every ERROR, because resourceCall falls back
                        // to a fixed text when no message is available.
                        Log.e("Virtuals", resource.message!!)
                        Toast.makeText(requireContext(), resource.message, Toast.LENGTH_SHORT).show()
                    }
                    // resourceCall emits LOADING first, and getVirtualGames has already shown the
                    // preloader, so there is nothing to do here.
                    Status.LOADING -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any later read of binding throws.
        _binding = null
    }
}
