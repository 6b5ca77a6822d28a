package com.kotlin.datalog

import app.analytics5.AmplitudeLogger

/**
 * Analytics values that are not events.
 */
object AnalyticsLogger {
    /**
     * Each A/B testing group becomes one user property holding its "key: value" entries.
     */
    fun logAbTestGroups(groups: Map<String, List<String>>) =
        groups.entries.forEach { AmplitudeLogger.trackGroupArray(it) }
}
