/*
 * Maps member events from the profile-setting screen to Firebase analytics. Screen entry, join
 * success and terms acceptance each send one event, and other event types are dropped.
 */
package com.kotlin.profile.ui.activity

import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseTracker
import app.analytics3.MemberEvent
import com.kotlin.enumeration.AuthType
import com.kotlin.util.DataStore

class FirebaseDelegate {
    fun handleEvent(eventType: MemberEvent, data: Any?) {
        when (eventType) {
            // 프로필 설정 화면 진입 이벤트
            MemberEvent.ENTER_PROFILE_SETTING_SCREEN -> {
                trackEnterScreen()
            }

            // 회원가입 성공 이벤트
            MemberEvent.JOIN_SUCCESS -> {
                // data must be the AuthType used to join; anything else, including null, makes the
                // cast throw.
                trackJoinSuccess(data as AuthType)
            }

            MemberEvent.ACCEPT_THE_TERMS -> {
                trackAcceptTerms()
            }

            else -> {

            }
        }
    }

    private fun trackAcceptTerms() {
        AnalyticsEvents.logButtonClick(
            "LOGIN_JOIN",
            "JOIN_AGREE"
        )
    }

    private fun trackEnterScreen() {
        FirebaseTracker.newEvent("screen_profile_setting")
            .putBoolean(
                "v1_member",
                DataStore.get<Boolean>(DataStore.DataKey.IS_V1_MEMBER) ?: false
            ).send()
    }

    private fun trackJoinSuccess(data: AuthType) {
        AnalyticsEvents.logJoinSuccess(data)
    }
}
