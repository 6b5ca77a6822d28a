/*
 * Fetches config and member info in parallel, each retried up to three times, and turns the pair
 * into one startup outcome. Results reach the activity in two ways: a SplashResult through
 * updateState, or a PendingAction dialog event through sendDialog. Force update and server
 * inspection post no result, so the splash stays open behind their dialogs.
 */
package com.kotlin.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.state2.PendingAction
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.retryIO
import com.kotlin.enumeration.AppUpdateStatus
import com.kotlin.member.data.repository.MemberRepository
import com.kotlin.model.ConfigModel
import com.kotlin.model.Resource
import com.kotlin.model.ResponseModel
import com.kotlin.model.member.MemberInfo
import com.kotlin.util.AuthTokenStore
import com.kotlin.util.UserSessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SplashViewModel(
    private val memberRepository: MemberRepository
) : BaseViewModel() {

    private val updateState: LiveData<SplashResult> = MutableLiveData<SplashResult>()

    fun checkUpdateStateAndGetMe() = launch {
        // Its own SupervisorJob detaches the request from the launching scope, so a failure comes
        // out only at await and is caught below.
        val configTry = async(Dispatchers.IO + SupervisorJob()) {
            retryIO(times = 3) { memberRepository.fetchConfig() }
        }

        val meTry = async(Dispatchers.IO + SupervisorJob()) {
            retryIO(times = 3) { memberRepository.fetchMemberInfo() }
        }

        // Any failure while awaiting either request is treated as missing data
        val (configResponse, memberMeResponse) = try {
            // If the config await throws, the member result is never awaited and both become null.
            configTry.await() to meTry.await()
        } catch (e: Throwable) {
            null to null
        }

        if (configResponse == null || memberMeResponse == null) {
            updateState.updateValue(SplashResult.FAIL)
        } else if (configResponse.isSucceeded && memberMeResponse.isSucceeded) {
            handleConfigResult(configResponse, memberMeResponse.data)
        } else {
            AuthTokenStore.clearToken()
            updateState.updateValue(SplashResult.SUCCESS)
        }
    }

    private fun handleConfigResult(configResponse: ResponseModel<ConfigModel>, memberInfo: MemberInfo) {
        when {
            // Force update is checked before server inspection, so a config with both shows only
            // the update dialog.
            configResponse.data.updateStatus == AppUpdateStatus.FORCE_UPDATE -> {
                sendDialog(PendingAction(UpdateType.FORCE_UPDATE))
            }

            configResponse.isServerChecking() -> {
                val serverInspectionMessage = configResponse.reason
                    ?: Resource.getString(R.string.server_on_inspecting)
                sendDialog(PendingAction(UpdateType.SERVER_CHECK, serverInspectionMessage))
            }

            else -> {
                // The login happens before the soft-update check, so the user is already logged in
                // while that dialog is open.
                UserSessionManager.doOnUserLogIn(memberInfo)

                if (configResponse.data.updateStatus == AppUpdateStatus.SOFT_UPDATE) {
                    sendDialog(PendingAction(UpdateType.SOFT_UPDATE))
                } else {
                    updateState.updateValue(SplashResult.SUCCESS)
                }
            }
        }
    }

    fun getUpdateState(): LiveData<SplashResult> = updateState
}
