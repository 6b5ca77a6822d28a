/*
 * Runs the profile step of sign-up: it reads nickname, birth year and gender from the view, checks
 * them, and asks the server whether the nickname is free. Once consent is given, it either creates
 * a new account or updates the current member's profile. bindView subscribes to the view's Rx
 * streams and adds each subscription to disposables, which disposeSubscriptions releases. The
 * nickNameTaken flag is written only by server check results and is read by validateInputs, so the
 * next button depends on both the local field values and the last server answer. Submit leads to
 * validateInputs(true), then the consent dialog, then onAgreeTermsAccepted.
 */
package com.kotlin.presenter

import android.text.TextUtils
import app.analytics5.AmplitudeEvent
import app.analytics5.AmplitudeLogger
import app.analytics2.AnalyticsEvents
import app.analytics2.EventLogger
import app.analytics2.FirebaseTracker
import app.analytics2.RemoteConfigStore
import com.valravo.sister.R
import com.kotlin.base.coroutine.getExceptionHandler
import com.kotlin.base.coroutine.handle
import com.kotlin.base.coroutine.retryIO
import com.kotlin.dialog.AcceptResult
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.AuthType
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.CodeType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.extension.subscribeSuccess
import com.kotlin.extension.subscribeWithError
import com.kotlin.facebook.FacebookTracker
import com.kotlin.http.ApiServices
import com.kotlin.interfaces.InputBoxView
import com.kotlin.localmodel.EmailSignUpParam
import com.kotlin.localmodel.SnsSignUpParam
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.MemberProfileRequest
import com.kotlin.model.Resource
import com.kotlin.model.ResponseModel
import com.kotlin.model.SignUpRequest
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.util.CodeRepository
import com.kotlin.util.DataStore
import com.kotlin.util.DateFormats
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.KakaoLoginHelper
import com.kotlin.util.NetworkException
import com.kotlin.util.PrefsStore
import com.kotlin.util.UserSessionManager
import com.kotlin.util.toNetworkException
import app.view.contract.SignUpView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.Logger2
import analytics.BrazeTracker
import java.util.concurrent.TimeUnit

/**
 * The Kakao helper is used only by logoutKakaoIfNeeded.
 */
class ProfileSettingPresenter(
    private val view: SignUpView,
    private val kakaoOAuthManager: KakaoLoginHelper
) : CoroutinePresenter() {

    /**
     * Starts true, so validation fails until a duplicate check answers false. A failed check or a
     * blank nickname leaves it unchanged.
     */
    private var nickNameTaken: Boolean = true
    val nickNameMaxLength = 10

    /**
     * Checks run in a fixed order: nickname taken, nickname blank, birth year, gender. The first
     * failure returns false, so only that field shows an error. For example, a taken nickname with
     * an empty year shows only the nickname error. Passing false returns the result with no UI
     * change; that mode drives the next button.
     */
    private fun validateInputs(shouldShowErrorIfInvalid: Boolean): Boolean {
        return if (nickNameTaken) {
            if (shouldShowErrorIfInvalid)
                view.setNickNameInputState(
                    InputBoxView.InputBoxState.ERROR,
                    Resource.getString(R.string.already_in_use_alert)
                )
            false
        } else if (view.nickName.isBlank()) {
            if (shouldShowErrorIfInvalid)
                view.setNickNameInputState(
                    InputBoxView.InputBoxState.ERROR,
                    Resource.getString(R.string.dialog_nickname_change_title)
                )
            false
        } else if (!isValidBirthYear(view.birthYear)) {
            if (shouldShowErrorIfInvalid) {
                // A blank year, or one that is not a number, has nothing to parse, so 0 is passed
                // for the error text.
                val year = if (view.birthYear.isBlank()) {
                    0
                } else {
                    view.birthYear.toIntOrNull() ?: 0
                }
                view.setBirthYearInputState(
                    InputBoxView.InputBoxState.ERROR,
                    DateFormats.getJoinableBirthYearErrorText(year)
                )
            }
            false
        } else if (view.gender == null) {
            if (shouldShowErrorIfInvalid)
                view.showMessageRes(R.string.no_gender_error)
            false
        } else
            true
    }

    /**
     * A blank nickname resets the box to NORMAL without a request. Each non-blank call starts its
     * own request and adds its subscription to disposables.
     */
    private fun checkNickNameDuplicate(nickName: String) {
        if (nickName.isBlank()) {
            view.setNickNameInputState(InputBoxView.InputBoxState.NORMAL)
            return
        }
        val observe = ApiServices.userService.checkNicknameDuplicateRx(nickName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable =
            observe.subscribe(
                { handleNickNameCheckResult(it) },
                { handleNickNameCheckError(it) }
            )
        disposables.add(disposable)
    }

    /**
     * response.data is true when the nickname is taken. Both branches recompute the next button
     * silently, because the flag has just changed.
     */
    private fun handleNickNameCheckResult(response: ResponseModel<Boolean>) {
        if (!response.data) {
            nickNameTaken = false
            view.setNickNameInputState(InputBoxView.InputBoxState.CORRECT)
            view.setNextEnabled(validateInputs(false))
        } else {
            nickNameTaken = true
            view.setNickNameInputState(
                InputBoxView.InputBoxState.ERROR,
                Resource.getString(R.string.already_in_use_alert)
            )

            view.setNextEnabled(validateInputs(false))
        }
    }

    private fun handleNickNameCheckError(throwable: Throwable) {
        DeepLinkHandler.handleError(throwable)
    }

    /**
     * The emitted value is ignored. Validation reads the current field values from the view, so
     * any emission simply re-evaluates them.
     */
    private fun onInputValidationChanged(o: Any?) {
        view.setNextEnabled(validateInputs(false))
    }

    private fun onInputValidationError(throwable: Throwable) {
        DeepLinkHandler.handleError(throwable)
    }

    /**
     * The request is built with a null consent, so all four marketing flags are false. It is used
     * only for analytics here; the actual sign-up waits for the consent dialog to call
     * onAgreeTermsAccepted.
     */
    private fun onSubmitClicked(o: Any) {
        AnalyticsEvents.logButtonClick("LOGIN_JOIN", "JOIN_PROFILE")

        if (validateInputs(true)) {
            val sut = buildSignUpRequest(null)
            val signUpParam = sut.getAmplitudeService().toSignUpInfo()
            AmplitudeLogger.trackSignUpAndLogin(AmplitudeEvent.submit_profile, signUpParam)

            view.showConsentDialog()
        }
    }

    private fun onSubmitError(throwable: Throwable) {
        DeepLinkHandler.handleError(throwable)
    }

    /**
     * The 500 ms debounce sends one duplicate check after typing pauses, not one per keystroke.
     * Results are moved to the main thread because they update the view.
     */
    private fun observeNickNameInput(nickNameInputObservable: Observable<CharSequence>) {
        disposables.add(
            nickNameInputObservable.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNickNameChanged, this::onNickNameError)
        )
    }

    private fun onNickNameChanged(nickName: CharSequence) {
        checkNickNameDuplicate(nickName.toString())
    }

    private fun onNickNameError(throwable: Throwable) {
        DeepLinkHandler.handleError(throwable)
    }

    /**
     * The 300 ms debounce collapses rapid taps into a single submit.
     */
    private fun observeSubmitClicks(submitClickObservable: Observable<Unit>) {
        disposables.add(
            submitClickObservable
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSubmitClicked(it) }, { onSubmitError(it) })
        )
    }

    fun clearSignUpCache() {
        UserSessionManager.logOut()
    }

    /**
     * A missing DataStore value is reported as false.
     */
    private fun trackScreenView() {
        FirebaseTracker.newEvent("screen_profile_setting")
            .putBoolean(
                "v1_member",
                (DataStore.get(DataStore.DataKey.IS_V1_MEMBER) as Boolean?) ?: false
            )
            .send()
    }

    /**
     * A non-null view.signUpParam means a new account is being created. Without it, a logged-in
     * member is completing their profile, so their consent and profile are updated instead of
     * calling sign-up.
     */
    fun onAgreeTermsAccepted(result: AcceptResult) {
        AnalyticsEvents.logButtonClick("LOGIN_JOIN", "JOIN_AGREE")
        val req = buildSignUpRequest(result.checkedMarketingTypes)
        AmplitudeLogger.trackSignUpAndLogin(
            AmplitudeEvent.agree_terms,
            req.getAmplitudeService().toSignUpInfo()
        )
        val param = view.signUpParam
        if (param != null) {
            signUpAndPutMarketingParams(req)
        } else {
            // Without a sign-up param only the marketing consent and the profile are updated
            putMarketingConsent(result.checkedMarketingTypes)
            updateMemberProfile(buildProfileRequest())
        }
    }

    /**
     * Relies on validateInputs having passed: toInt throws on a non-numeric year, and gender!!
     * throws when no gender is chosen.
     */
    private fun buildProfileRequest(): MemberProfileRequest {
        val nickName = view.nickName

        return MemberProfileRequest(
            nickName,
            view.birthYear.toInt(),
            view.gender!!
        )
    }

    /**
     * A null request sets all four consent flags to false. For example, onSubmitClicked passes
     * null, while onAgreeTermsAccepted passes the dialog's choices.
     */
    private fun buildSignUpRequest(request: MemberMarketingConsentRequest?): SignUpRequest {
        val param = view.signUpParam
        val agreeMarketing = request?.agreeMarketing ?: false
        val sendPushAd = request?.sendPushAd ?: false
        val agreeSms = request?.agreeSms ?: false
        val agreeEmail = request?.agreeEmail ?: false

        val nickName = view.nickName

        // SNS sign-up sends an empty auth secret plus the SNS payload and its email.
        if (param is SnsSignUpParam) {
            return SignUpRequest(
                param.authKey,
                "",
                param.authType,
                param.payload,
                param.payload.snsEmail,
                nickName,
                view.birthYear.toInt(),
                view.gender!!,
                agreeMarketing, sendPushAd, agreeSms, agreeEmail,
                param.forceSignUp
            )
        }
        // Any param that is not an EmailSignUpParam yields null here, which gives an empty secret
        // and null name, country, phone and passcode. A null param also falls back to an empty
        // key, EMAIL_PW and forceSignUp false.
        val emailParam = param as? EmailSignUpParam
        val authKey = param?.authKey ?: ""
        val authSecret = emailParam?.authSecret ?: ""
        val authType = param?.authType ?: AuthType.EMAIL_PW
        val forceSignUp = param?.forceSignUp ?: false
        return SignUpRequest(
            authKey,
            authSecret,
            authType,
            null,
            null,
            nickName,
            view.birthYear.toInt(),
            view.gender!!,
            agreeMarketing, sendPushAd, agreeSms, agreeEmail,
            forceSignUp,
            emailParam?.userName,
            emailParam?.countryCode,
            emailParam?.phoneNum,
            emailParam?.passCode
        )
    }

    /**
     * Progress is shown on subscribe, and hideLoading runs on both success and error. On success
     * it logs analytics, records the session, starts a profile fetch, stores prefs, handles Kakao,
     * then navigates and finishes the task. On error, this handler only closes the screens for a
     * NetworkException whose isAbusingDenied is true; other errors get no action here.
     */
    private fun signUpAndPutMarketingParams(request: SignUpRequest) {
        val singleObserver =
            ApiServices.userService.signUp(request)
                .subscribeOn(Schedulers.io())
                .toNetworkException()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(::onSignUpStart)
                .doFinally(::onSignUpFinish)
        disposables.add(singleObserver.subscribeWithError({
            AnalyticsEvents.logJoinSuccess(request.authType)
            AmplitudeLogger.trackSignUpAndLogin(
                AmplitudeEvent.complete_sign_up,
                request.getAmplitudeService().toSignUpInfo()
            )
            UserSessionManager.doOnUserLogIn(it.data) {
                BrazeTracker.logSignUpSuccess()
            }

            // This runs in its own scope with a new SupervisorJob, so disposing the presenter's Rx
            // subscriptions does not cancel the fetch. The handle block receives the result for
            // the registration analytics.
            CoroutineScope(Dispatchers.Main.immediate + SupervisorJob() + getExceptionHandler()).launch {
                val profile = async(Dispatchers.IO) {
                    retryIO {
                        ApiServices.userService.getAmplitudeProfile()
                    }
                }
                handle(profile) {
                    EventLogger.logHpAgreePolicy(it.data, request)
                    FacebookTracker.logCustomEvent("fb_mobile_complete_registration")
                }
            }

            // Saves the auth type used, and flags that the rewards API should be called after
            // sign-up.
            PrefsStore.putString2("LAST_LOGIN_AUTY_TYPE", request.authType.name)
            PrefsStore.putBoolean2("REQUEST_REWARDS_GET_API_AFTER_SIGN_UP", true)
            logoutKakaoIfNeeded(request.authType)
            // The marketing funnel opens only when an install-funnel code is stored and remote
            // config does not set passInstallFunnel. In every case, finishAffinity follows.
            if (hasInstallFunnelCode() && !RemoteConfigStore.passInstallFunnel) {
                view.openMarketingFunnel()
            } else {
                view.showLoading()
            }
            view.finishAffinity()
        }, { e ->
            if (e is NetworkException) {
                if (e.isAbusingDenied()) {
                    view.finishAffinity()
                }
            }
        }))
    }

    private fun onUpdateProfileStart(disposable: Disposable) {
        view.showProgress()
    }

    private fun onUpdateProfileFinish() {
        view.hideLoading()
    }

    /**
     * Nothing is sent when the request is null, hasValue is false, or no user is logged in. The
     * subscription is not added to disposables, so disposeSubscriptions does not cancel it.
     */
    private fun putMarketingConsent(request: MemberMarketingConsentRequest?) {
        if (request != null && request.hasValue()) {
            MemberManager.safeGetUser()?.let {
                ApiServices.userService.updateMarketingConsent(it.id, request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeSuccess { }
            }
        }
    }

    /**
     * MemberManager.getUser()!! throws if no member is logged in. On success the returned member
     * replaces the stored one before the screens close.
     */
    private fun updateMemberProfile(request: MemberProfileRequest) {
        val singleObserver =
            ApiServices.userService.updateMemberProfile(MemberManager.getUser()!!.id, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(::onUpdateProfileStart)
                .doFinally(::onUpdateProfileFinish)
        disposables.add(singleObserver.subscribeSuccess {
            MemberManager.setMember(it.data)
            view.finishAffinity()
        })
    }

    private fun onSignUpStart(disposable: Disposable) {
        view.showProgress()
    }

    private fun onSignUpFinish() {
        view.hideLoading()
    }

    /**
     * An emission from any of the merged streams triggers re-validation. An error from any one of
     * them ends the whole merged subscription.
     */
    private fun combineInputValidation(vararg observables: Observable<*>) {
        disposables.add(
            Observable.mergeArray(*observables)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onInputValidationChanged(it) },
                    { onInputValidationError(it) }
                )
        )
    }

    private fun observeKeyboardStatus(keyboardStatusStream: Observable<KeyboardStatus>) {
        disposables.add(
            keyboardStatusStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onKeyboardStatusChanged)
        )
    }

    /**
     * OPENED selects the full-width button; every other status selects the round one.
     */
    private fun onKeyboardStatusChanged(keyboardStatus: KeyboardStatus) {
        view.setButtonType(
            if (keyboardStatus == KeyboardStatus.OPENED) BottomButtonType.FULL_WIDTH
            else BottomButtonType.ROUND
        )
    }

    /**
     * Each call adds a new set of subscriptions, so calling it twice duplicates every handler.
     */
    fun bindView() {

        view.setTrackedScreen(ActivityType.SIGN_UP_PROFILE)
        view.setupInputFilters()

        // share() lets the validation merge and the per-field watcher use one upstream
        // subscription on each of these streams.
        val nickNameObs = view.observeNickName().share()
        val birthYearObs = view.observeBirthYear().share()
        val gender = view.observeGender()

        // Validation subscribes before the member data fills the form.
        combineInputValidation(nickNameObs, birthYearObs, gender)
        fillProfileFields(view.member)

        observeNickNameInput(nickNameObs)
        observeBirthYearInput(birthYearObs)
        observeSubmitClicks(view.observeSubmit())
        observeKeyboardStatus(view.observeKeyboard())

        trackScreenView()
    }

    private fun fillProfileFields(member: Member?) {
        // Only a non-blank nickname, a positive birth year and a non-null gender overwrite the
        // empty form. A null member leaves the form empty.
        member?.let {
            // Typing triggers the debounced check only through observeNickNameInput, which is
            // subscribed after this fill. That is why the prefilled nickname is checked here
            // directly.
            it.getNickName().takeIf { name -> name.isNotBlank() }?.let {
                view.setNickName(it)
                // The nickname watcher subscribes after this, so the check runs here.
                checkNickNameDuplicate(it)
            }

            if (it.birthYear > 0) {
                view.setBirthYear(it.birthYear.toString())
            }

            it.gender?.let {
                view.setGender(it)
            }
        }
    }

    /**
     * Returns false for an empty code list, and true when any stored code has type INSTALL_FUNNEL.
     */
    fun hasInstallFunnelCode(): Boolean {
        return CodeRepository.copyCodes().takeIf { it.isNotEmpty() }
            ?.any { it.codeType == CodeType.INSTALL_FUNNEL } ?: false
    }

    /**
     * Only SNS_KAKAO calls signup() on the helper; every other auth type does nothing.
     */
    fun logoutKakaoIfNeeded(authType: AuthType) {
        when (authType) {
            AuthType.SNS_KAKAO -> kakaoOAuthManager.signup()
            else -> {}
        }
    }

    /**
     * The checks short-circuit in order, so toInt is reached only for strings of at least four
     * digits. For example, "199" fails on length and "19a4" fails the digit check, both without
     * throwing.
     */
    private fun isValidBirthYear(input: String): Boolean {
        val isValidYear = input.length >= 4 &&
                TextUtils.isDigitsOnly(input) &&
                DateFormats.isValidBirthYear(input.toInt())

        // The logged boolean is the length-below-four test, not the final result.
        Logger2.log("result($input, ${input.length < 4}): $isValidYear")
        return isValidYear
    }

    /**
     * There is no debounce here, so every birth-year change reaches onBirthYearChanged.
     */
    private fun observeBirthYearInput(birthYearInputObservable: Observable<CharSequence>) {
        val disposable = birthYearInputObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onBirthYearChanged(it) }, { onBirthYearError(it) })

        disposables.add(disposable)
    }

    /**
     * Anything other than exactly four characters is ignored, so no error appears while the year
     * is still being typed. A valid year such as "1990" marks the box CORRECT and moves focus to
     * the nickname.
     */
    private fun onBirthYearChanged(birthYear: CharSequence) {
        if (birthYear.length != 4) return
        if (isValidBirthYear(birthYear.toString())) {
            view.setBirthYearInputState(InputBoxView.InputBoxState.CORRECT)
            view.focusNickNameInput()
        } else {
            view.setBirthYearInputState(
                InputBoxView.InputBoxState.ERROR,
                DateFormats.getJoinableBirthYearErrorText(birthYear.toString().toIntOrNull() ?: 0)
            )
        }
    }

    private fun onBirthYearError(throwable: Throwable) {
        DeepLinkHandler.handleError(throwable)
    }

    /**
     * Releases every Rx subscription added through disposables, but not the coroutine started
     * after sign-up.
     */
    fun disposeSubscriptions() {
        disposables.dispose()
    }

    fun onDetach() {

    }
}
