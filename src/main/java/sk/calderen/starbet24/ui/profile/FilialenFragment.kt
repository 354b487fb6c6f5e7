/*
 * Shows a back button and a RecyclerView list of city headers, each followed by its address rows,
 * all built from fixed data. onCreateView inflates the binding, creates four empty lists, has
 * fillLists append rows to them, and then hands those same list instances to DepositAdapter with a
 * vertical linear layout. The lists types and indexes run in parallel, one entry per row, so all
 * four lists must be filled together and in row order. The back button moves up the navigation
 * stack.
 */
package sk.calderen.starbet24.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.starbet24.adaper.DepositAdapter
import sk.calderen.starbet24.data.model.DepositHeader
import sk.calderen.starbet24.data.model.DepositItem
import sk.calderen.starbet24.databinding.FilialenFragmentBinding

@AndroidEntryPoint(Fragment::class)
class FilialenFragment : Hilt_FilialenFragment() {

    private var _binding: FilialenFragmentBinding? = null
    /**
     * Throws NullPointerException whenever _binding is null, so it may only be read after
     * onCreateView has assigned it.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = FilialenFragment()
    }

    var depositAdapter: DepositAdapter? = null
    var listItems: ArrayList<DepositItem> ?= null
    var headers: ArrayList<DepositHeader> ?= null
    /**
     * types[p] and indexes[p] together describe row p; for example, p = 6 has type 0 and index 1,
     * which selects headers[1] (Jenbach), while p = 7 has type 1 and index 5, which selects
     * listItems[5].
     */
    var types: ArrayList<Int> ?= null
    var indexes: ArrayList<Int> ?= null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilialenFragmentBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.back.setOnClickListener {
            showPreviousScreen()
        }
        // Creating new lists on every view creation matters because fillLists only appends, so
        // reused lists would double the rows when the view is rebuilt after the user returns from
        // the back stack.
        types = ArrayList()
        indexes = ArrayList()
        headers = ArrayList()
        listItems = ArrayList()


        // Runs before the adapter is built so the lists it receives already hold every row.
        fillLists()


        // The non-null assertions cannot fail here because all four lists were assigned a few
        // lines above.
        depositAdapter = DepositAdapter(headers!!, listItems!!, types!!, indexes!!, requireContext())
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerTickets.layoutManager = linearLayoutManager
        binding.recyclerTickets.adapter = depositAdapter



        return view
    }

    // Each row gets a type (0 = header, 1 = item) and an index into headers or listItems.
    private fun fillLists(){
        // In each block, the header's second argument equals the number of item rows that follow
        // it (5 here), and its third argument equals the last argument of those items. Item
        // indexes keep counting across blocks rather than restarting at zero.
        types!!.add(0)
        indexes!!.add(0)
        headers!!.add(DepositHeader("Innsbruck",5,  1))
        types!!.add(1)
        indexes!!.add(0)
        listItems!!.add(DepositItem("Beispielweg 1","1 km",  47.2649982, 11.3981069,1 ))
        types!!.add(1)
        indexes!!.add(1)
        listItems!!.add(DepositItem("Beispielweg 2","1 km",  47.257459, 11.3940199,1 ))
        types!!.add(1)
        indexes!!.add(2)
        listItems!!.add(DepositItem("Beispielweg 3","1 km",  47.2755929, 11.419177,1 ))
        types!!.add(1)
        indexes!!.add(3)
        listItems!!.add(DepositItem("Beispielweg 4","1 km",  47.2743458, 11.4400011,1 ))
        types!!.add(1)
        indexes!!.add(4)
        listItems!!.add(DepositItem("Beispielweg 5","1 km",  47.2774554, 11.4863786,1 ))

        types!!.add(0)
        indexes!!.add(1)
        headers!!.add(DepositHeader("Jenbach",1,  2))
        types!!.add(1)
        indexes!!.add(5)
        listItems!!.add(DepositItem("Beispielweg 6","1 km",  47.3915356, 11.7710869,2 ))

        types!!.add(0)
        indexes!!.add(2)
        headers!!.add(DepositHeader("Schwaz",1,  3))
        types!!.add(1)
        indexes!!.add(6)
        listItems!!.add(DepositItem("Beispielweg 7","1 km",  47.3474161, 11.7072969,3 ))
        types!!.add(0)
        indexes!!.add(3)
        headers!!.add(DepositHeader("Wörgl",1,  4))
        types!!.add(1)
        indexes!!.add(7)
        listItems!!.add(DepositItem("Beispielweg 8","1 km",  47.4860416, 12.0614439,4 ))
        types!!.add(0)
        indexes!!.add(4)
        headers!!.add(DepositHeader("Kufstein",1,  5))
        types!!.add(1)
        indexes!!.add(8)
        listItems!!.add(DepositItem("Beispielweg 9","1 km",  47.5859721, 12.1703374,5 ))
        types!!.add(0)
        indexes!!.add(5)
        headers!!.add(DepositHeader("Telfs",1,  6))
        types!!.add(1)
        indexes!!.add(9)
        listItems!!.add(DepositItem("Beispielweg 10","1 km",  47.3067329, 11.0718773,6 ))

        types!!.add(0)
        indexes!!.add(6)
        headers!!.add(DepositHeader("Reutte",1,  7))
        types!!.add(1)
        indexes!!.add(10)
        listItems!!.add(DepositItem("Beispielweg 11","1 km",  47.4909582, 10.7157452,7 ))

        types!!.add(0)
        indexes!!.add(7)
        headers!!.add(DepositHeader("Imst",1,  8))
        types!!.add(1)
        indexes!!.add(11)
        listItems!!.add(DepositItem("Beispielweg 12","1 km",  47.2407426, 10.7374939,8 ))

        types!!.add(0)
        indexes!!.add(8)
        headers!!.add(DepositHeader("Bregenz",1,  9))
        types!!.add(1)
        indexes!!.add(12)
        listItems!!.add(DepositItem("Beispielweg 13","1 km",  47.5025752, 9.7403154,9 ))



    }
    private fun showPreviousScreen(){
        // navigateUp reports whether it could move up, but that result is ignored here.
        this.findNavController()
            .navigateUp()
    }

}
