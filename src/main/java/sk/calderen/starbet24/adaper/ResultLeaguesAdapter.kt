/*
 * Lists leagues as rows with one shared icon, the league name and its count, and returns a row's
 * source id or name by position for the caller.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.ResultLiga
import sk.calderen.starbet24.databinding.SimpleItemBinding

class ResultLeaguesAdapter(val context: Context, private var leagues: List<ResultLiga>?) : RecyclerView.Adapter<ResultLeaguesAdapter.ViewHolder>() {
    /**
     * Image URL shared by every row. It is empty until assigned, and each bind reads it, so it
     * should be set before rows are bound.
     */
    var sportFlag: String = ""

    fun getLeagueId(position: Int): Int? {
        return leagues?.get(position)?.sourceID
    }

    fun getLeagueName(position: Int): String? {
        return leagues?.get(position)?.name
    }

    override fun getItemCount(): Int {
        return this.leagues?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = SimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val league = this.leagues?.get(position)

        // ic_home is shown while the sportFlag image loads.
        Glide.with(context).load(sportFlag).centerCrop().placeholder(R.drawable.ic_home).into(holder.binding.icon)

        holder.binding.text.text = league?.name
        // Interpolation turns a missing league or count into the text null.
        holder.binding.count.text = "${league?.count}"
    }

    inner class ViewHolder(val binding: SimpleItemBinding) : RecyclerView.ViewHolder(binding.root)
}
