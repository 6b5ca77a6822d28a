/*
 * Abstract contract for a remote-config source: typed and bulk reads, a fetch-and-activate call
 * with an optional callback, local overrides, and an activation StateFlow.
 */
package app.remoteconfig

import com.kotlin.repository.BaseRepository
import kotlinx.coroutines.flow.StateFlow

abstract class RemoteConfigRepository : BaseRepository() {

    abstract fun getActivatedState(): StateFlow<Boolean>

    abstract fun refreshState()

    /**
     * In RemoteConfigStore, inGet = true returns the raw remote value without applying overrides.
     */
    abstract fun getLong(key: String, inGet: Boolean = false): Long
    abstract fun fetchAndActivate(onComplete: (() -> Unit)? = null)
    abstract fun getAll(inGet: Boolean = false): Map<String, String>
    abstract fun getString(key: String, inGet: Boolean = false): String
    abstract fun getBoolean(key: String, inGet: Boolean = false): Boolean
    abstract fun putOverride(key: String, value: String)
    abstract fun clearAll()
}
