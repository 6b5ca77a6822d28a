/*
 * Performs one-time SDK setup: the atomic flag lets only the first init call proceed, which stores
 * the application context and lifecycle observer in AppContext before initializing and starting
 * AdSdk.
 */
package com.kakao.ad.runtime

import android.content.Context
import com.kakao.ad.sdk.AdSdk
import com.kakao.ad.tracker.AppLifecycleObserver
import java.util.concurrent.atomic.AtomicBoolean

object SdkInitializer {
    private val initialized = AtomicBoolean(false)

    fun init(context: Context) {
        if (!initialized.compareAndSet(false, true)) {
            return
        }

        AppContext.context = context.applicationContext
        AppContext.appLifecycleObserver = AppLifecycleObserver.create(context)

        val sdk = AdSdk.getInstance()
        sdk.init(context, "00000000-0000-0000-0000-000000000000")
        sdk.start()
    }
}
