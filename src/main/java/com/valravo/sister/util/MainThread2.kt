/*
 * Runs work on the Android main thread: post executes a Runnable at once when the caller is
 * already on that thread, otherwise it queues the Runnable on a Handler bound to the main Looper,
 * while postDelayed always queues. The Looper and Handler are created lazily and then reused.
 */
package com.valravo.sister.util

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object MainThread2 {
    private var mainHandler: Handler? = null
    private var mainLooper: Looper? = null

    @JvmStatic
    fun post(runnable: Runnable) {
        val isMainThread = this.isMainThread

        if (isMainThread) {
            runnable.run()
        } else {
            handler!!.post(runnable)
        }
    }

    /**
     * Synchronized so that concurrent first calls share one Handler.
     */
    val handler: Handler?
        @Synchronized get() {
            if (mainHandler == null) {
                mainHandler = Handler(looper!!)
            }
            return mainHandler
        }

    val looper: Looper?
        get() {
            if (mainLooper == null) {
                mainLooper = Looper.getMainLooper()
            }
            return mainLooper
        }

    val isMainThread: Boolean
        get() = this.looper == Looper.myLooper()

    fun postDelayed(runnable: Runnable?, l: Long) {
        val handler: Handler? = this.handler
        handler!!.postDelayed(runnable!!, l)
    }
}
