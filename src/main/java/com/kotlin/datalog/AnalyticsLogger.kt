package com.kotlin.datalog

import app.analytics5.AmplitudeLogger
import com.kotlin.base.coroutine.getExceptionHandler
import com.kotlin.base.coroutine.handle
import com.kotlin.http.ApiServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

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
     * The member's id and the profile the server keeps for analytics become Amplitude's user id and user
     * properties. completion runs after the fetch, whether or not it succeeded.
     */
    override fun setUserProperties(userId: Long?, completion: (() -> Unit)?) {
        AmplitudeLogger.updateAmplitudeUserId(userId)
        CoroutineScope(Dispatchers.Main.immediate + SupervisorJob() + getExceptionHandler()).launch {
            val profile = async(Dispatchers.IO) { ApiServices.userService.getAmplitudeProfile() }
            handle(profile) { AmplitudeLogger.setUserProfile(it.data) }
            completion?.invoke()
        }
    }
}
