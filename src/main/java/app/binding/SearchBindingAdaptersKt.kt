/*
 * Data-binding adapters that push treatment items and treatment groups into a RecyclerView,
 * creating the list adapter on first use and submitting a copy of the bound list on each change.
 */
package app.binding

import searchfilter.ui.SearchFilterAdapter
import searchfilter.ui.TreatmentFilterGroupAdapter
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.search.util.DecorationProvider
import com.kotlin.searchfilter.viewmodel.TreatmentGroupItem
import com.kotlin.searchfilter.viewmodel.TreatmentItem

@BindingAdapter("binding:filters")
fun RecyclerView.bindFilters(filters: ObservableArrayList<TreatmentItem>) {
    // Creates and attaches the adapter only when none of this type is set, so the item decoration
    // is added once rather than on every rebind.
    var adapter = adapter as? SearchFilterAdapter
    if (adapter == null) {
        adapter = SearchFilterAdapter()
        this.adapter = adapter
        this.itemAnimator = null
        this.addItemDecoration(DecorationProvider.createItemDecoration())
    }
    // Copies into a new list so the adapter gets a fresh instance, not the observable list that
    // keeps changing.
    val treatments = mutableListOf<TreatmentItem>()
    treatments.addAll(filters)
    adapter.submitList(treatments)
}

@BindingAdapter("binding:groups")
fun RecyclerView.bindGroups(groups: ObservableArrayList<TreatmentGroupItem>) {
    var adapter = adapter as? TreatmentFilterGroupAdapter
    if (adapter == null) {
        adapter = TreatmentFilterGroupAdapter()
        this.adapter = adapter
        this.itemAnimator = null
        this.addItemDecoration(DecorationProvider.createItemDecoration())
    }
    val items = mutableListOf<TreatmentGroupItem>()
    items.addAll(groups)
    adapter.submitList(items)
}
