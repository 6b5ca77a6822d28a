/*
 * Tracks the chosen nationality as a Locale, starting at Locale.JAPAN, along with flags for
 * whether the user picked it and whether the input is enabled. Each selection hands a pending
 * action to the delegate, stores the Locale and advances past the NATIONALITY step.
 */
package com.kotlin.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.state2.PendingAction
import com.kotlin.base.ViewEventSink
import signup.SignUpField
import signup.TermsItem
import java.util.Locale

class NationalityViewModel(delegateInterface : ViewEventSink, profileSettingViewModelInterface : ProfileSettingActions) {
    private val delegate = delegateInterface
    private val profileSettingViewModel = profileSettingViewModelInterface
    private val nationality = MutableLiveData<Locale>(Locale.JAPAN)
    private var userSelected = false
    private var enabled = true

    private fun setNationality(nationalityParam: Locale) {
        nationality.value = nationalityParam
        profileSettingViewModel.moveToNextStep(SignUpField.NATIONALITY)
    }

    /**
     * The value is never null, since it starts non-null and only non-null Locales are stored. A
     * Locale with no country, such as Locale.JAPANESE, has an empty displayCountry and yields
     * false.
     */
    fun hasNationality() : Boolean = !getNationality().value!!.displayCountry.isNullOrBlank()

    fun onNationalitySelected(nationality : Locale, isUserSelected : Boolean) {
        // The flag only turns on here. A non-user selection leaves an earlier true in place, and
        // only setUserSelected can clear it.
        if(isUserSelected)
            userSelected = true
        delegate.setDialogResult(PendingAction(TermsItem.NATIONALITY))
        setNationality(nationality)
    }

    fun getNationality() : LiveData<Locale> = nationality

    fun isUserSelected() : Boolean = userSelected

    fun isEnabled() : Boolean = enabled

    fun setSkipped(isSkipped : Boolean) = profileSettingViewModel.onFocusChanged(isSkipped, SignUpField.NATIONALITY)

    fun setUserSelected(selected : Boolean) {
        userSelected = selected
    }

    fun setEnabled(enabledVal : Boolean) {
        enabled = enabledVal
    }

    // Members under the names the profile setting binding (ProfileSettingBinding2, Java) reads.

    fun getLocale(): LiveData<Locale> = getNationality()

    /** Reports the input's focus to the screen ([setSkipped] does exactly that). */
    fun onFocusChanged(hasFocus: Boolean) = setSkipped(hasFocus)
}
