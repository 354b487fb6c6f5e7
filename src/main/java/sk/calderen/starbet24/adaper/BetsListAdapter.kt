/*
 * Shows a selectable list of Bet names and routes a tap to the hosting fragment. Lists go in
 * through submitList to an AsyncListDiffer, which matches items by bn, and binding reads the
 * differ's current list. A tap stores the chosen bn in a CurrentObject field picked by fragment
 * type and mode, and asks that fragment to reload its bets. It then moves the highlight by
 * refreshing the old and new selected rows.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import sk.calderen.starbet24.data.model.Bet
import sk.calderen.starbet24.databinding.BetItemBinding
import sk.calderen.starbet24.ui.home.HomeFragment
import sk.calderen.starbet24.ui.live.LiveFragment
import sk.calderen.starbet24.ui.sport.CountriesLeagueGamesFragment
import sk.calderen.starbet24.utils.CurrentObject

class BetsListAdapter(val context: Context, val fragment: Fragment, val mode: Int) :
    RecyclerView.Adapter<BetsListAdapter.ViewHolder>() {

    /**
     * Adapter position of the highlighted row; it stays NO_POSITION until the first tap.
     */
    private var selectedPos = RecyclerView.NO_POSITION

    inner class ViewHolder(val binding: BetItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val diffCallback = object : DiffUtil.ItemCallback<Equatable>() {
        override fun areItemsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            return when {
                // Only two Bets with the same bn count as the same item; any other pair is treated
                // as different.
                oldItem is Bet && newItem is Bet -> oldItem.bn == newItem.bn
                else -> false
            }
        }

        /**
         * Contents are never reported equal, so every matched item is rebound on each submitted
         * list.
         */
        override fun areContentsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            return false
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)

    var previousExpandedPosition = -1

    fun submitList(list: List<Equatable>) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = BetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list must hold only Bet objects; any other Equatable fails this cast with
        // ClassCastException.
        val bet = differ.currentList[position] as Bet
        holder.binding.name.text = bet.bn
        holder.itemView.isSelected = selectedPos == position
        holder.itemView.setOnClickListener {
            // Uses the position captured at bind time, so it reads whatever item sits at that
            // index when the tap happens.
            val b = differ.currentList[position] as Bet
            if (fragment.isAdded){
                if (fragment is HomeFragment)
                    // Mode picks which home section changes: 0 is live, 1 highlights, 2 today; any
                    // other value updates nothing for HomeFragment.
                    when(mode){
                        0 -> {
                            CurrentObject.currentLiveBet = b.bn
                            fragment.changeLiveBets()
                        }
                        1 -> {
                            CurrentObject.currentHighlightsBet = b.bn
                            fragment.changeHighlightsBets()
                        }
                        2 -> {
                            CurrentObject.currentTodayBet = b.bn
                            fragment.changeTodayBets()
                        }
                    }
                else if (fragment is CountriesLeagueGamesFragment){
                    CurrentObject.currentSportBet = b.bn
                    fragment.changeBets()
                }
                else if (fragment is LiveFragment){
                    CurrentObject.currentLiveScreenBet = b.bn
                    fragment.changeBets()
                }
            }


            // Redraws the previously selected row first so it drops its highlight, then records
            // and redraws the tapped row; this runs even when the fragment is not added.
            notifyItemChanged(selectedPos);

            selectedPos = holder.layoutPosition;
            notifyItemChanged(selectedPos);
        }
    }

    /**
     * Returns the id of the Bet at that position; the position must lie inside the current list.
     */
    fun getSourceId(position: Int):Int{
        return (differ.currentList[position] as Bet).id
    }

    fun getBetName(position: Int):String{
        return (differ.currentList[position] as Bet).bn
    }

}
