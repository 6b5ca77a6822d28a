/*
 * Routes user-action events to analytics logging. track picks a handler by event type, casts the
 * untyped payload to the model that type expects and passes it on to AmplitudeLogger. Each path
 * turns the event into a card model before it logs. The class keeps no state, so its calls may
 * come in any order.
 */
package eventtracking

import app.analytics5.AmplitudeLogger
import app.event.model.EventHospitalClickEventModel
import app.event.model.EventQnaClickEventModel
import app.event.model.EventScrollEventModel
import com.kotlin.event.japan.data.model.response.JapanEvent
import app.analytics3.UserActionEvent

class EventTrackingDispatcher {
    /**
     * Each listed type needs its own payload class, and a payload of another class, or null, makes
     * the cast throw. Unlisted types do nothing.
     */
    fun track(type: UserActionEvent, objData: Any?) {
        when (type) {
            UserActionEvent.CLICK_JAPAN_EVENT_HOSPITAL -> trackHospitalClick(objData as EventHospitalClickEventModel)
            UserActionEvent.CLICK_JAPAN_EVENT_QNA -> trackQnaClick(objData as EventQnaClickEventModel)
            UserActionEvent.SCROLL_JAPAN_EVENT -> trackScroll(objData as EventScrollEventModel)
            // View and phone-call events carry the JapanEvent itself rather than a wrapper model.
            UserActionEvent.VIEW_JAPAN_EVENT -> AmplitudeLogger.trackViewEventAll((objData as JapanEvent).toCardModel().getEvent())
            UserActionEvent.CLICK_JAPAN_EVENT_PHONE_CALL_DIALOG -> AmplitudeLogger.trackPhoneOnEvent((objData as JapanEvent).toCardModel().getEvent())
            else -> {
            }
        }
    }


    /**
     * Logs a click on the hospital of an event together with its type.
     */
    private fun trackHospitalClick(eventHospitalClickModel: EventHospitalClickEventModel) {
        AmplitudeLogger.trackHospitalInEventDetail(
            eventHospitalClickModel.event.toCardModel().getEvent(),
            eventHospitalClickModel.type
        )
    }

    /**
     * Logs a click on a question of an event.
     */
    private fun trackQnaClick(eventQnaClickModel: EventQnaClickEventModel) {
        AmplitudeLogger.trackFaqInfoInEventDetail(
            eventQnaClickModel.event.toCardModel().toQnaModel(
                eventQnaClickModel.question
            )
        )
    }

    /**
     * Logs how far the event detail page was scrolled.
     */
    private fun trackScroll(eventScrollModel: EventScrollEventModel) {
        AmplitudeLogger.trackPassThruEventDetail(
            eventScrollModel.event.toCardModel().getEvent(),
            eventScrollModel.percent
        )
    }
}
