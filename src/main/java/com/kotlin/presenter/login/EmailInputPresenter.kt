/*
 * Runs the email-entry step of login and sign-up. start() binds three view event streams (email
 * text changes, next clicks and keyboard state) into subscriptions held in disposables. It then
 * looks up, by device identifiers, whether accounts were registered before. Debounced text changes
 * are validated and switch the next button on or off. A throttled next click validates again and
 * asks the server whether the email can log in. The answer routes to email sign-in, the
 * email-mismatch screen or sign-up. existMember comes from the device lookup and is passed on to
 * sign-in. stop() clears every subscription, so start() must run again to rebind.
 */
package com.kotlin.presenter.login

import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseTracker
import app.signup.view.PasswordSignUpView
import com.valravo.sister.R
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.AuthType
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.EmailNotEqualActivityResultType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.interfaces.InputBoxView
import com.kotlin.model.OldUser
import com.kotlin.model.Resource
import com.kotlin.model.UserTypeInfo
import com.kotlin.presenter.BasePresenter
import com.kotlin.util.DataStore
import com.kotlin.util.DeviceInfo
import com.kotlin.util.Validators
import com.kotlin.util.handleError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class EmailInputPresenter(private val view: PasswordSignUpView) : BasePresenter() {
    /**
     * Stays false until the device lookup returns data, so a next click before that response
     * passes false to openEmailSignIn.
     */
    private var existMember: Boolean = false

    fun start() {
        view.setTrackedScreen(ActivityType.SIGN_EMAIL_INPUT)
        view.limitEmailLength()
        // Next stays disabled until the debounced text stream delivers a valid email.
        view.setNextEnabled(false)
        // Skipping the initial value keeps the field's starting text from being validated and
        // flagged as an error as soon as the screen opens.
        val emailInputTextObservable = view.emailInputText().skipInitialValue().share()
        bindEmailChanges(emailInputTextObservable)
        bindNextClicks(view.nextEvents())
        bindKeyboardStatus(view.keyboardStatusEvents())
        checkUserType()
        trackJoinScreen()
    }

    fun stop() {
        // Disposes the event bindings and any request still in flight.
        disposables.clear()
    }

    fun onResume() {

    }

    /**
     * 기기 정보로 사용자 유형을 조회하고, 기존에 가입한 아이디가 있으면 안내합니다.
     */
    private fun checkUserType() {
        // The progress indicator is hidden in doFinally, so it goes away on success, error or
        // disposal. Only a response carrying data updates existMember and the old-ID list.
        disposables.add(ApiServices.userService.getDeviceMember(DeviceInfo.getDeviceId(), DeviceInfo.getOrCreateWidevineId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideLoading() }
            .subscribeSuccess { s ->
                s.data?.apply {
                    this@EmailInputPresenter.existMember = this.existMember
                    showExistingLoginIds(this)
                }
            })
    }

    /**
     * Both callers pass true, so an invalid email always shows the format error. Any other
     * combination shows the correct state, and the validator's result is returned unchanged.
     */
    private fun validateEmail(email: String, showErrorMessage: Boolean): Boolean {
        val isValidEmail: Boolean = Validators.email.isValid(email)
        if (showErrorMessage && !isValidEmail) {
            view.setEmailInputBoxState(
                InputBoxView.InputBoxState.ERROR,
                Resource.getString(R.string.please_input_correct_format_alert)
            )
        } else {
            view.setEmailInputBoxState(InputBoxView.InputBoxState.CORRECT)
        }
        return isValidEmail
    }

    private fun trackJoinScreen() {
        FirebaseTracker.newEvent("screen_email_join")
            .putBoolean("v1_member", DataStore.get<Boolean>(DataStore.DataKey.IS_V1_MEMBER) ?: false)
            .send()
    }

    /**
     * 기존에 가입되어있던 계정 정보를 위한 텍스트 생성 메서드 입니다.
     */
    private fun buildLoginIdsMessage(oldUsers: List<OldUser>): String {
        val builder = StringBuilder()
        oldUsers.forEachIndexed { index, user ->
            if (index > 0) builder.append("\n\n")
            if (user.nickName.isNullOrBlank()) {
                builder.append(Resource.getString(R.string.nickname_did_not_set))
                builder.append("\n")
            } else {
                builder.append(Resource.getString(R.string.nickname))
                builder.append(": ${user.nickName}")
                builder.append("\n")
            }
            builder.append(Resource.getString(R.string.email))
            builder.append(": ${user.loginId}")
        }
        return builder.toString()
    }

    /**
     * 이미 가입했던 아이디가 있으면 기존 계정 목록을 보여주고, 아이디 정보들을 안내합니다.
     */
    private fun showExistingLoginIds(info: UserTypeInfo) {
        // A null or empty list leaves the old-user list and its text untouched.
        if (!info.loginIds.isNullOrEmpty()) {
            view.setOldUserListVisible(true)
            view.setOldUserListText(buildLoginIdsMessage(info.loginIds))
        }
    }

    /**
     * [view.nextEvents]는 이메일 입력 다음 버튼 클릭 이벤트를 의미합니다.
     */
    private fun bindNextClicks(observable: Observable<Unit>) {
        // throttleFirst takes the first click and drops the others for 500 ms, so a double tap
        // sends one server check. The email is read from the view at click time, so text typed
        // inside the debounce window is still checked.
        disposables.add(observable.throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                AnalyticsEvents.logButtonClick("LOGIN_JOIN", "EMAIL_NEXT")
                if (validateEmail(view.getEmailText(), true)) {
                    checkEmailLoginable(view.getEmailText())
                }
            })
    }

    /**
     * 이메일 체크 이후, 다음 버튼 활성화를 시킬 수 있도록 합니다.
     */
    private fun bindEmailChanges(emailInputTextObservable: Observable<CharSequence>) {
        // debounce emits only after 500 ms without a change and delivers on a background
        // scheduler. That is why observeOn(main) comes before any view call.
        disposables.add(
            emailInputTextObservable.debounce(
                500L,
                TimeUnit.MILLISECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ newEmail ->
                    if (!validateEmail(newEmail.toString(), true)) {
                        view.setNextEnabled(false)
                    } else {
                        view.setNextEnabled(true)
                    }
                },
                    { error ->
                        handleError(error)
                    }))
    }

    /**
     * 키보드 상태에 따라 하단 버튼 형태를 변경합니다.
     */
    private fun bindKeyboardStatus(observable: Observable<KeyboardStatus>) {
        // Any status other than OPENED gives the round button.
        disposables.add(observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status: KeyboardStatus ->
                view.setBottomButtonType(
                    if (status == KeyboardStatus.OPENED) BottomButtonType.FULL_WIDTH else BottomButtonType.ROUND
                )
            })
    }

    /**
     * 서버에서 이메일 존재 여부를 확인하는 메서드 입니다.
     * 이메일 존재 여부에 따라서 로그인을 진행하거나, 회원가입을 진행해야 합니다.
     */
    private fun checkEmailLoginable(email: String) {
        // data!! throws when the response has no data. true means the email can log in and the
        // email sign-in screen opens. false opens the email mismatch screen if old IDs are listed,
        // and otherwise goes to sign-up.
        disposables.add(ApiServices.userService.checkEmailLoginable(email, AuthType.EMAIL_PW)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideLoading() }
            .subscribeSuccess { models ->
                if (models.data!!) {
                    // existMember is passed through as the device lookup left it.
                    view.openEmailSignIn(email, existMember)
                } else {
                    // This visibility is set only by showExistingLoginIds, so it marks that this
                    // device had earlier accounts.
                    if (view.isOldUserListVisible()) {
                        view.openEmailNotEqual()
                    } else {
                        view.goEmailSignUp(email)
                    }
                }
            })
    }

    /**
     * Only NEW_USER acts, and it sends the current field text to sign-up. A null or any other
     * result type does nothing.
     */
    fun onEmailNotEqualResult(type: EmailNotEqualActivityResultType?) {
        if (type === EmailNotEqualActivityResultType.NEW_USER) {
            view.goEmailSignUp(view.getEmailText(), true)
        }
    }

}
