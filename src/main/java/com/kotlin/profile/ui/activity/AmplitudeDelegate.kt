/*
 * Turns user-action events from the profile-setting screen into Amplitude logging calls.
 * handleEvent picks a private tracker by event type and casts the untyped data to what that
 * tracker needs. Terms agreement and sign-up completion both go through trackSignUpAndLogin with
 * different event constants, while render and input-focus events use their own logger methods.
 */
package com.kotlin.profile.ui.activity

import app.analytics3.UserActionEvent
import app.analytics5.AmplitudeEvent
import app.analytics5.AmplitudeLogger
import login.model.SignUpRequest2 as SignUpAndLogin
import ui.profile.ProfileSettingFocusAmplitudeModel

class AmplitudeDelegate {
    /**
     * The casts are not checked against the event, so null or wrongly typed data for the sign-up
     * or focus events throws. Any other event type is ignored.
     */
    fun handleEvent(eventType: UserActionEvent, data: Any?) {
        when (eventType) {

            // 약관 동의 완료 이벤트
            UserActionEvent.SUCCESS_SIGN_UP_WITH_TERMS ->{
                trackAgreeTerms(data as SignUpAndLogin)
            }

            // 회원가입 또는 로그인 완료 이벤트
            UserActionEvent.COMPLETE_SIGN_UP -> {
                trackCompleteSignUp(data as SignUpAndLogin)
            }

            UserActionEvent.RENDER_PROFILE_SETTING -> {
                trackRenderProfileSetting()
            }

            UserActionEvent.FOCUS_PROFILE_SETTING_INPUT -> {
                trackFocusInput(data as ProfileSettingFocusAmplitudeModel)
            }

            else -> {

            }
        }
     }

    private fun trackAgreeTerms(data: SignUpAndLogin) {
        AmplitudeLogger.trackSignUpAndLogin(
            AmplitudeEvent.agree_terms, data
        )
    }

    private fun trackCompleteSignUp(data: SignUpAndLogin) {
        AmplitudeLogger.trackSignUpAndLogin(
            AmplitudeEvent.complete_sign_up, data
        )
    }

    private fun trackRenderProfileSetting() {
        AmplitudeLogger.trackRenderJoinViewTest()
    }

    private fun trackFocusInput(data: ProfileSettingFocusAmplitudeModel) {
        AmplitudeLogger.trackFocusInputJoinView(data)
    }

}
