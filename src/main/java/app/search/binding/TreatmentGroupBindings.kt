/*
 * Binds treatment filter data to RecyclerViews at two levels: a group list, whose adapter takes
 * both a group and an item click callback, and an item list for one group's entries. Each level
 * creates its adapter and does its one-time view setup on the first bind, and later binds only
 * submit new lists.
 */
package app.search.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.search.adapter.TreatmentGroupFilterAdapter
import com.kotlin.search.adapter.TreatmentGroupItemAdapter
import com.kotlin.search.model.SearchTreatmentFilterGroup
import com.kotlin.search.model.SearchTreatmentFilterGroupItem
import com.kotlin.search.model.SearchTreatmentGroupFilterData
import com.kotlin.search.util.DecorationProvider

object TreatmentGroupBindings {

    @JvmStatic
    @BindingAdapter(
        value = [
            "binding:treatmentGroup",
            "binding:onTreatmentGroupClickListener",
            "binding:onTreatmentGroupItemClickListener"
        ],
        requireAll = true
    )
    fun RecyclerView.setTreatmentGroups(
        treatmentGroup: List<SearchTreatmentGroupFilterData>,
        onTreatmentGroupClickListener: (SearchTreatmentFilterGroup) -> Unit,
        onTreatmentGroupItemClickListener: (SearchTreatmentFilterGroupItem) -> Unit
    ) {
        // Creating the adapter, removing the animator and adding the decoration share this branch,
        // so the decoration is added once instead of stacking extra spacing on each rebind. The
        // listeners are also fixed at this point.
        var adapter = this.adapter as? TreatmentGroupFilterAdapter
        if (adapter == null) {
            adapter = TreatmentGroupFilterAdapter(
                onTreatmentGroupClickListener = onTreatmentGroupClickListener,
                onTreatmentGroupItemClickListener = onTreatmentGroupItemClickListener
            )
            this.adapter = adapter
            this.itemAnimator = null
            this.addItemDecoration(DecorationProvider.createItemDecoration())
        }

        // The input is copied into a new list, so submitList always receives an instance different
        // from the one submitted before, even when the caller passes the same list object again.
        val filteredData = mutableListOf<SearchTreatmentGroupFilterData>()
        filteredData.addAll(treatmentGroup)
        adapter.submitList(filteredData)
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "binding:treatmentGroupItems",
            "binding:onItemClickListener"
        ],
        requireAll = true
    )
    fun RecyclerView.setTreatmentGroupItems(
        treatmentGroupItems: List<SearchTreatmentFilterGroupItem>,
        onItemClickListener: (SearchTreatmentFilterGroupItem) -> Unit
    ) {
        // The click listener is captured only when the adapter is created. This level clears the
        // item animator but adds no decoration.
        var adapter = this.adapter as? TreatmentGroupItemAdapter
        if (adapter == null) {
            adapter = TreatmentGroupItemAdapter(
                itemClickListener = onItemClickListener
            )
            this.adapter = adapter
            this.itemAnimator = null
        }

        adapter.submitList(treatmentGroupItems)
    }

}
