/*
 * Runs the phone-verification step of sign-up. requestPhoneVerification asks the repository for a
 * code and then sets verificationSent. updateSignUpInfo copies the form fields into signUpParam
 * and records whether the form may be submitted. clickUserAuthBtn sends the entered code on the IO
 * dispatcher, then logs and navigates to profile setting. signUpParam must be assigned and filled
 * before canSubmit turns true, because the click path reads it through non-null assertions.
 */
package com.kotlin.member.viewmodel

import app.analytics5.AmplitudeLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.awaitThen
import com.kotlin.localmodel.EmailSignUpParam
import com.kotlin.member.data.repository.MemberRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.state2.Navigation
import app.analytics3.NavigationEvent
import app.analytics2.EventLogger
import app.phone.verification.PhoneVerificationRequest

class UserAuthViewModel(val repository: MemberRepository) : BaseViewModel() {
    private val verificationSent: MutableLiveData<Boolean> = MutableLiveData(false)
    val verificationSentLiveData: LiveData<Boolean>
        get() = verificationSent

    /**
     * Null until assigned from outside; updateSignUpInfo only writes into it when it is non-null.
     */
    var signUpParam: EmailSignUpParam? = null
    private val canSubmit: MutableLiveData<Boolean> = MutableLiveData(false)
    val canSubmitLiveData: LiveData<Boolean>
        get() = canSubmit

    fun clickUserAuthBtn() = launch {
        // Comparing with true treats a null LiveData value as false, so nothing runs until
        // updateSignUpInfo reports valid input.
        if (canSubmitLiveData.value == true) {
            async(Dispatchers.IO) {
                val phone = signUpParam!!.countryCode!!
                val phoneNum = signUpParam!!.phoneNum!!
                val passCode = signUpParam!!.passCode!!
                repository.verifyPhone(
                    PhoneVerificationRequest(
                        phoneCountryCode = phone,
                        phoneNational = phoneNum,
                        phoneVerificationCode = passCode
                    )
                )
            }.awaitThen {
                AmplitudeLogger.trackPhoneAuthSuccess()
                EventLogger.logPhoneAuth()
                
                // The navigation payload is a Pair whose second element is null.
                sendNavigation(
                    Navigation(
                        NavigationEvent.GO_USER_PROFILE_SETTING,
                        signUpParam to null
                    )
                )
            }
        }
    }

    fun requestPhoneVerification(countryCode: String, phoneNum: String) =
        launch {
            async(Dispatchers.IO) {
                repository.requestPhoneVerificationCode(
                    PhoneVerificationRequest(
                        phoneCountryCode = countryCode,
                        phoneNational = phoneNum
                    )
                )
            }.awaitThen {
                // Observers see true only after the code request has been awaited.
                verificationSent.value = true
            }
        }

    fun updateSignUpInfo(
        userName: String,
        countryCode: String,
        phoneNum: String,
        passCode: String,
        isValid: Boolean
    ) {
        signUpParam?.apply {
            this.userName = userName
            this.countryCode = countryCode
            this.phoneNum = phoneNum
            this.passCode = passCode
        }
        // This is set even when signUpParam is null, because it sits outside the apply block.
        canSubmit.value = isValid
    }

}
