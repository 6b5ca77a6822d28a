@file:JvmName("JpListBindingsKt")
package fenvevex.binding

import androidx.recyclerview.widget.RecyclerView
import app.fenvevex.location.JPLocationViewModel
import com.kotlin.fenvevex.japan.data.model.JPRegion
import region.adapter.SelectedRegionAdapter

/**
 * Shows the selected regions of the location filter. The adapter is made on the first bind; later
 * binds only swap its list.
 */
fun bindRegionList(view: RecyclerView, regions: ArrayList<JPRegion>?, viewModel: JPLocationViewModel) {
    val adapter = view.adapter as? SelectedRegionAdapter
    if (adapter == null) {
        view.adapter = SelectedRegionAdapter(regions ?: ArrayList(), viewModel)
    } else {
        adapter.regions = regions ?: ArrayList()
        adapter.notifyDataSetChanged()
    }
}
