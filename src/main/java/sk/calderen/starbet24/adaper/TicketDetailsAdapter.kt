/*
 * Shows ticket details as a mixed list: each TGame becomes a header row, each TTip a tip row, and
 * anything else a footer row. New lists arrive through submitList, and AsyncListDiffer diffs them
 * off the main thread, then sends the resulting insert, remove and change events to this adapter.
 * View type, binding and item count all read differ.currentList, so they always agree with the
 * last list the differ applied. A header shows the teams and then either the live score or the
 * start time with any final and period results. Tapping a header opens the game in
 * TicketDetailsFragment unless the game already has a result. A tip row shows the tip text and
 * odds, coloured by the tip's state.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.GameFooter
import sk.calderen.starbet24.data.model.TGame
import sk.calderen.starbet24.data.model.TTip
import sk.calderen.starbet24.databinding.GamesFooterItemBinding
import sk.calderen.starbet24.databinding.TicketDetailsHeaderItemBinding
import sk.calderen.starbet24.databinding.TicketDetailsItemBinding
import sk.calderen.starbet24.ui.mybets.TicketDetailsFragment

class TicketDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val context: Context

    val fragment: TicketDetailsFragment

    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1
    private val TYPE_FOOTER = 2

    constructor(context: Context, fragment: TicketDetailsFragment) {
        this.context = context
        this.fragment = fragment
    }


    /**
     * The view type comes from the item's class. For example, [TGame, TTip, TTip, GameFooter]
     * gives 0, 1, 1, 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (differ.currentList.get(position) is TGame) {
            TYPE_HEADER
        } else if (differ.currentList.get(position) is TTip) {
            TYPE_ITEM
        } else {
            TYPE_FOOTER
        }
    }


    /**
     * Games are the same item when their gameID matches, and tips when their id matches. Any two
     * footers count as the same item, and items of different classes never do. Contents are
     * compared with ==, so a change in any compared field rebinds the row. Footers always compare
     * equal, so a diff never rebinds them.
     */
    private val diffCallback: DiffUtil.ItemCallback<Equatable> =
        object : DiffUtil.ItemCallback<Equatable>() {
            override fun areItemsTheSame(
                oldItem: Equatable,
                newItem: Equatable
            ): Boolean {
                if (oldItem is TGame && newItem is TGame)
                    return oldItem.gameID == newItem.gameID
                if (oldItem is TTip && newItem is TTip)
                    return oldItem.id == newItem.id
                if (oldItem is GameFooter && newItem is GameFooter)
                    return true

                return false
            }

            override fun areContentsTheSame(
                oldItem: Equatable,
                newItem: Equatable
            ): Boolean {
                if (oldItem is TGame && newItem is TGame)
                    return oldItem == newItem
                if (oldItem is TTip && newItem is TTip)
                    return oldItem == newItem
                if (oldItem is GameFooter && newItem is GameFooter)
                    return true

                return false
            }

        }

    /**
     * Declared after diffCallback because Kotlin initialises properties in order; in the reverse
     * order the differ would receive an uninitialised callback.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * The list is applied asynchronously, so right after this returns currentList may still hold
     * the previous list.
     */
    fun submitList(list: List<Equatable>) {
        differ.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val binding =
                TicketDetailsHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)

            return VHHeader(binding)
        } else if (viewType == TYPE_ITEM) {
            val binding =
                TicketDetailsItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)

            return VHItem(binding)
        } else if (viewType == TYPE_FOOTER) {
            val binding =
                GamesFooterItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)

            return VHFooter(binding)
        }

        // Reached only for a view type that getItemViewType never returns.
        throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Delegates to the payload overload with an empty list; that overload ignores payloads, so
        // every bind is a full rebind.
        onBindViewHolder(holder, pos, ArrayList())
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payload: MutableList<Any>
    ) {

        if (holder is VHHeader) {

            val game = differ.currentList.get(position) as TGame

            // A null or empty meeting falls back to the unknown_event string.
            if (game.meeting != null && game.meeting!!.isNotEmpty()) {
                // Games with source id 137 get the " • eSoccer" suffix after the team names.
                val sportText = if (game.sportSourceID == 137) " \u2022 eSoccer" else ""
                holder.binding.teams.text = game.meeting + sportText
            } else {
                holder.binding.teams.text = context.getString(R.string.unknown_event)
            }


            // Results are hidden first because holders are reused. Only the finished, non-live
            // path below makes them visible again.
            holder.binding.results.visibility = View.GONE
            if (game.live) {
                holder.binding.live.visibility = View.VISIBLE
                // Built from the live result plus, when accountedScore has more than one
                // character, " - " + accountedScore + the at_placing text. The colour span covers
                // only the live result's length, so with a live result "2:1" only those three
                // characters are coloured.
                var result: String? = ""

                if (game.liveResult != null && game.liveResult!!.length > 0)
                    result += game.liveResult

                if (game.accountedScore.length > 1) {
                    result += " - " + game.accountedScore + context.getString(R.string.at_placing)
                }

                val spannable = SpannableStringBuilder(result)
                spannable.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.colorPrimary)),
                    0,
                    game.liveResult?.length ?: 0,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                holder.binding.info.text = spannable
            } else {
                holder.binding.live.visibility = View.GONE
                // Every non-digit is stripped and the remaining digits are read as epoch
                // milliseconds, so "/Date(1234)/" becomes 1234. A value with no digits at all
                // makes toLong throw.
                val time: Long = game.gameDateTime.replace(
                    "[^0-9]".toRegex(),
                    ""
                ).toLong()
                // Formatted with the device's default locale and time zone.
                var date = SimpleDateFormat("EEE dd.MM - HH:mm").format(Date(time))


                if (game.gameResult != null && game.gameResult!!.isNotEmpty()) {

                    var result = ""
                    // Removes everything from the first "(" to the last ")", so "2:1 (1:0)"
                    // becomes "2:1 ". Period results are then appended: with periods 1:0 and 1:1
                    // the text becomes "2:1 (1 : 0 | 1 : 1)".
                    result += game.gameResult!!.replace("\\(.*\\)".toRegex(), "")

                    if (game.periodResults != null) {
                        result += "("
                        for (i in 0..<game.periodResults!!.size) {
                            if (i > 0)
                                result += " | "
                            result += "${game.periodResults!!.get(i).home} : ${game.periodResults!!.get(i).away}"
                        }
                        result += ")"
                    }

                    // The length is captured before the accounted-score suffix is added, so the
                    // colour span covers only the result and period scores.
                    val size = result.length

                    holder.binding.results.visibility = View.VISIBLE

                    if (game.accountedScore.length > 1) {
                        result += " - " + game.accountedScore + context.getString(R.string.at_placing)
                        val spannable = SpannableStringBuilder(result)
                        spannable.setSpan(
                            ForegroundColorSpan(
                                context
                                    .getColor(R.color.colorPrimary)
                            ),
                            0,
                            size,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.binding.results.text = spannable
                    } else {
                        holder.binding.results.text = result
                    }
                }
                holder.binding.info.text = date
            }


            // The bank marker shows only when bankText is non-empty; both branches run because
            // holders are recycled.
            if (game.bankText == null || game.bankText!!.isEmpty()) {
                holder.binding.bank.visibility = View.GONE
            } else {
                holder.binding.bank.visibility = View.VISIBLE
            }


            val adapter = this

            // The listener captures this bind's game, so a rebound holder gets a fresh listener
            // with the new game.
            holder.binding.root.setOnClickListener(View.OnClickListener { view ->
                if (!game.gameResult.isNullOrEmpty()) {
                    Toast.makeText(
                        adapter.context,
                        adapter.context.getString(R.string.game_is_finished),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }

                // Opens the game using its id and live flag; finished games never get here because
                // of the check above.
                adapter.fragment.showGame(game.gameID, game.live, 100)
            })

        } else if (holder is VHItem) {

            val tip = differ.currentList.get(position) as TTip

            (holder as VHItem).binding.tipName.text = tip.tipText
            holder.binding.tipValue.text = tip.formatedOdd.toString()

            // State 1 colours both texts green and state 2 red, and every other state resets them
            // to black. Without that reset, a recycled row would keep the previous tip's colour.
            when (tip.state) {
                1 -> {
                    holder.binding.tipValue.setTextColor(context.getColor(R.color.colorGreen))
                    holder.binding.tipName.setTextColor(context.getColor(R.color.colorGreen))
                }

                2 -> {
                    holder.binding.tipValue.setTextColor(context.getColor(R.color.colorRed))
                    holder.binding.tipName.setTextColor(context.getColor(R.color.colorRed))
                }

                else -> {
                    holder.binding.tipValue.setTextColor(context.getColor(R.color.colorBlack))
                    holder.binding.tipName.setTextColor(context.getColor(R.color.colorBlack))
                }
            }

        } else {
            if (holder is VHFooter) {

            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }


    inner class VHHeader(val binding: TicketDetailsHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    inner class VHItem(val binding: TicketDetailsItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    inner class VHFooter(val binding: GamesFooterItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
