/*
 * Shows top news items as cards with a thumbnail, title, category and relative update time, and
 * passes a tapped item to NewsListFragment.showNewsDetails. The list is given at construction and
 * is never replaced here, so the count and positions stay those of that list.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.news.NewsItems
import sk.calderen.starbet24.databinding.NewsTopItemBinding
import sk.calderen.starbet24.ui.news.NewsListFragment

class TopNewsListAdapter(
        val context: Context,
        private var news: List<NewsItems>,
        private var fragment: NewsListFragment)
    : RecyclerView.Adapter<TopNewsListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: NewsTopItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return news.size
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ViewHolder {
        return ViewHolder(
                NewsTopItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    interface SportListener
    {
        fun onSportChange(result: Int)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = news[position]

        // Glide ties the request to the fragment's lifecycle, shows the logo until the thumbnail
        // loads and crops the image to fill the view.
        Glide.with(fragment)
                .load(item.mainMedia.thumbnail.url)
                .centerCrop()
                .placeholder(R.drawable.ic_logo)
                .into(holder.binding.image)

        holder.binding.title.text = item.title
        holder.binding.category.text = item.categoryLabel
        // Only the text after the first dot in unit is kept, so time 5 with unit x.minutes reads 5
        // minutes ago. A unit without a dot is used whole.
        holder.binding.updated.text = item.updatedAt.time.toString() + " " + item.updatedAt.unit.substringAfter(".") + " ago"
        holder.itemView.setOnClickListener {
            fragment.showNewsDetails(news[position])
        }
    }

    fun getSourceId(position: Int): Long {
        return news[position].id
    }

}
