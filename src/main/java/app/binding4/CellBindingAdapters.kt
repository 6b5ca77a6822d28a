/*
 * Binds a list of event states to a RecyclerView from data binding. The first call installs an
 * EventListAdapter with a top-snapping layout manager and two decorations, and later calls reuse
 * that adapter and only swap its items.
 */
package app.binding4

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.event.normal.ui.adapter.EventListAdapter
import com.kotlin.event.normal.ui.adapter.SpacingItemDecoration
import com.kotlin.event.normal.viewmodel.EventGroupViewModel
import com.kotlin.model.Resource
import com.kotlin.util.LinearLayoutManagerWithTopSnappedSmoothScroller
import decoration.DividerItemDecoration
import model.event.EventState

object CellBindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["app:viewModel", "app:data"])
    fun bindCellList(recyclerView: RecyclerView, vm: EventGroupViewModel, list: List<EventState>?) {
        // A null list is shown as empty rather than skipped, so clearing the data empties the
        // rows.
        val safeList = list ?: listOf()
        val adapter = recyclerView.adapter

        if (adapter is EventListAdapter) {
            adapter.item = safeList
            adapter.notifyDataSetChanged()
        } else {
            recyclerView.adapter = EventListAdapter(safeList, vm)

            val linearLayoutManager = LinearLayoutManagerWithTopSnappedSmoothScroller(recyclerView.context)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.addItemDecoration(DividerItemDecoration(drawable = Resource.getDrawable(R.drawable.divider_transparent_24dp)))
            recyclerView.addItemDecoration(SpacingItemDecoration())
        }
    }

}
