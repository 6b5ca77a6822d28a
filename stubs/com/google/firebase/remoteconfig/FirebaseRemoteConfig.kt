// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the registry): values come
// from the in-app defaults (an XML resource of <entry><key/><value/></entry> pairs, as Firebase reads it) under the
// values the config server holds. The server here is the backend stand-in at the app's BASE_URL: a fetch asks it for
// what it holds at remote-config (the seed's), and activating makes the fetched values the active ones. A key with
// no value gives "", false and 0, as in Firebase.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
    fun asBoolean(): Boolean = value.equals("true", ignoreCase = true) || value == "1"
    fun asLong(): Long = value.toLongOrNull() ?: 0L
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 43200L
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchIntervalInSeconds = seconds }
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class FirebaseRemoteConfig private constructor(private val context: Context) {
    private val defaults = linkedMapOf<String, String>()
    private val active = linkedMapOf<String, String>()
    private var fetched: Map<String, String>? = null
    var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = (defaults + active).mapValues { FirebaseRemoteConfigValue(it.value) }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = context.resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> key?.let { defaults[it] = parser.text }
                }
            }
        }
        return Tasks.forResult(null)
    }

    /** Asks the server for the values it holds (in its answer's data); they wait for [activate]. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = try {
        val base = context.getString(context.resources.getIdentifier("BASE_URL", "string", context.packageName))
        val connection = URL(base + "remote-config").openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        val data = JSONObject(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }).getJSONObject("data")
        fetched = data.keys().asSequence().associateWith { data.getString(it) }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** True when fetched values became the active ones. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        fetched = null
        active.clear()
        active.putAll(values)
        return Tasks.forResult(true)
    }

    fun fetchAndActivate(): Task<Boolean> =
        fetch(settings.minimumFetchIntervalInSeconds).let { if (it.isSuccessful) activate() else Tasks.forException(it.exception!!) }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = FirebaseRemoteConfigValue(getString(key)).asBoolean()

    fun getLong(key: String): Long = FirebaseRemoteConfigValue(getString(key)).asLong()

    companion object {
        private var config: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig =
            config ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { config = it }
    }
}
