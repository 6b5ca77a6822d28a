/*
 * Routes user-action events to analytics calls: a click on an event in a group list goes to
 * Amplitude, and a like goes to both Amplitude and Facebook.
 */
package app.analytics4

import app.analytics3.UserActionEvent
import app.analytics5.AmplitudeLogger
import com.kotlin.facebook.FacebookTracker
import com.kotlin.model.Event

class EventActionHandler {
    fun dispatch(type: UserActionEvent, data: Any?) {
        when (type) {
            // For this type, data must be a Pair of an Event and an Int; any type not listed here
            // does nothing.
            UserActionEvent.CLICK_EVENT_ON_EVENT_GROUP_LIST -> onEventGroupClick(data as Pair<Event, Int>)
            UserActionEvent.CLICK_EVENT_LIKE -> onEventLike(data as Event)
            else -> { }
        }
    }

    private fun onEventGroupClick(data: Pair<Event, Int>) {
        AmplitudeLogger.trackEventOnPagegroupList(data.first.amplitudeService.buildEventGroupData(data.first.title, data.first.id, data.second))
    }

    private fun onEventLike(data: Event) {
        AmplitudeLogger.trackZzimEvent(data.amplitudeService.getEvent(), false)
        FacebookTracker.logAddToCart(data)
    }
}
