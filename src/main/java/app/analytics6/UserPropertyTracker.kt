/*
 * Reports member-related events to analytics. route dispatches by MemberEvent, and each handler
 * casts the payload to its expected type. The handlers send a login-success log, one Firebase
 * event for the last-used member type, or a v1-membership user property plus an event. Unlisted
 * events and unlisted member types send nothing.
 */
package app.analytics6

import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseTracker
import app.analytics3.MemberEvent
import com.kotlin.enumeration.AuthType
import com.kotlin.enumeration.FbUserProperty
import com.kotlin.enumeration.LatestUserType
import com.kotlin.model.UserTypeInfo

class UserPropertyTracker {

    fun route(type: MemberEvent, payload: Any?) {
        when (type) {
            MemberEvent.SUCCESS_LOG_IN -> trackLoginSuccess(payload)
            MemberEvent.LAST_USE_MEMBER -> trackLastUseMemberType(payload)
            MemberEvent.V1_MEMBER_ENTER -> trackV1MemberEnter(payload)
            else -> Unit
        }
    }

    private fun trackLoginSuccess(payload: Any?) {
        AnalyticsEvents.logLoginSuccess(payload as AuthType)
    }

    private fun trackLastUseMemberType(payload: Any?) {
        // Each listed member type maps to exactly one event name: for example, USER_V1_HAS_LOGINID
        // sends "v1_user_email_o", while USER_V1 sends "v1_user_email_x".
        when ((payload as UserTypeInfo).lastUseMemberType) {
            LatestUserType.NONE -> {
                FirebaseTracker.newEvent("new_user")
                    .send()
            }

            LatestUserType.USER_V1 -> {
                FirebaseTracker.newEvent("v1_user_email_x")
                    .send()
            }

            LatestUserType.USER_V1_HAS_LOGINID -> {
                FirebaseTracker.newEvent("v1_user_email_o")
                    .send()
            }

            LatestUserType.USER_V2 -> {
                FirebaseTracker.newEvent("v2_user")
                    .send()
            }

            else -> Unit
        }
    }

    private fun trackV1MemberEnter(payload: Any?) {
        val hasV1Id = payload as Boolean
        // The flag is stored twice: as a string user property ("true" or "false") and as a boolean
        // parameter on the screen_sns event.
        FirebaseTracker.setUserProperty(FbUserProperty.v1Member, hasV1Id.toString())
        FirebaseTracker.newEvent("screen_sns")
            .putBoolean("v1_member", hasV1Id)
            .send()
    }

}
