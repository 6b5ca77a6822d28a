/*
 * Dispatches blocks between the main thread and AsyncTask's shared thread pool, running a block
 * inline when the caller is already on the requested side.
 */
package com.kakao.ad.runtime

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object ThreadUtil {
    private val mainThread = Looper.getMainLooper().thread
    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor: Executor = AsyncTask.THREAD_POOL_EXECUTOR

    fun isMainThread() = Thread.currentThread() == mainThread

    fun isNotMainThread() = Thread.currentThread() != mainThread

    fun runOffMainThread(block: () -> Unit) {
        if (isNotMainThread()) {
            block()
            return
        }

        executor.execute(FunctionRunnable(block))
    }

    fun runOnMainThread(block: () -> Unit) {
        if (isMainThread()) {
            block()
            return
        }

        mainHandler.post(FunctionRunnable(block))
    }

    /**
     * Unlike runOffMainThread, always queues to the pool, even from a background thread, so the
     * call returns before the block runs.
     */
    fun executeAsync(block: () -> Unit) {
        executor.execute(FunctionRunnable(block))
    }
}
