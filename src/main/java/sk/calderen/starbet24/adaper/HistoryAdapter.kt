/*
 * Shows transactions in a RecyclerView. Each newly submitted list is diffed against the current
 * one on a background thread through AsyncListDiffer, so only changed rows are rebound. The list
 * is typed as Equatable, but binding casts every item to Transaction, so callers must submit only
 * Transaction items. Each row shows a label, the date and the signed amount, each colored by its
 * content.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.Transaction
import sk.calderen.starbet24.databinding.TransactionItemBinding

class HistoryAdapter(val context: Context) :
    RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    /**
     * Any pair where either item is not a Transaction is never treated as the same or as equal, so
     * such rows are always redrawn.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Equatable>() {
        override fun areContentsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            return if (oldItem is Transaction && newItem is Transaction) {
                oldItem == newItem
            }else{
                false
            }
        }
        override fun areItemsTheSame(oldItem: Equatable, newItem: Equatable): Boolean {
            return if (oldItem is Transaction && newItem is Transaction) {
                // Rows are matched by their date string alone; areContentsTheSame then decides
                // whether a matched row must be rebound.
                oldItem.transactionDate == newItem.transactionDate
            }else{
                false
            }
        }
    }

    /**
     * Gets this adapter so it can dispatch the computed insert, remove and change notifications to
     * it.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * The diff runs asynchronously; getItemCount and binding read differ.currentList, which
     * switches to the new list only once the diff is applied.
     */
    fun submitList(list: List<Equatable>) {
        differ.submitList(list)
    }

    inner class ViewHolder(val binding: TransactionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount():Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):ViewHolder
        = ViewHolder(TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder:ViewHolder, position:Int){
        // A non-Transaction item in the list makes this cast throw ClassCastException.
        val transaction = differ.currentList[position] as Transaction
        // The match ignores case, so an additionalText such as "Welcome BONUS" replaces the type
        // label and is shown in green.
        if (transaction.additionalText.contains("bonus", true)) {
            holder.binding.transaction.text = transaction.additionalText
            holder.binding.transaction.setTextColor(context.getColor(R.color.colorGreen))
        }else {
            holder.binding.transaction.text = transaction.transactionType
            holder.binding.transaction.setTextColor(context.getColor(R.color.colorBlack))
        }
        holder.binding.date.text = transaction.transactionDate
        holder.binding.sum.text = transaction.dValue.toString() + " €"
        // Zero counts as a gain: -5.0 shows red, while 0.0 and 5.0 show green.
        if (transaction.dValue < 0) holder.binding.sum.setTextColor(context.getColor(R.color.colorRed))
        else holder.binding.sum.setTextColor(context.getColor(R.color.colorGreen))
    }
}
