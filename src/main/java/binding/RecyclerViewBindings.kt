/*
 * Binds a list of events and a view model to a RecyclerView through DataBinding. When an
 * InterestedEventAdapter is already attached it is reused; otherwise a new adapter is built
 * together with its spacing decoration.
 */
package binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.interested.adapter.InterestedEventAdapter
import com.valravo.sister.cell.element.spacing.CellSpacing
import com.kotlin.event.interested.viewmodel.InterestedEventViewModel
import com.kotlin.model.Event
import spacing.SpacingItemDecoration

/** RecyclerView DataBinding 어댑터 */
object RecyclerViewBindings {

    @BindingAdapter("app:viewModel", "app:events")
    @JvmStatic
    fun bindEvents(
        recyclerView: RecyclerView,
        viewModel: InterestedEventViewModel,
        events: List<Event>?,
    ) {
        // A null list becomes empty, so the adapter is never handed null and the list simply
        // renders with no rows.
        val eventList = events.orEmpty()
        val currentAdapter = recyclerView.adapter as? InterestedEventAdapter
        if (currentAdapter != null) {
            // Only the items are swapped on reuse, so a different viewModel passed on a later
            // binding does not reach the existing adapter, and notifyDataSetChanged redraws every
            // row.
            currentAdapter.items = eventList
            currentAdapter.notifyDataSetChanged()
        } else {
            val newAdapter = InterestedEventAdapter(viewModel, eventList)
            // The decoration is added only on the branch that creates the adapter, so repeated
            // bindings do not stack extra spacing between cells.
            recyclerView.addItemDecoration(
                SpacingItemDecoration(recyclerView.context).also {
                    it.setSpacing(CellSpacing.Size.SMALL)
                },
            )
            recyclerView.adapter = newAdapter
        }
    }
}
