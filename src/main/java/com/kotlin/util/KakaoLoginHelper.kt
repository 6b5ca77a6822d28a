/*
 * Runs Kakao login and signup for a screen and hands the results back through two replaceable
 * callbacks. login uses the KakaoTalk app when it is available and the account login otherwise,
 * then fetches the user profile. Only a user with a non-blank email reaches successCallback, and
 * every failure goes to errorCallback as a string resource id. The lifecycle hooks tie the helper
 * to its host screen: onDestroy clears tokenStore, and signOut logs out through the companion.
 */
package com.kotlin.util

import android.content.Context
import android.content.Intent
import com.valravo.sister.R
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User
import io.reactivex.disposables.CompositeDisposable
import app.category.ActivityLifecycleHandler
import logging.Logger2

class KakaoLoginHelper(private val appContext: Context,
                       onErrorCallback: (Int) -> Unit = DefaultErrorCallback,
                       onSuccessCallback: (User, OAuthToken) -> Unit = DefaultSuccessCallback) : ActivityLifecycleHandler {

    companion object SessionHelper {
        /**
         * Ends the SDK session; LogoutCallback ignores the result.
         */
        fun logout() {
            UserApiClient.instance.logout(LogoutCallback)
        }

        private object LogoutCallback: (Throwable?) -> Unit {
            override fun invoke(p1: Throwable?) {

            }
        }
    }

    /**
     * This is a public var so the host can swap the handler after construction; it receives a
     * string resource id, not a message.
     */
    var errorCallback: (Int) -> Unit = onErrorCallback
    var successCallback: (User, OAuthToken) -> Unit = onSuccessCallback
    /**
     * Cleared in onDestroy, so anything added here lives until the screen is destroyed.
     */
    val tokenStore: CompositeDisposable = CompositeDisposable()

    private val signupErrorHandler: (Throwable?) -> Unit = SignupErrorCallback

    override fun onCreate() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun signOut() {
        logout()
    }

    override fun onDestroy() {
        tokenStore.clear()
    }

    fun login() {
        // Both login paths share this callback; token and error are nullable, and when both are
        // null nothing happens.
        val loginCallback = { token: OAuthToken?, error: Throwable? ->
            if (error != null) {
                AppUtil.reportException(error)
                AppUtil.reportException(Exception("Kakao Login Error: ${error.message} ${error.message}"))
                errorCallback.invoke(R.string.kakao_session_closed_error)
            } else if (token != null) {
                //로그인 성공부분
                UserApiClient.instance.me { user, error ->
                    if (error != null) {
                        Logger2.d("사용자 정보 요청 실패", error)
                        errorCallback.invoke(R.string.kakao_session_closed_error)
                    } else if (user != null) {
                        Logger2.e("사용자 정보 요청 성공" +
                                "\n회원번호: ${user.id}" +
                                "\n이메일: ${user.kakaoAccount?.email}" +
                                "\n닉네임: ${user.kakaoAccount?.profile?.nickname}" +
                                "\n프로필사진: ${user.kakaoAccount?.profile?.thumbnailImageUrl}")

                        // An account without an email is unlinked and rejected;
                        // emailNeedsAgreement true means the user withheld email consent, so the
                        // user is asked to agree rather than to link an email.
                        if (user.kakaoAccount?.email.isNullOrBlank()) {
                            //이메일이 없는 경우
                            UserApiClient.instance.unlink() {}

                            val messageRes = if (user.kakaoAccount?.emailNeedsAgreement == true) R.string.email_is_essential
                                             else R.string.please_link_kakao_email
                            errorCallback.invoke(messageRes)
                        } else {
                            successCallback.invoke(user, token)
                        }
                    }
                }
            }
        }

        UserApiClient.instance.run {
            if (isKakaoTalkLoginAvailable(appContext)) {
                loginWithKakaoTalk(appContext, callback = loginCallback)
            } else {
                loginWithKakaoAccount(appContext, callback = loginCallback)
            }
        }
    }

    fun signup() {
        // The property map is empty; failures are only reported, and no callback reaches the
        // caller.
        UserApiClient.instance.signup(LinkedHashMap(), signupErrorHandler)
    }

    private object SignupErrorCallback: (Throwable?) -> Unit {
        override fun invoke(error: Throwable?) {
            if (error != null) {
                AppUtil.reportException(Exception("kakao signup error " + error.message))
            }
        }
    }

    /**
     * These default no-op handlers let a helper built without callbacks still run login.
     */
    private object DefaultErrorCallback: (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }

    private object DefaultSuccessCallback: (User, OAuthToken) -> Unit {
        override fun invoke(p1: User, p2: OAuthToken) {}
    }
}
