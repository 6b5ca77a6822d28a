@file:JvmName("JpListBindingsKt")
package fenvevex.binding

import androidx.recyclerview.widget.RecyclerView
import app.fenvevex.location.JPLocationViewModel
import com.kotlin.fenvevex.japan.data.model.JPCountry
import com.kotlin.fenvevex.japan.data.model.JPRegion
import region.adapter.RegionListAdapter
import region.adapter.SelectedRegionAdapter
import java.util.Locale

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

/**
 * Shows the regions of the country at position (one tab of the location filter) under an all-check
 * row. The adapter is made on the first bind with the country's locale and position; later binds
 * only swap its list. Nothing is bound until the countries and the view model are set.
 */
fun bindCountryList(view: RecyclerView, countries: ArrayList<JPCountry>?, locale: Locale?, position: Int, viewModel: JPLocationViewModel?) {
    val country = countries?.getOrNull(position) ?: return
    if (viewModel == null) return
    val adapter = view.adapter as? RegionListAdapter
    if (adapter == null) {
        view.adapter = RegionListAdapter(country.regions, locale ?: country.locale, position, viewModel)
    } else {
        adapter.regions = country.regions
        adapter.notifyDataSetChanged()
    }
}
