/*
 * Shows outright markets as one flat list in which each Outright header is followed by its Outcome
 * rows, plus GameFooter entries, with AsyncListDiffer computing updates from the lists passed to
 * submitList. When an outcome's displayed odd changes, the diff callback stores the signed
 * difference in bundles under the outcome id. The next bind of that row consumes it to tint the
 * tip button up or down for two seconds. Expansion is tracked by outright id in expandedSet:
 * tapping a header toggles it and rebinds the header and its outcomes, which collapse to zero size
 * when not expanded. Tip toggles are forwarded to the hosting fragment according to its type.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.yariksoffice.lingver.Lingver

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.GameFooter
import sk.calderen.starbet24.data.model.Outcome
import sk.calderen.starbet24.data.model.Outright
import sk.calderen.starbet24.databinding.GamesFooterItemBinding
import sk.calderen.starbet24.databinding.OutrightHeaderBinding
import sk.calderen.starbet24.databinding.OutrightItemBinding
import sk.calderen.starbet24.ui.outrights.OutrightsBetsFragment
import sk.calderen.starbet24.ui.sport.CountriesLeagueGamesFragment
import sk.calderen.starbet24.ui.views.CheckableFrameLayout

class OutrightsAdapter(val context: Context, val fragment: Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1
    private val TYPE_FOOTER = 2

    private var mExpandedPosition = -1
    /**
     * Keyed by outcome id as a string. getChangePayload writes it and binding removes the entry,
     * so each odd change flashes only once.
     */
    var bundles = hashMapOf<String, Bundle>()

    /**
     * Ids of expanded outrights; each outcome row checks its outrightId against this list.
     */
    private var expandedSet = arrayListOf<Int>()
    private var currentLeague = ""
    private var currentDate = ""


    private val diffCallback = object : DiffUtil.ItemCallback<Equatable>() {
        // Items of different classes are never the same item. Any two GameFooter entries count as
        // the same, so a footer is kept in place rather than removed and reinserted.
        override fun areItemsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            if (oldItem is Outright && newItem is Outright)
                return oldItem.id == newItem.id
            else if (oldItem is Outcome && newItem is Outcome)
                return oldItem.id == newItem.id
            else if (oldItem is GameFooter && newItem is GameFooter)
                return true
            else
                return false
        }

        override fun areContentsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            if (oldItem is Outright && newItem is Outright)
                return oldItem == newItem
            else if (oldItem is Outcome && newItem is Outcome)
                return oldItem == newItem
            else if (oldItem is GameFooter && newItem is GameFooter)
                return true
            else
                return false
        }

        // Stores the odd difference so the bound item can flash up or down
        override fun getChangePayload(oldItem: Equatable, newItem: Equatable): Any? {
            if (oldItem is Outcome && newItem is Outcome) {
                val bundle = Bundle()
                if (newItem.displayOdd != null && oldItem.displayOdd != null) {

                    // Odds are display strings parsed with the locale held by Lingver, so in a
                    // comma-decimal locale "1,85" reads as 1.85, and a string that does not parse
                    // throws. Example: 1,85 to 1,90 stores 0.05.
                    val f = NumberFormat.getInstance(Lingver.getInstance().getLocale())

                    bundle.putDouble(
                        "odd",
                        f.parse(newItem.displayOdd).toDouble() - f.parse(oldItem.displayOdd).toDouble()
                    )
                    if (bundle.isEmpty)
                        return super.getChangePayload(oldItem, newItem)
                    else {
                        bundles[newItem.id.toString()] = bundle
                        // Unit serves only as a non-null payload so that RecyclerView rebinds the
                        // existing holder. The difference itself travels through bundles, and
                        // onBindViewHolder never reads the payload list.
                        return Unit
                    }
                } else return super.getChangePayload(oldItem, newItem)
            } else return super.getChangePayload(oldItem, newItem)
        }
    }


    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * Anything that is neither Outright nor Outcome is laid out as a footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (differ.currentList[position] is Outright)
            return TYPE_HEADER
        else if (differ.currentList[position] is Outcome)
            return TYPE_ITEM
        else return TYPE_FOOTER
    }

    fun submitList(list: List<Equatable>) {
        differ.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val binding =
                OutrightHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VHHeader(binding)
        } else if (viewType == TYPE_ITEM) {
            val binding =
                OutrightItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VHItem(binding)
        } else if (viewType == TYPE_FOOTER) {
            val binding =
                GamesFooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VHFooter(binding)
        } else {
            throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Full binds go through the payload overload with an empty list, so both paths run the
        // same code.
        onBindViewHolder(holder, pos, emptyList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payload: List<Any>) {
        if (holder is VHHeader) {
            val item = differ.currentList[position] as Outright
            val binding = (holder as VHHeader).binding
            binding.title.text = item.text

            // Every non-digit character is dropped and the rest is read as epoch milliseconds,
            // then formatted in the default time zone and locale. A date with no digits makes
            // toLong throw.
            val d = item.date.replace(Regex("[^0-9]"), "").toLong()


            val s = SimpleDateFormat("dd.MM.yy - HH:mm").format(Date(d))
            binding.date.text = s

            holder.itemView.setOnClickListener {
                if (expandedSet.contains(item.id))
                    expandedSet.remove(item.id)
                else
                    expandedSet.add(item.id)

                // The holder's live position is used because items may have moved since this
                // header was bound.
                val current = holder.adapterPosition
                if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                // Rebinds the header plus the next outcomes.size rows, which relies on outcomes
                // directly following their header. For example, a header at 3 with four outcomes
                // rebinds rows 3 to 7.
                notifyItemRangeChanged(current, item.outcomes!!.size + 1)
            }
            if (expandedSet.contains(item.id))
                binding.arrow.setImageResource(R.drawable.ic_arrow_up)
            else
                binding.arrow.setImageResource(R.drawable.ic_arrow_down)
        } else if (holder is VHItem) {
            val item = differ.currentList[position] as Outcome

            val binding = (holder as VHItem).binding
            // Collapsed rows keep their place in the list but get GONE and 0x0 layout params, so
            // they take no space. Expanded rows get new full-width params because a recycled
            // holder may still carry the collapsed ones.
            if (expandedSet.contains(item.outrightId)) {
                holder.itemView.visibility = View.VISIBLE
                holder.itemView.isActivated = true
                holder.itemView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                holder.itemView.visibility = View.GONE
                holder.itemView.isActivated = false
                holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            }

            binding.text.text = item.text
            binding.tip.text = item.displayOdd

            val b = bundles.remove(item.id.toString())

            if (b != null && !b.isEmpty) {
                // A rise above 0.001 tints up, any drop tints down, and a rise between 0 and 0.001
                // keeps the normal background. For example, 2.10 to 2.00 gives -0.10, which is a
                // fall.
                if (b.getDouble("odd") > 0.001) {
                    binding.tipButton.background = context.getDrawable(R.drawable.tip_selector_incr)
                } else if (b.getDouble("odd") < 0.0) {
                    binding.tipButton.background = context.getDrawable(R.drawable.tip_selector_decr)
                } else {
                    binding.tipButton.background = context.getDrawable(R.drawable.tip_selector)
                }
                // Reset the highlight after two seconds
                binding.tipButton.postDelayed({
                    binding.tipButton.background =
                        this@OutrightsAdapter.context.getDrawable(R.drawable.tip_selector)
                }, 2000)
            } else {
                // With no stored difference the background is reset, replacing any tint left over
                // from the row this holder showed before.
                binding.tipButton.background = context.getDrawable(R.drawable.tip_selector)
            }

            binding.tipButton.isChecked = item.checked

            // Runs when the button is clicked and reads its checked state then, adding or removing
            // this outcome id. Fragments of any other type get no call.
            binding.tipButton.setOnClickListener {
                val layout = it as CheckableFrameLayout

                if (fragment is CountriesLeagueGamesFragment) {
                    if (layout.isChecked)
                        fragment.addOutrightsTip(item.id)
                    else
                        fragment.removeOutrightsTip(item.id)
                } else if (fragment is OutrightsBetsFragment) {
                    if (layout.isChecked)
                        fragment.addTip(item.id)
                    else
                        fragment.removeTip(item.id)
                }
            }
        } else if (holder is VHFooter) {

        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Only records the id and notifies nothing, so the change shows on the next bind of that
     * outright's rows.
     */
    fun expandOutright(id: Int) {
        expandedSet.add(id)
    }

    inner class VHHeader(val binding: OutrightHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    inner class VHItem(val binding: OutrightItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    inner class VHFooter(val binding: GamesFooterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
