/*
 * Wraps the AppsFlyer SDK singleton for attribution, event logging and push or uninstall
 * reporting. init must run before the other calls: it reads the dev key from the manifest
 * metadata, registers the attribution listener and starts the SDK with the request listener.
 * Attribution callbacks log the raw data to analytics and pass any deep link they can extract to
 * DeepLinkRegistry under the DeepLink key. The remaining methods forward to the same singleton,
 * and most of them catch exceptions so that a failing SDK call is only logged.
 */
package com.kotlin.util

import app.analytics2.AnalyticsEvents
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.valravo.sister.App
import com.kotlin.enumeration.BuildType
import app.event.DeepLinkRegistry
import logging.Logger2
import java.net.URLDecoder

object AppsFlyerTracker {
    private val attributionListener: AttributionListener = AttributionListener()
    private val requestListener: RequestListener = RequestListener()

    private class RequestListener : AppsFlyerRequestListener {
        override fun onError(errorCode: Int, errorDesc: String) {
            Logger2.debugWithTag("AppsFlyer", "onError:$errorDesc")
        }

        override fun onSuccess() {
            Logger2.debugWithTag("AppsFlyer", "onSuccess")
        }
    }

    private class AttributionListener : AppsFlyerConversionListener {
        private fun extractDeepLink(conversionData: Map<String, Any>): String? {
            try {
                var afDp = conversionData.get("af_dp")?.toString()
                if (afDp.isNullOrBlank()) {
                    val link = conversionData.get("link")?.toString()
                    if (!link.isNullOrBlank()) {
                        // Uri.getQueryParameter already decodes the value, so no URLDecoder step
                        // is applied on this path.
                        return Uri.parse(link).getQueryParameter("af_dp")?.takeIf { it.isNotBlank() }
                    }
                }
                if (!afDp.isNullOrBlank()) {
                    return URLDecoder.decode(afDp, "utf-8")
                }
            } catch (e: Exception) {
                e.logException()
            }
            return null
        }

        /**
         * The extracted link is forwarded even when it is null, so updateEvent also receives null
         * when no deep link is found.
         */
        override fun onAppOpenAttribution(conversionData: Map<String, String>) {
            AnalyticsEvents.logAppsflyerInstall("onAppOpen", conversionData)
            DeepLinkRegistry.updateEvent(DeepLinkRegistry.DeepLinkKey.DeepLink, extractDeepLink(conversionData), null)
            conversionData.keys.forEach { key ->
                Logger2.debug("onAppOpenAttribution: $key = ${conversionData[key]}")
            }
        }

        override fun onAttributionFailure(s: String) {
            Logger2.debug("onAttributionFailure: $s")
        }

        override fun onConversionDataFail(s: String?) {
            Logger2.debug("onInstallConversionFailure: $s")
        }

        override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
            AnalyticsEvents.logAppsflyerInstall("onConversion", conversionData)
            conversionData?.let {
                // The safe cast gives null for a missing or non-Boolean value, which skips the
                // deep-link update. Only conversion data marked as first launch feeds
                // DeepLinkRegistry, while every payload is still logged.
                val isFirstLaunch = it["is_first_launch"] as? Boolean
                if (isFirstLaunch == true) {
                    DeepLinkRegistry.updateEvent(DeepLinkRegistry.DeepLinkKey.DeepLink, extractDeepLink(it), null)
                }
                it.keys.forEach { key ->
                    Logger2.debug("onConversionDataSuccess: $key = ${it[key]}")
                }
            }
        }
    }

    @JvmStatic
    fun init(application: Application) {
        try {
            Logger2.debug("init")
            // GET_META_DATA is needed for metaData to be filled. A missing bundle or dev key
            // throws here or at the !! and ends in the catch.
            val ai = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            AppsFlyerLib.getInstance().init(bundle.getString("apps_flyer_dev_key")!!, attributionListener, application)
            // The key is read again without !!, but this line is reached only after init accepted
            // a non-null key.
            AppsFlyerLib.getInstance().start(application, bundle.getString("apps_flyer_dev_key"), requestListener)
        } catch (e: Exception) {
            // Failures are reported through DeepLinkHandler, and init does not retry.
            DeepLinkHandler.reportException(e)
        }
    }

    @JvmStatic
    fun sendPushData(activity: Activity) {
        Logger2.debug("sendPushNotificationData: ${activity.localClassName}")
        AppsFlyerLib.getInstance().sendPushNotificationData(activity)
    }

    /**
     * Empty string when the SDK throws or has no id yet.
     */
    fun getAppsFlyerUid(context: Context): String {
        return try {
            AppsFlyerLib.getInstance().getAppsFlyerUID(context) ?: ""
        } catch (e: Exception) {
            e.logException()
            ""
        }
    }

    fun setCustomerId(memberId: String) {
        Logger2.debug("setCustomerId: $memberId")
        AppsFlyerLib.getInstance().setCustomerUserId(memberId)
    }

    /**
     * Uses the application context so callers need no Context, and logs the event only after the
     * SDK call returns without throwing.
     */
    fun logEvent(eventName: String, eventParams: Map<String, Any?>) {
        try {
            AppsFlyerLib.getInstance()
                .logEvent(App.appContext.applicationContext, eventName, eventParams)
            Logger2.info("$eventName: $eventParams")
        } catch (e: Exception) {
            e.logException()
        }
    }

    /**
     * Copies only a fixed set of keys, so extra entries are dropped and absent keys are sent as
     * null. price and currency are renamed to af_revenue and af_currency. Example: {price=1000,
     * currency=KRW, foo=1} sends af_revenue=1000 and af_currency=KRW, leaves out foo, and sends
     * the other eight keys as null.
     */
    fun logPurchase(dataMap: Map<String, Any?>) {
        try {
            val map = mutableMapOf<String, Any?>()
            map.put("purchase_path", dataMap["purchase_path"])
            map.put("purchase_page", dataMap["purchase_page"])
            map.put("event_id", dataMap["event_id"])
            map.put("hospital_id", dataMap["hospital_id"])
            map.put("hospital_country", dataMap["hospital_country"])
            map.put("operation_type", dataMap["operation_type"])
            map.put("treatment_category_tag_list", dataMap["treatment_category_tag_list"])
            map.put("treatment_list", dataMap["treatment_list"])
            map.put("af_revenue", dataMap["price"])
            map.put("af_currency", dataMap["currency"])
            AppsFlyerLib.getInstance().logEvent(App.appContext, "af_purchase", map)
            // The built map is printed only in debuggable builds.
            if (BuildType.isDebuggable()) Logger2.info(map)
        } catch (e: Exception) {
            e.logException()
        }
    }

    fun updateUninstallToken(
        context: Context,
        refreshedToken: String?
    ) {
        // A null token makes no SDK call.
        refreshedToken?.let {
            AppsFlyerLib.getInstance().updateServerUninstallToken(context, it)
        }
    }
}
