/*
 * Runs onRetry on the main thread once Wi-Fi has stayed connected for 5 seconds after a retry was
 * scheduled. schedule marks a retry pending, and checkRunnable subscribes to Wi-Fi state. retry
 * clears the mark, which makes checkRunnable drop the subscription, and posts onRetry at once.
 */
package com.kakao.ad.tracker

import android.os.Handler
import android.os.Looper
import com.kakao.ad.runtime.NetworkUtil
import java.util.concurrent.atomic.AtomicBoolean

internal class RetryScheduler(
    private val onRetry: () -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())
    private val retryPending = AtomicBoolean(false)
    private val retryRunnable = Runnable { onRetry() }
    private var subscription: LifecycleEvent? = null
    private var connected = false

    private val checkRunnable = Runnable {
        if (!retryPending.get()) {
            subscription?.dispose()
            subscription = null
            return@Runnable
        }
        if (subscription != null) {
            // Already subscribed
            return@Runnable
        }
        // Reset so the first true from the new subscription counts as a change and starts the
        // delay.
        connected = false
        subscription = NetworkUtil.observeWifiState { _, connected ->
            if (this.connected != connected) {
                this.connected = connected
                if (connected) {
                    handler.removeCallbacks(retryRunnable)
                    // If Wi-Fi connects at t, onRetry runs at t plus 5 s, unless a disconnect
                    // before then cancels it.
                    handler.postDelayed(retryRunnable, 5_000)
                } else {
                    handler.removeCallbacks(retryRunnable)
                }
            }
        }
    }

    fun schedule() {
        if (retryPending.compareAndSet(false, true)) {
            handler.post(checkRunnable)
        }
    }

    fun retry() {
        if (retryPending.compareAndSet(true, false)) {
            handler.post(checkRunnable)
        }
        // onRetry is posted even when no retry was pending.
        handler.post(retryRunnable)
    }
}
