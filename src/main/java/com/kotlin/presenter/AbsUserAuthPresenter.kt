/*
 * Drives a phone-verification form: it asks the server to text a code, shows a three-minute
 * countdown, then sends name, phone and passcode (plus optional marketing consent) and locks the
 * form once the server accepts them. Input streams and click listeners come from the view, and
 * every Rx subscription goes into the inherited disposables. Coroutine work runs in the inherited
 * scope. Verification and marketing-consent updates each wait on the other's pending job, so the
 * two server writes run one after the other. onStart must run first, because it attaches the
 * presenter and fills the form from the stored member; onStop cancels the countdown, clears
 * subscriptions and cancels the job.
 */
package com.kotlin.presenter

import app.analytics5.AmplitudeLogger
import app.analytics2.EventLogger
import app.analytics2.FirebaseTracker
import android.text.SpannableStringBuilder
import android.view.View
import com.valravo.sister.R
import com.kotlin.activity.BlindRestoreRequestActivity
import com.kotlin.activity.UserAuthActivity
import com.kotlin.base.coroutine.execute
import com.kotlin.base.coroutine.handle
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.PhoneAuthRequest
import com.kotlin.model.Resource
import com.kotlin.model.ResponseModel
import com.kotlin.model.member.MemberInfo
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.model.member.MemberPhoneMarketingRequest
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.ErrorKind
import com.kotlin.util.NetworkException
import app.view.contract.InputFormView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.Logger2

abstract class AbsUserAuthPresenter(private val view: InputFormView) : CoroutinePresenter() {
    private var countdownDisposable: Disposable? = null
    /**
     * Set only in onStart, true when the view's country code equals defaultCountryCode; it is not
     * the certification result, and updateViewState's parameter of the same name never writes it.
     */
    private var isAuthenticated = false
    /**
     * The last launched verification request; the next verification joins it, and a consent update
     * waits on it.
     */
    private var verificationJob: Job? = null
    /**
     * The last launched consent update; a verification started after it waits for it before
     * calling the server.
     */
    private var marketingJob: Job? = null

    protected val defaultCountryCode: String = "82"

    /**
     * Called after a successful verification; the phone-auth event is logged only when the view is
     * neither of these two activities.
     */
    private fun checkActivityType(baseView: InputFormView) {
        if (baseView !is UserAuthActivity && baseView !is BlindRestoreRequestActivity) {
            EventLogger.logPhoneAuth()
        }
    }

    /**
     * Reads body.data without checking success, so it is called only from the success branch of
     * tryPutMemberWithAuthCode.
     */
    private fun sendFinishEvent(body: ResponseModel<Member>) {
        val document = FirebaseTracker.newEvent("finish_phone_auth")
        document.putInt("countryCode", body.data.phoneCountryCode)
        document.putLong("member_id", body.data.id)
        document.send()
    }

    fun getSubmitClickListener(): View.OnClickListener {
        return submitClickListener
    }

    /**
     * A blank name shows the message from getErrorMessage, which for a blank name is the
     * name-empty error.
     */
    private val submitClickListener = View.OnClickListener {
        if (view.name.isNotBlank()) {
            certify()
        } else {
            showAuthActivity()
        }
    }

    protected fun getCountryCodeChanges(): Observable<CharSequence> {
        return countryCodeChanges.value
    }

    /**
     * Built from the view on first access; later calls get the same Observable. It carries name
     * edits: subclasses merge it as the trigger that re-validates a typed name.
     */
    private val countryCodeChanges: Lazy<Observable<CharSequence>> = lazy { view.observeNameChanges() }

    protected fun getPhoneChanges(): Observable<CharSequence> {
        return phoneChanges.value
    }

    /**
     * Cached like the other lazy streams; bindInputs subscribes to it so any phone edit
     * invalidates a code already sent.
     */
    private val phoneChanges: Lazy<Observable<CharSequence>> = lazy { view.observePhoneChanges() }

    protected fun getNameChanges(): Observable<CharSequence> {
        return nameChanges.value
    }

    // Carries passcode edits, the trigger that re-validates a typed passcode in the subclasses.
    private val nameChanges: Lazy<Observable<CharSequence>> = lazy { view.observePassCodeChanges() }

    /**
     * With both name and phone locked the form is already certified, so the button offers removal
     * instead of sending a code. Otherwise a valid number requests a code and, on success,
     * relabels the button "resend" and reveals the passcode field.
     */
    private fun certify() {
        if (view.isPhoneNumLocked() && view.isNameLocked()) {
            AmplitudeLogger.trackRecertificationBtn()
            view.showDialog(createRemoveCertificationDialog())
        } else {
            if (view.isPhoneNumValid()) {
                requestPhoneAuthCode(view.countryCode,
                        view.phoneNumber,
                        {
                            view.setSendPhoneNumText(Resource.getString(R.string.resend))
                            view.setPassCodeLayoutVisibility(View.VISIBLE)
                        })
            } else {
                view.setPassCodeLayoutVisibility(View.GONE)
                view.showErrorMessage(Resource.getString(R.string.phone_num_input_error))
            }
        }
    }

    private fun saveMemberInfo(body: ResponseModel<Member>) {
        if (body.isSucceeded) {
            // The third MemberInfo argument is always null here.
            MemberManager.setMemberInfo(MemberInfo(body.data, body.data.firebaseToken, null))
        }
    }

    /**
     * Disposing first matters: an older interval left running would finish early and its
     * doAfterTerminate would hide and clear the passcode field while the new countdown still shows
     * time.
     */
    private fun stopAndResetCountdown() {
        cancelCountdown()
        startCountdown()
    }

    // Counts down from 3:00 to 0:00, once per second
    private fun startCountdown() {
        // interval(0, 1) emits tick 0 at once, and take(181) keeps ticks 0 to 180, so the
        // remaining time runs from 180 to 0; tick 55 gives 125, shown as "2:05".
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(181).map { countdown: Long ->
                    val remainingTime = 180 - countdown
                    String.format("%d:%02d", remainingTime / 60, remainingTime % 60)
                }.observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    // Runs only when the countdown reaches 0:00, not when cancelCountdown disposes
                    // it, so an expired code hides and empties the passcode input.
                    view.setPassCodeLayoutVisibility(View.GONE)
                    view.clearPassCodeInput()
                }.subscribe { text: String -> view.setPassCodeTime(text) }
    }

    protected open fun requestPhoneAuthCode(countryCode: String,
                                            phoneNum: String,
                                            callback: () -> Unit) {
        // The countdown restarts and the callback runs only in the success handler, so a failed
        // request leaves the passcode layout unchanged.
        disposables.add(ApiServices.authService.postAuthPhone(PhoneAuthRequest(countryCode, phoneNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSuccess {
                    stopAndResetCountdown()
                    callback()
                })
    }

    open fun onStart() {
        view.attachPresenter(this)
        loadUserData()
        // Evaluated after loadUserData has filled the form from the stored member.
        isAuthenticated = if ((view.countryCode == defaultCountryCode)) {
            true
        } else {
            false
        }
        Logger2.log("is user korean phone number: $isAuthenticated")
    }

    /**
     * true cancels the countdown, disables and greys every input, hides the send and certify
     * buttons and shows "change phone"; false re-enables them but does not restart the countdown.
     */
    private fun updateViewState(isAuthenticated: Boolean) {
        if (isAuthenticated) {
            cancelCountdown()
        }
        view.setNameInputEnabled(!isAuthenticated)
        view.setCountryCodeColor(if (isAuthenticated) Resource.getColor(R.color.color_ababab) else Resource.getColor(R.color.charcoal_old))
        view.setPhoneNumInputEnabled(!isAuthenticated)
        view.setCountryCodeInputEnabled(!isAuthenticated)
        view.setPassCodeInputEnabled(!isAuthenticated)
        view.setCertificationEnabled(!isAuthenticated)
        view.setSendPhoneNumVisibility(if (isAuthenticated) View.GONE else View.VISIBLE)
        view.setCertificationVisibility(if (isAuthenticated) View.GONE else View.VISIBLE)
        view.setChangePhoneNumVisibility(if (isAuthenticated) View.VISIBLE else View.GONE)
        view.setCertificationText(Resource.getString(getCertificationLabel(isAuthenticated)))
    }

    open fun onStop() {
        cancelCountdown()
        disposables.clear()
        job.cancel()
    }

    /**
     * With no stored member the form stays empty and isKorean keeps its default of true.
     */
    private fun loadUserData() {
        Logger2.log("set user data: " + MemberManager.user)
        val member = MemberManager.user
        if (member != null) {
            setKorean(member.isKorean)
            updateViewState(member.isAuthUser())
            view.setName(member.name)
            fillPhoneInfo(member)
        }
    }

    private fun fillPhoneInfo(member: Member) {
        // A phone country code of 0 is treated as no stored phone, so neither field is filled.
        if (member.phoneCountryCode != 0) {
            view.setCountryForPhoneCode(member.phoneCountryCode)
            view.setPhoneNumber(member.phoneNumber)
        }
    }

    private fun showAuthActivity() {
        view.showMessage(getErrorMessage())
    }

    /**
     * Does nothing when no countdown was started or it was already disposed.
     */
    private fun cancelCountdown() {
        if (countdownDisposable != null) {
            if (!countdownDisposable!!.isDisposed) {
                countdownDisposable!!.dispose()
            }
        }
    }

    /**
     * Hook for subclasses, run on success after the member is saved and before the form is locked.
     */
    protected open fun onUserAuthCertified() {
        Logger2.log("user auth certified")
    }

    /**
     * The "yes" action of the removal dialog: it unlocks the form so the user can verify again.
     */
    protected fun cancelCertification() {
        updateViewState(false)
        view.hideKeyboard()
    }

    protected fun getKoreanChanges(): Observable<Boolean> {
        return koreanChanges.value
    }

    private val koreanChanges: Lazy<Observable<Boolean>> = lazy { view.observeInputLocked() }

    protected open fun createRemoveCertificationDialog(): DialogSimpleWindow {
        return DialogSimpleWindow(
                0,
                Resource.getString(R.string.remove_certification_info_dialog_title),
                SpannableStringBuilder(),
                Resource.getString(R.string.remove_certification_info_dialog_description),
                Resource.getString(R.string.dialog_yes),
                { cancelCertification() },
                Resource.getString(R.string.dialog_no),
                null, false, null
        )
    }

    /**
     * Each call adds new subscriptions, so calling it twice doubles the handlers until onStop
     * clears them.
     */
    protected open fun bindInputs() {
        bindCountryCodeChanges(view.getPhoneCountryCodeChanges())
        bindPhoneDataChanges(getPhoneChanges())
    }

    protected open fun bindCountryCodeChanges(phoneCountryCodeChanges: Observable<CharSequence>) {
        disposables.add(phoneCountryCodeChanges.subscribe { countryCode: CharSequence? ->
            Logger2.log("selected country code: $countryCode")
            view.hideKeyboard()
        })
    }

    protected open fun bindPhoneDataChanges(phoneDataChanges: Observable<CharSequence>) {
        // A changed phone number invalidates the code already sent: the passcode is cleared and
        // hidden and the countdown stopped.
        disposables.add(phoneDataChanges.subscribe {
            view.clearPassCodeInput()
            view.setPassCodeLayoutVisibility(View.GONE)
            cancelCountdown()
        })
    }

    /**
     * Returns once the request is launched; resultCallback fires later from the launched
     * coroutine. Guards run in order: an already-locked form, no logged-in user, then a blank name
     * or passcode; each reports false and sends nothing. The phone number itself is not checked
     * here.
     */
    suspend fun tryPutMemberWithAuthCode(request: MemberMarketingConsentRequest?,
                                         resultCallback: (Boolean, String?) -> Unit = {
                                             _: Boolean, _: String? ->
                                         }) {
        if (view.isPhoneNumLocked() && view.isNameLocked()) {
            resultCallback(false, Resource.getString(R.string.hint_for_name_input))
            return
        }
        val user = MemberManager.safeGetUser()
        if (user == null) {
            resultCallback(false, Resource.getString(R.string.login_needed))
            return
        }
        val name = view.name
        val countryCode = view.countryCode
        val phoneNum = view.phoneNumber
        val passCode = view.passCode
        if (name.isBlank() || passCode.isBlank()) {
            showAuthActivity()
            resultCallback(false, null)
            return
        }
        view.hideSoftKeyboard()
        Logger2.log("user auth, countryCode: $countryCode, phoneNum: $phoneNum")
        view.showProgress()
        try {
            // Waits for any earlier verification so two never overlap; join throws only if this
            // calling coroutine is cancelled, which is reported as a network error.
            verificationJob?.join()
        } catch (e: Throwable) {
            view.hideLoading()
            resultCallback(false, Resource.getString(R.string.network_error_message))
            return
        }
        // Captured before launching so the request waits for the consent update pending now, not
        // one started later.
        val pendingConsent = marketingJob
        verificationJob = scope.launch {
            val deferred = async(Dispatchers.IO) {
                pendingConsent?.join()
                ApiServices.userService.updatePhoneMarketingSuspend(
                        user.id, MemberPhoneMarketingRequest(name, countryCode, phoneNum, passCode, request?.agreeMarketing, request?.sendPushAd, request?.agreeSms, request?.agreeEmail)
                )
            }
            // handle routes the deferred result to onSuccess or onError, and both paths end by
            // hiding the loading indicator.
            handle(
                    source = deferred,
                    onSuccess = {
                        saveMemberInfo(it)
                        onUserAuthCertified()
                        updateViewState(true)
                        sendFinishEvent(it)
                        checkActivityType(view)
                        resultCallback(true, null)
                        view.hideLoading()
                    },
                    onError = {
                        if ((it is NetworkException && it.code == ErrorKind.CLIENT_ERROR).not()) {
                            // Shown for every failure except a NetworkException with code
                            // CLIENT_ERROR, which only reports false.
                            DeepLinkHandler.showToast(R.string.network_error_message)
                        }
                        resultCallback(false, null)
                        view.hideLoading()
                    }
            )
        }
    }

    /**
     * Does nothing for a null request or with no logged-in user. A newer consent cancels the
     * previous one, then waits for the verification captured at this moment before sending.
     */
    protected fun updateMarketingConsent(request: MemberMarketingConsentRequest?) {
        if (request != null) {
            val user = MemberManager.safeGetUser()
            if (user != null) {
                marketingJob?.cancel()
                val pendingVerification = verificationJob
                marketingJob = scope.launch {
                    pendingVerification?.join()
                    val response = execute {
                        ApiServices.userService.updateMarketingConsentSuspend(
                                user.id,
                                request
                        )
                    }
                    // The stored member is replaced only when the response carries data; a null
                    // response changes nothing.
                    response?.data?.let {
                        MemberManager.setMember(it)
                    }
                }
            }
        }
    }

    fun getCertificationClickListener(): View.OnClickListener {
        return certificationClickListener
    }

    /**
     * Sends no marketing fields, and the default callback ignores the result.
     */
    private val certificationClickListener = View.OnClickListener {
        scope.launch {
            tryPutMemberWithAuthCode(request = null)
        }
    }

    /**
     * The first matching case wins: a filled name with a blank phone gives the phone-number error,
     * and a blank passcode counts only while the phone is unlocked.
     */
    protected fun getErrorMessage(): String {
        return Resource.getString(
                if (view.name.isBlank()) {
                    R.string.abs_user_auth_name_empty_error2
                } else if (view.phoneNumber.isBlank()) {
                    R.string.abs_user_auth_phone_number_error
                } else if (!view.isPhoneNumLocked() && view.passCode.isBlank()) {
                    R.string.abs_user_auth_passcode_empty_error
                } else if (view.isPhoneNumLocked() && view.isNameLocked()) {
                    R.string.empty
                } else {
                    R.string.abs_user_auth_certification_error
                }
        )
    }

    protected fun setKorean(korean: Boolean) {
        isKorean = korean
    }

    protected fun isKoreanPhone(): Boolean {
        return isKorean
    }

    /**
     * Defaults to true, and loadUserData overwrites it from the stored member's isKorean.
     */
    private var isKorean = true

    protected fun getVerificationJob(): Job? {
        return verificationJob
    }

    /**
     * Subclasses that replace a job change what the next verification or consent update waits on.
     */
    protected fun setVerificationJob(verificationJob: Job?) {
        this.verificationJob = verificationJob
    }

    protected fun isAuthenticatedState(): Boolean {
        return isAuthenticated
    }

    protected fun getMarketingJob(): Job? {
        return marketingJob
    }

    protected fun setMarketingJob(marketingJob: Job?) {
        this.marketingJob = marketingJob
    }

    private fun getCertificationLabel(isAuthenticated: Boolean): Int {
        return if (isAuthenticated) {
            R.string.certification_complete
        } else {
            R.string.certification
        }
    }

}
