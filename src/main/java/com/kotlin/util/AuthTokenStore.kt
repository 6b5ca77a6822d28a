/*
 * Caches the auth token in memory and mirrors it in PrefsStore under "AUTH_TOKEN". getToken
 * reloads from prefs on every call while the cached value is blank.
 */
package com.kotlin.util

object AuthTokenStore {
    private var authToken: String = ""

    fun clearToken() {
        authToken = ""
        PrefsStore.remove2("AUTH_TOKEN")
    }

    fun getToken(): String {
        if (authToken.isBlank()) {
            authToken = PrefsStore.getString2("AUTH_TOKEN", "") ?: ""
        }
        return authToken
    }

    fun setToken(newToken: String?) {
        authToken = newToken ?: ""
        PrefsStore.putString2("AUTH_TOKEN", newToken ?: "")
    }
}
