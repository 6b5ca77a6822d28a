/*
 * Passes data to an activity class before it starts. Entries are keyed by the hash of the class
 * name and removed when taken, so each put is read at most once.
 */
package com.kotlin.util

import com.valravo.sister.BaseActivity

object PendingDataStore {
    private val observers = HashMap<Int, (Any) -> Unit>()

    private val pendingData = HashMap<Int, Array<out Any>>()

    @JvmStatic
    fun putPendingData(
        target: Class<out BaseActivity>,
        vararg data: Any
    ) {
        // A second put for the same class replaces any data not yet taken.
        pendingData[target.name.hashCode()] = data
    }

    fun takeObserver(target: Any): ((Any) -> Unit)? = observers.remove(target::class.java.name.hashCode())
    /**
     * Looks up the runtime class of target, so it must be exactly the class given to
     * putPendingData.
     */
    fun takePendingData(target: Any): Array<out Any>? = pendingData.remove(target::class.java.name.hashCode())
}
