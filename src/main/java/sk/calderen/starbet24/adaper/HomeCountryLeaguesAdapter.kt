/*
 * Shows a country's leagues as plain rows of name and count, with the icon always hidden. The
 * getters let a click handler read the id and name at a tapped position.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sk.calderen.starbet24.data.model.League
import sk.calderen.starbet24.databinding.SimpleItemBinding

class HomeCountryLeaguesAdapter(val context: Context, private var leagues: List<League>?)
    : RecyclerView.Adapter<HomeCountryLeaguesAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: SimpleItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list shows as an empty list.
     */
    override fun getItemCount():Int = leagues?.size ?: 0

    /**
     * Returns null only when the list is null; a position outside a non-null list throws.
     */
    fun getLeagueId(position: Int):Int? = leagues?.get(position)?.id

    fun getLeagueName(position: Int):String? = leagues?.get(position)?.name

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = ViewHolder(SimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int){
        val country = leagues?.get(position)
        holder.binding.text.text = country?.name
        holder.binding.icon.visibility = View.GONE
        // The count goes through a string template, so a null entry would display the text "null".
        holder.binding.count.text = "${country?.count}"
    }
}
