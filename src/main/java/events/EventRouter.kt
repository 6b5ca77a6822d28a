/*
 * Forwards view events to two analytics loggers. handle acts only on VIEW_EVENT, and then data
 * must be an Event.
 */
package events

import app.analytics2.EventLogger
import app.analytics3.EventViewEvent
import com.kotlin.facebook.FacebookTracker
import com.kotlin.model.Event

class EventRouter {
    private fun track(event: Event) {
        EventLogger.logViewEvent(event)
        FacebookTracker.logEventView(event)
    }

    fun handle(eventType: EventViewEvent, data: Any?) {
        if (eventType == EventViewEvent.VIEW_EVENT)
            track(data as Event)
    }
}
