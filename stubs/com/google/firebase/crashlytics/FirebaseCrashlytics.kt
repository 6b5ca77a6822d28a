// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by the registry): keeps the
// user id and custom keys and writes each recorded exception to the log with them; nothing is sent.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private var userId: String? = null
    private val customKeys = LinkedHashMap<String, String?>()

    fun recordException(throwable: Throwable) {
        Log.w("Crashlytics", "non-fatal, user $userId, keys $customKeys", throwable)
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCustomKey(key: String, value: String?) {
        customKeys[key] = value
    }

    companion object {
        private val crashlytics by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = crashlytics
    }
}
