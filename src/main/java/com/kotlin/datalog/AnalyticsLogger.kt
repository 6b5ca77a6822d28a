package com.kotlin.datalog

import app.analytics5.AmplitudeLogger
import com.amplitude.api.Amplitude
import com.kotlin.http.ApiServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Analytics values that are not events.
 */
object AnalyticsLogger : UserPropertySetter {
    /**
     * Each A/B testing group becomes one user property holding its "key: value" entries.
     */
    fun logAbTestGroups(groups: Map<String, List<String>>) =
        groups.entries.forEach { AmplitudeLogger.trackGroupArray(it) }

    /**
     * The signed-in member becomes the analytics user; its profile is then sent as user properties.
     */
    fun setUser(memberId: Long, onComplete: (() -> Unit)? = null) = setUserProperties(memberId, onComplete)

    fun clearUser() {
        Amplitude.getInstance().setUserId(null)
    }

    /**
     * Fetches the member's analytics profile and sends it as user properties; completion runs on the main thread once
     * the fetch has ended, whether it succeeded or not.
     */
    override fun setUserProperties(userId: Long?, completion: (() -> Unit)?) {
        userId?.let { AmplitudeLogger.updateAmplitudeUserId(it) }
        GlobalScope.launch(Dispatchers.IO) {
            val profile = runCatching { ApiServices.userService.getAmplitudeProfile() }.getOrNull()
            withContext(Dispatchers.Main) {
                if (profile?.isSucceeded == true) AmplitudeLogger.setUserProfile(profile.data)
                completion?.invoke()
            }
        }
    }
}
