package app.view.contract

import com.kotlin.model.Event

/**
 * Refresh state comes from RefreshableView. showEvent and updateEvent both take an Event.
 */
interface EventDetailView : RefreshableView {
    fun showEvent(data: Event)
    fun updateEvent(data: Event)
    fun clearRefresh()
    fun showTitle(title: String)
}
