/*
 * Runs the profile sign-up steps as coroutines in the supplied context and reports loading,
 * analytics, navigation and screen finishing back through ProfileSettingViewModel. The main path
 * is signUpAndPutMarketingParams: it signs up on the IO dispatcher, then sends events, stores the
 * country, picks the next screen and finishes the sign-up activity. Finally it starts a separate
 * coroutine that fetches a profile for Japan analytics. Calls that use MemberManager.user.id
 * expect a user to be set already, so they follow a completed login. Loading is switched on before
 * the awaited work and off after it returns.
 */
package com.kotlin.profile.viewmodel

import app.analytics2.JapanAnalytics
import app.analytics2.RemoteConfigStore
import app.analytics3.ConversionEvent
import app.analytics3.MemberEvent
import app.analytics3.NavigationEvent
import app.analytics3.UserActionEvent
import app.state2.AmplitudeEvent
import app.state2.BrazeEvent
import app.state2.FirebaseEvent
import app.state2.Navigation
import com.kotlin.base.coroutine.awaitThen
import com.kotlin.base.coroutine.getExceptionHandler
import com.kotlin.base.coroutine.handle
import com.kotlin.base.coroutine.retryIO
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.AuthType
import com.kotlin.enumeration.CodeType
import com.kotlin.facebook.FacebookTracker
import com.kotlin.http.ApiServices
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.model.MemberManager
import com.kotlin.model.MemberProfileRequest
import com.kotlin.model.SignUpRequest
import com.kotlin.model.member.MemberCountryRequest
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.profile.data.repository.ProfileSettingRepository
import com.kotlin.profile.usecase.PutMemberConsentSilentUseCase
import com.kotlin.util.CodeRepository
import logging.Logger2
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class JapanSignUpDelegate(override val coroutineContext: CoroutineContext,
                          private val delegateInterface: ProfileSettingViewModel,
                          private val repository: ProfileSettingRepository): CoroutineScope {

    /**
     * Forwards all three arguments unchanged to SignUpRequest.newInstance, including a null param
     * or consent.
     */
    fun createSignUpRequest(param: BaseSignUpParam?,
                            memberProfileRequest: MemberProfileRequest,
                            request: MemberMarketingConsentRequest?) : SignUpRequest {
        return SignUpRequest.newInstance(param,
            memberProfileRequest,
            request)
    }

    fun putMember(memberProfileRequest: MemberProfileRequest) = launch {
        delegateInterface.setLoading3(true)
        async(Dispatchers.IO) {
            repository.putUserProfile(MemberManager.user.id, memberProfileRequest)
        }.awaitThen {
            // The sign-up profile activity is finished only from the block passed to awaitThen,
            // after the profile update returns.
            delegateInterface.sendFinishAffinity(ActivityType.SIGN_UP_PROFILE)
        }
        // Runs after awaitThen returns, so the spinner stays visible for the whole request.
        delegateInterface.setLoading3(false)
    }

    internal fun hasInstallFunnel() : Boolean {
        // True when at least one install-funnel code is registered. An empty code list gives
        // false.
        return CodeRepository.getCodesByType(CodeType.INSTALL_FUNNEL).any()
    }

    fun putMemberCountry(country: String)= launch {
        Logger2.log("request api: $country")
        // The result is never awaited, but the launched job still finishes only after this child
        // completes.
        async(Dispatchers.IO) {
            repository.putUserCountry(MemberManager.user.id, MemberCountryRequest(country, false))
        }
    }

    fun putMemberMarketingConsent(request: MemberMarketingConsentRequest?) = launch {
        // A null request or one without values sends nothing.
        if (request == null || !request.hasValue()) return@launch
        val member = MemberManager.safeGetUser()
        // Runs only when safeGetUser returns a member, so there is no call without a logged-in
        // user.
        member?.let { PutMemberConsentSilentUseCase(it.id, request) }
    }

    fun signUpAndPutMarketingParams(
            signUpRequest: SignUpRequest,
            nationality: Locale) = launch {
        delegateInterface.setLoading3(true)
        val signUp = async(Dispatchers.IO) {
            repository.signUpAndDoOnUserLogin(signUpRequest)
        }

        signUp.awaitThen { model ->
            if (model.isSucceeded && signUpRequest.authType == AuthType.SNS_KAKAO) {
                delegateInterface.emitComplete()
            }

            delegateInterface.sendFirebase(FirebaseEvent(type = MemberEvent.JOIN_SUCCESS, data =  signUpRequest.authType))
            delegateInterface.sendAmplitude(AmplitudeEvent(type = UserActionEvent.COMPLETE_SIGN_UP, data = signUpRequest.getAmplitudeService().toSignUpInfo()))
            delegateInterface.sendBraze(BrazeEvent(type = ConversionEvent.COMPLETE_SIGN_UP))

            // This launches its own coroutine in this scope and is not awaited here.
            putMemberCountry(nationality.country)

            // For example, with install-funnel codes present and passInstallFunnel false, the user
            // goes to the marketing funnel. If either condition fails, the user goes to the
            // concern survey.
            if (hasInstallFunnel() && !RemoteConfigStore.passInstallFunnel)
                delegateInterface.sendNavigation(Navigation(type = NavigationEvent.GO_MARKETING_FUNNEL))
            else delegateInterface.sendNavigation(Navigation(type = NavigationEvent.GO_CONCERN_SURVEY_PROCESS))
            delegateInterface.sendFinishAffinity(ActivityType.SIGN_UP_PROFILE)

            // Separate scope, not tied to this delegate's context
            CoroutineScope(Dispatchers.Main.immediate.plus(SupervisorJob()).plus(getExceptionHandler())).launch {
                // retryIO repeats the profile fetch, and the SupervisorJob keeps a failure here
                // from cancelling sibling work in that scope.
                val getProfile = async(Dispatchers.IO) {
                    retryIO { ApiServices.userService.getAmplitudeProfile() }
                }
                getProfile.awaitThen { data ->
                    JapanAnalytics.logSignUp(data = data.data, signUpRequest = signUpRequest)
                    FacebookTracker.logCustomEvent("fb_mobile_complete_registration")
                }
            }
        }

        // Cleared after the sign-up block returns. The detached profile coroutine may still be
        // running.
        delegateInterface.setLoading3(false)
    }
}
