package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sk.calderen.starbet24.databinding.BetFilterItemBinding
import sk.calderen.starbet24.ui.game.OddsFragment

/**
 * The bet-type chips above the odds. The chip of the current filter is selected; a tap on it
 * clears the filter, a tap on another chip narrows the odds to that bet type.
 */
class BetsFiltersAdapter(val context: Context, val fragment: OddsFragment) :
    RecyclerView.Adapter<BetsFiltersAdapter.ViewHolder>() {

    private var filters: List<String> = listOf()

    fun submitList(list: List<String>) {
        if (list == filters) return
        filters = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BetFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val name = filters[position]
        holder.binding.name.text = name
        holder.binding.mainView.isSelected = name == fragment.currentFIlter
        holder.binding.mainView.setOnClickListener {
            fragment.applyFilter(if (name == fragment.currentFIlter) "" else name)
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(val binding: BetFilterItemBinding) : RecyclerView.ViewHolder(binding.root)
}
