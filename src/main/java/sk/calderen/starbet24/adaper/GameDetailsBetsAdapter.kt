/*
 * Shows each bet as a collapsible row of tip buttons, and briefly highlights odds that rose or
 * fell since the previous list. Lists passed to submitList go to an AsyncListDiffer. When a
 * changed bet has as many tips as before, the diff callback stores the odds difference for each
 * tip in the shared bundles map. onBindViewHolder then reads that entry to set the highlights and
 * removes it. Only one row can be expanded at a time, and tapping a tip sends an add or remove
 * call to the hosting OddsFragment.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import java.util.Timer
import java.util.TimerTask

import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.Bet
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.databinding.OddsItemBinding
import sk.calderen.starbet24.ui.game.OddsFragment
import sk.calderen.starbet24.ui.views.CheckableFrameLayout
import sk.calderen.starbet24.ui.views.TipButton
import sk.calderen.starbet24.utils.Utils

/**
 * context builds the tip views and reads preferences; fragment receives tip selections and
 * supplies the activity for UI-thread highlight resets.
 */
class GameDetailsBetsAdapter(val context: Context, val fragment: Fragment) :
    RecyclerView.Adapter<GameDetailsBetsAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: OddsItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Maps a bet id string to a Bundle whose keys are tip indexes ("0", "1", …) holding new od
     * minus old od; the diff callback writes it and onBindViewHolder consumes it.
     */
    var bundles = HashMap<String, Bundle>()
    /**
     * -1 means no row is expanded; otherwise it holds the single expanded adapter position.
     */
    private var mExpandedPosition = -1

    private val diffCallback = object : DiffUtil.ItemCallback<Equatable>() {

        // Records per-tip odds differences of a changed bet so the rebind can highlight them
        override fun getChangePayload(oldItem: Equatable, newItem: Equatable): Any? {
            // Deltas are recorded only when both tip lists are non-null and equal in size; e.g. od
            // 1.80 becoming 1.95 at index 0 stores "0" → 0.15.
            if (oldItem is Bet && newItem is Bet) {
                val bundle = Bundle()
                if (newItem.tips != null && oldItem.tips != null) {
                    for (i in newItem.tips!!.indices) {
                        if (newItem.tips!!.size == oldItem.tips!!.size) {
                            bundle.putDouble(i.toString(), newItem.tips!![i].od - oldItem.tips!![i].od)
                        }
                    }
                    // The bundle is empty when the sizes differ or the new list has no tips, so
                    // the default payload is used and nothing is highlighted.
                    if (bundle.isEmpty)
                        return super.getChangePayload(oldItem, newItem)
                    bundles[newItem.id.toString()] = bundle
                    // The non-null Unit payload marks a partial change; the odds data itself
                    // travels through bundles, not the payload.
                    return Unit
                }
                return super.getChangePayload(oldItem, newItem)
            }
            return super.getChangePayload(oldItem, newItem)
        }

        // Pairs of different types, or Equatable types other than GameItem and Bet, never match
        // and are treated as a removal plus an insertion.
        override fun areItemsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            if (oldItem is GameItem && newItem is GameItem)
                return oldItem.id == newItem.id
            else if (oldItem is Bet && newItem is Bet)
                return oldItem.id == newItem.id

            return false
        }


        override fun areContentsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            if (oldItem is GameItem && newItem is GameItem)
                return oldItem == newItem
            else if (oldItem is Bet && newItem is Bet)
                return oldItem == newItem

            return false
        }
    }


    /**
     * The diff runs off the main thread, and currentList is what every bind reads.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    fun submitList(list: List<Equatable>) {
        differ.submitList(list)
    }

    override fun getItemCount() =
        differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = OddsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    /**
     * Routes full binds through the payload overload so both paths share one binding routine.
     */
    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        onBindViewHolder(holder, pos, emptyList())
    }

    /**
     * The payload list is not read; every bind rebuilds the whole row from the current Bet and any
     * pending bundle.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payload: List<Any>) {

        val isExpanded = position == mExpandedPosition
        holder.itemView.isActivated = isExpanded

        // Every item at a bound position must be a Bet, or this cast throws.
        val item = differ.currentList[position] as Bet

        holder.binding.betType.text = item.bn
        holder.binding.topBetName.visibility = View.VISIBLE
        holder.binding.betType2.visibility = View.GONE
        // A row whose name, minus its last three characters, matches the row above drops the top
        // header and shows its name in betType2. For example, "Total 2.5" under "Total 3.5"
        // compare "Total " with "Total ". Names of four characters or fewer keep the default
        // header.
        if(position > 0) {
            val upperItem = differ.currentList[position - 1] as Bet
            if(item.bn.length> 4 && upperItem.bn.length> 4) {
                if (item.bn.substring(0, item.bn.length - 3).compareTo(upperItem.bn.substring(0, upperItem.bn.length - 3)) == 0) {
                    holder.binding.topBetName.visibility = View.GONE
                    holder.binding.betType2.text = item.bn
                    holder.binding.betType2.visibility = View.VISIBLE
                } else {
                    holder.binding.topBetName.visibility = View.VISIBLE
                    holder.binding.betType2.visibility = View.GONE
                }
            }
        }
        holder.binding.tipsAndBetName.visibility = if (isExpanded) View.GONE else View.VISIBLE


        // isExpanded and position are captured at bind time. Tapping the expanded row collapses
        // it, and tapping another row expands it and rebinds the previously expanded row.
        holder.itemView.setOnClickListener {


            val previousExpanded = mExpandedPosition
            mExpandedPosition = if (isExpanded) -1 else position
            if (previousExpanded >= 0 && previousExpanded != position) notifyItemChanged(previousExpanded)
            notifyItemChanged(position)
        }

        if (isExpanded) {
            holder.binding.arrow.setImageResource(R.drawable.ic_arrow_down)
        } else {
            holder.binding.arrow.setImageResource(R.drawable.ic_arrow_up)
        }

        // Clears tip rows left from a recycled binding before rebuilding them.
        holder.binding.tipsLayout.removeAllViewsInLayout()

        val tipButtons = arrayListOf<TipButton>()

        // Sets how many tips go in each row: 2 tips → 2, 6 tips → 3 (two rows), 5 tips → 4 then 1,
        // 4 tips → 4.
        val maxTips = if (item.tips!!.size == 2) 2 else if (item.tips!!.size % 3 != 0) 4 else 3
        val sharedPref = context.getSharedPreferences(
            "login",
            Context.MODE_PRIVATE
        )
        // Replaced at index 0, because (0 + 1) % maxTips is 1 for every maxTips value above.
        var horizontalLayout = LinearLayout(context)

        for (i in item.tips!!.indices) {
            tipButtons.add(TipButton(context))
            tipButtons[i].setLocked(false)
            tipButtons[i].isEnabled = true
            tipButtons[i].isChecked = item.tips!![i].checked
            tipButtons[i].tag = i
            // The index comes from the view's tag, and the call is made only while the fragment is
            // attached and is an OddsFragment.
            tipButtons[i].setOnClickListener { it ->
                val index = it.tag as Int
                val v = it as CheckableFrameLayout
                if (fragment.isAdded && fragment is OddsFragment) {
                    if (v.isChecked) {
                        (fragment as OddsFragment).addTip(item.tips!![index].id, item.gameId)
                    } else {
                        (fragment as OddsFragment).removeTip(item.tips!![index].id, item.gameId)
                    }
                }
            }

            // A new row starts at indexes 0, maxTips, 2·maxTips, …
            if ((i + 1) % maxTips == 1) {
                horizontalLayout = LinearLayout(context)
                horizontalLayout.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                horizontalLayout.orientation = LinearLayout.HORIZONTAL
            }

            // A weight of 1 makes the buttons in a row share its width equally.
            val tLayout = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
            )
            tLayout.setMargins(4, 0, 14, 10)
            tipButtons[i].layoutParams = tLayout

            horizontalLayout.addView(tipButtons[i])

            // A "format" preference of 0 in "login" shows displayOdd; any other value shows a
            // fraction approximated from od.
            tipButtons[i].setTipValue(
                if (sharedPref.getInt("format", 0) == 0) item.tips!![i].displayOdd
                else Utils.rationalApprox(item.tips!![i].od)!!)

            // "-" and "+" labels are shown as an em dash and a fullwidth plus; other labels use
            // sn, or tn when sn is null.
            if (item.tips!![i].sn.equals("-", ignoreCase = true)) {
                tipButtons[i].setLabelValue("\u2014")
            } else if (item.tips!![i].sn.equals("+", ignoreCase = true)) {
                tipButtons[i].setLabelValue("\uFF0B")
            } else {
                tipButtons[i].setLabelValue(item.tips!![i].sn ?: item.tips!![i].tn)
            }

            tipButtons[i].isChecked = item.tips!![i].checked
            tipButtons[i].tag = i
            tipButtons[i].background = context.getDrawable(R.drawable.tip_selector)


            // A delta above 0.001 marks an increase and a negative delta marks a decrease. A
            // missing key reads as 0.0, and that or a delta such as 0.0005 leaves the plain
            // background.
            val curBundle = bundles[item.id.toString()]
            if (curBundle?.isEmpty == false) {
                if (curBundle.getDouble(i.toString()) > 1e-3) {
                    tipButtons[i].setTipIncr(true)
                } else if (curBundle.getDouble(i.toString()) < 0) {
                    tipButtons[i].setTipDecr(true)
                } else {
                    tipButtons[i].background = context.getDrawable(R.drawable.tip_selector)
                    tipButtons[i].setTipIncr(false)
                }

                // TimerTask runs off the main thread, so the highlight is reset through
                // runOnUiThread after 2000 ms, and only while the fragment is attached. The timer
                // is cancelled then, which ends its thread.
                val timer = Timer()
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            timer.cancel()
                            if (fragment.isAdded) {
                                fragment.requireActivity().runOnUiThread {

                                    tipButtons[i].background =
                                        context.getDrawable(R.drawable.tip_selector)
                                    tipButtons[i].setTipIncr(false)
                                }
                            }
                        }
                    },
                    2000
                );
            } else {
                // With no pending bundle for this bet, no highlight is applied.
                tipButtons[i].background = context.getDrawable(R.drawable.tip_selector)
            }


            // Inactive tips are locked and cannot be tapped.
            if (!item.tips!![i].ac) {
                tipButtons[i].setLocked(true)
                tipButtons[i].isEnabled = false
            }

            item.tips!![i].mst
            // Active tips with mst below 1 are greyed out and disabled.
            if (item.tips!![i].ac && item.tips!![i].mst < 1) {
                tipButtons[i].setTipColor(context.getColor(R.color.colorGray))
                tipButtons[i].isEnabled = false
            }

            // A row is attached once it is full or holds the last tip; with 5 tips and maxTips 4
            // that happens at indexes 3 and 4.
            if ((i + 1) % maxTips == 0 || i == item.tips!!.size - 1) {
                holder.binding.tipsLayout.addView(horizontalLayout)
            }


        }
        // Dropping the entry means a later rebind without a new diff shows no highlight.
        bundles.remove(item.id.toString())
        // Reassigning the layout params requests a new layout, which removeAllViewsInLayout does
        // not do.
        holder.binding.tipsLayout.layoutParams = holder.binding.tipsLayout.layoutParams
    }
}
