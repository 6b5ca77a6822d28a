/*
 * Sends two user actions to the Amplitude logger, casting the untyped payload to the model that
 * action needs, and ignores every other action.
 */
package com.kotlin.doctor.viewmodel.delegate

import app.analytics3.UserActionEvent
import app.analytics5.AmplitudeLogger
import com.kotlin.model.VideoModel
import com.kotlin.model.doctor.Doctor

class AmplitudeEventDispatcher {
    fun trackEvent(action: UserActionEvent, payload: Any?) {
        when (action) {
            // The payload must be a Doctor here, or the cast throws.
            UserActionEvent.VIEW_DOCTOR_DETAIL -> AmplitudeLogger.trackViewDoctor((payload as Doctor).getAmplitudeService().getDoctor(null))
            UserActionEvent.CLICK_GANG_UN_TV -> AmplitudeLogger.trackPlayVideoInDoctor((payload as VideoModel).amplitudeService.getGangunTv())
            else -> Unit
        }
    }
}
