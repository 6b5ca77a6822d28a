/*
 * Gives PreferenceStore the app-wide private SharedPreferences file "pref". The file is opened
 * lazily on first access, so App.appContext must be set by then.
 */
package com.kotlin.util

import android.content.Context
import android.content.SharedPreferences
import com.valravo.sister.App

object PrefsStore : PreferenceStore {
    private val pref: SharedPreferences by lazy {
        App.appContext.getSharedPreferences("pref", Context.MODE_PRIVATE)
    }

    override val preferences: SharedPreferences
        get() = pref
}
