/*
 * Shows betting groups as header rows that expand into grids of tip buttons, and marks odds that
 * moved since the previous list. Each submitted list is diffed by AsyncListDiffer. When a BetGroup
 * keeps its number of bets, the callback writes each tip's odds change into the shared bundles map
 * under the group's betName. Binding reads that entry to mark buttons as increased or decreased,
 * starts a two-second reset timer, and then removes the entry. Expanded rows are kept as adapter
 * positions in expandedSet, filled by row clicks and by expandItems, and tip clicks are passed to
 * the fragment when it is an OddsFragment.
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
import sk.calderen.starbet24.data.model.BetGroup
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.databinding.OddsGroupsItemBinding
import sk.calderen.starbet24.ui.game.OddsFragment
import sk.calderen.starbet24.ui.views.BetLayout
import sk.calderen.starbet24.ui.views.CheckableFrameLayout
import sk.calderen.starbet24.ui.views.TipButton
import sk.calderen.starbet24.utils.Utils

class GameDetailsBetsGroupsAdapter(val context: Context, val fragment: Fragment) : RecyclerView.Adapter<GameDetailsBetsGroupsAdapter.ViewHolder>() {
    /**
     * Written by getChangePayload and read then removed in onBindViewHolder, so one diff's odds
     * deltas are shown by one bind of that group.
     */
    var bundles: HashMap<String, Bundle> = hashMapOf()
    private var mExpandedPosition = -1
    /**
     * Holds adapter positions rather than item identities, so an entry applies to whichever item
     * is bound at that position.
     */
    private var expandedSet = arrayListOf<Int>()

    /**
     * GameItems match by id and BetGroups by betName. A GameItem paired with a BetGroup is never
     * the same item.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Equatable>() {
        override fun areItemsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            if (oldItem is GameItem && newItem is GameItem) {
                return oldItem.id == newItem.id
            } else if (oldItem is BetGroup && newItem is BetGroup) {
                return oldItem.betName == newItem.betName
            }
            return false
        }

        // Content equality is left to each type's equals, and mixed types count as changed.
        override fun areContentsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            if (oldItem is GameItem && newItem is GameItem) {
                return oldItem == newItem
            } else if (oldItem is BetGroup && newItem is BetGroup) {
                return oldItem == newItem
            }
            return false
        }

        // Stores the odds differences per bet and tip index so the bound buttons can show increases and decreases
        override fun getChangePayload(oldItem: Equatable, newItem: Equatable): Any? {
            if (oldItem is BetGroup && newItem is BetGroup) {
                val diff = Bundle()
                if (newItem.bets != null && oldItem.bets != null) {
                    // Deltas are only gathered when the bet count is unchanged. Otherwise the
                    // bundle stays empty and the default payload is used.
                    if (newItem.bets!!.size == oldItem.bets!!.size) {
                        for (b in 0 until newItem.bets!!.size) {
                            // A null tips list on either side of any bet drops the whole payload,
                            // including deltas already put for earlier bets.
                            if (newItem.bets!![b].tips == null || oldItem.bets!![b].tips == null)
                                return super.getChangePayload(oldItem, newItem)
                            // Bets whose tip counts differ get no keys. Bundle.getDouble then
                            // returns 0.0 for them at bind time, so their buttons take the
                            // unchanged branch.
                            if (newItem.bets!![b].tips!!.size == oldItem.bets!![b].tips!!.size)
                                for (i in 0 until newItem.bets!![b].tips!!.size)
                                    // For example, if a tip's odd goes from 1.80 to 2.00, the key for
                                    // that bet and tip stores 0.2 and the button is marked as increased. If it goes
                                    // to 1.70, the key stores -0.1 and the button is marked as
                                    // decreased.
                                    diff.putDouble("${b}_${i}", (newItem.bets!![b].tips!![i].od.minus((oldItem.bets!![b].tips!![i].od))))
                        }
                    }
                    // With no deltas the default payload from DiffUtil.ItemCallback, null, is
                    // returned and nothing is stored for this group.
                    if (diff.isEmpty) return super.getChangePayload(oldItem, newItem)
                    // The deltas travel through bundles rather than the payload. The non-null Unit
                    // only asks RecyclerView for a partial rebind of the same holder.
                    bundles[newItem.betName] = diff
                    return Unit
                }
                return super.getChangePayload(oldItem, newItem)
            }
            return super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * Diffs are computed off the main thread and the resulting updates are dispatched to this
     * adapter.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * AsyncListDiffer ignores a list instance identical to the current one, so changes need a new
     * list object.
     */
    fun submitList(list: List<Equatable>) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int {
        // Counts the differ's current list, which only switches to a submitted list once its diff
        // has been applied.
        return differ.currentList.size
    }

    inner class ViewHolder(val binding: OddsGroupsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = OddsGroupsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Both bind paths rebuild the whole row, because the payload list is not read.
     */
    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        onBindViewHolder(holder, pos, listOf())
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payload: List<Any>) {
        val item = differ.currentList[position]
        // Only BetGroup items can be bound here. Any other Equatable fails this cast.
        val betGroup = item as BetGroup
        holder.binding.betType.text = betGroup.betName

        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // The expanded state is keyed by the adapter position at click time. Clicking
            // toggles it and rebinds only this row.
            if (expandedSet.contains(position))
                expandedSet.remove(position)
            else
                expandedSet.add(position)
            notifyItemChanged(position)
        }
        holder.binding.tipsLayout.visibility =
            if (expandedSet.contains(position)) View.VISIBLE else View.GONE
        if (expandedSet.contains(position))
            holder.binding.arrow.setImageResource(R.drawable.ic_arrow_down)
        else
            holder.binding.arrow.setImageResource(R.drawable.ic_arrow_up)
        // Holders are recycled, so bet layouts from an earlier bind are removed before the tip
        // grid is rebuilt.
        holder.binding.tipsLayout.removeAllViewsInLayout()
        for (b in 0 until betGroup.bets!!.size) {
            val betLayout = BetLayout(context)
            // Each sub-bet is named by cutting the group name from its bn, so betName "Total" and
            // bn "Total 2.5" give "2.5". A bn shorter than betName makes substring throw.
            if (betGroup.bets!!.size > 1) {
                betLayout.setBetNameVisibility(View.VISIBLE)
                betLayout.setBetName(
                    betGroup.bets!![b].bn.substring(betGroup.betName.length).trim())
            } else {
                if (betGroup.bets!!.size == 1)
                    holder.binding.betType.text = betGroup.bets!![b].bn
                betLayout.setBetNameVisibility(View.GONE)
            }

            val tipButtons = mutableListOf<TipButton>()
            // Two tips give 2 columns and 3 or 6 tips give 3. Five tips fall to 4 columns, which
            // is one row of 4 and one of 1.
            var cols = if (betGroup.bets!![b].tips!!.size == 2) 2 else if (betGroup.bets!![b].tips!!.size % 3 == 0) 3 else 4
            // Format 0 in the "login" preferences shows the tip's displayOdd. Any other value
            // shows Utils.rationalApprox of od.
            val pref = context.getSharedPreferences("login", Context.MODE_PRIVATE)
            // Replaced at i = 0, since 0 % cols is always 0, so every button goes into a row
            // created in the loop.
            var l: LinearLayout? = LinearLayout(context)
            for (i in 0 until (betGroup.bets!![b].tips!!.size)) {
                tipButtons.add(TipButton(context))
                tipButtons[i].setLocked(false)
                tipButtons[i].isEnabled = true
                if (betGroup.bets!!.size > 1) {
                    tipButtons[i].setBottomBorderVisibility(View.VISIBLE)
                } else {
                    tipButtons[i].setBottomBorderVisibility(View.VISIBLE)
                }
                tipButtons[i].setChecked(betGroup.bets!![b].tips!![i].checked)
                tipButtons[i].setTag(i)
                // The tag gives the tip index. The button's checked state decides whether the tip
                // id and the bet's gameId are added to or removed from the fragment's selection.
                // Clicks do nothing while the fragment is detached or not an OddsFragment.
                tipButtons[i].setOnClickListener { view ->
                    val position = view.getTag() as Int
                    val chck = view as CheckableFrameLayout
                    if (fragment.isAdded && fragment is OddsFragment)
                        if (chck.isChecked)
                            (fragment as OddsFragment).addTip(
                                betGroup.bets!![b].tips!![position].id,
                                betGroup.bets!![b].gameId
                            )
                        else
                            (fragment as OddsFragment).removeTip(
                                betGroup.bets!![b].tips!![position].id,
                                betGroup.bets!![b].gameId
                            )
                }
                // A new horizontal row starts at each multiple of cols.
                if (i % cols == 0) {
                    l = LinearLayout(context)
                    l.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    l.orientation = LinearLayout.HORIZONTAL
                }
                val btnParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )
                val px = Utils.dpToPx(1)
                // With weight 1 every button in a row gets equal width. With 3 columns the end
                // margins are 0, 1dp and 1dp, and every button has a 1dp top margin.
                btnParams.setMargins(0, px, if (i % cols == 0) 0 else px, 0)
                tipButtons[i].layoutParams = btnParams
                l!!.addView(tipButtons[i])
                tipButtons[i].setTipValue(if (pref.getInt(
                        "format",
                        0
                    ) == 0
                ) betGroup.bets!![b].tips!![i].displayOdd else Utils.rationalApprox(betGroup.bets!![b].tips!![i].od)!!)
                // The label "-" becomes an em dash and "+" becomes a fullwidth plus. Any other sn
                // is used as is, and tn is used when sn is null.
                tipButtons[i].setLabelValue(
                    if (betGroup.bets!![b].tips!![i].sn
                            .equals("-", ignoreCase = true)
                    ) "\u2014" else if (betGroup.bets!![b].tips!![i].sn
                            .equals("+", ignoreCase = true)
                    ) "\uff0b" else if (betGroup.bets!![b].tips!![i].sn != null) betGroup.bets!![b].tips!![i].sn else betGroup.bets!![b].tips!![i].tn
                )
                tipButtons[i].setChecked(betGroup.bets!![b].tips!![i].checked)
                tipButtons[i].setTag(i)
                tipButtons[i].background = context.getDrawable(R.drawable.tip_selector_straight)
                val bundle = bundles[betGroup.betName]
                if (bundle != null && !bundle.isEmpty) {
                    // Deltas up to 0.001 are not shown as increases. An exact 0.0 or a missing key
                    // takes the reset branch.
                    if (bundle.getDouble("${b}_${i}") > 0.001) {
                        tipButtons[i].setTipIncr(true)
                    } else if (bundle.getDouble("${b}_${i}") < 0) {
                        tipButtons[i].setTipDecr(true)
                    } else {
                        tipButtons[i].background = context.getDrawable(R.drawable.tip_selector_straight)
                        tipButtons[i].setTipIncr(false)
                    }
                    // A separate timer per button restores the plain background after 2000 ms. It
                    // posts to the UI thread only while the fragment is still added, and cancels
                    // itself after running once.
                    val timer = Timer()
                    // Copies the loop index so the timer task addresses this button.
                    val x = i
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            timer.cancel()
                            if (fragment.isAdded)
                                fragment.requireActivity().runOnUiThread {
                                    tipButtons[x].background = context.getDrawable(R.drawable.tip_selector_straight)
                                    tipButtons[x].setTipIncr(false)
                                }
                        }
                    }, (2 * 1000).toLong())
                } else
                    tipButtons[i].background = context.getDrawable(R.drawable.tip_selector_straight)

                // Tips that are not active are locked and disabled.
                if (!betGroup.bets!![b].tips!![i].ac) {
                    tipButtons[i].setLocked(true)
                    tipButtons[i].isEnabled = false
                }
                // Active tips with mst below 1 are greyed and disabled but not locked.
                if (betGroup.bets!![b].tips!![i].ac && betGroup.bets!![b].tips!![i].mst < 1) {
                    tipButtons[i].setTipColor(context.getColor(R.color.colorGray))
                    tipButtons[i].setEnabled(false)
                }
                // A tip with id 0 is drawn as a plain white card, disabled and unlocked, which
                // overrides the lock set above.
                if (betGroup.bets!![b].tips!![i].id == 0) {
                    tipButtons[i].background = context.getDrawable(R.drawable.card_bg_white)
                    tipButtons[i].isEnabled = false
                    tipButtons[i].setLocked(false)
                }
                // A row is attached when it fills up or when the last tip is placed, so a partial
                // last row is still shown.
                if ((i + 1) % cols == 0) {
                    betLayout.addViewToTipsLayout(l)
                } else if (i == betGroup.bets!![b].tips!!.size - 1)
                    betLayout.addViewToTipsLayout(l)
            }
            holder.binding.tipsLayout.addView(betLayout)
            val params = holder.binding.tipsLayout.layoutParams
            holder.binding.tipsLayout.layoutParams = params
        }
        // Dropping the entry keeps later binds of this group from repeating stale odds markers.
        bundles.remove(betGroup.betName)
    }

    /**
     * Marks positions 0 to size minus 1 as expanded without notifying, so it affects rows only
     * when they are next bound.
     */
    fun expandItems(size: Int) {
        for (i in 0 until size) {
            expandedSet.add(i)
        }
    }
}
