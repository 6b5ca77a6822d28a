/*
 * Runs a social login screen. Kakao, Facebook and Line taps start login through helper objects,
 * and each helper's success callback sends a request into validateSignUp. That step either keeps
 * the request in pendingRequest while the view asks about a mismatched email, or calls
 * requestSignUp. requestSignUp signs the user up, or falls back to signIn when the server reports
 * an existing member. Rx work is held in disposables and the remote-config wait runs on job, so
 * onCreate must come first and releaseResources stops both. onActivityResult sends each result to
 * every helper, then to the email-mismatch handler, then to the finish handler.
 */
package com.kotlin.presenter.login

import app.analytics5.AmplitudeEvent
import app.analytics5.AmplitudeLogger
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseTracker
import com.kakao.ad.tracker.KakaoAdTracker
import app.analytics2.RemoteConfigStore
import android.app.Activity
import android.content.Intent
import login.provider.LoginProvider
import com.facebook.login.LoginResult
import com.valravo.sister.R
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User
import com.kotlin.amplitude.login.SignUpType
import com.kotlin.analytics.remoteconfig.MultiWayAbVariant
import com.kotlin.base.coroutine.getExceptionHandler
import com.kotlin.enumeration.AppUpdateStatus
import com.kotlin.enumeration.AuthType
import com.kotlin.enumeration.EmailNotEqualActivityResultType
import com.kotlin.enumeration.FbUserProperty
import com.kotlin.enumeration.LatestUserType
import com.kotlin.enumeration.ServerExceptionCode
import com.kotlin.extension.subscribeSuccess
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.http.ApiServices
import com.kotlin.localmodel.SnsSignUpParam
import com.kotlin.model.BaseSignRequest
import com.kotlin.model.DefaultSnsPayload
import com.kotlin.model.LinePayload
import com.kotlin.model.OldUser
import com.kotlin.model.Resource
import com.kotlin.model.ResponseModel
import com.kotlin.model.SignInRequest
import com.kotlin.model.SignUpValidateRequest
import com.kotlin.model.UserTypeInfo
import com.kotlin.model.login.SignUpValidate
import com.kotlin.model.member.MemberInfo
import com.kotlin.presenter.CoroutinePresenter
import com.kotlin.util.DataStore
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.DeviceInfo
import com.kotlin.util.FacebookLoginHelper
import com.kotlin.util.KakaoLoginHelper
import com.kotlin.util.LineLoginHandler
import com.kotlin.util.LocaleUtils
import com.kotlin.util.PrefsStore
import com.kotlin.util.UserSessionManager
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import app.category.ActivityLifecycleHandler
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger2
import app.signup.view.SocialLoginView
import app.remoteconfig.RemoteConfigRepository
import app.member.BaseMemberRepository
import login.model.SignUpRequest2
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * kakaoOAuthManager is a plain constructor parameter, not a property; it is read only inside the
 * callbacks lazy block, which captures it.
 */
class SnsLoginPresenter(
    kakaoOAuthManager: KakaoLoginHelper,
    private val view: SocialLoginView,
    private val loginRepository: BaseMemberRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) : CoroutinePresenter() {

    /**
     * Set only when the device already has old login ids and the email check returns false data.
     * It is read back when the email-mismatch screen returns NEW_USER, and that branch resends it
     * with forceSignUp set.
     */
    private var pendingRequest: SignUpValidateRequest? = null

    /**
     * The Kakao user id becomes the auth key. The payload carries both OAuth tokens and the
     * account email, and the same email is also passed as snsEmail for the loginable check.
     */
    private val kakaoCallback: (User, OAuthToken) -> Unit = { it, oAuthToken ->
        validateSignUp(
            SignUpValidateRequest(
                it.id.toString(),
                null,
                AuthType.SNS_KAKAO,
                DefaultSnsPayload(oAuthToken.accessToken, oAuthToken.refreshToken, it.kakaoAccount?.email),
                it.kakaoAccount?.email
            )
        )
    }

    /**
     * This is the shared failure path for all three helpers and for requestSignUp's network
     * errors. It signs every helper out before showing the string resource, so a later attempt
     * starts from a signed-out state.
     */
    private val messageHandler: (Int) -> Unit = {
        signOutAll()
        view.showMessage(it)
    }

    /**
     * The Facebook payload carries only the access token. Its refresh-token slot is null, unlike
     * Kakao's.
     */
    private val facebookCallback: (String, String, LoginResult) -> Unit = { facebookId, email, loginResult ->
        validateSignUp(
            SignUpValidateRequest(
                facebookId,
                null,
                AuthType.SNS_FACEBOOK,
                DefaultSnsPayload(loginResult.accessToken.token, null, email),
                email
            )
        )
    }

    /**
     * Line already builds its own payload, so it is passed through unchanged.
     */
    private val lineCallback: (String, String, LinePayload) -> Unit = { lineId, email, linePayload ->
        validateSignUp(SignUpValidateRequest(lineId, null, AuthType.SNS_LINE, linePayload, email))
    }

    /**
     * The first access wires the Kakao callbacks, and it can come from onCreate, signOutAll or
     * onActivityResult. Kakao must stay at index 0 because bindSnsButtons casts callbacks[0] to
     * KakaoLoginHelper.
     */
    private val callbacks: List<ActivityLifecycleHandler> by lazy {
        kakaoOAuthManager.errorCallback = messageHandler
        kakaoOAuthManager.successCallback = kakaoCallback
        // The list order sets the order in which onCreate, onActivityResult, signOut and onDestroy
        // reach the helpers. The Facebook helper registers and unregisters its callback through
        // the view.
        listOf(
            kakaoOAuthManager,
            FacebookLoginHelper(
                registerOAuthCallback = { manger, callback -> view.registerFacebookCallback(manger, callback) },
                unRegisterOAuthCallback = { view.unregisterFacebookCallback(it) },
                onErrorCallback = messageHandler,
                onSuccess = facebookCallback
            ),
            LineLoginHandler(messageHandler, lineCallback)
        )
    }

    /**
     * Only the three SNS auth types produce an event, each with its own key. Any other auth type
     * logs nothing. The event data comes from the request's getAmplitudeService().toSignUpInfo().
     */
    private fun trackSignInSuccess(signInRequest: BaseSignRequest) {
        when (signInRequest.authType) {
            AuthType.SNS_KAKAO -> {
                AmplitudeLogger.trackSignUpAndLogin(
                    key = AmplitudeEvent.success_sign_in_kakao,
                    signUpAndLogin = signInRequest.getAmplitudeService().toSignUpInfo()
                )
            }
            AuthType.SNS_FACEBOOK -> {
                AmplitudeLogger.trackSignUpAndLogin(
                    key = AmplitudeEvent.success_sign_in_facebook,
                    signUpAndLogin = signInRequest.getAmplitudeService().toSignUpInfo()
                )
            }
            AuthType.SNS_LINE -> {
                AmplitudeLogger.trackSignUpAndLogin(
                    key = AmplitudeEvent.success_sign_in_line,
                    signUpAndLogin = signInRequest.getAmplitudeService().toSignUpInfo()
                )
            }
            else -> { /* Do nothing */ }
        }
    }

    /**
     * This is the sign-up counterpart of trackSignInSuccess and follows the same per-type rule. It
     * is called only from the success branch of handleSignUpResponse.
     */
    private fun trackSignUpSuccess(signUpValidateRequest: BaseSignRequest) {
        when (signUpValidateRequest.authType) {
            AuthType.SNS_KAKAO -> {
                AmplitudeLogger.trackSignUpAndLogin(
                    key = AmplitudeEvent.success_sign_up_kakao,
                    signUpAndLogin = signUpValidateRequest.getAmplitudeService().toSignUpInfo()
                )
            }
            AuthType.SNS_FACEBOOK -> {
                AmplitudeLogger.trackSignUpAndLogin(
                    key = AmplitudeEvent.success_sign_up_facebook,
                    signUpAndLogin = signUpValidateRequest.getAmplitudeService().toSignUpInfo()
                )
            }
            AuthType.SNS_LINE -> {
                AmplitudeLogger.trackSignUpAndLogin(
                    key = AmplitudeEvent.success_sign_up_line,
                    signUpAndLogin = signUpValidateRequest.getAmplitudeService().toSignUpInfo()
                )
            }
            else -> { /* Do nothing */ }
        }
    }

    /**
     * Runs the device-member lookup and the email-loginable check as one zip, so both answers
     * arrive together on the main thread. If either call fails, the zip fails and
     * handleValidateError runs. Example: loginIds holds one old user and the check returns false
     * data, so the request is parked and the mismatch screen opens. If the list is empty, the data
     * is true, or loginIds is null, the flow goes straight to requestSignUp.
     */
    private fun validateSignUp(signUpValidateRequest: SignUpValidateRequest) {
        val deviceMemberObserver =
            ApiServices.userService.getDeviceMember(view.appDeviceId, DeviceInfo.getDeviceId())
        disposables.add(
            Single.zip(
                deviceMemberObserver,
                ApiServices.userService.checkEmailLoginable(
                    signUpValidateRequest.snsEmail!!,
                    signUpValidateRequest.authType
                ),
                BiFunction { a, b -> Pair(a, b) }
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resultPair ->
                        val (resultModel, emailLoginableResult) = resultPair
                        // A refusal ends the attempt here. The helpers are signed out and the
                        // server reason is shown, or an empty string when the server gives no
                        // reason.
                        if (!emailLoginableResult.isSucceeded) {
                            signOutAll()
                            view.showError(emailLoginableResult.reason ?: "")
                        } else {
                            resultModel.data?.loginIds?.let { oldUsers ->
                                if (!oldUsers.isNullOrEmpty() && !emailLoginableResult.data) {
                                    pendingRequest = signUpValidateRequest
                                    view.openSnsEmailNotEqual()
                                } else {
                                    requestSignUp(signUpValidateRequest)
                                }
                            } ?: run {
                                requestSignUp(signUpValidateRequest)
                            }
                        }
                    },
                    { handleValidateError(it) }
                )
        )
    }

    /**
     * Unlike requestSignUp's error path, this does not call signOutAll. It only shows the network
     * message and reports the throwable.
     */
    private fun handleValidateError(throwable: Throwable) {
        view.showMessage(R.string.network_error_message)
        DeepLinkHandler.reportError(throwable)
    }

    /**
     * Runs once from onCreate and reads updateStatus from loginRepository.fetchConfig.
     */
    private fun checkAppUpdate() {
        disposables.add(
            loginRepository.fetchConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Force update and soft update each show their own update dialog. Any other
                        // status does nothing. Errors are only reported.
                        if (it.data.updateStatus == AppUpdateStatus.FORCE_UPDATE) {
                            view.showForceUpdateDialog()
                        } else if (it.data.updateStatus == AppUpdateStatus.SOFT_UPDATE) {
                            view.showSoftUpdateDialog()
                        }
                    },
                    { throwable ->
                        DeepLinkHandler.reportError(throwable)
                    }
                )
        )
    }

    /**
     * Uses the same device-member call as validateSignUp, but here only for analytics and the
     * migration notice. A response with null data does nothing.
     */
    private fun checkUserType() {
        disposables.add(
            ApiServices.userService.getDeviceMember(view.appDeviceId, DeviceInfo.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSuccess { resultModel ->
                        resultModel.data?.let { info ->
                            trackLatestUserType(info)
                            showMigrationDialog(info)
                        }
                    }
        )
    }

    /**
     * Every button click is logged under the "LOGIN_JOIN" category, with the label telling the
     * buttons apart.
     */
    private fun logEvent(label: String) {
        AnalyticsEvents.logButtonClick("LOGIN_JOIN", label)
    }

    /**
     * Each of the four LatestUserType values sends exactly one Firebase event. A null
     * lastUseMemberType sends none.
     */
    private fun trackLatestUserType(info: UserTypeInfo) {
        info.lastUseMemberType?.let {
            when (it) {
                LatestUserType.NONE -> {
                    FirebaseTracker.newEvent("new_user").send()
                }
                LatestUserType.USER_V1 -> {
                    FirebaseTracker.newEvent("v1_user_email_x").send()
                }
                LatestUserType.USER_V1_HAS_LOGINID -> {
                    FirebaseTracker.newEvent("v1_user_email_o").send()
                }
                LatestUserType.USER_V2 -> {
                    FirebaseTracker.newEvent("v2_user").send()
                }
            }
        }
    }

    /**
     * The same flag goes to three places: the local DataStore, a Firebase user property as the
     * string "true" or "false", and a screen_sns event carrying the boolean.
     */
    private fun setV1MemberStatus(isV1Member: Boolean) {
        DataStore.put(DataStore.DataKey.IS_V1_MEMBER, isV1Member)
        FirebaseTracker.setUserProperty(FbUserProperty.v1Member, isV1Member.toString())
        FirebaseTracker.newEvent("screen_sns")
            .putBoolean("v1_member", isV1Member)
            .send()
    }

    /**
     * Joins one block per old account, with a blank line between blocks. Example: first user
     * nickname "A" with login "id1", second user with a blank nickname and login "id2". The result
     * is "<nickname>: A\n<email>: id1\n\n<nickname not set>\n<email>: id2", with the labels taken
     * from string resources.
     */
    private fun buildLoginIdMessage(oldUser: List<OldUser>): String {
        val builder = StringBuilder()
        for (u in oldUser.withIndex()) {
            if (u.index > 0) {
                builder.append("\n\n")
            }
            if (u.value.nickName.isNullOrBlank()) {
                builder.append(Resource.getString(R.string.nickname_did_not_set))
                builder.append("\n")
            } else {
                builder.append(Resource.getString(R.string.nickname))
                builder.append(": ${u.value.nickName}")
                builder.append("\n")
            }

            builder.append(Resource.getString(R.string.email))
            builder.append(": ${u.value.loginId}")
        }
        return builder.toString()
    }

    /**
     * Reached only after sign-up reports the member already exists. The auth type name is stored
     * before the screen finishes. On failure, the login helpers are signed out and nothing is
     * shown.
     */
    private fun signIn(signUpValidateRequest: SignUpValidateRequest) {
        // The sign-in request is derived from the validate request, and its authType drives the
        // stored preference and both analytics calls.
        val signInRequest = SignInRequest.copyFrom(signUpValidateRequest)
        disposables.add(
            ApiServices.userService.signIn(signInRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeSuccessOrElse(object : Function1<ResponseModel<MemberInfo>, Unit> {
                    // The session is set up from the response before anything is stored or logged,
                    // and finish comes last.
                    override fun invoke(resultModel: ResponseModel<MemberInfo>) {
                        UserSessionManager.doOnUserLogIn(resultModel.data)
                        // The preference key is stored exactly as written. Any reader must use the
                        // same spelling.
                        PrefsStore.putString("LAST_LOGIN_AUTY_TYPE", signInRequest.authType.name)
                        AnalyticsEvents.logLoginSuccess(signInRequest.authType)
                        trackSignInSuccess(signInRequest)
                        view.finish()
                    }
                }, onError = {
                    signOutAll()
                })
        )
    }

    /**
     * Calls signOut on every helper. This runs on each failure path of a login attempt.
     */
    private fun signOutAll() {
        for (callback in callbacks) callback.signOut()
    }

    /**
     * Always asks for the email, openid and profile scopes. Only a Japan locale adds the
     * aggressive bot prompt. onCreate builds this once and hands it to the view.
     */
    private fun buildLineParams(): LineAuthenticationParams {
        val loginParamsBuilder =
            LineAuthenticationParams.Builder().scopes(listOf(Scope.EMAIL, Scope.OPENID, Scope.PROFILE))
        if (LocaleUtils.getCurrentLocale() == Locale.JAPAN) {
            loginParamsBuilder.botPrompt(LineAuthenticationParams.BotPrompt.aggressive)
        }
        return loginParamsBuilder.build()
    }

    /**
     * Acts only when request code 17943 comes back RESULT_OK and remote config forceEmailMigration
     * is on. It then sends the user to email input and closes this screen; any other combination
     * does nothing.
     */
    private fun handleFinishResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 17943 && resultCode == Activity.RESULT_OK && RemoteConfigStore.forceEmailMigration) {
            view.openEmailSignEmailInput()
            view.finish()
        }
    }

    /**
     * Outside Japan, the layout from setUpLoginButtons is left alone. In Japan, a non-empty remote
     * order rebuilds the buttons. Example: order [LINE, EMAIL] removes all buttons and adds only
     * Line, then Email. An empty order gives the fixed sequence Line, Facebook, Kakao, Email.
     */
    private fun showSnsButtons() {
        val config = RemoteConfigStore
        Logger2.log("order sns login: ${config.getLoginButtonOrder()}")
        if (LocaleUtils.isJapan() && config.getLoginButtonOrder().isNotEmpty()) {
            view.removeLoginButtons()
            for (type in config.getLoginButtonOrder()) {
                when (type) {
                    LoginProvider.EMAIL -> view.addEmailButton()
                    LoginProvider.LINE -> view.addLineButton()
                    LoginProvider.KAKAO -> view.addKakaoButton()
                    LoginProvider.FACEBOOK -> view.addFacebookButton()
                    else -> { /* Do nothing */ }
                }
            }
        } else if (LocaleUtils.isJapan()) {
            view.removeLoginButtons()
            view.addLineButton()
            view.addFacebookButton()
            view.addKakaoButton()
            view.addEmailButton()
        }
    }

    private fun showMigrationDialog(info: UserTypeInfo) {
        // Once the flag is set, only the v1 status is recorded, and no migration notice opens
        // again. The flag is set only after a notice has been opened, so users with no old
        // account are checked again on every launch.
        if (DataStore.get<Boolean>(DataStore.DataKey.IS_MIGRATION_DIALOG_SHOWN) == true) {
            setV1MemberStatus(true)
            return
        }
        // A non-empty loginIds list takes priority over existMember. Those users get the notice
        // listing their accounts, while existMember alone gets the notice without emails.
        val oldUser = info.loginIds
        if (!oldUser.isNullOrEmpty()) {
            setV1MemberStatus(true)
            view.openMigrationEmailNoti(buildLoginIdMessage(oldUser))
            DataStore.put(DataStore.DataKey.IS_MIGRATION_DIALOG_SHOWN, true)
        } else if (info.existMember) {
            setV1MemberStatus(true)
            view.openMigrationNoEmailNoti()
            DataStore.put(DataStore.DataKey.IS_MIGRATION_DIALOG_SHOWN, true)
        } else {
            setV1MemberStatus(false)
        }
    }

    private fun handleSignUpResponse(request: SignUpValidateRequest, resultModel: ResponseModel<SignUpValidate>) {
        // A MEMBER_ALREADY_SIGNED_UP failure is not shown to the user. The same request is retried
        // as a sign-in instead. Every other failure signs out the login helpers and shows the
        // server reason.
        if (resultModel.isSucceeded) {
            KakaoAdTracker.trackSignUp()
            trackSignUpSuccess(request)
            // The view continues sign-up with the auth key, type, payload and forceSignUp from the
            // request, plus the member from the response. The screen closes right after.
            val signUpParam = SnsSignUpParam(request.authKey, request.authType, request.payload!!, request.forceSignUp)
            view.signUpWithMember(signUpParam, resultModel.data.member)
            view.finish()
        } else {
            if (resultModel.exceptionCode == ServerExceptionCode.MEMBER_ALREADY_SIGNED_UP) {
                signIn(request)
            } else {
                signOutAll()
                view.showError(resultModel.reason ?: "")
            }
        }
    }

    /**
     * Public, and called from onCreate once remote config is activated. Variant A picks text a, B
     * picks b, and any other value picks control. The tooltip shows only when abTestText exists,
     * amount is above zero and the picked text is not blank. Example: variant B with a blank b
     * shows nothing, even if a is set. The view receives the whole payload, not nudgeText.
     */
    fun showRewardTooltip() {
        val popUpPayload = RemoteConfigStore.signUpRewardTooltipPayload
        val reward = RemoteConfigStore.signUpPointNudgeGroup
        val nudgeText =
            when (reward) {
                MultiWayAbVariant.A -> popUpPayload?.abTestText?.a
                MultiWayAbVariant.B -> popUpPayload?.abTestText?.b
                else -> popUpPayload?.abTestText?.control
            }
        if (popUpPayload?.abTestText != null && popUpPayload.amount > 0 && !nudgeText.isNullOrBlank()) {
            view.fadeInRewardText()
            view.showRewardTooltip(popUpPayload)
        }
    }

    /**
     * Handles only request code 29311 with RESULT_OK and a "resultType" extra. The int is used as
     * an index into EmailNotEqualActivityResultType.values(), so the sending screen must pass a
     * valid ordinal in that enum's declared order.
     */
    private fun handleEmailActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == 29311 && resultCode == Activity.RESULT_OK) {
            data?.let {
                if (it.hasExtra("resultType")) {
                    val resultType =
                        EmailNotEqualActivityResultType.values()[data.getIntExtra(
                            "resultType",
                            0
                        )]
                    when (resultType) {
                        // Choosing email input abandons the SNS login. The helpers are signed out
                        // before the email screen opens and this one closes.
                        EmailNotEqualActivityResultType.INPUT_EMAIL -> {
                            signOutAll()
                            view.openEmailSignEmailInput()
                            view.finish()
                        }

                        EmailNotEqualActivityResultType.NEW_USER -> {
                            // 이 이메일의 로그인 계정이 기존과 다를 경우
                            // 다시 해당 항목을 넣어 요청
                            pendingRequest?.let {
                                it.forceSignUp = true
                                requestSignUp(it)
                            }
                        }

                        else -> { /* Do nothing */ }
                    }
                }
            }
        }
    }

    /**
     * throttleFirst keeps the first tap and drops any tap within the next 500 ms. Example: taps at
     * 0, 200 and 600 ms let the first and third through.
     */
    private fun bindEmailClick(emailEvents: Observable<Unit>) {
        disposables.add(
            emailEvents.throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    logEvent("LOGIN_JOIN_EMAIL")
                    AmplitudeLogger.trackSignUpAndLogin(
                        key = AmplitudeEvent.click_via_email,
                        signUpAndLogin = SignUpRequest2(
                            signUpType = SignUpType.Email
                        )
                    )
                    view.openEmailSignEmailInput()
                    view.finish()
                }
        )
    }

    /**
     * The view may return no customer-service stream, and then nothing is bound. Unlike the other
     * click bindings, this one moves to the main thread and reports errors.
     */
    private fun bindCustomerServiceClick(customerServiceEvents: Observable<Unit>) {
        disposables.add(
            customerServiceEvents
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.openChannelTalkLogin()
                    view.finish()
                }, { throwable ->
                    DeepLinkHandler.reportError(throwable)
                })
        )
    }

    /**
     * All three streams are throttled to 500 ms. Kakao login is started on the helper directly,
     * while Facebook and Line go through the view. A Line tap logs a button click but no Amplitude
     * event.
     */
    private fun bindSnsButtons(
        kakaoEvents: Observable<Unit>,
        facebookEvents: Observable<Unit>,
        lineEvents: Observable<Unit>
    ) {
        disposables.addAll(
            kakaoEvents.throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    logEvent("LOGIN_JOIN_KAKAO")
                    AmplitudeLogger.trackSignUpAndLogin(
                        key = AmplitudeEvent.click_via_kakao,
                        signUpAndLogin = SignUpRequest2(
                            signUpType = SignUpType.Kakao
                        )
                    )
                    (callbacks[0] as KakaoLoginHelper).login()
                },
            facebookEvents.throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    logEvent("LOGIN_JOIN_FB")
                    AmplitudeLogger.trackSignUpAndLogin(
                        key = AmplitudeEvent.click_via_facebook,
                        signUpAndLogin = SignUpRequest2(
                            signUpType = SignUpType.Facebook
                        )
                    )
                    view.performFacebookLogin()
                },
            lineEvents.throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    logEvent("LOGIN_JOIN_LINE")
                    view.performLineLogin()
                })
    }

    /**
     * Errors here are reported, the login helpers are signed out and the network error message is
     * shown.
     */
    private fun requestSignUp(signUpValidateRequest: SignUpValidateRequest) {
        disposables.add(
            ApiServices.userService.validateSignUp(signUpValidateRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Every server answer, success or failure, is decided in handleSignUpResponse.
                    handleSignUpResponse(signUpValidateRequest, it)
                }, { throwable ->
                    messageHandler(R.string.network_error_message)
                    DeepLinkHandler.reportError(throwable)
                })
        )
    }

    /**
     * Each helper sees each result first, then the email-mismatch handler, then the finish
     * handler. Each of these checks its own request code.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (callback in callbacks) callback.onActivityResult(requestCode, resultCode, data)
        handleEmailActivityResult(requestCode, resultCode, data)
        handleFinishResult(requestCode, resultCode)
    }

    /**
     * Closes this screen together with the screens below it in the task, through the view.
     */
    fun closeAllScreens() {
        view.finishAffinity()
    }

    /**
     * Order matters here. Line params reach the view before the helpers' onCreate. The first read
     * of callbacks wires the Kakao callbacks. showSnsButtons runs last, so it can replace the
     * buttons set up at the start.
     */
    fun onCreate() {
        view.setUpLoginButtons()
        view.setLineAuthenticationParams(buildLineParams())
        // If callbacks has not been read yet, this loop is where the Kakao helper gets its
        // callbacks.
        for (callback in callbacks) callback.onCreate()
        bindSnsButtons(view.kakaoEvents(), view.facebookEvents(), view.lineEvents())
        bindEmailClick(view.emailEvents())
        view.customerServiceEvents()?.let { bindCustomerServiceClick(it) }
        checkUserType()
        checkAppUpdate()
        UserSessionManager.logFirstOpen()
        // This scope is separate from disposables; releaseResources stops it through job. It waits
        // for the first true activation, fires the screen event and the tooltip once, and then
        // cancels itself.
        CoroutineScope(Dispatchers.Main.immediate + job + getExceptionHandler())
            .launch {
                remoteConfigRepository.getActivatedState().collect { activated ->
                    if (activated) {
                        AmplitudeLogger.trackSignUpAndLogin(
                            key = AmplitudeEvent.view_log_in_screen,
                            signUpAndLogin = SignUpRequest2()
                        )
                        showRewardTooltip()
                        cancel()
                    }
                }
            }
        showSnsButtons()
    }

    fun onStart() {
    }

    /**
     * Helpers are destroyed first, then Rx subscriptions are cleared. Cancelling job also stops
     * the remote-config wait if activation never arrived.
     */
    fun releaseResources() {
        for (callback in callbacks) callback.onDestroy()
        disposables.clear()
        job.cancel()
    }
}
