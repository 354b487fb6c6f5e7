/*
 * Inflates the outrights layout as the fragment's view and keeps its binding only while that view
 * exists.
 */
package sk.calderen.starbet24.ui.outrights

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.starbet24.databinding.OutrightsFragmentBinding

/**
 * Hosts the outrights graph: sports, then a sport's countries, then a category's outright bets.
 */
@AndroidEntryPoint(Fragment::class)
class OutrightsFragment : Hilt_OutrightsFragment() {
    private var _binding: OutrightsFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; a read outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = OutrightsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OutrightsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed views while the fragment itself may live on, e.g. on the back
        // stack.
        _binding = null
    }
}
