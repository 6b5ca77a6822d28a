/*
 * Shares one Wi-Fi connectivity receiver among any number of observers. The receiver is registered
 * only while someone observes and the last flag from AppContext.observeLifecycle is true. observe
 * gives each new observer the current state at once, then adds it and calls refreshSubscription.
 * That method sets up or tears down the lifecycle subscription and the receiver to match.
 * Broadcasts and refreshes end in notifyObservers, which pushes a value only when it differs from
 * lastState. Disposing the last observer unregisters everything.
 */
package com.kakao.ad.tracker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.annotation.MainThread
import com.kakao.ad.core.AdSdk
import com.kakao.ad.runtime.AppContext
import com.kakao.ad.runtime.NetworkUtil
import java.util.concurrent.CopyOnWriteArrayList

@MainThread
internal class NetworkStateBroadcaster {
    /**
     * A copy-on-write list lets an observer dispose itself inside onStateChanged while forEach
     * walks a snapshot.
     */
    private val observers = CopyOnWriteArrayList<NetworkObserver>()
    private var lastState: Boolean = false
    private var receiverRegistered = false
    private var networkAvailable = false
    /**
     * Set before subscribing, so a refresh re-entered from the lifecycle callback cannot create a
     * second subscription.
     */
    private var subscribing = false
    private var subscription: LifecycleEvent? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            notifyObservers()
        }
    }

    private fun registerReceiver() {
        if (!receiverRegistered) {
            receiverRegistered = true
            AppContext.context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    private fun unregisterReceiver() {
        if (receiverRegistered) {
            // The flag is cleared before unregistering, so a failed unregister is reported once
            // and not attempted again.
            receiverRegistered = false
            try {
                AppContext.context.unregisterReceiver(receiver)
            } catch (e: Exception) {
                val excp = RuntimeException("Failed to unregister Wi-Fi state receiver.", e)
                AdSdk.reporter.report(excp)
            }
        }
    }

    private fun notifyObservers() {
        // An unregistered receiver reads as false. If lastState is true and the receiver is
        // dropped, every observer gets one false. A repeated broadcast with Wi-Fi still up sends
        // nothing.
        val connected = receiverRegistered && NetworkUtil.isWifiConnected()
        if (lastState != connected) {
            lastState = connected
            observers.forEach {
                it.onStateChanged(connected)
            }
        }
    }

    @MainThread
    fun observe(onNext: (event: LifecycleEvent, connected: Boolean) -> Unit): LifecycleEvent {
        val observer = NetworkObserver(onNext) {
            observers.remove(it)
            refreshSubscription()
        }
        // The first value goes out before the observer joins the list; if the callback disposes it
        // there, it is never added.
        observer.emit(receiverRegistered && lastState)
        if (!observer.isDisposed) {
            observers += observer
            refreshSubscription()
        }
        return observer
    }

    private fun refreshSubscription() {
        if (observers.isEmpty()) {
            unregisterReceiver()
            subscription?.dispose()
            subscription = null
            subscribing = false
            networkAvailable = false
        } else {
            if (!subscribing) {
                subscribing = true

                if (subscription == null || subscription!!.isDisposed) {
                    subscription = AppContext.observeLifecycle { _, available ->
                        networkAvailable = available
                        refreshSubscription()
                    }
                }
            }

            // The receiver stays registered only while the last value from the lifecycle
            // subscription was true.
            if (networkAvailable) {
                registerReceiver()
            } else {
                unregisterReceiver()
            }

            // Pushes the resulting state after every refresh, so a registration change reaches
            // observers immediately.
            notifyObservers()
        }
    }

    private class NetworkObserver(
        private val downstream: (event: LifecycleEvent, connected: Boolean) -> Unit,
        private val onDisposed: (observer: NetworkObserver) -> Unit
    ) : LifecycleEvent {
        private var disposed = false
        private var lastValue = false

        override val isDisposed: Boolean get() = disposed

        @MainThread
        override fun dispose() {
            if (disposed) return
            disposed = true
            onDisposed(this)
        }

        fun emit(value: Boolean) {
            lastValue = value
            downstream(this, value)
        }

        fun onStateChanged(value: Boolean) {
            // Each observer also dedupes, so a value it already received, such as its initial
            // emit, is not delivered again.
            if (disposed || lastValue == value) return
            lastValue = value
            downstream(this, value)
        }
    }
}
