/*
 * Fills featured news cards from a list fixed at construction. Each card loads its gallery image
 * through Glide, scoped to the given fragment, and shows the title, category and a relative update
 * label. A tap passes the news item back to the fragment's showNewsDetails. getSourceId exposes
 * each item's id by position.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.news.NewsItems
import sk.calderen.starbet24.databinding.NewsFeaturedItemBinding
import sk.calderen.starbet24.ui.news.NewsListFragment

class FeaturedNewsListAdapter(val context: Context, private var news: List<NewsItems>, private var fragment: NewsListFragment) : RecyclerView.Adapter<FeaturedNewsListAdapter.ViewHolder>() {

    interface SportListener {
        fun onSportChange(result: Int)
    }

    override fun getItemCount(): Int {
        return news.size
    }

    inner class ViewHolder(val binding: NewsFeaturedItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(NewsFeaturedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items = news[position]
        // Glide is tied to the fragment, and ic_logo is shown until the image loads.
        Glide.with(fragment)
            .load(items.mainMedia.gallery.url)
            .centerCrop()
            .placeholder(R.drawable.ic_logo)
            .into(holder.binding.image)

        holder.binding.title.text = items.title
        holder.binding.category.text = items.categoryLabel
        // substringAfter keeps only the text after the first dot, so a unit "a.minutes" shows
        // "minutes". If the unit has no dot, the whole unit is shown.
        holder.binding.updated.text = "Updated ${items.updatedAt.time} ${items.updatedAt.unit.substringAfter(".")} ago"

        // The listener reads news[position] using the position captured when this row was bound.
        holder.itemView.setOnClickListener {
            fragment.showNewsDetails(news[position])
        }

    }

    /**
     * Returns the id of the news item at the given adapter position.
     */
    fun getSourceId(position: Int): Long {
        return news[position].id
    }
}
