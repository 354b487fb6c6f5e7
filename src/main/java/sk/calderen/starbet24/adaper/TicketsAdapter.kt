/*
 * Shows betting tickets in a RecyclerView as cards with date, stake, status badge, bet type and
 * win or cash-out details. New lists go through submitList into an AsyncListDiffer, which compares
 * them with diffCallback off the main thread and then updates this adapter, so all reads use
 * differ.currentList. Taps go back to the owning TicketsListFragment: a card tap calls showTicket,
 * and a cash-out tap calls attemptCashOut.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.Ticket
import sk.calderen.starbet24.data.model.TicketBundle
import sk.calderen.starbet24.databinding.TicketItemBinding
import sk.calderen.starbet24.ui.mybets.TicketsListFragment

class TicketsAdapter(val context: Context, val fragment: TicketsListFragment)
    : RecyclerView.Adapter<TicketsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: TicketItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Tickets count as the same row when their ticketNumber matches and as unchanged when they are
     * equal by ==. Any other Equatable never matches, so it is always treated as removed and
     * inserted again.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Equatable>()
    {
        override fun areItemsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            when (oldItem) {
                is Ticket -> {
                    return newItem is Ticket && oldItem.ticketNumber == newItem.ticketNumber
                }
            }
            return false
        }

        override fun areContentsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            when (oldItem) {
                is Ticket -> {
                    return newItem is Ticket && oldItem == newItem
                }
            }
            return false
        }

    }
    
    /**
     * Diffing runs on a background thread and the result is applied to this adapter. Under
     * AsyncListDiffer's contract, a submitted list must not be mutated afterwards.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    fun submitList(list: List<Equatable>)
    {
        differ.submitList(list)
    }
    
    override fun getItemCount(): Int {
        return differ.currentList.size
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            TicketItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every entry must be a Ticket even though submitList accepts any Equatable, because
        // another type throws ClassCastException on this cast.
        val item = differ.currentList[position] as Ticket

        // The text is parsed as an English weekday abbreviation, then day/month/year and 24-hour
        // time. On success it is rewritten as day.month.year with the same time; on ParseException
        // the raw text stays.
        var d = item.ticketDate
        val simpleDateFormat = SimpleDateFormat("EEE dd/MM/yyyy HH:mm", Locale.ENGLISH)
        try {
            val response = simpleDateFormat.parse(d)
            d = SimpleDateFormat("dd.MM.yyyy HH:mm").format(response)
        } catch (e: ParseException) {
            // keep the raw date text when it can't be parsed
        }
        holder.binding.dateTime.text = d
        holder.binding.betInfo.text = context.getString(R.string.stake) + ": €" + item.stake
        val status = item.statusEnum

        // The listener captures this bind's item and formatted date, so the detail screen gets the
        // same date text the card shows.
        holder.binding.root.setOnClickListener { x ->
            fragment.showTicket(
                TicketBundle(
                    item.ticketNumber,
                    item.possibleWin,
                    item.possibleNettoWin!!,
                    item.stake,
                    item.statusEnum,
                    item.system,
                    item.hasWinFeePercentage,
                    item.winFeePercentage,
                    item.hasStakeFeePercentage,
                    item.stakeFeePercentage,
                    item.stakeFee,
                    item.winFee,
                    item.ticketTotalStake,
                    item.isBonusTicket,
                    d,
                    item.cashedOut
                )
            )
        }

        // This listener is set for every ticket but acts only when cashoutAvailable is true, so
        // tapping the grey unavailable button does nothing.
        holder.binding.cashout.setOnClickListener {
            if(item.cashoutAvailable) {
                fragment.attemptCashOut(item.ticketNumber, item.cashoutAmount)
            }
        }

        // Holders are recycled, so each optional view is hidden first and shown only where a case
        // needs it. Without this, a bonus badge, win sum or cash-out button from a previous ticket
        // would stay visible.
        holder.binding.bonus.visibility = View.GONE
        if(item.isBonusTicket) {
            holder.binding.bonus.visibility = View.VISIBLE
        }
        holder.binding.sumWin.visibility = View.GONE
        holder.binding.cashout.visibility = View.GONE

        holder.binding.status.text = item.status.capitalize()
        // statusEnum picks the style. 0 and 1 give a yellow badge, the possible net win and a
        // cash-out button. 2 gives a green badge with the win. Any other value, such as 3 or -1,
        // gives a red badge with no sum.
        when (status)
        {
            0, 1 -> {
                holder.binding.sumWin.text = context.getString(R.string.betslip_possible_win) + " €" + item.possibleNettoWin
                holder.binding.status.backgroundTintList =
                    context.getColorStateList(R.color.colorYellow)
                holder.binding.status.setTextColor(context.getColorStateList(R.color.colorTextDarkBlue))
                holder.binding.status.compoundDrawableTintList = context.getColorStateList(R.color.colorTextDarkBlue)
                holder.binding.sumWin.visibility = View.VISIBLE
                holder.binding.cashout.visibility = View.VISIBLE
                if(item.cashoutAvailable)
                {
                    holder.binding.cashout.backgroundTintList = context.getColorStateList(R.color.colorGreen)
                    holder.binding.cashout.setTextColor(context.getColorStateList(R.color.colorWhite))
                    // Two decimals are always shown, so 12.5 reads €12.50, using the default
                    // locale's decimal separator.
                    holder.binding.cashout.text = context.getString(R.string.cashout_available) + String.format(" €%.2f", item.cashoutAmount)
                }
                else
                {
                    holder.binding.cashout.backgroundTintList = context.getColorStateList(R.color.colorGray)
                    holder.binding.cashout.setTextColor(context.getColorStateList(R.color.colorDarkGray))
                    holder.binding.cashout.text = context.getString(R.string.cashout_not_available)
                }
            }
            !in 0..2 -> {
                holder.binding.status.backgroundTintList = context.getColorStateList(R.color.colorRed)
                holder.binding.status.setTextColor(context.getColorStateList(R.color.colorWhite))
                holder.binding.status.compoundDrawableTintList = context.getColorStateList(R.color.colorWhite)
            }
            else -> {
                holder.binding.sumWin.text = "€" + item.win
                holder.binding.status.backgroundTintList = context.getColorStateList(R.color.colorGreen)
                holder.binding.status.setTextColor(context.getColorStateList(R.color.colorWhite))
                if(item.cashedOut) {
                    holder.binding.status.text = "CASH-OUT"
                }
                holder.binding.status.compoundDrawableTintList = context.getColorStateList(R.color.colorWhite)
                holder.binding.sumWin.visibility = View.VISIBLE
            }
        }

        when {
            // single and combi match only in exact lower case, while Einzel and kombi match in any
            // case. Anything else is taken as a system label, so 2/3 becomes 2/3 followed by the
            // system_bet string.
            item.system.compareTo("single") == 0 -> holder.binding.system.text = context.getString(R.string.single_bet)
            item.system.equals("Einzel", true) -> holder.binding.system.text = context.getString(R.string.single_bet)
            item.system.compareTo("combi") == 0 -> holder.binding.system.text = context.getString(R.string.combi_bet)
            item.system.equals("kombi", true) -> holder.binding.system.text = context.getString(R.string.combi_bet)
            else -> holder.binding.system.text = item.system + " " +  context.getString(R.string.system_bet)
        }
   }
}
