// Stand-in for the Kakao ad SDK's entry point (not served by the registry): keeps the app key and whether it was
// started; no ad server is reached.
package com.kakao.ad.sdk

import android.content.Context

class AdSdk private constructor() {
    var appKey: String? = null
        private set
    var isStarted = false
        private set

    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }

    fun start() {
        isStarted = appKey != null
    }

    companion object {
        private val instance = AdSdk()

        @JvmStatic
        fun getInstance(): AdSdk = instance
    }
}
