/*
 * Implements a phone-verification form view with a name field, a country code picker linked to a
 * phone number field, and a 4-character passcode field with a three-minute countdown. Through data
 * binding, the host supplies a ResultListener that is asked to send a code and a FormListener that
 * receives every field change with a submittable flag. The host reports the send result back
 * through responsePhoneVerification, which shows the passcode area and starts the timer. The
 * certified state exists only as the name field's disabled flag, set by setCertifiedMemberLayout.
 * Editing the phone number or changing country discards any pending passcode and stops the timer.
 */
package com.kotlin.member.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.hbb20.CountryCodePicker
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Resource
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.KeyboardUtil

import app.listener.FormListener
import app.listener.ResultListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import logging.Logger2
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * Maps the XML binding attributes to the methods below; a responsePhoneVerification binding value
 * of false has no effect.
 */
@BindingMethods(
    BindingMethod(
        type = UserAuthView::class,
        attribute = "app:requestPhoneVerificationApi",
        method = "setRequestPhoneVerificationApi"
    ),
    BindingMethod(
        type = UserAuthView::class,
        attribute = "app:responsePhoneVerification",
        method = "responsePhoneVerification"
    ),
    BindingMethod(
        type = UserAuthView::class,
        attribute = "userAuthDataChanges",
        method = "setUserAuthDataChanges"
    ),
)
class UserAuthView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Holds the subscriptions made in setupObservers; the countdown is kept separately in
     * disposable so it can be cancelled and restarted on its own.
     */
    private val disposables = CompositeDisposable()

    /**
     * Receives the negation of the name field's enabled state each time setNameInputEnabled runs,
     * so it emits true when the view becomes certified.
     */
    private val nameEnabledSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * Bridges the picker's callback-style country listener into Rx, so country changes can be
     * merged with phone text changes.
     */
    private val countryCodeSubject: PublishSubject<CharSequence> = PublishSubject.create<CharSequence>()

    private var phoneVerificationApi: ResultListener? = null
    private var userAuthListener: FormListener? = null

    /**
     * The running countdown, if any; it is replaced on each successful send.
     */
    private var disposable: Disposable? = null

    /**
     * Certification is read back from the name field being disabled, which
     * setCertifiedMemberLayout(true) arranges.
     */
    private fun isCertified() = !findViewById<AppCompatEditText>(ViewIds.nameInput).isEnabled
    private fun isPhoneNumberValid() = findViewById<CountryCodePicker>(ViewIds.countryCodeInput).isValidFullNumber()

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_user_auth, this, true)
        // Linking the phone field lets isValidFullNumber judge the typed number against the
        // currently selected country.
        findViewById<CountryCodePicker>(ViewIds.countryCodeInput)
            .registerCarrierNumberEditText(findViewById<AppCompatEditText>(ViewIds.phoneNumInput))
        findViewById<CountryCodePicker>(ViewIds.countryCodeInput).setOnCountryChangeListener {
            countryCodeSubject.onNext(findViewById<CountryCodePicker>(ViewIds.countryCodeInput).selectedCountryCode)
        }
        // The send and change buttons run the same handler; setPhoneButtonsVisibility shows only
        // one of them at a time, depending on certification.
        findViewById<TextView>(ViewIds.sendPhoneNumBtn).setOnClickListener {
            KeyboardUtil.hideKeyboardFromView(it)
            val isNameInputEmpty = findViewById<AppCompatEditText>(ViewIds.nameInput).text.isNullOrBlank()

            if (isNameInputEmpty) {
                showToast(getInvalidInputMessage())
                return@setOnClickListener
            }
            sendPhoneVerification()
        }
        findViewById<TextView>(ViewIds.changePhoneNumBtn).setOnClickListener {
            KeyboardUtil.hideKeyboardFromView(it)
            val isNameInputEmpty = findViewById<AppCompatEditText>(ViewIds.nameInput).text.isNullOrBlank()

            if (isNameInputEmpty) {
                showToast(getInvalidInputMessage())
                return@setOnClickListener
            }
            sendPhoneVerification()
        }
        findViewById<Button>(ViewIds.certificationBtn).visibility = View.GONE

        setupObservers()
    }

    /**
     * When certified, tapping a button asks whether to drop certification instead of sending.
     * Otherwise, a valid number is passed to the bound API as the selected country code plus the
     * raw phone text; nothing is sent if no API is bound.
     */
    private fun sendPhoneVerification(){
        if (!isCertified()) {
            if (isPhoneNumberValid()) {
                phoneVerificationApi?.onResult(
                    getSelectedCountryCode(),
                    findViewById<AppCompatEditText>(ViewIds.phoneNumInput).text.toString()
                )
            } else {
                setPassCodeLayoutVisibility(View.GONE)
                showToast(Resource.getString(R.string.phone_num_input_error))
            }
        } else {
            showDialog(createRemoveCertificationDialog())
        }
    }

    private fun startCountdown() {
        // interval(0, 1s) emits 0 immediately, so take(181) yields 181 ticks, 0 through 180,
        // rendered as "3:00" down to "0:00".
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(181).map {
            formatRemainingTime(180L, it)
        }.observeOn(AndroidSchedulers.mainThread()).doAfterTerminate {
            setPassCodeLayoutVisibility(View.GONE)
            resetPassCodeState()
        }
            .subscribe {
                setPassCodeTimeText(it)
            }
    }

    private fun formatRemainingTime(
        totalDuration: Long,
        elapsedTime: Long
    ): String {
        val remainingTime = totalDuration - elapsedTime
        // Minutes with zero-padded seconds: elapsed 45 of 180 leaves 135, shown as "2:15".
        return String.format("%d:%02d", remainingTime / 60, remainingTime % 60)
    }

    private fun setNameInputEnabled(enabled: Boolean) {
        findViewById<AppCompatEditText>(ViewIds.nameInput).isEnabled = enabled
        nameEnabledSubject.onNext(!enabled)
    }

    private fun setPassCodeInputEnabled(enabled: Boolean) {
        findViewById<AppCompatEditText>(ViewIds.passCodeInput).isEnabled = enabled
    }

    private fun setPassCodeTimeText(text: String) {
        findViewById<TextView>(ViewIds.passCodeInputTimeTxt).text = text
    }

    private fun setPassCodeTimeVisibility(visibility: Int) {
        findViewById<TextView>(ViewIds.passCodeInputTimeTxt).visibility = visibility
    }

    private fun setPassCodeLayoutVisibility(visibility: Int) {
        findViewById<ConstraintLayout>(ViewIds.passCodeLayout).visibility = visibility
    }

    private fun setCountryCodePickerClickable(enabled: Boolean) {
        findViewById<CountryCodePicker>(ViewIds.countryCodeInput).setCcpClickable(enabled)
    }

    private fun setCountryCodeContentColor(color: Int) {
        findViewById<CountryCodePicker>(ViewIds.countryCodeInput).setContentColor(color)
    }

    private fun setPhoneNumInputEnabled(enabled: Boolean) {
        findViewById<AppCompatEditText>(ViewIds.phoneNumInput).isEnabled = enabled
    }

    private fun setPhoneButtonsVisibility(certified: Boolean) {
        findViewById<TextView>(ViewIds.sendPhoneNumBtn).visibility =
            if (certified) View.GONE else View.VISIBLE
        findViewById<TextView>(ViewIds.changePhoneNumBtn).visibility =
            if (certified) View.VISIBLE else View.GONE
    }

    private fun setSendButtonText(text: String) {
        findViewById<TextView>(ViewIds.sendPhoneNumBtn).text = text
    }

    private fun showToast(message: String) {
        DeepLinkHandler.showToast(message)
    }

    private fun showDialog(dialog: DialogSimpleWindow) {
        SimpleMessageDialog(context, dialog).show()
    }

    /**
     * Disposing here does not trigger the doAfterTerminate reset in startCountdown.
     */
    private fun cancelCountdown() {
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Stops the countdown so its main-thread updates end once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        cancelCountdown()
        super.onDetachedFromWindow()
    }

    // 리스너 설정 함수
    private fun setupObservers(): Unit{

        // Subscribed before the merged streams below, so a country change clears the phone field
        // before the passcode reset and form update run.
        observeCountryChanges(countryCodeSubject)

        // countryOrPhoneChanges builds a new merge each call, so this subscription and the one in
        // observeInputChanges are independent. The phone textChanges emits its current text on
        // subscribe, so this reset also runs once at setup.
        observePhoneNumChanges(countryOrPhoneChanges())

        observeInputChanges(
            nameChanges(),
            countryOrPhoneChanges(),
            passCodeChanges()
        )
    }

    private fun observeInputChanges(
        nameInput: Observable<CharSequence>,
        phoneNumInput: Observable<CharSequence>,
        passCodeInput: Observable<CharSequence>
    ): Unit {
        disposables.add(
            Observable.merge(nameInput, phoneNumInput, passCodeInput).subscribe {
                getUserAuthListener()?.let { listener ->
                    listener.onSubmit(
                        findViewById<AppCompatEditText>(ViewIds.nameInput).text.toString(),
                        findViewById<CountryCodePicker>(ViewIds.countryCodeInput).selectedCountryCode,
                        findViewById<AppCompatEditText>(ViewIds.phoneNumInput).text.toString(),
                        findViewById<AppCompatEditText>(ViewIds.passCodeInput).text.toString(),
                        isSubmittable()
                    )
                }
            }
        )
    }

    private fun observeCountryChanges(countryCodeSubject: Observable<CharSequence>): Unit {
        disposables.add(
            countryCodeSubject.subscribe {
                Logger2.log("selected country code: $it")

                // Clearing the phone field emits a phone text change, which in turn resets the
                // passcode state and stops the countdown.
                clearPhoneNumInput()
            }
        )
    }

    private fun observePhoneNumChanges(phoneInput: Observable<CharSequence>): Unit {
        disposables.add(
            phoneInput.subscribe {
                // A new number invalidates any code already requested. Clearing the passcode here
                // also emits a passcode change, so the form listener is re-notified.
                resetPassCodeState()
                setPassCodeLayoutVisibility(View.GONE)
                cancelCountdown()
            }
        )
    }

    private fun isSubmittable(): Boolean {
        val isNameInputFilled = !findViewById<AppCompatEditText>(ViewIds.nameInput).text.isNullOrBlank()
        val isPhoneNumberInputFilled = isPhoneNumberValid()
        val isPassCodeFilled =
            findViewById<AppCompatEditText>(ViewIds.passCodeInput).text?.length == 4

        // A certified member is always submittable, whatever the fields contain.
        return isCertified() || (isNameInputFilled && isPhoneNumberInputFilled && isPassCodeFilled)
    }

    private fun focusPassCodeInput() {
        findViewById<AppCompatEditText>(ViewIds.passCodeInput).requestFocus()
        KeyboardUtil.showKeyboardForView(findViewById<AppCompatEditText>(ViewIds.passCodeInput))
    }

    private fun getInvalidInputMessage(): String {
        // The checks run in order and the first match wins. From the button handlers the name is
        // always blank at this point, so the name hint is the message shown.
        val messageId = when {
            findViewById<AppCompatEditText>(ViewIds.nameInput).text.isNullOrBlank() -> {
                R.string.hint_for_name_input
            }
            findViewById<AppCompatEditText>(ViewIds.phoneNumInput).text.isNullOrBlank() -> {
                R.string.abs_user_auth_phone_number_error
            }
            !isCertified() && findViewById<AppCompatEditText>(ViewIds.passCodeInput).text.isNullOrBlank() -> {
                R.string.abs_user_auth_passcode_empty_error
            }
            !isCertified() -> R.string.abs_user_auth_certification_error
            else -> R.string.empty
        }
        return Resource.getString(messageId)
    }

    private fun nameChanges(): Observable<CharSequence> {
        return findViewById<AppCompatEditText>(ViewIds.nameInput).textChanges()
    }

    private fun passCodeChanges(): Observable<CharSequence> {
        return findViewById<AppCompatEditText>(ViewIds.passCodeInput).textChanges()
    }

    private fun phoneNumChanges(): Observable<CharSequence> {
        return findViewById<AppCompatEditText>(ViewIds.phoneNumInput).textChanges()
    }

    private fun countryOrPhoneChanges(): Observable<CharSequence> {
        return Observable.merge(countryCodeSubject, phoneNumChanges())
    }

    /**
     * Confirming the dialog unlocks the fields through onCertificationRemoved; cancelling leaves
     * the certified state unchanged.
     */
    private fun createRemoveCertificationDialog(): DialogSimpleWindow {
        return DialogSimpleWindow(
            title = Resource.getString(R.string.remove_certification_info_dialog_title),
            description = Resource.getString(R.string.remove_certification_info_dialog_description),
            positiveTxt = Resource.getString(R.string.dialog_yes),
            positiveClickListener = { onCertificationRemoved() },
            cancelTxt = Resource.getString(R.string.dialog_no)
        )
    }

    private fun getSelectedCountryCode(): String {
        return findViewById<CountryCodePicker>(ViewIds.countryCodeInput).selectedCountryCode
    }

    //region BindingMethods
    fun getUserAuthListener(): FormListener? = userAuthListener

    /**
     * Any previous timer is cancelled first, so only one interval ever writes the time text, and a
     * resend restarts at "3:00".
     */
    fun responsePhoneVerification(isSuccess: Boolean) {
        if (isSuccess){
            cancelCountdown()
            setSendButtonText(Resource.getString(R.string.resend))
            setPassCodeLayoutVisibility(View.VISIBLE)
            focusPassCodeInput()
            startCountdown()
        }
    }

    /** [responsePhoneVerification] under the name the member auth binding calls. */
    fun onPhoneVerificationResponse(isSuccess: Boolean) = responsePhoneVerification(isSuccess)

    /**
     * Unlocking the fields and clearing the phone number together emit a phone change, which also
     * resets the passcode area.
     */
    fun onCertificationRemoved() {
        setCertifiedMemberLayout(false)
        clearPhoneNumInput()
    }

    /**
     * Setting the text to null emits a passcode change to the form listener, and the send button
     * goes back to its initial label.
     */
    fun resetPassCodeState() {
        findViewById<AppCompatEditText>(ViewIds.passCodeInput).setText(null)
        setSendButtonText(Resource.getString(R.string.send_phone_num))
        setPassCodeLayoutVisibility(View.GONE)
    }

    fun clearPhoneNumInput() {
        findViewById<AppCompatEditText>(ViewIds.phoneNumInput).setText(null)
    }

    /**
     * Only the certified case stops the timer. Switching back to uncertified leaves any pending
     * countdown as it was.
     */
    fun setCertifiedMemberLayout(isCertifiedMember: Boolean) {
        if (isCertifiedMember) {
            cancelCountdown()
        }

        // 네임라인
        setNameInputEnabled(!isCertifiedMember)
        // 국가코드부분
        setCountryCodeContentColor(if (isCertifiedMember) Resource.getColor(R.color.color_ababab) else Resource.getColor(R.color.charcoal_old))
        // The greyed colour and non-clickable picker together keep a certified member's country
        // code fixed.
        setCountryCodePickerClickable(!isCertifiedMember)
        setPhoneNumInputEnabled(!isCertifiedMember)
        // 패스코드라인
        setPassCodeInputEnabled(!isCertifiedMember)
        // Hides the timer text while certified, since no code is pending then.
        setPassCodeTimeVisibility(if (isCertifiedMember) View.GONE else View.VISIBLE)
        setPhoneButtonsVisibility(isCertifiedMember)

    }

    /**
     * Until this is set, a valid send request does nothing.
     */
    fun setRequestPhoneVerificationApi(api: ResultListener?) {
        this.phoneVerificationApi = api
    }

    //endregion BindingMethods

    fun setUserAuthDataChanges(listener: FormListener?) {
        // The listener takes effect on the next field change; it is not called with the current
        // form state when set.
        userAuthListener = listener
    }
}
