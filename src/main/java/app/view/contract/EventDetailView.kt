package app.view.contract

import com.kotlin.model.Event

/**
 * Refresh state comes from RefreshableView. showEvent and updateEvent both take an Event.
 */
interface EventDetailView : RefreshableView {
    fun setTitle(text: String)
    fun showEvent(item: Event)
    fun updateEvent(item: Event)
    fun clearEvent()
}
