/*
 * Reads and writes typed values in the app's default SharedPreferences; the prefs handle is
 * fetched when the object initializes, so AppContext.context must already be set.
 */
package com.kakao.ad.runtime

import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit

object PrefsStore {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.context)

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        // Uses the androidx edit extension, which by default ends with apply(), so the write
        // reaches disk in the background.
        prefs.edit { putBoolean(key, value) }
    }

    fun getLong(key: String, defValue: Long): Long {
        return prefs.getLong(key, defValue)
    }

    fun getString(key: String, defValue: String?): String? {
        return prefs.getString(key, defValue)
    }

    fun putLong(key: String, value: Long) {
        prefs.edit { putLong(key, value) }
    }

    fun putString(key: String, value: String?) {
        prefs.edit { putString(key, value) }
    }
}
