/*
 * Renders a match timeline, one row per OneTeamStatistics, with the event time, an action label
 * and yellow or red card icons. Each bind first resets both card icons and the label colour. The
 * action code then turns on only what that event needs, so no state from an earlier bind carries
 * over.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.OneTeamStatistics
import sk.calderen.starbet24.databinding.StatisticsItemBinding

class ResultStatisticsAdapter(val context: Context, private var actionList: List<OneTeamStatistics>?) : RecyclerView.Adapter<ResultStatisticsAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return actionList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = StatisticsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val statisticsData = actionList?.get(position)
        holder.binding.time.text = statisticsData?.time
        // Holders are recycled, so a row reused after a card event would otherwise keep its card
        // icon visible.
        holder.binding.yc.visibility = View.GONE
        holder.binding.rc.visibility = View.GONE
        // Dark green is the default for goal, half time, full time and unknown codes, and only the
        // card branches switch to black. A null entry or an unrecognised code takes the else
        // branch, which leaves empty text with both icons hidden.
        holder.binding.action.setTextColor(context.resources.getColor(R.color.colorDarkGreen))
        // Action codes: 0 goal, 1 yellow card, 2 half time, 3 full time, 4 red card, 5 both cards
        when (statisticsData?.action) {
            0 -> holder.binding.action.text = context.resources.getString(R.string.goal)
            // A yellow card shows only the yc icon with the singular card label.
            1 -> {
                holder.binding.yc.visibility = View.VISIBLE
                holder.binding.action.text = context.resources.getString(R.string.card)
                holder.binding.action.setTextColor(context.resources.getColor(R.color.colorBlack))
            }
            2 -> holder.binding.action.text = context.resources.getString(R.string.halftime)
            3 -> holder.binding.action.text = context.resources.getString(R.string.fulltime)
            // A red card uses the same singular label as the yellow card, so only the rc icon
            // tells the two apart.
            4 -> {
                holder.binding.rc.visibility = View.VISIBLE
                holder.binding.action.text = context.resources.getString(R.string.card)
                holder.binding.action.setTextColor(context.resources.getColor(R.color.colorBlack))
            }
            // Both icons appear here together with the plural cards label, and the text turns
            // black like the other card rows.
            5 -> {
                holder.binding.yc.visibility = View.VISIBLE
                holder.binding.rc.visibility = View.VISIBLE
                holder.binding.action.text = context.resources.getString(R.string.cards)
                holder.binding.action.setTextColor(context.resources.getColor(R.color.colorBlack))
            }
            else -> holder.binding.action.text = ""
        }
    }

    inner class ViewHolder(val binding: StatisticsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
