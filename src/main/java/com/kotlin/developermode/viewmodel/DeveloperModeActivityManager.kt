/*
 * Lets DeveloperModeViewModel ask whether its host activity is ready.
 */
package com.kotlin.developermode.viewmodel

interface DeveloperModeActivityManager {
    fun isActivityReady(): Boolean
}
