/*
 * Shows a sort header row followed by hospital rows. When paging is idle and no hospitals are
 * loaded, a single empty row follows the header instead, and its button clears all filters. The
 * row count and the view type check the same pager status and list, so they agree on when the
 * empty row appears. Rows after the header map to the item at position minus one.
 */
package app.hospital.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.hospital.v2.data.model.response.Hospital
import com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel
import app.databinding.CellButtonImageBinding
import app.databinding.HospitalItemBinding
import app.databinding.HospitalV2TextBinding

@StabilityInferred(parameters = 0)
class HospitalListAdapter(var items: List<Hospital>, val vm: JPHospitalTabViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Any view type other than sort or item falls through to the empty holder in
     * onCreateViewHolder.
     */
    private var viewTypeEmpty = 0
    private val viewTypeSort = 1
    private val viewTypeItem = 2
    // The first row is the sort header; an idle empty list shows a single empty row after it
    override fun getItemCount(): Int = if (vm.pager.getPaginationStatus().value == PaginationStatus.IDLE && items.isEmpty()) 2 else items.size.plus(1)
    override fun getItemId(position: Int): Long {
        // Positions past the end of the list give 0 instead of throwing.
        val item = items.getOrNull(position)
        return item?.id ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the header, whatever the pager state.
        return if (position == 0) {
            viewTypeSort
        } else if (vm.pager.getPaginationStatus().value == PaginationStatus.IDLE && items.isEmpty()) {
            viewTypeEmpty
        } else {
            viewTypeItem
        }
    }

    /**
     * The empty row's button removes every filter on the view model.
     */
    private fun onLoadMoreClicked(view : View) {
        vm.clearAllFilters()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SortViewHolder) {
            holder.binding.setViewModel(vm)
        }
        if (holder is HospitalViewHolder) {
            holder.binding.apply {
                setViewModel(vm)
                // Subtracting one skips the header, so position 3 binds items[2].
                val itemIndex = position.minus(1)
                setIndex(itemIndex)
                setHospital(items[itemIndex])
            }
        }
        if (holder is EmptyViewHolder) {
            holder.binding.setClickListener(View.OnClickListener(this::onLoadMoreClicked))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeSort) {
            SortViewHolder(parent)
        } else if (viewType == viewTypeItem) {
            HospitalViewHolder(parent)
        } else {
            EmptyViewHolder(parent)
        }
    }

    private class EmptyViewHolder(parent: ViewGroup) : BindingViewHolder<CellButtonImageBinding>(LayoutInflater.from(parent.context).inflate(R.layout.jp_event_empty_view, parent, false))

    private class HospitalViewHolder(parent: ViewGroup) : BindingViewHolder<HospitalItemBinding>(LayoutInflater.from(parent.context).inflate(R.layout.jp_hospital_item_view, parent, false))

    private class SortViewHolder(parent: ViewGroup) : BindingViewHolder<HospitalV2TextBinding>(LayoutInflater.from(parent.context).inflate(R.layout.jp_hospital_sort_view, parent, false))

}
