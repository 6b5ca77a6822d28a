// Stand-in for the Kakao SDK's user API client (com.kakao.sdk:v2-user, not served by the registry). No Kakao sign-in
// service is reached: KakaoTalk login is never available, account login and the user lookups answer with an error,
// and logout, unlink and signup succeed with nothing to undo.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User

class UserApiClient private constructor() {
    private val unavailable get() = IllegalStateException("Kakao login is not available")

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, unavailable)
    }

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, unavailable)
    }

    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        callback(null, unavailable)
    }

    fun logout(callback: (error: Throwable?) -> Unit) {
        callback(null)
    }

    fun unlink(callback: (error: Throwable?) -> Unit) {
        callback(null)
    }

    fun signup(properties: Map<String, String>? = null, callback: (error: Throwable?) -> Unit) {
        callback(null)
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
