/*
 * Builds a tracking payload for each app event, hands it to a sender, and fires install and launch
 * events on its own. The init block waits for the first foreground lifecycle event. It then sends
 * an install event if the stored flag is unset, sends a launch event, and requests the install
 * referrer once. Every event, purchase results included, goes through track. track fetches the ad
 * id asynchronously and fills site, SDK, device, network and referrer fields. The companion keeps
 * values in PrefsStore so they survive process restarts.
 */
package com.kakao.ad.tracker

import android.content.Intent
import android.net.ConnectivityManager
import com.kakao.ad.billing.PurchaseResultHandler
import com.kakao.ad.common.json.AppInstall
import com.kakao.ad.common.json.AppLaunch
import com.kakao.ad.common.json.Device
import com.kakao.ad.common.json.Event
import com.kakao.ad.common.json.InAppPurchase
import com.kakao.ad.common.json.Page
import com.kakao.ad.common.json.Sdk
import com.kakao.ad.common.json.Site
import com.kakao.ad.common.json.Tracker
import com.kakao.ad.runtime.AppContext
import com.kakao.ad.runtime.NetworkUtil
import com.kakao.ad.runtime.PrefsStore

class AdTracker internal constructor(private val trackId: String) {
    private val identifier: String = AppContext.packageName
    /**
     * A null or blank version name is reported as "UNKNOWN", so the field is never empty.
     */
    private val appVersion: String = AppContext.versionName.let {
        if (it.isNullOrBlank()) "UNKNOWN" else it
    }
    private val sender = TrackerSender()

    private val context get() = AppContext.context

    companion object InstallPrefs {
        /**
         * Stored as the string "Y"; setting false writes null, and the getter treats any value
         * other than "Y" as false.
         */
        var isInstalled: Boolean
            get() = PrefsStore.getString("kakao-ad-tracker-installed", null) == "Y"
            set(value) {
                PrefsStore.putString("kakao-ad-tracker-installed", if (value) "Y" else null)
            }
        var isReferrerChecked: Boolean
            get() = PrefsStore.getString("kakao-ad-tracker-install-referrer-checked", null) == "Y"
            set(value) {
                PrefsStore.putString("kakao-ad-tracker-install-referrer-checked", if (value) "Y" else null)
            }
        var installReferrer: String?
            get() = PrefsStore.getString("kakao-ad-tracker-install-referrer", null)
            set(value) {
                PrefsStore.putString("kakao-ad-tracker-install-referrer", value)
            }
    }

    /**
     * SDK 초기화 시 한 번 실행되어 자동으로 모이는 이벤트들
     */
    init {
        AppContext.observeLifecycle { event, isForeground ->
            if (isForeground) {
                // Disposing on the first foreground event makes this block run once per tracker
                // instance rather than on every return to the foreground.
                event.dispose()
                if (!InstallPrefs.isInstalled) {
                    // The flag is persisted before the event is built, so later launches skip the
                    // install event whatever happens to this send.
                    InstallPrefs.isInstalled = true
                    // 처음 실행 시 인스톨 데이터가 가장 먼저 전송되도록
                    forwardEvent(AppInstall())
                }
                forwardEvent(AppLaunch())
                if (!InstallPrefs.isReferrerChecked) {
                    // The checked flag is set only inside the callback, so if the callback never
                    // runs, the fetch is attempted again when the next tracker instance starts.
                    InstallReferrerFetcher.fetch { referrer ->
                        InstallPrefs.installReferrer = referrer
                        InstallPrefs.isReferrerChecked = true

                    }
                }
            }
        }
    }

    private fun forwardEvent(event: Event) {
        track(event)
    }

    fun track(event: Event) {
        // The payload is built inside the callback, so track returns before anything is sent, and
        // the ad id and limit-ad-tracking state come from callback time.
        AdIdFetcher.fetch(context) { adId, isLAT ->
            val data = Tracker()

            data.track_id = trackId

            data.site = Site().apply {
                identifier = this@AdTracker.identifier
                app_version = this@AdTracker.appVersion
            }

            data.sdk = Sdk().apply {
                type = "AA"
                version = "0.3.9"
            }

            data.device = Device().apply {
                // With limit ad tracking on, the ad id is dropped and dnt is "Y"; otherwise a null
                // id is replaced by a fixed constant and dnt is "N".
                if (isLAT) {
                    data.ad_id = null
                    dnt = "Y"
                } else {
                    data.ad_id = adId ?: "00000000-0000-0000-0000-000000000000"
                    dnt = "N"
                }
                carrier = NetworkUtil.networkOperator.let {
                    if (it.isNullOrBlank()) "UNKNOWN" else it
                }

                // A null network type maps to "OFFLINE", any mobile connection is labelled "3G",
                // and types other than mobile and Wi-Fi become "UNKNOWN".
                network = when (NetworkUtil.networkType) {
                    null -> "OFFLINE"
                    ConnectivityManager.TYPE_MOBILE -> "3G"
                    ConnectivityManager.TYPE_WIFI -> "WIFI"
                    else -> "UNKNOWN"
                }
            }
            // The event code is the event class's simple name, so an AppLaunch event is sent with
            // event_code "AppLaunch".
            data.event_code = event::class.java.simpleName
            data.params = event
            val referrer = InstallPrefs.installReferrer
            // A page is attached only once a non-blank referrer has been stored; events built
            // before that carry no page.
            if (!referrer.isNullOrBlank()) {
                data.page = Page().apply {
                    ref_url = referrer
                }
            }
            sender.send(data)
        }
    }

    fun trackPurchaseResult(resultData: Intent) {
        // Both overloads pass the raw purchase result to PurchaseResultHandler, and its
        // InAppPurchase callbacks take the same track path as every other event.
        PurchaseResultHandler.handle(context, resultData) { it: InAppPurchase -> forwardEvent(it) }
    }

    fun trackPurchaseResult(resultData: String) {
        PurchaseResultHandler.handle(context, resultData) { it: InAppPurchase -> forwardEvent(it) }
    }
}
