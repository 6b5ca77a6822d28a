/*
 * Turns user-action events into Amplitude tracking calls: route picks a private sender by key, and
 * each sender casts the untyped payload to the request type that event carries before handing it
 * to AmplitudeLogger. Keys other than the three listed are ignored.
 */
package app.analytics6

import app.analytics3.UserActionEvent
import app.analytics5.AmplitudeEvent
import app.analytics5.AmplitudeLogger
import com.kotlin.model.SignInRequest
import com.kotlin.model.SignUpValidateRequest
import login.model.SignUpRequest2

class AnalyticsRouter {

    /**
     * The caller must pair each key with its matching payload type, because a null or mismatched
     * payload makes the sender's cast throw.
     */
    fun route(key: UserActionEvent, payload: Any?) {
        when (key) {
            UserActionEvent.SUCCESS_SIGN_UP -> sendSignUpSuccess(payload)
            UserActionEvent.SUCCESS_LOG_IN -> sendSignInSuccess(payload)
            UserActionEvent.VIEW_LOG_IN -> sendViewLogin(payload)
            else -> Unit
        }
    }

    private fun sendViewLogin(payload: Any?) {
        AmplitudeLogger.trackSignUpAndLogin(
            AmplitudeEvent.view_log_in_screen,
            payload as SignUpRequest2
        )
    }

    private fun sendSignInSuccess(payload: Any?) {
        AmplitudeLogger.trackSignInSuccess(payload as SignInRequest)
    }

    private fun sendSignUpSuccess(payload: Any?) {
        AmplitudeLogger.trackSignUpSuccess(payload as SignUpValidateRequest)
    }

}
