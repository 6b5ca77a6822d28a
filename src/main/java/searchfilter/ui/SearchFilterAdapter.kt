/*
 * Shows TreatmentItem entries as rows in a RecyclerView. Each row's binding gets the item's label
 * as text and its selected value as a flag. The diff callback treats the label as a row's identity
 * and rebinds only when the label or the selected value changes. Every holder this adapter creates
 * is a SearchFilterViewHolder, so binding always reaches the binding setters.
 */
package searchfilter.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding3
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.searchfilter.viewmodel.TreatmentItem

internal class SearchFilterAdapter :
    ListAdapter<TreatmentItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<TreatmentItem>(){
        /**
         * Two items with the same label count as the same row, so duplicate labels in one list are
         * indistinguishable to the diff.
         */
        override fun areItemsTheSame(oldItem: TreatmentItem, newItem: TreatmentItem): Boolean {
            return oldItem.run {
                newItem.run {
                    oldItem.label == newItem.label
                }
            }
        }

        /**
         * For a matching label, a change in selected from false to true makes contents differ and
         * the row is rebound; if both values are equal, the row is left as it is.
         */
        override fun areContentsTheSame(oldItem: TreatmentItem, newItem: TreatmentItem):
            Boolean {
            return oldItem.run {
                newItem.run {
                    oldItem.label == newItem.label &&
                        oldItem.selected.value == newItem.selected.value
                }
            }

        }
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchFilterViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Always true for holders from onCreateViewHolder; any other holder type is skipped
        // without binding.
        if(holder is SearchFilterViewHolder) {
            getItem(position).let {
                holder.binding.also { b ->
                    b.setTextValue(it.label)
                    b.setFlagValue(it.selected.value)
                }
            }
        }
    }

    class SearchFilterViewHolder(parent: ViewGroup) :
        BindingViewHolder<ImageTextBinding3>(LayoutInflater.from(parent.context)
            .inflate(R.layout.search_filter_item_view, parent, false))
}
