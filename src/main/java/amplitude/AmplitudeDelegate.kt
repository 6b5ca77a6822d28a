package amplitude

import app.analytics3.UserActionEvent
import app.analytics5.AmplitudeLogger

/**
 * Sends the my page's user actions to Amplitude; data must be the payload its event expects. Other events are
 * ignored.
 */
class AmplitudeDelegate {
    fun logEvent(type: UserActionEvent, data: Any?) {
        when (type) {
            UserActionEvent.CLICK_MY_PAGE_BANNER -> AmplitudeLogger.trackMypageBanner(data as Long)
            else -> {}
        }
    }
}
