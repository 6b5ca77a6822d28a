/*
 * Records which screen is showing: trackScreen sets currentScreen, passes the name to
 * FirebaseTracker, and appends it to the history unless it repeats the current screen. Calls with
 * a null context or a blank name are dropped.
 */
package com.kotlin.util

import app.analytics2.FirebaseTracker
import android.content.Context
import com.kotlin.enumeration.ActivityType

object ScreenTracker {

    private val screenHistory = ArrayList<String>()

    private var currentScreen: String = ActivityType.SPLASH.faScreen

    private fun addToHistory(screenName: String) {
        if (currentScreen != screenName) {
            screenHistory.add(screenName)
        }
    }

    fun clearHistory() {
        screenHistory.clear()
    }

    @JvmStatic
    fun getCurrentScreen(): String {
        return currentScreen
    }

    fun resetScreen() {
    }

    fun getRecentHistory(): ArrayList<String> {
        // Returns a copy of at most the last five entries, oldest first.
        return screenHistory.toList().takeLast(5).toCollection(ArrayList())
    }

    @JvmStatic
    fun trackScreen(context: Context?, screenName: String) {
        if (screenName.isNotBlank() && context != null) {
            ScreenTracker.addToHistory(screenName)
            ScreenTracker.currentScreen = screenName
            FirebaseTracker.setScreen(context, screenName)
        }
    }
}
