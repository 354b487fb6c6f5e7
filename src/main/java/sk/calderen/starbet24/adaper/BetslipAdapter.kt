/*
 * Builds a bet slip list from a mixed list of games, tips and footers. Each game (InputList)
 * renders as a header with teams, live state or start time and a bank toggle, and each FTip
 * renders as a row with its text, odd and a delete button. Footer rows use their own layouts with
 * no data bound. getItemViewType maps the element class to one of four view types,
 * onCreateViewHolder inflates the matching binding, and binding casts back by holder class. Taps
 * go to BetslipRootFragment to open a game, set or clear the bank, or remove a tip.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Date

import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.FTip
import sk.calderen.starbet24.data.model.GameFooter
import sk.calderen.starbet24.data.model.GameItemFooter
import sk.calderen.starbet24.data.model.InputList
import sk.calderen.starbet24.databinding.BetslipHeaderItemBinding
import sk.calderen.starbet24.databinding.BetslipItemBinding
import sk.calderen.starbet24.databinding.GamesFooterItemBinding
import sk.calderen.starbet24.databinding.GamesItemFooterItemBinding
import sk.calderen.starbet24.ui.betslip.BetslipRootFragment

class BetslipAdapter (
    val context: Context,
    val fragment: BetslipRootFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they must
     * stay distinct.
     */
    private var TYPE_HEADER: Int = 0
    private val TYPE_ITEM = 1
    private val TYPE_FOOTER = 2
    private val TYPE_ITEM_FOOTER = 3

    inner class VHItem(val binding: BetslipItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class VHHeader(val binding: BetslipHeaderItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class VHFooter(val binding: GamesFooterItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class VHItemFooter(val binding: GamesItemFooterItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val diffCallback = object : DiffUtil.ItemCallback<Equatable>() {
        override fun areItemsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            // Games match by gameID and tips by tipID; any two footers of the same class count as
            // the same row, and mixed classes never match.
            return when {
                oldItem is InputList && newItem is InputList -> oldItem.gameID == newItem.gameID
                oldItem is FTip && newItem is FTip -> oldItem.tipID == newItem.tipID
                oldItem is GameFooter && newItem is GameFooter -> true
                oldItem is GameItemFooter && newItem is GameItemFooter -> true
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            return when {
                // Games and tips compare with equals; matching footers are always equal, so they
                // are not rebound on updates.
                oldItem is InputList && newItem is InputList -> oldItem == newItem
                oldItem is FTip && newItem is FTip -> oldItem == newItem
                oldItem is GameFooter && newItem is GameFooter -> true
                oldItem is GameItemFooter && newItem is GameItemFooter -> true
                else -> false
            }
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)

    fun submitList(list: List<Equatable>) {
        differ.submitList(list)
    }

    override fun getItemViewType(position: Int): Int {
        // Any element that is not an InputList, FTip or GameItemFooter, including GameFooter, gets
        // the footer type.
        return if (differ.currentList[position] is InputList)
            TYPE_HEADER
        else if (differ.currentList[position] is FTip) {
            TYPE_ITEM
        }else if (differ.currentList[position] is GameItemFooter){
            TYPE_ITEM_FOOTER
        }
        else
            TYPE_FOOTER
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view = BetslipHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
                VHHeader(view)
            }
            TYPE_ITEM -> {
                val view = BetslipItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
                VHItem(view)
            }
            TYPE_ITEM_FOOTER->{
                val view = GamesItemFooterItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
                VHItemFooter(view)
            }
            TYPE_FOOTER -> {
                val view = GamesFooterItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
                VHFooter(view)
            }
            else -> throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
        }
    }



    /**
     * Delegates to the payload overload with an empty list; payloads are not read there, so both
     * overloads do a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        onBindViewHolder(holder, pos, mutableListOf());
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payload: MutableList<Any>) {

        // Only header and tip holders get data; footer holders keep their inflated layout.
        when (holder) {
            is VHHeader -> {
                val header = differ.currentList[position] as InputList
                val period = context.resources.getStringArray(R.array.period)
                // Games whose fSportSourceID is 137 get an eSoccer suffix after the team names.
                val eSoccer = if (header.fSportSourceID == 137) {
                    " • eSoccer"
                }
                else{
                    ""
                }
                holder.binding.team1.text = header.fMann1 + " - " + header.fMann2 + eSoccer
                holder.binding.team2.text = ""
                if (header.fLiveGame){
                    holder.binding.time.visibility = View.VISIBLE
                    // A positive minute shows as, for example, Live 37'; zero or less shows just
                    // Live, and the period line shows fSpielstand in parentheses.
                    holder.binding.time.text = if(header.fGameMinute > 0) "Live " + header.fGameMinute + "\'" else "Live"
                    holder.binding.period.text = "| ("+header.fSpielstand+")"
                }
                else{
                    holder.binding.time.visibility = View.GONE
                    val temp = header.fSpieldatum
                    // Keeps only the digits of fSpieldatum and reads them as epoch milliseconds,
                    // so (1700000000000) becomes 1700000000000; a value with no digits makes
                    // toLong throw NumberFormatException.
                    val date = temp.replace("[^0-9]".toRegex(), "").toLong()
                    // Both formats use the device's default locale and time zone.
                    val mDate = SimpleDateFormat("EEE dd.MM").format(Date(date))
                    val mTime = SimpleDateFormat("HH:mm").format(Date(date))

                    // Milliseconds until the start; negative once the start has passed.
                    val offset = (date - System.currentTimeMillis())

                    // Within the next hour the label counts down: an offset of 90000 ms gives
                    // 90000 / 60000 + 1 = 2 min. Games already started, or an hour or more away,
                    // show date and time instead.
                    holder.binding.period.text = if (offset < 3600000L){
                        if(offset > 0L) {
                            context.getString(R.string.starts_in) +" " + (1L * offset / 60000 + 1L)  + " min."
                        }
                        else
                            "$mDate - $mTime"
                    }
                    else
                        "$mDate - $mTime"
                }

                // The toggle is checked for any fBank value other than N; INVISIBLE keeps its
                // space in the layout when hidden.
                if (header.showBank){
                    holder.binding.bank.visibility = View.VISIBLE
                    holder.binding.bank.isChecked = header.fBank != "N"

                }
                else
                    holder.binding.bank.visibility = View.INVISIBLE

                holder.binding.root.setOnClickListener {
                    if (fragment.isAdded)
                        fragment.showGame(header.gameID,header.fLiveGame)
                }

                holder.binding.bank.setOnClickListener {
                    if (fragment.isAdded){
                        // A ToggleButton flips its state before the click listener runs, so
                        // isChecked is already the new state: checked sets the bank, unchecked
                        // removes it.
                        if ((it as ToggleButton).isChecked){
                            fragment.setBank(header.gameID)
                        }
                        else
                            fragment.removeBank(header.gameID)
                    }
                }
            }
            is VHItem -> {

                val tip = differ.currentList[position] as FTip

                holder.binding.betName.text = tip.tipText
                holder.binding.betValue.text = tip.odd.toString()

                // Removes the tip by its tipID through the fragment.
                holder.binding.delete.setOnClickListener {
                    fragment.removeTip(tip.tipID)
                }

            }
        }

    }

    override fun getItemCount(): Int = differ.currentList.size

}
