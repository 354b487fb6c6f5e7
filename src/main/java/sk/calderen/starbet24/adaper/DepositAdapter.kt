/*
 * Shows one flat list that mixes city header rows and deposit location rows. Two parallel lists
 * drive it: types[position] picks the row kind and indexes[position] picks the element in headers
 * or listItems. The row count comes from types, so indexes needs at least as many entries, and
 * each index must be valid for the list its type selects. Item rows find their city by matching
 * cityId to a header id. That city fills in the navigation query sent when the marker is tapped.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.DepositHeader
import sk.calderen.starbet24.data.model.DepositItem
import sk.calderen.starbet24.databinding.DepositHeaderItemBinding
import sk.calderen.starbet24.databinding.DepositItemBinding

class DepositAdapter (val headers: ArrayList<DepositHeader>, val listItems: ArrayList<DepositItem>, val types: ArrayList<Int>, val indexes: ArrayList<Int>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes. Every value in types must be one of these, or onCreateViewHolder throws.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
    inner class VHHeader(val binding: DepositHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class VHItem(val binding: DepositItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Any viewType other than the two codes reaches the else branch and throws a
         * RuntimeException.
         */
        return when (viewType) {
            TYPE_HEADER -> {
                VHHeader(
                    DepositHeaderItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false)
                )

            }
            TYPE_ITEM -> {
                VHItem(
                    DepositItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly")
        }

    }

    private fun getItem(position: Int): DepositItem {
        return listItems[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter position becomes an index into a separate list. For example, types [0, 1, 1]
        // with indexes [0, 0, 1] show headers[0], then listItems[0] and listItems[1].
        val index = indexes[position]

        when (holder) {
            is VHHeader -> {
                // Joins the header count with the localised label, so a count of 3 shows "3 "
                // followed by that string.
                holder.binding.locations.text = headers[index].count.toString() + " " + context.getString(R.string.locations)
                holder.binding.showCity.text = headers[index].city
                holder.binding.showOnMap.setOnClickListener {

                }
            }
            is VHItem -> {
                val item = listItems[index]
                holder.binding.title.text = item.address
                holder.binding.distance.text = (item.distance)
                holder.binding.title.setOnClickListener {

                }
                // Looks up the first header whose id equals the item's cityId, or null if no
                // header matches.
                val header = headers.firstOrNull { it.id == item.cityId }
                // When tapped, builds a google.navigation URI from the item address and the
                // header's city and opens it in an ACTION_VIEW intent.
                holder.binding.marker.setOnClickListener {
                    // on marker click
                    val gmmIntentUri =
                        Uri.parse("google.navigation:q= ${item.address}, ${header!!.city}")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // Sets the intent's package so that only the app with that package can handle
                    // it.
                    mapIntent.setPackage("com.google.android.apps.maps")
                    context.startActivity(mapIntent)
                }
            }
        }
    }

    /**
     * Returns the code stored for this position in the types list.
     */
    override fun getItemViewType(position: Int): Int {
        return types[position]
    }

    /**
     * Sizing by types ties the number of rows to that list rather than to headers or listItems.
     */
    override fun getItemCount(): Int {
        return  types.size
    }


}
