package com.kotlin.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.base.ViewEventSink
import com.kotlin.enumeration.Gender
import signup.SignUpField

class GenderViewModel(delegateInterface: ViewEventSink, profileSettingViewModelInterface: ProfileSettingActions) {
    private val delegate = delegateInterface
    private val profileSettingViewModel = profileSettingViewModelInterface
    private val gender = MutableLiveData<Gender?>()

    /**
     * The gender starts null, so this is false until setGender has run.
     */
    fun hasGender() : Boolean = getGender().value!=null
    /**
     * Storing a choice always also advances past the GENDER step.
     */
    fun setGender(gender: Gender) {
        this.gender.value = gender
        profileSettingViewModel.moveToNextStep(SignUpField.GENDER)
    }

    fun setSkipped(isSkipped : Boolean) = profileSettingViewModel.onFocusChanged(isSkipped, SignUpField.GENDER)
    fun getGender() : LiveData<Gender?> = gender


    // Members under the names the profile setting binding (ProfileSettingBinding2, Java) calls.

    fun onGenderClick(gender: Gender) = setGender(gender)

    /** Reports the input's focus to the screen ([setSkipped] does exactly that). */
    fun onFocusChanged(hasFocus: Boolean) = setSkipped(hasFocus)
}
