/*
 * Applies the side effects of user login, logout and first app open across token storage, member
 * state, analytics, crash reporting and social logins. doOnUserLogIn stores the token and member
 * info synchronously. It then runs category refresh, tracker updates, the emulator check, push
 * token fetch and toggle refresh on a GlobalScope IO coroutine that is not bound to any lifecycle.
 * logOut reverses the stored session state and signs out of each social login helper.
 */
package com.kotlin.util

import app.analytics2.CrashReporter
import app.analytics2.FirebaseTracker
import com.valravo.sister.App
import com.kotlin.datalog.AnalyticsLogger
import com.kotlin.enumeration.FbUserProperty
import com.kotlin.enumeration.PrefType
import com.kotlin.extension.subscribeSuccess
import com.kotlin.firebase.PushTokenRegistrar
import com.kotlin.http.ApiServices
import com.kotlin.model.MemberManager
import com.kotlin.model.PushInfoRequest
import com.kotlin.model.member.MemberInfo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import app.toggle.FeatureToggleRefresher

class UserSessionManager {
    companion object {
        fun doOnUserLogIn(info: MemberInfo?, completeUserPropertyUpdateCallback: (() -> Unit)? = null) {
            // A null info skips everything, including the callback.
            info?.run {
                // A null or blank token leaves the stored token unchanged, so a login response
                // without one keeps the previous token.
                if (!this.authToken.isNullOrBlank()) {
                    AuthTokenStore.setToken(info.authToken)
                }

                // Member info is set before the coroutine is launched; the background steps then
                // run in the order listed, and the callback is only forwarded to
                // AnalyticsLogger.setUser.
                MemberManager.setMemberInfo(info)
                GlobalScope.launch(Dispatchers.IO) {
                    CommunityCategoryLoader.refreshCategories()

                    AppsFlyerTracker.setCustomerId(info.member.id.toString())
                    AnalyticsLogger.setUser(info.member.id, completeUserPropertyUpdateCallback)
                    CrashReporter.setUser(info.member)
                    FirebaseTracker.setUserProperty(FbUserProperty.level, info.member.level.toString())
                    EmulatorChecker.checkEmulatorApps()
                    PushTokenRegistrar.fetchToken()
                    FeatureToggleRefresher.refreshTreatmentMenuToggle()
                }
            }
        }

        @Suppress("MemberVisibilityCanBePrivate")
        fun logOut() {
            PrefsStore.removeByType(PrefType.MARKETING_FUNNEL)

            AuthTokenStore.clearToken()
            AnalyticsLogger.clearUser()
            MemberManager.setMemberInfo(null)
            KakaoLoginHelper.logout()
            FacebookLoginHelper.logOut()
            LineLoginHandler.logout()
        }

        //todo 유저 세션 관리를 이것을 관리하는 클래스를 따로 만들기(Module로 만들어두기.)
        fun logFirstOpen() {
            val permissionChecker = PermissionChecker(App.instance)
            if (permissionChecker.hasRequiredPermissions()) {
                // The flag is written before the request, so later calls return early even if this
                // request fails. Without the required permissions nothing is written, and a later
                // call tries again.
                if (PrefsStore.getBoolean("FIRST_OPEN_INFO_SENT_TO_SERVER", false)) {
                    return
                }

                PrefsStore.putBoolean("FIRST_OPEN_INFO_SENT_TO_SERVER", true)
                ApiServices.userService.registerInstalledDevice(
                    PushInfoRequest(null)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).subscribeSuccess {
                        Logger2.debug("success")
                    }
            }
        }
    }
}
