/*
 * View contract for the login screen with social and email options. The view adds each login
 * button, reports button taps as Rx streams, and takes commands to open follow-up screens, show
 * dialogs and finish. Unlike the other sign-up views here, it does not extend BaseView.
 */
package app.signup.view

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.kotlin.analytics.remoteconfig.SignUpRewardTooltipPayload
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.model.Member
import com.linecorp.linesdk.auth.LineAuthenticationParams
import io.reactivex.Observable

interface SocialLoginView {

    fun setUpLoginButtons()

    fun addKakaoButton()

    val appDeviceId: String

    /**
     * Registering and unregistering both take a CallbackManager, so a caller should unregister
     * with the same manager it registered.
     */
    fun registerFacebookCallback(
        callbackManager: CallbackManager,
        callback: FacebookCallback<LoginResult>
    )

    fun unregisterFacebookCallback(callbackManager: CallbackManager)

    fun lineEvents(): Observable<Unit>

    fun kakaoEvents(): Observable<Unit>

    fun emailEvents(): Observable<Unit>

    /**
     * This stream is nullable, unlike the other tap streams.
     */
    fun customerServiceEvents(): Observable<Unit>?

    fun facebookEvents(): Observable<Unit>

    fun signUpWithMember(param: BaseSignUpParam?, member: Member?)

    fun showRewardTooltip(payload: SignUpRewardTooltipPayload)

    fun openSnsEmailNotEqual()

    fun addEmailButton()

    fun setLineAuthenticationParams(params: LineAuthenticationParams)

    fun addLineButton()

    fun openChannelTalkLogin()

    fun openMigrationEmailNoti(userList: String)

    fun showError(message: String)

    fun showSoftUpdateDialog()

    fun showForceUpdateDialog()

    fun removeLoginButtons()

    fun performLineLogin()

    fun addFacebookButton()

    fun openEmailSignEmailInput()

    fun finish()

    fun showMessage(messageRes: Int)

    fun openMigrationNoEmailNoti()

    fun finishAffinity()

    fun performFacebookLogin()

    fun fadeInRewardText()

}
