package app.view.contract

import com.kotlin.model.Event

/**
 * Refresh state comes from RefreshableView. showEvent and openEventDetail both take an Event.
 */
interface EventDetailView : RefreshableView {
    fun showTitle(title: String)
    fun showEvent(item: Event)
    fun openEventDetail(item: Event)
    fun setupList()
}
