/*
 * Implements the InputFormView contract directly on the activity's layout, and each getter, setter
 * and stream looks its widget up by id on every call instead of holding references. Text streams
 * come from RxBinding textChanges. Two PublishSubjects carry events the widgets do not expose that
 * way: input locks and country code changes. attachPresenter must run after the layout is set,
 * because it links the country picker to the phone field and sends button clicks to the
 * presenter's listeners. AbsUserAuthWithSnsIdActivity extends this base with SNS id entry.
 */
package com.kotlin.activity

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.hbb20.CountryCodePicker
import com.jakewharton.rxbinding3.widget.textChanges
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.presenter.AbsUserAuthPresenter
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.KeyboardUtil
import app.view.contract.InputFormView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import logging.Logger2

abstract class AbsUserAuthActivity : BaseActivity(), InputFormView
{
    // Emits true when the name or phone number input gets locked
    private val inputLockedSubject = PublishSubject.create<Boolean>()
    // Emits the selected country code whenever the country changes
    private val countryCodeSubject = PublishSubject.create<CharSequence>()

    // Each call builds and shows a new dialog, and nothing here dismisses an earlier one.
    override fun showDialog(window: DialogSimpleWindow)
    {
        SimpleMessageDialog(this, window).show()
    }

    override fun clearPassCodeInput()
    {
        findViewById<AppCompatEditText>(R.id.passCodeInput).setText(null)
    }

    override fun clearPhoneNumInput()
    {
        findViewById<AppCompatEditText>(R.id.phoneNumInput).setText(null)
    }

    // Read from the field on each access, with nothing cached.
    override val name: String
        get() = findViewById<AppCompatEditText>(R.id.nameInput).text.toString()

    override fun setName(name: String?)
    {
        findViewById<AppCompatEditText>(R.id.nameInput).setText(name)
    }

    override fun setPassCodeInputEnabled(enabled: Boolean)
    {
        findViewById<AppCompatEditText>(R.id.passCodeInput).isEnabled = enabled
    }

    // textChanges emits the current text as soon as it is subscribed to, and then one value for
    // each edit.
    override fun observeNameChanges(): Observable<CharSequence>
    {
        return findViewById<AppCompatEditText>(R.id.nameInput).textChanges()
    }

    // Validity comes from the country picker, which checks the phone field registered in
    // attachPresenter, so this depends on that registration having happened.
    override fun isPhoneNumValid(): Boolean
    {
        return findViewById<CountryCodePicker>(R.id.countryCodeInput).isValidFullNumber()
    }

    // A PublishSubject replays nothing, so a subscriber sees only lock changes made after it
    // subscribes.
    override fun observeInputLocked(): Observable<Boolean>
    {
        return inputLockedSubject
    }

    // This stream does not emit the country already selected, only later changes from the picker's
    // listener.
    override fun getPhoneCountryCodeChanges(): Observable<CharSequence>
    {
        return countryCodeSubject
    }

    override val phoneNumber: String
        get() = findViewById<AppCompatEditText>(R.id.phoneNumInput).text.toString()

    override fun setPhoneNumber(phone: String?)
    {
        findViewById<AppCompatEditText>(R.id.phoneNumInput).setText(phone)
    }

    // Open so that subclasses can supply another phone text stream, and observePhoneChanges picks
    // up the override.
    open fun getPhoneNumChanges(): Observable<CharSequence>
    {
        return findViewById<AppCompatEditText>(R.id.phoneNumInput).textChanges()
    }

    // Emits on a country change or a phone edit. Because of textChanges, the phone stream fires
    // once on subscribe, while the country stream waits for an actual change.
    override fun observePhoneChanges(): Observable<CharSequence>
    {
        return Observable.merge(getPhoneCountryCodeChanges(), getPhoneNumChanges())
    }

    override val passCode: String
        get() = findViewById<AppCompatEditText>(R.id.passCodeInput).text.toString()

    // Shown through DeepLinkHandler rather than through a dialog owned by this activity.
    override fun showErrorMessage(errorMsg: String)
    {
        DeepLinkHandler.showMessage(errorMsg)
    }

    override fun observePassCodeChanges(): Observable<CharSequence>
    {
        return findViewById<AppCompatEditText>(R.id.passCodeInput).textChanges()
    }

    // Locked means disabled, so this tracks the last call to setPhoneNumInputEnabled.
    override fun isPhoneNumLocked(): Boolean
    {
        return !findViewById<AppCompatEditText>(R.id.phoneNumInput).isEnabled
    }

    override fun setCountryForPhoneCode(phoneCode: Int)
    {
        findViewById<CountryCodePicker>(R.id.countryCodeInput).setCountryForPhoneCode(phoneCode)
    }

    override fun setCountryCodeColor(color: Int)
    {
        findViewById<CountryCodePicker>(R.id.countryCodeInput).setContentColor(color)
    }

    // The picker's clickable flag and its enabled state both follow the same value.
    override fun setCountryCodeInputEnabled(enabled: Boolean)
    {
        findViewById<CountryCodePicker>(R.id.countryCodeInput).setCcpClickable(enabled)
        findViewById<CountryCodePicker>(R.id.countryCodeInput).isEnabled = enabled
    }

    override fun isNameLocked(): Boolean
    {
        return !findViewById<AppCompatEditText>(R.id.nameInput).isEnabled
    }

    override fun setPhoneNumInputEnabled(enabled: Boolean)
    {
        findViewById<AppCompatEditText>(R.id.phoneNumInput).isEnabled = enabled
        // Emits true when the field is disabled. Name and phone share this one stream, so a
        // subscriber cannot tell which field changed.
        inputLockedSubject.onNext(!enabled)
    }

    override fun setCertificationEnabled(enabled: Boolean)
    {
        // After this call the button's selected and enabled flags always match.
        findViewById<Button>(R.id.certificationBtn).apply {
            isSelected = enabled
            isEnabled = enabled
        }
    }

    override fun setNameInputEnabled(enabled: Boolean)
    {
        findViewById<AppCompatEditText>(R.id.nameInput).isEnabled = enabled
        // Feeds the same lock stream as setPhoneNumInputEnabled.
        inputLockedSubject.onNext(!enabled)
    }

    override fun setPassCodeLayoutVisibility(visibility: Int)
    {
        findViewById<ConstraintLayout>(R.id.passCodeLayout).visibility = visibility
        // Only when the layout becomes visible does the pass code field take focus and open the
        // keyboard. Hiding the layout leaves focus and the keyboard as they were.
        if (findViewById<ConstraintLayout>(R.id.passCodeLayout).visibility == View.VISIBLE) {
            findViewById<AppCompatEditText>(R.id.passCodeInput).requestFocus()
            KeyboardUtil.showKeyboardForView(findViewById<AppCompatEditText>(R.id.passCodeInput))
        }
    }

    override fun setChangePhoneNumVisibility(visibility: Int)
    {
        // The null check turns this into a no-op for layouts without changePhoneNumBtn;
        // attachPresenter handles the same button the same way.
        findViewById<TextView>(R.id.changePhoneNumBtn)?.visibility = visibility
    }

    override fun setPhoneNumLayoutVisibility(visibility: Int)
    {
        findViewById<ConstraintLayout>(R.id.phoneNumLayout).visibility = visibility
    }

    override fun setCertificationVisibility(visibility: Int)
    {
        findViewById<Button>(R.id.certificationBtn).visibility = visibility
    }

    override fun setPassCodeTime(time: String)
    {
        findViewById<TextView>(R.id.passCodeInputTimeTxt).text = time
    }

    override fun setSendPhoneNumVisibility(visibility: Int)
    {
        findViewById<TextView>(R.id.sendPhoneNumBtn).visibility = visibility
    }

    override fun setPassCodeTimeVisibility(visibility: Int)
    {
        findViewById<TextView>(R.id.passCodeInputTimeTxt).visibility = visibility
    }

    override val countryCode: String
        get() {
            return findViewById<CountryCodePicker>(R.id.countryCodeInput).selectedCountryCode
        }

    override fun setSendPhoneNumText(text: String)
    {
        findViewById<TextView>(R.id.sendPhoneNumBtn).text = text
    }

    override fun setCertificationText(text: String)
    {
        findViewById<Button>(R.id.certificationBtn).text = text
    }

    override fun hideKeyboard()
    {
        KeyboardUtil.hideKeyboard(this)
    }

    override fun attachPresenter(presenter: AbsUserAuthPresenter)
    {
        // The picker is the first widget touched here, so the log line records whether the layout
        // was inflated before this call.
        Logger2.log("init view: " + findViewById<CountryCodePicker>(R.id.countryCodeInput))
        findViewById<CountryCodePicker>(R.id.countryCodeInput).run {
            // Registering the phone field lets the picker validate that number, which
            // isPhoneNumValid relies on.
            registerCarrierNumberEditText(this@AbsUserAuthActivity.findViewById<AppCompatEditText>(R.id.phoneNumInput))
            // Reads the picker's code when the change happens and pushes it to countryCodeSubject,
            // which feeds getPhoneCountryCodeChanges and observePhoneChanges.
            setOnCountryChangeListener {
                countryCodeSubject.onNext(this@AbsUserAuthActivity.findViewById<CountryCodePicker>(R.id.countryCodeInput).selectedCountryCode)
            }
        }

        // The change and send buttons share the presenter's submit listener, and the change button
        // may be missing from the layout.
        findViewById<TextView>(R.id.changePhoneNumBtn)?.setOnClickListener(presenter.getSubmitClickListener())
        findViewById<TextView>(R.id.sendPhoneNumBtn).setOnClickListener(presenter.getSubmitClickListener())
        findViewById<Button>(R.id.certificationBtn).setOnClickListener(presenter.getCertificationClickListener())
    }
}
