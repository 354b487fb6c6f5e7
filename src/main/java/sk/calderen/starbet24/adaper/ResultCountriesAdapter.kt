/*
 * Shows result categories as rows with a flag image, the category name and a count, and lets
 * callers read a row's source id, name or flag URL by position. The flag is found by matching the
 * category name against the shared CurrentObject.flags list. sportSourceId is handed to Glide as
 * the placeholder, so a new value only affects rows bound after it is stored.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import sk.calderen.starbet24.data.model.ResultCategory
import sk.calderen.starbet24.databinding.SimpleItemBinding
import sk.calderen.starbet24.utils.CurrentObject

class ResultCountriesAdapter(val context: Context, private var countries: List<ResultCategory>?) : RecyclerView.Adapter<ResultCountriesAdapter.ViewHolder>() {
    /**
     * Used as a drawable resource id for the Glide placeholder, and stays 1 until getSportSourceId
     * stores another value.
     */
    var sportSourceId: Int = 1

    fun getSportSourceId(sourceId: Int) {
        sportSourceId = sourceId
    }

    /**
     * Returns null when the list is null, and a position outside the list throws from List.get;
     * the other lookups behave the same way.
     */
    fun getCountryId(position: Int): Int? {
        return countries?.get(position)?.sourceID
    }

    fun getCountryName(position: Int): String? {
        return countries?.get(position)?.name
    }

    fun getCountryFlag(position: Int): String {
        // The trimmed name is compared case-insensitively with each flag's name and then nameDe,
        // and the first match wins, so " Slovakia " matches a flag named "slovakia". With no
        // match, flag is null and the URL ends in the text null.
        val flag = CurrentObject.flags.find { it.name.equals(countries?.get(position)?.name?.trim(), ignoreCase = true) || it.nameDe.equals(countries?.get(position)?.name?.trim(), ignoreCase = true) }
        return "https://sportsbook.example/app/imgs/${flag?.url}"
    }

    override fun getItemCount(): Int {
        return countries?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = SimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countries?.get(position)

        // Same matching as getCountryFlag.
        val flag = CurrentObject.flags.find { it.name.equals(country?.name?.trim(), ignoreCase = true) || it.nameDe.equals(country?.name?.trim(), ignoreCase = true) }
        val url = "https://sportsbook.example//app/imgs/${flag?.url}"
        Glide.with(context).load(url).centerCrop().placeholder(sportSourceId).into(holder.binding.icon)

        holder.binding.text.text = country?.name
        holder.binding.count.text = country?.count.toString()
    }

    inner class ViewHolder(val binding: SimpleItemBinding) : RecyclerView.ViewHolder(binding.root)
}
