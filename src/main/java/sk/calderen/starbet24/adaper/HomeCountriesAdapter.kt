/*
 * Lists League entries, such as countries, with their counts. Each row can have an icon taken from
 * a drawable resource or a flag image loaded with Glide. showIcons picks the mode: 1 for resource
 * icons, 2 for flags, anything else hides the icon. The getters expose the id, source id and name
 * at a position for click handling. A footer separator is shown where one group of entries ends
 * and the next begins.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.League
import sk.calderen.starbet24.databinding.SimpleItemBinding
import sk.calderen.starbet24.utils.CurrentObject
import java.util.Locale

class HomeCountriesAdapter(val context: Context, private var countries: List<League>?, val showIcons: Int)
    : RecyclerView.Adapter<HomeCountriesAdapter.ViewHolder>() {

    /**
     * Starts at 1 and is changed only through getSportSourceId, which stores the id it is given;
     * binding here does not read it.
     */
    var sportSourceId = 1

    inner class ViewHolder(val binding: SimpleItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount():Int = countries?.size ?: 0

    /**
     * These getters return null when the list is null, but throw IndexOutOfBoundsException for a
     * position outside a non-null list.
     */
    fun getCountryId(position: Int):Int? = countries?.get(position)?.id

    fun getCountrySourceId(position: Int):Int? = countries?.get(position)?.sourceId

    fun getCountryName(position: Int):String? = countries?.get(position)?.name

    fun getSportSourceId(id: Int){
       sportSourceId = id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
        = ViewHolder(SimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int){
        val country = countries?.get(position)
        if (showIcons == 1) {
            holder.binding.icon.visibility = View.VISIBLE
            // In mode 1, a null entry or a null icon makes the !! throw.
            holder.binding.icon.setImageResource(country?.icon!!)
        }else if (showIcons == 2) {
            holder.binding.icon.visibility = View.VISIBLE
            val searchCountry = country?.name?.trim()
            // Compares the trimmed name, ignoring case, with both name fields of each flag; the
            // first match supplies the image path.
            val urlText = CurrentObject.flags.find { it.name.equals(searchCountry, true)
                    || it.nameDe.equals(searchCountry, true) }?.url
            // ic_home is shown while the image loads.
            val url = "https://images.example//app/imgs/${urlText}"
            Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.ic_home)
                .into(holder.binding.icon)
        }else
            holder.binding.icon.visibility = View.GONE
        // An entry named TODAY in any case shows the localized today string, uppercased with the
        // root locale so the result does not follow device locale rules.
        holder.binding.text.text = if (country?.name.equals("TODAY", true))
            context.getString(R.string.today).uppercase(Locale.ROOT) else country?.name
        holder.binding.count.text = "${country?.count}"

        // Separator after the last special entry or before the first entry sorted to the end
        val lastElement = countries!!.size -1
        // The last row has no next entry to compare with, so it never shows a footer.
        if (position != lastElement) {
            // A footer shows at a group boundary in either of two cases. The first is when this id
            // is at least 2000000000 and the next is below it. The second is when this sortKey
            // does not parse to 999 and the next one does. For example, ids 2000000001 then 45 put
            // a footer under the first row. A non-numeric sortKey parses to null, which counts as
            // not 999.
            if ((countries!![position].id >= 2000000000L &&
                countries!![position + 1].id < 2000000000L) ||
                (countries!![position].sortKey.toIntOrNull() != 999 &&
                        countries!![position + 1].sortKey.toIntOrNull() == 999))
                holder.binding.footer.visibility = View.VISIBLE
            else
                holder.binding.footer.visibility = View.GONE
        } else
            holder.binding.footer.visibility = View.GONE
    }
}
