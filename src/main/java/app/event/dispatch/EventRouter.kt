/*
 * Maps a NavigationEvent to a detail-screen call, passing the event's eventType and id to
 * EventNavigator2 for GO_EVENT_DETAIL and to EventNavigator for GO_JAPAN_EVENT_DETAIL; any other
 * action does nothing.
 */
package app.event.dispatch

import android.content.Context
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.model.Event
import app.hospital.navigation.EventNavigator
import app.analytics3.NavigationEvent

/**
 * [Event] 을 [EventNavigator]에 전달하여 세부 화면으로 이동하는 클래스입니다.
 *
 * */
class EventRouter(context: Context) {
    private val navigator = EventNavigator2(context)
    private val tracker = EventNavigator(context)

    private fun openEventDetail(event: Event) = navigator.goEventDetail(event.eventType, event.id)
    private fun openJapanEventDetail(event: Event) = tracker.openEventDetail(event.eventType, event.id)

    fun dispatch(action: NavigationEvent, data: Any?) =
        when (action) {
            // For both handled actions, data must be a non-null Event, or the cast throws.
            NavigationEvent.GO_EVENT_DETAIL -> openEventDetail(data as Event)
            NavigationEvent.GO_JAPAN_EVENT_DETAIL -> openJapanEventDetail(data as Event)
            else -> Unit
        }
}
