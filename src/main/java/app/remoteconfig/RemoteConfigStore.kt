/*
 * Reads Firebase Remote Config values and, unless the raw value is requested, replaces each one
 * with an override from the private remoteConfig SharedPreferences. fetchAndActivate either
 * force-fetches and then activates, or uses Firebase's combined call. Both routes end in
 * finishUpdate, which reports any error, reloads the analytics2 store from this repository, runs
 * the callback and then sets the activated flow to true. The typed getters convert the override
 * string back to Boolean or Long, and putOverride and clearAll only write and wipe overrides.
 */
package app.remoteconfig

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.valravo.sister.App
import com.valravo.sister.R
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.PreferenceStore
import com.kotlin.util.PrefsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger2

/** Firebase RemoteConfig 값 위에 SharedPreferences 에 저장된 오버라이드를 덮어씌워 돌려주는 저장소. */
class RemoteConfigStore : RemoteConfigRepository(), PreferenceStore {
    private val prefs by lazy<SharedPreferences> { App.instance().getSharedPreferences("remoteConfig", MODE_PRIVATE) }
    /**
     * The instance is built once under a lock on first use. Its settings and XML defaults are
     * applied asynchronously, and nothing waits for them, so reads made right after creation are
     * not ordered after them.
     */
    private val remoteConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FirebaseRemoteConfig
            .getInstance()
            .apply {
                setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
                setDefaultsAsync(R.xml.firebase_remote_config_default)
            }
    }
    /**
     * Declared as StateFlow but created as MutableStateFlow, so the cast in finishUpdate succeeds;
     * it starts false and is only ever set to true.
     */
    private val _activated: StateFlow<Boolean> = MutableStateFlow(false)

    override fun getActivatedState(): StateFlow<Boolean> =
        _activated

    override val preferences: SharedPreferences get() =
        prefs

    override fun refreshState() {
        app.analytics2.RemoteConfigStore.loadFromRepository(this)
    }

    override fun clearAll() = preferences.edit().clear().apply()

    /** "CONFIG_STALE" 플래그가 서 있으면 fetch(0) 후 activate 하고, 성공하면 플래그를 내린다. 플래그가 없으면 fetchAndActivate 를 쓴다. */
    override fun fetchAndActivate(onComplete: (() -> Unit)?) {
        // When the stale flag is set, fetch(0L) fetches with a zero minimum interval, bypassing
        // cached values. A fetch failure ends here, and a success chains into activate.
        if (PrefsStore.getBoolean("CONFIG_STALE", false)) {
            remoteConfig
                .fetch(0L)
                .addOnFailureListener { finishUpdate(onComplete, it) }
                .onSuccessTask { createActivateTask(onComplete, it) }
        } else {
            remoteConfig
                .fetchAndActivate()
                .addOnCompleteListener {
                    onFetched(onComplete, it)
                }
        }
    }

    private fun createActivateTask(
        onComplete: (() -> Unit)?,
        v: Void?,
    ): Task<Boolean> =
        remoteConfig
            .activate()
            .addOnCompleteListener {
                onActivated(onComplete, it)
            }

    private fun onFetched(
        onComplete: (() -> Unit)?,
        it: Task<Boolean>,
    ) {
        var e = it.exception
        finishUpdate(onComplete, e)
    }

    private fun onActivated(
        onComplete: (() -> Unit)?,
        it: Task<Boolean>,
    ) {
        // The flag is cleared only after a successful activation, so a failed fetch or activation
        // repeats the forced fetch next time.
        if (it.isSuccessful) {
            PrefsStore.putBoolean("CONFIG_STALE", false)
        }
        var e = it.exception
        finishUpdate(onComplete, e)
    }

    private fun finishUpdate(
        onComplete: (() -> Unit)?,
        e: Exception?,
    ) {
        if (e != null) {
            DeepLinkHandler.report(e)
        }
        // This runs on success and failure alike. The analytics2 store is reloaded and the
        // callback runs before the flow turns true.
        refreshState()
        onComplete?.invoke()
        (getActivatedState() as? MutableStateFlow<Boolean>)?.value = true
    }

    override fun getAll(inGet: Boolean): Map<String, String> {
        val remoteAll = remoteConfig.all
            .mapValues { (_, v) -> v.asString() }
        Logger2.log("get all: $remoteAll")
        // With inGet true only remote values are returned. Otherwise each remote key takes its
        // stored override if there is one, and override keys absent remotely are left out.
        if (inGet) return remoteAll
        return remoteAll
            .entries
            .associate { (k, v) -> k to if (contains(k)) getString(k, "")!! else v }
    }

    override fun getString(key: String, inGet: Boolean): String {
        val remoteString = remoteConfig.getString(key)
        if (inGet) return remoteString
        return readStored(key, remoteString)
    }

    override fun getBoolean(key: String, inGet: Boolean): Boolean {
        val remoteBoolean = remoteConfig.getBoolean(key)
        if (inGet) return remoteBoolean
        // toBoolean is true only for "true" ignoring case, so an override of "yes" reads as false.
        return readStored(key, remoteBoolean.toString()).toBoolean()
    }

    override fun getLong(key: String, inGet: Boolean): Long {
        val remoteLong = remoteConfig.getLong(key)
        if (inGet) return remoteLong
        // A non-numeric override such as "abc" reads as 0, while "12" reads as 12.
        return readStored(key, remoteLong.toString()).toLongOrNull() ?: 0L
    }

    /**
     * The remote value is passed as the default for getString.
     */
    private fun readStored(key: String, remote: String): String =
        getString(key, remote)!!

    override fun putOverride(key: String, value: String) {
        putString(key, value)
    }
}
