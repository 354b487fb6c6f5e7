/*
 * Shows a list of sports as rows with icon, name and count, and handles taps in one of two modes
 * fixed at construction. In mode 1 a tap moves the single highlighted row by redrawing the old and
 * new rows. It also writes the tapped sport's ids and name into the shared CurrentObject state and
 * flips its fragmentMode between 1 and 2. In any other mode the tap is forwarded to the owning
 * fragment, but only when that fragment is a HomeFragment that is still added. Only taps write
 * selectedPos, so outside code can read it but not set it.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import sk.calderen.starbet24.data.model.Sport
import sk.calderen.starbet24.databinding.SportItemBinding
import sk.calderen.starbet24.ui.home.HomeFragment
import sk.calderen.starbet24.utils.CurrentObject

class SportsListAdapter : RecyclerView.Adapter<SportsListAdapter.ViewHolder> {

    interface SportListener {
        fun onSportChange(result: Int)
    }

    val context: Context
    private val sports: List<Sport>
    private var mode = 0 // 0 = home page, 1 = livescore pages
    val fragment: Fragment

    /**
     * Starts at NO_POSITION so that no row is highlighted before the first tap in mode 1.
     */
    var selectedPos = RecyclerView.NO_POSITION
        private set

    var previousExpandedPosition = -1

    constructor(
        context: Context, sports: List<Sport>, mode: Int,
        fragment: Fragment,
    ) {
        this.context = context
        this.sports = sports
        this.mode = mode
        this.fragment = fragment
    }


    override fun getItemCount(): Int {
        return sports.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sport = sports.get(position)

        holder.binding.icon.setImageResource(sport.icon)
        holder.binding.name.text = sport.name
        holder.binding.count.text = sport.count.toString()

        // The count badge shows only off the home page and only for a non-zero count. For example,
        // mode 1 with count 5 shows "5", while mode 0 always hides it.
        if (mode != 0 && sport.count != 0) {
            holder.binding.count.setVisibility(View.VISIBLE)
        } else {
            holder.binding.count.setVisibility(View.GONE)
        }

        // The selected flag is set in both branches because holders are recycled. Without the else
        // branch, a reused row could keep a stale highlight.
        if (mode == 1) {
            if (selectedPos == position)
                holder.itemView.setSelected(true)
            else
                holder.itemView.setSelected(false)
        }

        val adapter = this

        holder.itemView.setOnClickListener(View.OnClickListener { view ->


            // Entries with id 11111 ignore clicks
            if (adapter.sports[position].id == 11111)
                return@OnClickListener


            if (mode == 1) {
                // The old row is redrawn before selectedPos changes so that it binds as
                // unselected. The second notify then redraws the tapped row as selected.
                notifyItemChanged(selectedPos)
                selectedPos = holder.getLayoutPosition()
                notifyItemChanged(selectedPos)
                CurrentObject.sportSourceId = adapter.sports[position].sourceId
                CurrentObject.sportId = adapter.sports[position].id
                // Clears any live bet carried over from the previously chosen sport.
                CurrentObject.currentLiveScreenBet = ""
                CurrentObject.headerTitle = adapter.sports[position].name

                // Toggles 1 to 2 and 2 to 1, and leaves every other value unchanged.
                if (CurrentObject.fragmentMode == 1)
                    CurrentObject.fragmentMode = 2
                else if (CurrentObject.fragmentMode == 2)
                    CurrentObject.fragmentMode = 1

            } else {
                // Stops the tap from calling into a fragment that is no longer attached.
                if (!fragment.isAdded())
                    return@OnClickListener

                if ((fragment is HomeFragment)) {

                    // This one id goes to a dedicated prematch screen that receives only the name.
                    // Every other sport passes its id, source id, name and icon.
                    if (adapter.sports[position].id == 1900000001) {
                        (fragment as HomeFragment).showPrematchForEuro2024(adapter.sports[position].name)
                    } else {
                        (fragment as HomeFragment).showPrematchForSport(
                            adapter.sports[position].id,
                            adapter.sports[position].sourceId,
                            adapter.sports[position].name,
                            adapter.sports[position].icon
                        )
                    }
                }
            }
        })
    }

    /**
     * Reads the sport directly, so a position outside 0 until getItemCount() throws.
     */
    fun getSourceId(position: Int): Int {
        return sports.get(position).sourceId
    }


    inner class ViewHolder(val binding: SportItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
