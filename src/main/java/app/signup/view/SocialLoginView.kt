package app.signup.view

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.kotlin.analytics.remoteconfig.SignUpRewardTooltipPayload
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.model.Member
import com.linecorp.linesdk.auth.LineAuthenticationParams
import io.reactivex.Observable

/**
 * This interface does not extend BaseView, unlike the other signup views.
 */
interface SocialLoginView {

    fun showKeyboard()

    fun hideKeyboard()

    fun getToken(): String

    /**
     * The same callbackManager should also receive registerFacebookCallback so results reach
     * facebookCallback.
     */
    fun loginFacebook(
        callbackManager: CallbackManager,
        facebookCallback: FacebookCallback<LoginResult>
    )

    fun registerFacebookCallback(callbackManager: CallbackManager)

    fun googleEvents(): Observable<Unit>

    fun appleEvents(): Observable<Unit>

    fun facebookEvents(): Observable<Unit>

    fun lineEvents(): Observable<Unit>

    fun kakaoEvents(): Observable<Unit>

    /**
     * Both param and memberResponse may be null.
     */
    fun signUpWithMember(param: BaseSignUpParam?, memberResponse: Member?)

    /**
     * tooltipPayload may be null, so implementations must handle a missing payload.
     */
    fun showRewardTooltip(tooltipPayload: SignUpRewardTooltipPayload?)

    fun hideTooltip()

    fun startLogin()

    /**
     * params may be null.
     */
    fun startLineLogin(params: LineAuthenticationParams?)

    fun startKaKaoLogin()

    fun showLoading()

    fun hideLoading()

    fun showToast(message: String)

    fun openBrowser(url: String)

    fun dismiss()

    fun clearSession()

    fun refresh()

    fun resetState()

    fun showRetry()

    fun finish()

    /**
     * Takes a resource id rather than text, unlike showToast.
     */
    fun showMessage(resId: Int)

    fun showDialog()

    fun finishAffinity()

    fun showProgress()

    fun showWelcome()

}
