/*
 * Lists sports with their icon, name and count from a list fixed at construction. The position
 * getters give callers the id, source id, icon resource and name of a tapped row.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sk.calderen.starbet24.data.model.Sport
import sk.calderen.starbet24.databinding.SimpleItemBinding

class HomeSportsAdapter(val context: Context, private var sports: List<Sport>?)
    : RecyclerView.Adapter<HomeSportsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: SimpleItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list shows as an empty list.
     */
    override fun getItemCount():Int = sports?.size ?: 0

    fun getSportId(position: Int):Int? = sports?.get(position)?.id

    fun getSportSourceId(position: Int):Int? = sports?.get(position)?.sourceId

    fun getSportIcon(position: Int):Int? = sports?.get(position)?.icon

    fun getSportName(position: Int):String? = sports?.get(position)?.name

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
        = ViewHolder(SimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int){
        val sport = sports?.get(position)
        // The !! throws if the sport or its icon is null; past it, sport is smart-cast to
        // non-null, so the next two lines need no safe calls.
        holder.binding.icon.setImageResource(sport?.icon!!)
        holder.binding.text.text = sport.name
        holder.binding.count.text = "${sport.count}"
    }
}
