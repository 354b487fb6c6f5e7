/*
 * Reuses the splash layout to display a shutdown notice. onCreateView inflates it, reads the "msg"
 * argument and reveals the shutdown block with that text.
 */
package sk.calderen.starbet24.ui.main

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.starbet24.databinding.SplashFragmentBinding

@AndroidEntryPoint(Fragment::class)
class ShutdownFragment : Hilt_ShutdownFragment() {

    private var _binding: SplashFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainHandler: Handler

    companion object {
        fun newInstance(): ShutdownFragment {
            return ShutdownFragment()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SplashFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        mainHandler = Handler(Looper.getMainLooper())
        // Null when the fragment was created without arguments or without a "msg" entry, and the
        // notice then shows with empty text.
        val msg = arguments?.getString("msg")
        showShutdownNotification(msg)
        return root
    }

    private fun showShutdownNotification(msg: String?) {
        binding.shutdownNotification.text = msg
        binding.shutdownBlock.visibility = View.VISIBLE
    }

}
