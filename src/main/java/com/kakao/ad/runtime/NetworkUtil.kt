/*
 * Answers connectivity and carrier questions through system services, returning null or false
 * instead of throwing when a permission is missing or a lookup fails. The network-state permission
 * check runs once and its result is kept for the process; the wifi broadcaster is created on first
 * use and shared by every observeWifiState caller.
 */
package com.kakao.ad.runtime

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.kakao.ad.tracker.LifecycleEvent
import com.kakao.ad.tracker.NetworkStateBroadcaster

object NetworkUtil {
    /**
     * Evaluated on the first isStateAccessible call; later calls return the stored result.
     */
    private val stateAccessibleLazy = lazy {
        AppContext.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    }

    private val wifiStateObserverLazy = lazy { NetworkStateBroadcaster() }

    fun getActiveNetworkInfo(): NetworkInfo? {
        if (!isStateAccessible()) {
            return null
        }

        return try {
            AppContext.context
                .getSystemService(Context.CONNECTIVITY_SERVICE)
                .let { it as ConnectivityManager }
                .activeNetworkInfo
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Type constant of the active network only while it is connected, otherwise null; for example,
     * a connected wifi link gives ConnectivityManager.TYPE_WIFI.
     */
    val networkType: Int?
        get() = getActiveNetworkInfo()
            ?.takeIf { it.isConnected }
            ?.type

    val networkOperator: String?
        get() {
            if (!hasPhoneStatePermission()) {
                return null
            }

            try {
                return AppContext.context
                    .getSystemService(Context.TELEPHONY_SERVICE)
                    .let { it as TelephonyManager }
                    .networkOperator
            } catch (ignored: Exception) {
                return null
            }
        }

    fun hasPhoneStatePermission(): Boolean {
        return AppContext.hasPermission(Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * A disconnected or missing network makes the left side null, and null == TYPE_WIFI is false.
     */
    val isWifiConnected: Boolean
        get() = getActiveNetworkInfo()
            ?.takeIf { it.isConnected }
            ?.type == ConnectivityManager.TYPE_WIFI

    fun observeWifiState(onNext: (LifecycleEvent, Boolean) -> Unit): LifecycleEvent {
        return wifiStateObserver.observe(onNext)
    }

    val wifiStateObserver: NetworkStateBroadcaster
        get() = wifiStateObserverLazy.value

    fun isStateAccessible(): Boolean {
        return stateAccessibleLazy.value
    }
}
