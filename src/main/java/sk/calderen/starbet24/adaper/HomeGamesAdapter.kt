/*
 * Shows a mixed list of game headers (GameItem), bet rows (Bet) and footers (GameFooter) in a
 * RecyclerView, and diffs each submitted list in the background through AsyncListDiffer.
 * submitList hands the list to the differ, and every position lookup afterwards reads
 * differ.currentList. When a Bet's tips change, the diff callback stores the odds change of each
 * tip in bundles under the bet's id. The next bind of that row reads the entry, tints the tip
 * buttons up or down for two seconds, then removes it. Header and tip clicks go to the host
 * fragment, chosen by its concrete class, and only while it is added.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.Bet
import sk.calderen.starbet24.data.model.GameFooter
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.databinding.GamesFooterItemBinding
import sk.calderen.starbet24.databinding.GamesHeadetItemBinding
import sk.calderen.starbet24.databinding.GamesItemBinding
import sk.calderen.starbet24.ui.home.HighlightFragment
import sk.calderen.starbet24.ui.home.LiveGamesFragment
import sk.calderen.starbet24.ui.home.TodayFragment
import sk.calderen.starbet24.ui.sport.CountriesLeagueGamesFragment
import sk.calderen.starbet24.ui.views.CheckableFrameLayout
import sk.calderen.starbet24.utils.Utils

class HomeGamesAdapter(val context: Context,
                       val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the three
     * values must stay distinct.
     */
    private var TYPE_HEADER = 0
    /**
     * Odds deltas waiting to be shown, keyed by bet id as a string. Each Bundle maps a tip index,
     * as a string, to the new odd minus the old one. Entries are written by getChangePayload and
     * removed when that bet binds.
     */
    var bundles : HashMap<String,Bundle> = hashMapOf()

    private val TYPE_ITEM = 1

    private val TYPE_FOOTER = 2

    private var currentDate = ""


    /**
     * Items match by id for GameItem and Bet. Any two footers count as the same item, and items of
     * different classes never match.
     */
    private val diffCallback = object: DiffUtil.ItemCallback<Equatable>() {
        override fun areItemsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            return if (oldItem is GameItem && newItem is GameItem) {
                oldItem.id.equals(newItem.id)
            } else if (oldItem is Bet && newItem is Bet) {
                oldItem.id.equals(newItem.id)
            } else return oldItem is GameFooter && newItem is GameFooter
        }


        // Contents are compared with the model classes' equals. Two footers are always treated as
        // unchanged.
        override fun areContentsTheSame(
            oldItem: Equatable, newItem: Equatable
        ): Boolean {

            return if (oldItem is GameItem && newItem is GameItem) {
                oldItem.equals(newItem)
            } else if (oldItem is Bet && newItem is Bet) {
                oldItem.equals(newItem)
            } else return oldItem is GameFooter && newItem is GameFooter
        }


        // Only Bet pairs whose tip lists are both non-null can get a payload. Example: old odds
        // [1.80, 2.10] and new odds [1.85, 2.10] give the keys "0" to about 0.05 and "1" to 0.0.
        // Returning Unit marks the change as partial, and the bind then reads the stored bundle.
        override fun getChangePayload(oldItem: Equatable, newItem: Equatable): Any? {

            if(oldItem is Bet && (newItem is Bet)) {
                val data = Bundle()
                val betNew = newItem
                val betOld = oldItem

                if (betNew.tips != null && betOld.tips != null) {
                    for (i in 0 until betNew.tips!!.size) {
                        // Deltas are recorded only when both lists have the same size. If the
                        // sizes differ, the bundle stays empty and the default payload is used.
                        if (betNew.tips!!.size == betOld.tips!!.size) {
                            data.putDouble(i.toString(), betNew.tips!![i].od-betOld.tips!![i].od)
                        }
                    }
                    if (data.isEmpty())
                        return super.getChangePayload(oldItem, newItem)

                    // The entry must be stored before returning, because the bind that follows
                    // looks it up by the same id string.
                    bundles.put(betNew.id.toString(),data)
                    // The entry is removed once the row has bound with it.

                    return Unit
                }
            }
            return super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * Holds the committed list. getItemCount and every bind use its currentList, so they only see
     * a list once its diff has been applied.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * The view type is chosen by the item's class. Anything that is neither GameItem nor Bet, such
     * as GameFooter, is shown as a footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (differ.currentList[position] is GameItem)
            return TYPE_HEADER
        if (differ.currentList[position] is Bet)
            return TYPE_ITEM
        return  TYPE_FOOTER
    }

    /**
     * The list is diffed off the main thread, and currentList changes only after that.
     * AsyncListDiffer ignores a resubmitted list that is the same instance, so changes must come
     * in a new list.
     */
    fun submitList(list: List<Equatable>){
        differ.submitList(list)
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val binding = GamesHeadetItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return VHHeader(binding)
        } else if (viewType == TYPE_ITEM){
            val binding = GamesItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return VHItem(binding)
        }
        else if (viewType == TYPE_FOOTER){
            val binding = GamesFooterItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return VHFooter(binding)
        }
        // Reached only for a view type other than the three codes above.
        throw RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly")
    }

    override fun onBindViewHolder(@NonNull holder: RecyclerView.ViewHolder, pos: Int) {
        // A full bind delegates with an empty payload, so both paths run the same body.
        onBindViewHolder(holder, pos, emptyList())
    }

    /**
     * The payload contents are not read. Every bind rewrites the views it uses, because holders
     * are recycled between positions.
     */
    override fun onBindViewHolder(@NonNull holder: RecyclerView.ViewHolder, position: Int, payload: List<Any>) {
        if (holder is VHHeader) {
            val item = differ.currentList[position] as GameItem

            holder.binding.team1.text = item.team1
            holder.binding.team2.text = item.team2
            holder.binding.more.text = item.cblhtorapp.toString()
            holder.binding.league.text = item.liveLn
            holder.binding.leagueView.visibility = View.VISIBLE

            // isLive is true only when liveDataState is 2. Host fragments of any other class
            // ignore the click.
            holder.binding.root.setOnClickListener {
                var isLive = false;
                when(item.liveDataState) {
                    2  -> { isLive = true }
                }
                if(fragment.isAdded) {
                    if (fragment is TodayFragment) fragment.showGame(item.id,isLive)
                    else if (fragment is LiveGamesFragment) fragment.showGame(item.id,isLive)
                    else if (fragment is HighlightFragment) fragment.showGame(item.id,isLive)
                    else if (fragment is CountriesLeagueGamesFragment) fragment.showGame(item.id,isLive)
                }

            }

            // Hide league header
            val previousHeader = differ.currentList.subList(0, position).lastOrNull { it is GameItem } as GameItem?
            if (previousHeader != null && item.liveLn == previousHeader.liveLn)
                // Compares with the nearest header above in the list, so the result does not
                // depend on the order in which headers are bound.
                holder.binding.leagueView.visibility = View.GONE

            // The game id is formatted with the game_id_val string resource.
            holder.binding.gameId.text = String.format(context.getString(R.string.game_id_val), item.id)
            if(item.plt.isNotEmpty()) {
                holder.binding.periods.text = item.plt
                holder.binding.periods.visibility = View.VISIBLE
            } else {
                holder.binding.periods.visibility = View.INVISIBLE
            }

            // Scores are shown and all card badges hidden first, so a recycled holder does not
            // keep the badges of an earlier game.
            holder.binding.score1.visibility = View.VISIBLE
            holder.binding.score2.visibility = View.VISIBLE
            holder.binding.rc1.visibility = View.GONE
            holder.binding.yc1.visibility = View.GONE
            holder.binding.rc2.visibility = View.GONE
            holder.binding.yc2.visibility = View.GONE

            if (item.team1RedCards > 0) {
                holder.binding.rc1.visibility = View.VISIBLE
                holder.binding.rc1.text = item.team1RedCards.toString()
            }
            if (item.team2RedCards > 0) {
                holder.binding.rc2.visibility = View.VISIBLE
                holder.binding.rc2.text = item.team2RedCards.toString()
            }
            if (item.team1YellowCards > 0) {
                holder.binding.yc1.visibility = View.VISIBLE
                holder.binding.yc1.text = item.team1YellowCards.toString()
            }
            if (item.team2YellowCards > 0) {
                holder.binding.yc2.visibility = View.VISIBLE
                holder.binding.yc2.text = item.team2YellowCards.toString()
            }


            // Every non-digit character of gameDate is removed and the rest is read as epoch
            // milliseconds. For example, "abc123" becomes 123. Any other digits in the string
            // become part of the number, and toLong throws if none remain. Both formats use the
            // device's default time zone.
            val digitsOnly = Regex("[^0-9]")
            val time: Long = digitsOnly.replace(item.gameDate, "").toLong()
            val simpleDateFormat = SimpleDateFormat("dd.MM.yy")
            val date = simpleDateFormat.format(Date(time))



            // For liveDataState 2, the running gameTime is shown. Otherwise the start time is
            // formatted as HH:mm.
            var time2 = if(item.liveDataState == 2) item.gameTime
            else {
                val simpleDateFormat2 = SimpleDateFormat("HH:mm")
                val date2 = simpleDateFormat2.format(Date(time))
                date2
            }

            // A game marked live whose start time is still in the future shows its start clock
            // instead of gameTime.
            if (System.currentTimeMillis() - time < 0 && item.liveDataState == 2) {
                val simpleDateFormat2 = SimpleDateFormat("HH:mm")
                val date2 = simpleDateFormat2.format(Date(time))
                time2 = date2
            }

            // Every state above 1 uses the live layout. For example, state 3 is laid out as live,
            // but its minute field shows the HH:mm start time, since time2 only holds gameTime for
            // state 2.
            if (item.liveDataState > 1) {
                holder.binding.dateTime.visibility = View.INVISIBLE
                holder.binding.live.visibility = View.VISIBLE
                holder.binding.minute.visibility = View.VISIBLE
                holder.binding.minute.text = time2.toString()
                holder.binding.score1.text = item.team1Goals.toString()
                holder.binding.score2.text = item.team2Goals.toString()

            } else {
                holder.binding.dateTime.visibility = View.VISIBLE
                holder.binding.live.visibility = View.GONE
                holder.binding.minute.visibility = View.GONE
                holder.binding.score1.visibility = View.GONE
                holder.binding.score2.visibility = View.GONE
                // Upcoming games show text in the form "dd.MM.yy - HH:mm" and hide their scores.
                holder.binding.dateTime.text = "$date - $time2"
            }

            holder.binding.dayDate.visibility = View.GONE
            currentDate = item.gameDate

        } else if (holder is VHItem) {


            // Reset tip views
            val tipsViews = arrayListOf(holder.binding.tip1, holder.binding.tip2, holder.binding.tip3)
            val tipsLabel =
                arrayListOf(holder.binding.tip1Label, holder.binding.tip2Label, holder.binding.tip3Label)
            // Index i in each of these lists belongs to tip i of the bet, so the bet row holds at
            // most three tips.
            val tipsButton = arrayListOf(
                holder.binding.tip1Button,
                holder.binding.tip2Button,
                holder.binding.tip3Button,
                )
            val tipsLock = arrayListOf(holder.binding.lockT1, holder.binding.lockT2, holder.binding.lockT3)

            // The third button starts hidden and is made visible only when the bet has a third
            // tip.
            tipsButton[2].visibility = View.GONE
            for (i in 0..2) {
                tipsLabel[i].text = ""
                tipsViews[i].visibility = View.GONE
                tipsLock[i].visibility = View.VISIBLE

                tipsButton[i].isEnabled = false
                // Cancels a highlight reset posted by an earlier bind, so it cannot repaint this
                // button after the holder has been reused.
                holder.resetTasks[i]?.let { tipsButton[i].removeCallbacks(it) }
                holder.resetTasks[i] = null
            }
            val item = differ.currentList[position] as Bet
            holder.binding.betType.text = item.bn

            if(item.tips != null) {

                // Tip indices are used to index the three view lists, so a bet with more than
                // three tips would fail here.
                for (i in item.tips!!.indices) {

                    val bundleChk = bundles.get(item.id.toString())

                    // A delta above 0.001 uses the increase drawable, and a negative delta uses
                    // the decrease drawable. Anything from 0 to 0.001 keeps the default. getDouble
                    // returns 0.0 for a missing key. Example: 0.05 is shown as an increase, -0.10
                    // as a decrease, and 0.0 as normal.
                    if (bundleChk != null && !bundleChk.isEmpty) {
                        if (bundleChk.getDouble(i.toString()) > 0.001)
                            tipsButton[i].setBackground(context.getDrawable(R.drawable.tip_selector_incr))
                        else if (bundleChk.getDouble(i.toString()) < 0.000)
                            tipsButton[i].setBackground(context.getDrawable(R.drawable.tip_selector_decr))
                        else
                            tipsButton[i].setBackground(context.getDrawable(R.drawable.tip_selector))

                        // Restore the default background after the odds change highlight
                        val resetTask = Runnable { tipsButton[i].setBackground(context.getDrawable(R.drawable.tip_selector)) }
                        // The task is kept so the next bind of this holder can cancel it before it
                        // runs.
                        holder.resetTasks[i] = resetTask
                        // The highlight lasts 2000 ms, then the default selector is restored.
                        tipsButton[i].postDelayed(resetTask, 2000)
                    } else tipsButton[i].setBackground(context.getDrawable(R.drawable.tip_selector))


                    tipsButton[i].isChecked = item.tips!![i].checked
                    // The listener reads the tip index from the tag rather than capturing i.
                    tipsButton[i].tag = i

                    // A checked button adds the tip on the host fragment, and an unchecked one
                    // removes it. CountriesLeagueGamesFragment's addTip takes an extra true
                    // argument.
                    tipsButton[i].setOnClickListener { v ->
                        val index = v.tag as Int
                        v as CheckableFrameLayout

                        if (fragment.isAdded) {
                            if (fragment is LiveGamesFragment) {
                                if (v.isChecked)
                                    fragment.addTip(item.tips!![index].id, item.gameId)
                                else fragment.removeTip(item.tips!![index].id, item.gameId)
                            } else if (fragment is HighlightFragment) {
                                if (v.isChecked)
                                    fragment.addTip(item.tips!![index].id, item.gameId)
                                else fragment.removeTip(item.tips!![index].id, item.gameId)
                            } else if (fragment is TodayFragment) {
                                if (v.isChecked)
                                    fragment.addTip(item.tips!![index].id, item.gameId)
                                else fragment.removeTip(item.tips!![index].id, item.gameId)
                            } else if (fragment is CountriesLeagueGamesFragment) {
                                if (v.isChecked)
                                    fragment.addTip(item.tips!![index].id, true, item.gameId)
                                else fragment.removeTip(item.tips!![index].id, item.gameId)
                            }
                        }
                    }

                    // The "format" value in the "login" preferences picks the odds text. A value
                    // of 0 shows displayOdd, and any other value shows Utils.rationalApprox of od,
                    // asserted non-null.
                    val sharedPref = context.getSharedPreferences("login", Context.MODE_PRIVATE)

                    val odds = if(sharedPref.getInt("format",0) == 0)
                        item.tips!![i].displayOdd
                    else
                        Utils.rationalApprox(item.tips!![i].od)!!


                    tipsButton[i].visibility = View.VISIBLE
                    // Inactive tips (ac false) keep the lock icon and a disabled button. Their
                    // odds text and label stay cleared.
                    if (item.tips!![i].ac) {
                        tipsLock[i].visibility = View.GONE
                        tipsViews[i].visibility = View.VISIBLE
                        tipsViews[i].text = odds
                        tipsLabel[i].text = item.tips!![i].sn
                        tipsButton[i].isEnabled = true
                    } else tipsButton[i].isEnabled = false

                    // An active tip with mst below 1 shows gray odds and is disabled even though
                    // its odds are visible.
                    if (item.tips!![i].ac) {
                        if (item.tips!![i].mst < 1) {
                            tipsViews[i].setTextColor(context.getColor(R.color.colorGray))
                            tipsButton[i].isEnabled = false
                        } else {
                            tipsViews[i].setTextColor(context.getColor(R.color.colorWhite))
                        }
                    } else tipsViews[i].setTextColor(context.getColor(R.color.colorWhite))
                }
                // The entry is removed once all tips have been tinted, so each odds change is
                // highlighted in one bind only.
                bundles.remove(item.id.toString())
            }

        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class VHHeader(val binding : GamesHeadetItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class VHItem(val binding : GamesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds one pending highlight reset per tip button, indexed like the view lists in
         * onBindViewHolder.
         */
        val resetTasks = arrayOfNulls<Runnable>(3)
    }

    inner class VHFooter(val binding : GamesFooterItemBinding) : RecyclerView.ViewHolder(binding.root)
}
