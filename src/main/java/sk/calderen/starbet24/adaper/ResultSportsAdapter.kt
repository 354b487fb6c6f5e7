/*
 * Shows sports as rows with a bundled icon, the name and a count, and returns a row's source id or
 * name by position. Unlike the other result adapters, it takes an ArrayList and loads no image
 * from the network.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sk.calderen.starbet24.data.model.ResultSport
import sk.calderen.starbet24.databinding.SimpleItemBinding

class ResultSportsAdapter(val context: Context, private var sports: ArrayList<ResultSport>?) : RecyclerView.Adapter<ResultSportsAdapter.ViewHolder>() {
    fun getSportId(position: Int): Int? {
        return sports?.get(position)?.sourceID
    }

    fun getSportName(position: Int): String? {
        return sports?.get(position)?.name
    }

    override fun getItemCount(): Int {
        return sports?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = SimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sport = sports?.get(position)
        // The !! relies on getItemCount returning 0 for a null list, so a bind only happens when
        // the list exists. icon is used as a drawable resource id.
        holder.binding.icon.setImageResource(sport!!.icon)
        holder.binding.text.text = sport.name
        holder.binding.count.text = "${sport.count}"
    }

    inner class ViewHolder(val binding: SimpleItemBinding) : RecyclerView.ViewHolder(binding.root)
}
