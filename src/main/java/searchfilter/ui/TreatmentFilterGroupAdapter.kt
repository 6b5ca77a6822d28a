/*
 * Lists TreatmentGroupItem groups, binding each whole item as the layout's view model. The diff
 * identity is the label. Contents also compare allSelected.value and the treatments by equals, so
 * a change in either one rebinds the row. Each holder is marked non-recyclable when it is created,
 * so a holder that scrolls away is not reused from the pool.
 */
package searchfilter.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFilterBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.searchfilter.viewmodel.TreatmentGroupItem

internal class TreatmentFilterGroupAdapter : ListAdapter<TreatmentGroupItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<TreatmentGroupItem>(){
    override fun areItemsTheSame(oldItem: TreatmentGroupItem, newItem: TreatmentGroupItem): Boolean {
        // Groups sharing a label are treated as the same row.
        return oldItem.label == newItem.label
    }

    override fun areContentsTheSame(
        oldItem: TreatmentGroupItem,
        newItem: TreatmentGroupItem
    ): Boolean {
        return oldItem.run {
            oldItem.label == newItem.label &&
                oldItem.allSelected.value == newItem.allSelected.value &&
                oldItem.treatments == newItem.treatments
        }
    }

}) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).run {
            (holder as TreatmentFilterGroupViewHolder).also {
                // The layout reads the label, selection state and treatments from the bound item
                // itself, so this one call fills the whole row.
                it.binding.setViewModel(this)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TreatmentFilterGroupViewHolder(parent).also {
            // Keeps RecyclerView from putting this holder back in the pool, so each group gets a
            // fresh holder instead of a rebound one.
            it.setIsRecyclable(false)
        }
    }

    class TreatmentFilterGroupViewHolder(parent: ViewGroup): BindingViewHolder<SearchFilterBinding>(
        LayoutInflater.from(parent.context).inflate(R.layout.treatment_filter_group_view, parent, false)
    )

}
