/*
 * Backs the developer mode menu. navigateByMode turns a DebugPage choice into a Navigation event,
 * which the activity forwards to its navigator. The other actions clear member app review data,
 * toggle impression testing and send the current push token. impressionState starts from
 * ImpressionScanner.testEnabled when the view model is built, and afterwards only resetImpression
 * changes it.
 */
package com.kotlin.developermode.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.handle
import com.kotlin.impression.ImpressionScanner
import com.kotlin.member.data.repository.MemberRepository
import com.kotlin.model.MemberManager
import com.kotlin.firebase.PushTokenRegistrar
import com.kotlin.util.DeepLinkHandler
import app.debug.DebugPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.Logger
import app.state2.Navigation
import app.analytics3.NavigationEvent

class DeveloperModeViewModel(
    private val activityManager: DeveloperModeActivityManager,
    val memberRepository: MemberRepository
) : BaseViewModel() {
    /**
     * Declared as read-only LiveData but backed by a MutableLiveData, so resetImpression can push
     * new values into it.
     */
    private val impressionState: LiveData<Boolean> = MutableLiveData(ImpressionScanner.testEnabled)

    fun checkActivityState() {
        activityManager.isActivityReady()
    }

    fun getImpressionState(): LiveData<Boolean> = impressionState

    fun navigateByMode(modeType: DebugPage) {
        when (modeType) {
            DebugPage.NATIONALITY_SELECTION -> sendNavigation(Navigation(NavigationEvent.GO_NATIONALITY_SELECTION))
            DebugPage.WEB_VIEW -> {
                sendNavigation(Navigation(NavigationEvent.GO_DEVELOPER_MODE_WEB_VIEW))
            }

            DebugPage.REMOTE_CONFIG -> {
                sendNavigation(Navigation(NavigationEvent.GO_DEVELOPER_MODE_REMOTE_CONFIG))
            }

            DebugPage.DEVICE_INFO -> sendNavigation(Navigation(NavigationEvent.GO_DEVELOPER_MODE_DEVICE_INFO))
            DebugPage.CELL_TEST -> sendNavigation(Navigation(NavigationEvent.GO_DEVELOPER_MODE_CELL_TEST))
            DebugPage.CONCERN_SURVEY_WEB_VIEW -> {
                sendNavigation(Navigation(NavigationEvent.GO_DEVELOPER_MODE_CONCERN_SURVEY_WEB_VIEW))
            }
            else -> Unit
        }
    }

    fun clearWelveVik() = launch {
        // putMemberAppReview(false) runs on Dispatchers.IO. The block passed to handle then shows
        // the toast and refreshes MemberManager's member data.
        handle(async(Dispatchers.IO) { memberRepository.putMemberAppReview(false) }) {
            sendToastMessage("영수증 인증 데이터 삭제 완료")
            MemberManager.refreshMemberData()
        }
    }

    fun resetImpression() {
        // Toggle first and then read the flag back, so the LiveData holds the new state rather
        // than the old one.
        ImpressionScanner.toggleTestEnabled()
        impressionState.updateValue(ImpressionScanner.testEnabled)
    }

    fun fetchFcmToken() {
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener {
                // When the task fails, only the error is logged, and no token is sent or printed.
                if (!it.isSuccessful) {
                    Logger.error("Fetching FCM registration token failed", it.exception)
                    return@addOnCompleteListener
                }
                val token = it.result
                PushTokenRegistrar.sendPushToken(token)
                Logger.debug("Current FCM Token is : $token")
            }
    }
}
