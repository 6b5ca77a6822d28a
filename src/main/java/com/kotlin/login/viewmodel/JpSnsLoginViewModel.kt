/*
 * Runs the SNS login screen: it routes the user to a login provider, handles the sign-up and
 * sign-in network flows, and sends navigation, dialog, toast and analytics events through the base
 * class. initViewModel starts three independent jobs: a user-type lookup that may show a migration
 * notice, an app-update check, and a one-time wait for remote config activation. Sign-up goes from
 * checkEmailEquality to onCheckEmailResult, then either to the email-not-equal screen or to
 * validateSignUp and handleSignUpResult, which may fall back to signIn. The email-not-equal screen
 * reports back through onEmailNotEqualActivityResult, which reuses pendingSignUpRequest. Rx work
 * is held in disposables and timerDisposables, and coroutine work in remoteConfigJob, all of which
 * onCleared stops.
 */
package com.kotlin.login.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.getExceptionHandler
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.AppUpdateStatus
import com.kotlin.enumeration.EmailNotEqualActivityResultType
import com.kotlin.enumeration.ServerExceptionCode
import com.kotlin.extension.subscribeSuccess
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.localmodel.SnsSignUpParam
import com.kotlin.model.ConfigModel
import com.kotlin.model.OldUser
import com.kotlin.model.Resource
import com.kotlin.model.ResponseModel
import com.kotlin.model.SignInRequest
import com.kotlin.model.SignUpValidateRequest
import com.kotlin.model.UserTypeCheckResultModel
import com.kotlin.model.UserTypeInfo
import com.kotlin.model.login.SignUpValidate
import com.kotlin.util.AppUtil
import com.kotlin.util.DataStore
import com.kotlin.util.PrefsStore
import com.kotlin.util.UserSessionManager
import app.member.BaseMemberRepository
import app.remoteconfig.RemoteConfigRepository
import app.analytics2.KakaoAdTracker2
import app.analytics2.RemoteConfigStore
import app.analytics3.MemberEvent
import app.analytics3.NavigationEvent
import app.analytics3.UserActionEvent
import app.state2.AmplitudeEvent
import app.state2.FirebaseEvent
import app.state2.Navigation
import app.state2.OneShot
import app.state2.PendingAction
import login.model.SignUpRequest2
import dialog.DialogType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class JpSnsLoginViewModel(
    private val loginRepository: BaseMemberRepository,
    private val remoteConfigRepository: RemoteConfigRepository
) : BaseViewModel() {

    /**
     * One-shot signal fired by dismissProgress on failure paths and before leaving for email
     * login; it is separate from setProgressVisible, which the doOnSubscribe and doFinally hooks
     * drive.
     */
    private val progressEvent = MutableLiveData<OneShot<Unit>>()
    /**
     * Written only when onCheckEmailResult finds an email mismatch, and read only by the NEW_USER
     * branch; while it is null, that branch does nothing.
     */
    private var pendingSignUpRequest: SignUpValidateRequest? = null
    /**
     * Filled once, when remote config first reports itself activated.
     */
    private val mutableLogs = MutableLiveData<ArrayList<String>>()
    val logs: LiveData<ArrayList<String>> = mutableLogs
    /**
     * Kept apart from the base disposables so that timer subscriptions from startTimer are cleared
     * explicitly in onCleared.
     */
    private val timerDisposables = CompositeDisposable()
    /**
     * Parent job of the coroutine scope built in initViewModel; cancelling it in onCleared stops a
     * collector that is still waiting for activation.
     */
    private val remoteConfigJob = SupervisorJob()
    private val tickEvent = MutableLiveData<Unit>()
    fun getProgressEvent(): LiveData<OneShot<Unit>> {
        return progressEvent
    }
    val getTickEvent: LiveData<Unit>
        get() = tickEvent

    /**
     * Navigation is sent before the finish request, so the email login screen is queued before the
     * SNS login screen closes.
     */
    fun goEmailLogin() {
        sendNavigation(Navigation(NavigationEvent.GO_EMAIL_LOGIN))
        sendFinishActivity(ActivityType.SNS_LOGIN)
    }

    fun goFacebookLogin() {
        sendNavigation(Navigation(NavigationEvent.GO_FACEBOOK_LOGIN))
    }

    fun goKakaoLogin() {
        sendNavigation(Navigation(NavigationEvent.GO_KAKAO_LOGIN))
    }

    fun goLineLogin() {
        sendNavigation(Navigation(NavigationEvent.GO_LINE_LOGIN))
    }

    fun goCustomerService() {
        sendNavigation(Navigation(NavigationEvent.GO_CS))
    }

    /**
     * Each call starts a new user-type lookup, a new config fetch and a new remote config
     * collector; nothing orders the three against each other.
     */
    fun initViewModel() {
        loadLastUserType()
        checkAppUpdate()
        UserSessionManager.logFirstOpen()
        // Main.immediate keeps the mutableLogs.value assignment on the main thread, as
        // LiveData.setValue requires.
        val scope = CoroutineScope(Dispatchers.Main.immediate + remoteConfigJob + getExceptionHandler())
        scope.launch {
            remoteConfigRepository
                .getActivatedState()
                .collect {
                    // False values are ignored, so collection keeps running until the first true
                    // arrives.
                    when (it) {
                        true -> {
                            val arrayList = ArrayList<String>()
                            // (0..100).count() is 101, so the list holds 101 copies of the event
                            // list; three events give 303 entries.
                            for (i in 0 until (0..100).count()) {
                                arrayList.addAll(RemoteConfigStore.getSnsLoginEventList())
                            }
                            mutableLogs.value = arrayList
                            sendAmplitude(AmplitudeEvent(UserActionEvent.VIEW_LOG_IN, SignUpRequest2()))
                            // Only the first activated state is needed
                            cancel()
                        }
                        else -> Unit
                    }
                }
        }
    }

    fun dismissProgress() {
        progressEvent.value = OneShot(Unit)
    }

    /**
     * All three conditions must hold; if any one fails, the result is ignored and the screen stays
     * open.
     */
    fun onEmailLoginActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == REQ_EMAIL_MIGRATION && resultCode == Activity.RESULT_OK && RemoteConfigStore.forceEmailMigration) {
            sendNavigation(Navigation(NavigationEvent.GO_EMAIL_LOGIN))
            sendFinishActivity(ActivityType.SNS_LOGIN)
        }
    }

    /**
     * A fetch failure is only logged, so no update dialog appears when the config cannot be
     * loaded.
     */
    private fun checkAppUpdate() {
        loginRepository.fetchConfig()
            .subscribe(
                ::onAppUpdateResult,
                ::onAppUpdateError
            )
            .addTo(disposables)
    }

    private fun onAppUpdateResult(result: ResponseModel<ConfigModel>) {
        // Only SOFT_UPDATE and FORCE_UPDATE produce a dialog; any other status leaves the screen
        // unchanged.
        when (result.data.updateStatus) {
            AppUpdateStatus.SOFT_UPDATE -> {
                sendDialog(PendingAction(DialogType.SOFT_APP_UPDATE))
            }
            AppUpdateStatus.FORCE_UPDATE -> {
                sendDialog(PendingAction(DialogType.FORCE_APP_UPDATE))
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun onAppUpdateError(throwable: Throwable) {
        AppUtil.logError(throwable)
    }

    private fun loadLastUserType() {
        loginRepository.checkUserType()
            .subscribeSuccess(::onUserTypeLoaded)
            .addTo(disposables)
    }

    private fun onUserTypeLoaded(result: UserTypeCheckResultModel) {
        val data = result.data
        // A response without data sends no analytics event and triggers no migration routing.
        if (data != null) {
            sendFirebase(FirebaseEvent(MemberEvent.LAST_USE_MEMBER, data))
            handleUserType(data)
        }
    }

    private fun handleUserType(data: UserTypeInfo) {
        // The stored value is nullable, so comparing with true treats both a missing key and false
        // as "not shown yet".
        val isMigrationDialogShown = DataStore.get<Boolean>(DataStore.DataKey.IS_MIGRATION_DIALOG_SHOWN)
        // Once the flag is set, later launches only mark the user as a V1 member and skip
        // navigation, so the migration notice appears at most once. Only the two migration
        // branches below set the flag.
        if (isMigrationDialogShown == true) {
            sendFirebase(FirebaseEvent(MemberEvent.V1_MEMBER_ENTER, true))
            DataStore.put(
                DataStore.DataKey.IS_V1_MEMBER,
                true
            )
            return
        }

        when {
            // Branch order matters: an account with login ids gets the email notice even if
            // existMember is also true.
            !data.loginIds.isNullOrEmpty() -> {
                sendFirebase(FirebaseEvent(MemberEvent.V1_MEMBER_ENTER, true))
                sendNavigation(
                    Navigation(
                        NavigationEvent.GO_MIGRATION_EMAIL_NOTI,
                        buildOldUsersText(data.loginIds)
                    )
                )
                DataStore.put(
                    DataStore.DataKey.IS_V1_MEMBER,
                    true
                )
                DataStore.put(
                    DataStore.DataKey.IS_MIGRATION_DIALOG_SHOWN,
                    true
                )
            }
            data.existMember -> {
                sendFirebase(FirebaseEvent(MemberEvent.V1_MEMBER_ENTER, true))
                sendNavigation(Navigation(NavigationEvent.GO_MIGRATION_NO_EMAIL_NOTI))
                DataStore.put(
                    DataStore.DataKey.IS_V1_MEMBER,
                    true
                )
                DataStore.put(
                    DataStore.DataKey.IS_MIGRATION_DIALOG_SHOWN,
                    true
                )
            }
            else -> {
                // A user who is not a V1 member does not get the dialog flag, so this check runs
                // again on the next launch.
                DataStore.put(
                    DataStore.DataKey.IS_V1_MEMBER,
                    false
                )
                sendFirebase(FirebaseEvent(MemberEvent.V1_MEMBER_ENTER, false))
            }
        }
    }

    /**
     * Joins one block per old account, separated by a blank line. For example, [(nickName "A",
     * loginId "id1"), (nickName null, loginId "id2")] gives "<nickname>: A\n<email>:
     * id1\n\n<nickname_did_not_set>\n<email>: id2". An empty list gives an empty string.
     */
    private fun buildOldUsersText(users: List<OldUser>): String =
        StringBuilder()
            .apply {
                users.forEachIndexed { index, oldUser ->
                    if (index > 0) {
                        append("\n\n")
                    }
                    if (oldUser.nickName.isNullOrBlank()) {
                        append(Resource.getString(R.string.nickname_did_not_set))
                            .append("\n")
                    } else {
                        append(Resource.getString(R.string.nickname))
                            .append(": ${oldUser.nickName}")
                            .append("\n")
                    }
                    append(Resource.getString(R.string.email))
                        .append(": ${oldUser.loginId}")
                }
            }
            .toString()

    /**
     * Three outcomes: on success, go to profile setting with the SNS credentials; if the member
     * already exists, sign in with the same request; otherwise, hide progress and show the server
     * reason.
     */
    private fun handleSignUpResult(
        request: SignUpValidateRequest,
        signUpValidate: ResponseModel<SignUpValidate>
    ) {
        when {
            signUpValidate.isSucceeded -> {
                KakaoAdTracker2.trackSignUp()
                sendAmplitude(AmplitudeEvent(UserActionEvent.SUCCESS_SIGN_UP, request))
                // request.payload must be non-null on the success path, or the !! throws before
                // navigation.
                sendNavigation(
                    Navigation(
                        NavigationEvent.GO_USER_PROFILE_SETTING,
                        Pair(
                            SnsSignUpParam(request.authKey, request.authType, request.payload!!, request.forceSignUp),
                            signUpValidate.data.member
                        )
                    )
                )
                sendFinishActivity(ActivityType.SNS_LOGIN)
            }
            // An already registered account is not an error here; the same credentials are
            // converted by SignInRequest.copyFrom and used to log in.
            signUpValidate.exceptionCode == ServerExceptionCode.MEMBER_ALREADY_SIGNED_UP -> {
                signIn(request)
            }
            else -> {
                dismissProgress()
                sendToastMessage(
                    signUpValidate.reason ?: ""
                )
            }
        }
    }

    /**
     * Progress is shown on subscribe and hidden in doFinally whatever the outcome; on failure,
     * dismissProgress also fires the one-shot event.
     */
    private fun signIn(request: SignUpValidateRequest) {
        val signInRequest = SignInRequest.copyFrom(request)
        loginRepository
            .signIn(signInRequest)
            .doOnSubscribe(::onSignInSubscribe)
            .doFinally(::onSignInTerminate)
            .subscribeSuccessOrElse(
                {
                    UserSessionManager.doOnUserLogIn(it.data)
                    // The auth type name is stored under this exact key string, so anything
                    // reading it must use the same spelling.
                    PrefsStore.putString(
                        "LAST_LOGIN_AUTY_TYPE",
                        signInRequest.authType.name
                    )
                    sendFirebase(FirebaseEvent(MemberEvent.SUCCESS_LOG_IN, signInRequest.authType))
                    sendAmplitude(AmplitudeEvent(UserActionEvent.SUCCESS_LOG_IN, signInRequest))
                    sendFinishActivity(ActivityType.SNS_LOGIN)
                },
                {
                    dismissProgress()
                }
            )
            .addTo(disposables)
    }

    private fun onSignInSubscribe(disposable: Disposable) {
        setProgressVisible(true)
    }

    private fun onSignInTerminate() {
        setProgressVisible(false)
    }

    /**
     * The resultType extra is read as an ordinal into EmailNotEqualActivityResultType.values(), so
     * 1 selects the second constant; a value outside that range throws. A missing extra skips the
     * branch entirely.
     */
    fun onEmailNotEqualActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) return
        if (requestCode == REQ_EMAIL_NOT_EQUAL && resultCode == Activity.RESULT_OK && data.hasExtra("resultType")) {
            when (EmailNotEqualActivityResultType.values().get(data.getIntExtra("resultType", 0))) {
                EmailNotEqualActivityResultType.INPUT_EMAIL -> {
                    dismissProgress()
                    sendNavigation(Navigation(NavigationEvent.GO_EMAIL_LOGIN))
                    sendFinishActivity(ActivityType.SNS_LOGIN)
                }
                EmailNotEqualActivityResultType.NEW_USER -> {
                    // The stored request is changed in place to force sign-up and sent straight to
                    // validateSignUp, skipping the email check this time.
                    pendingSignUpRequest?.let {
                        it.forceSignUp = true
                        validateSignUp(it)
                    }
                }
                else -> Unit
            }
        }
    }
    /**
     * Interval emissions run on a background scheduler; observeOn moves them to the main thread
     * for setValue. Each call adds another 1500 ms interval, so two calls double the tick rate.
     */
    fun startTimer(){
        Observable.interval(1500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onTick, ::onTickError
            )
            .addTo(timerDisposables)
    }
    private fun onTick(tick: Long) {
        tickEvent.value = Unit
    }

    private fun onTickError(throwable: Throwable) {
        AppUtil.logError(throwable)
    }

    override fun onCleared() {
        // timerDisposables is cleared before the base class cleanup so timer ticks stop with the
        // ViewModel.
        timerDisposables.clear()
        // Cancelled before the base cleanup, so the remote config collector cannot write logs
        // after clearing.
        remoteConfigJob.cancel()
        super.onCleared()
    }
    /**
     * The repository returns a pair: the user-type check result and a Boolean response that
     * onCheckEmailResult treats as email equality.
     */
    fun checkEmailEquality(validateRequest: SignUpValidateRequest) {
        loginRepository
            .validateSnsSignUp(validateRequest)
            .doOnSubscribe(::onCheckEmailSubscribe)
            .doFinally(::onCheckEmailTerminate)
            .subscribe(
                {
                    onCheckEmailResult(validateRequest, it)
                },
                {
                    onCheckEmailError(it)
                }
            )
            .addTo(disposables)
    }

    private fun onCheckEmailSubscribe(disposable: Disposable) {
        setProgressVisible(true)
    }

    private fun onCheckEmailTerminate() {
        setProgressVisible(false)
    }

    private fun onCheckEmailResult(validateRequest: SignUpValidateRequest, pair: Pair<UserTypeCheckResultModel, ResponseModel<Boolean>>) {
        if (pair.second.isSucceeded) {
            // A mismatch needs existing login ids and a false Boolean. For example, loginIds
            // ["id1"] with data false opens the not-equal screen, while null or empty loginIds, or
            // data true, go on to validateSignUp.
            if (!pair.first.data?.loginIds.isNullOrEmpty() && !pair.second.data) {
                pendingSignUpRequest = validateRequest
                sendNavigation(Navigation(NavigationEvent.GO_SNS_EMAIL_NOT_EQUAL))
            } else {
                validateSignUp(validateRequest)
            }
        } else {
            dismissProgress()
            sendToastMessage(
                pair.second.reason ?: ""
            )
        }
    }

    /**
     * No dismissProgress here; hiding progress relies on the doFinally hook alone.
     */
    private fun onCheckEmailError(throwable: Throwable) {
        sendMessageResId(R.string.network_error_message)
        AppUtil.logError(throwable)
    }

    /**
     * Called from both onCheckEmailResult and the NEW_USER branch, so its progress hooks run
     * again, separately from the email check's hooks.
     */
    private fun validateSignUp(validateRequest: SignUpValidateRequest) {
        loginRepository
            .signUpValidate(validateRequest)
            .doOnSubscribe(::onValidateSubscribe)
            .doFinally(::onValidateTerminate)
            .subscribe(
                {
                    onValidateSuccess(validateRequest, it)
                },
                {
                    onValidateError(it)
                }
            )
            .addTo(disposables)
    }

    private fun onValidateSubscribe(disposable: Disposable) {
        setProgressVisible(true)
    }

    private fun onValidateTerminate() {
        setProgressVisible(false)
    }

    private fun onValidateSuccess(validateRequest: SignUpValidateRequest, signUpValidate: ResponseModel<SignUpValidate>) {
        handleSignUpResult(validateRequest, signUpValidate)
    }

    private fun onValidateError(throwable: Throwable) {
        sendMessageResId(R.string.network_error_message)
        AppUtil.logError(throwable)
    }

    /**
     * Request codes compared in the two activity-result handlers; a result with any other code is
     * ignored.
     */
    companion object {
        private const val REQ_EMAIL_MIGRATION = 17943
        private const val REQ_EMAIL_NOT_EQUAL = 29311
    }
}
