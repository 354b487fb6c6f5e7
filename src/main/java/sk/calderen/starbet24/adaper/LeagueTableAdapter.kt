/*
 * Fills a RecyclerView with league standings rows from a list given once at construction. Each row
 * shows its rank from its position, a rank-change arrow, the team name, game, win, draw, loss and
 * goal counts, and points. Rows whose team id equals either of the two ids passed in get a
 * distinct text color and background.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.LeagueObject
import sk.calderen.starbet24.databinding.LeagueTableItemBinding

class LeagueTableAdapter(
    val context: Context,
    objects: List<LeagueObject>?,
    private val team1Id: Int,
    private val team2Id: Int
) :
    RecyclerView.Adapter<LeagueTableAdapter.ViewHolder>() {

    private var objects: List<LeagueObject>? = null

    init {
        this.objects = objects
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LeagueTableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder is never reached with null objects and
        // the !! below holds.
        return objects?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = objects!![position]

        // ranckingChanges must be non-null or this throws. Positive shows only incr, zero hides
        // both, and negative shows only decr. Each branch sets both views because recycled holders
        // keep the previous row's visibility.
        if (obj.ranckingChanges!! > 0) {
            holder.binding.incr.visibility = View.VISIBLE
            holder.binding.decr.visibility = View.GONE
        } else if (obj.ranckingChanges == 0) {
            holder.binding.incr.visibility = View.GONE
            holder.binding.decr.visibility = View.GONE
        } else {
            holder.binding.incr.visibility = View.GONE
            holder.binding.decr.visibility = View.VISIBLE
        }
        // Rank comes from the list position, not from the data: position 0 shows "1", so the list
        // must already be in table order.
        holder.binding.rank.text = java.lang.String.format("%d", position + 1)

        holder.binding.teamName.text = obj.teamName

        // Highlight the two teams of the current match
        if(obj.teamId == team1Id || obj.teamId == team2Id){
            holder.binding.teamName.setTextColor(context.getColor(R.color.colorPrimary))
            holder.binding.root.setBackgroundColor(context.getColor(R.color.colorOddsBgGray))
        }
        else {
            // This branch resets both colors so that a recycled row that was highlighted does not
            // stay highlighted.
            holder.binding.teamName.setTextColor(context.getColor(R.color.colorBlack))
            holder.binding.root.setBackgroundColor(context.getColor(R.color.colorLeagueItem))
        }

        holder.binding.games.text = "" + obj.games

        holder.binding.totalW.text = "" + obj.win
        holder.binding.totalD.text = "" + obj.equal
        holder.binding.totalL.text = "" + obj.lost
        holder.binding.goals.text = "" + obj.goals

        // The literal string "null" is treated like a missing value and shown blank.
        if (obj.points != null && obj.points != "null" && !obj.points.isNullOrEmpty()) {
            holder.binding.points.text = "" + obj.points
        } else {
            holder.binding.points.text = ""
        }
    }

    inner class ViewHolder(val binding: LeagueTableItemBinding) : RecyclerView.ViewHolder(binding.root)
}
