/*
 * Dispatches navigation events from the sign-up and login flow to screens. route chooses a handler
 * by event and casts the payload where one is needed. The handlers forward to a SignUpNavigator or
 * a WebViewLauncher, each built once from the same context. The email-login path also records
 * click analytics before navigating, and events not listed do nothing.
 */
package app.analytics6

import android.content.Context
import app.analytics2.AnalyticsEvents
import app.analytics3.NavigationEvent
import app.analytics5.AmplitudeEvent
import app.analytics5.AmplitudeLogger
import app.navigation.SignUpNavigator
import app.navigation.WebViewLauncher
import com.kotlin.amplitude.login.SignUpType
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.model.Member
import login.model.SignUpRequest2

class NavigationRouter(private val context: Context) {

    private val signUpFlow = SignUpNavigator(context)
    private val customerSupport = WebViewLauncher(context)


    fun route(type: NavigationEvent, payload: Any?) {
        when (type) {
            NavigationEvent.GO_EMAIL_LOGIN -> openEmailLogin()
            NavigationEvent.GO_CS -> openCustomerSupport()
            // The cast checks only that the payload is a Pair, since its element types are erased;
            // a wrong first or second type fails later inside openProfile.
            NavigationEvent.GO_USER_PROFILE_SETTING -> openProfile(payload as Pair<BaseSignUpParam, Member>)
            NavigationEvent.GO_MIGRATION_NO_EMAIL_NOTI -> openNoEmailNotice()
            NavigationEvent.GO_SNS_EMAIL_NOT_EQUAL -> openEmailMismatch()
            // Here the payload is the sign-up type string, which openMigrationEmailNoti receives.
            NavigationEvent.GO_MIGRATION_EMAIL_NOTI -> openMigrationEmail(payload as String)
            else -> Unit
        }
    }


    private fun openCustomerSupport() {
        customerSupport.openChannelTalkLogin()
    }


    /**
     * The button click and an Amplitude event with an email-type request are both logged before
     * the email input screen is opened, so the click is recorded ahead of the screen change.
     */
    private fun openEmailLogin() {
        AnalyticsEvents.logButtonClick("LOGIN_JOIN", "LOGIN_JOIN_EMAIL")
        AmplitudeLogger.trackSignUpAndLogin(
            AmplitudeEvent.click_via_email,
            SignUpRequest2(SignUpType.Email)
        )
        signUpFlow.openEmailSignInput()

    }

    private fun openEmailMismatch() {
        signUpFlow.openSnsEmailNotEqual()
    }

    private fun openMigrationEmail(signUpType: String) {
        signUpFlow.openMigrationEmailNoti(signUpType)
    }

    private fun openProfile(signUpUser: Pair<BaseSignUpParam, Member>) {
        signUpFlow.goUserProfileSetting(
            signUpParam = signUpUser.first,
            oldUserData = signUpUser.second
        )
    }

    private fun openNoEmailNotice() {
        signUpFlow.openMigrationNoEmailNoti()
    }


}
