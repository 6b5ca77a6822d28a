/*
 * Holds the birth-year text and its input-box state for the profile setting screen, and reports
 * progress to ProfileSettingActions. Text arrives through onTextChanged or onTextEdited. Both
 * store it, ask the parent to recompute whether it can proceed, and set CORRECT or ERROR from
 * isValid, and valid input also advances past BIRTH_YEAR. The binding-facing members at the end
 * only forward to the older names.
 */
package com.kotlin.profile.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.state2.PendingAction
import com.kotlin.base.ViewEventSink
import com.kotlin.interfaces.InputBoxView
import com.kotlin.util.DateFormats
import signup.SignUpField
import signup.TermsItem

class BirthYearViewModel(delegateInterface : ViewEventSink, profileSettingViewModelInterface : ProfileSettingActions) {

    private val delegate = delegateInterface
    private val profileSettingViewModel = profileSettingViewModelInterface
    private val birthYear = MutableLiveData<String>()
    private val inputState = MutableLiveData(InputBoxView.InputBoxState.NORMAL)

    private fun updateBirthYear(birthYearParam : String) {
        birthYear.value = birthYearParam
        profileSettingViewModel.moveToNextStep(SignUpField.BIRTH_YEAR)
    }

    fun setSkipped(isSkipped : Boolean) = profileSettingViewModel.onFocusChanged(isSkipped, SignUpField.BIRTH_YEAR)
    fun isValid() : Boolean {
        // Null text counts as invalid. The checks short-circuit, so toInt only ever sees four
        // digits: "1990" reaches isValidBirthYear, while "19a0" or "199" stop early without a
        // parse error.
        val inputYear = birthYear.value ?: return false
        return inputYear.length==4 && TextUtils.isDigitsOnly(inputYear) &&
                DateFormats.isValidBirthYear(inputYear.toInt())
    }

    fun clear() {
        delegate.setProgressVisible(true)
        // Only the text is emptied, and inputState keeps its last value until the next text event.
        birthYear.value = ""
    }

    fun goBack(){
        profileSettingViewModel.requestStep(SignUpField.BIRTH_YEAR)
    }

    fun submit(birthYear : String) {
        // The pending action goes to the delegate before the text is stored and the step advances,
        // and the text is not checked with isValid here.
        delegate.setDialogResult(PendingAction(TermsItem.BIRTH_YEAR))
        updateBirthYear(birthYear)
    }

    fun getBirthYear() : LiveData<String> = birthYear

    fun getInputState() : LiveData<InputBoxView.InputBoxState> = inputState

    fun onTextChanged(text : String) {
        birthYear.value = text
        profileSettingViewModel.updateCanProceed()
        if(isValid()){
            inputState.value = InputBoxView.InputBoxState.CORRECT
            profileSettingViewModel.moveToNextStep(SignUpField.BIRTH_YEAR)
        }
        else{
            inputState.value = InputBoxView.InputBoxState.ERROR
        }
    }

    fun onTextEdited(text : String) {
        birthYear.value = text
        profileSettingViewModel.updateCanProceed()
        // Unlike onTextChanged, lengths other than four show NORMAL, so a partly typed year such
        // as "19" is not shown as an error.
        if(text.length!=4){
            inputState.value = InputBoxView.InputBoxState.NORMAL
        }
        else{
            if(isValid()){
                inputState.value = InputBoxView.InputBoxState.CORRECT
                profileSettingViewModel.moveToNextStep(SignUpField.BIRTH_YEAR)
            }
            else{
                inputState.value = InputBoxView.InputBoxState.ERROR
            }
        }
    }


    // Members under the names the profile setting binding (ProfileSettingBinding2, Java) calls.

    /** Reports the input's focus to the screen ([setSkipped] does exactly that). */
    fun onFocusChanged(hasFocus: Boolean) = setSkipped(hasFocus)

    fun onClearClick() = clear()

    fun onEditorEnterAction(text: String) = submit(text)

    /** Tapping the input asks for the birth-year step. */
    fun onInputClick() = profileSettingViewModel.requestStep(SignUpField.BIRTH_YEAR)
}
