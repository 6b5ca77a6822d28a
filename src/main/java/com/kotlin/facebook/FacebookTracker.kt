/*
 * Sends app analytics to the Facebook SDK's AppEventsLogger as content views, searches,
 * add-to-cart, consultation and purchase events, and routes deferred app links into
 * DeepLinkRegistry. initialize must run before any log method, because it creates the shared
 * loggerImpl that every wrapper writes through. Most public methods build a Bundle holding
 * fb_content, a JSON array with one item of id, quantity 1 and origin, plus fb_content_type and
 * sometimes fb_currency. They then pass it to one of three private wrappers, which print the
 * payload through Logger2 in debuggable builds before forwarding it to the SDK.
 */
package com.kotlin.facebook

import android.app.Application
import android.os.Bundle
import app.event.DeepLinkRegistry
import app.event.DeepLinkRegistry.DeepLinkKey
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.facebook.applinks.AppLinkData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.kotlin.enumeration.BuildType
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.CostType
import com.kotlin.enumeration.OperationType
import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.Event
import com.kotlin.model.consultation.ConsultationInterface
import logging.Logger2
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import kotlin.math.absoluteValue

object FacebookTracker {
    /**
     * Assigned only at the end of initialize. A log call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loggerImpl: AppEventsLogger

    // Forwards the native URL of a deferred app link to the deep link registry
    @Suppress("DEPRECATION")
    private val deferredLinkCallback: (AppLinkData?) -> Unit = {
        DeepLinkRegistry.updateEvent(
            DeepLinkKey.DeepLink,
            it?.argumentBundle?.get("com.facebook.platform.APPLINK_NATIVE_URL"),
            null
        )
        Logger2.logTagged(
            "FaceBookDeferredDeepLink",
            it?.argumentBundle
        )
    }

    /**
     * Builds a debug-only dump with one "key : value" line per bundle entry, and returns an empty
     * string when the bundle is null.
     */
    @Suppress("DEPRECATION")
    private fun bundleToString(bundle: Bundle?): String =
        bundle?.keySet()?.joinToString(separator = "\n") { key ->
            "$key : ${bundle[key]}"
        } ?: ""

    /**
     * Passes the fetched data straight to the handler, and deferredLinkCallback uses safe calls,
     * so null link data is accepted.
     */
    private fun handleDeferredLink(
        handler: (AppLinkData?) -> Unit,
        appLinkData: AppLinkData?
    ) {
        handler(appLinkData)
    }

    /**
     * Logs an event carrying a numeric valueToSum next to its parameters, for views and
     * add-to-cart events.
     */
    private fun logEventWithValue(
        name: String,
        valueToSum: Double,
        bundle: Bundle
    ) {
        if (BuildType.isDebuggable()) {
            Logger2.log("valueToSum : $valueToSum")
            Logger2.log(bundleToString(bundle))
        }
        loggerImpl.logEvent(name, valueToSum, bundle)
    }

    private fun logEventWithBundle(
        name: String,
        bundle: Bundle
    ) {
        if (BuildType.isDebuggable()) {
            Logger2.log(bundleToString(bundle))
        }
        loggerImpl.logEvent(name, bundle)
    }

    /**
     * Uses the SDK's purchase call with an explicit amount and currency, for consultations and
     * other purchases.
     */
    private fun logPurchaseEvent(
        purchaseAmount: BigDecimal,
        currency: Currency,
        bundle: Bundle
    ) {
        if (BuildType.isDebuggable()) {
            Logger2.log("purchaseAmount $purchaseAmount\ncurrency $currency\n${bundleToString(bundle)}")
        }
        loggerImpl.logPurchase(purchaseAmount, currency, bundle)
    }

    /**
     * The steps run in this order: enable auto-init, turn on codeless debug logging only for
     * debuggable builds, then fully initialize the SDK before the link fetch and app activation
     * use it.
     */
    fun initialize(application: Application) {
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.setCodelessDebugLogEnabled(BuildType.isDebuggable())
        FacebookSdk.fullyInitialize()
        // The deferred link callback runs later, when the SDK returns its result, not inside
        // initialize.
        AppLinkData.fetchDeferredAppLinkData(application) {
            handleDeferredLink(deferredLinkCallback, it)
        }
        AppEventsLogger.activateApp(application)
        loggerImpl = AppEventsLogger.newLogger(application)
    }

    /*
         "fb_content" 관심있는 시술등의 배열 문자열 정보
         [{"id": "23533", "quantity": 1, "origin": "event"}]
      */
    fun logEventView(event: Event) {
        // The currency and value both prefer the discount in eventPrice and fall back to cost. For
        // example, with no eventPrice discount and a cost.discountValue of 50000, valueToSum is
        // 50000.0 and the currency is cost's currency.
        val price = event.cost
        val parameters = Bundle()
        val contents = JsonArray()
        contents.add(JsonObject().apply {
            addProperty("id", "${event.id}")
            addProperty("quantity", 1)
            addProperty("origin", event.eventType.name.lowercase())
        })
        parameters.putString("fb_content", GsonSingleTon.toJson(contents))
        parameters.putString("fb_content_type", event.operationType?.name ?: OperationType.UNKNOWN.name)
        parameters.putString(
            "fb_currency",
            event.eventPrice?.discount?.currency?.name ?: price.currency.name
        )
        logEventWithValue(
            name = AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
            valueToSum = event.eventPrice?.discount?.amount?.toDouble()
                ?: price.discountValue.toDouble(),
            bundle = parameters
        )
    }

    /*
        "fb_content" 관심있는 시술등의 배열 문자열 정보
        [{"id": "23533", "quantity": 1, "origin": "event"}]
     */
    fun logJapanEventView(event: JapanEvent) {
        // The cost type picks the price. NORMAL reports the original amount, and any other type,
        // or a null cost, reports the discount amount. A missing amount becomes 0.0 when logged
        // below.
        val amount = if (event.cost?.costType == CostType.NORMAL) {
            event.eventPrice?.original?.amount
        } else {
            event.eventPrice?.discount?.amount
        }
        val parameters = Bundle()
        parameters.putString("fb_content_type", event.eventTagInfos?.operationType?.name ?: OperationType.UNKNOWN.name)
        val contents = JsonArray()
        contents.add(JsonObject().apply {
            addProperty("id", "${event.id}")
            addProperty("quantity", 1)
            addProperty("origin", event.eventType.name.lowercase())
        })
        parameters.putString("fb_content", GsonSingleTon.toJson(contents))
        // The currency is fixed to JPY here, whatever the event's price data says.
        parameters.putString("fb_currency", "JPY")
        logEventWithValue(
            name = AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
            valueToSum = amount?.toDouble() ?: 0.0,
            bundle = parameters
        )
    }

    fun logSearch(searchValue: String?) {
        // A null or blank query logs nothing.
        if (searchValue.isNullOrBlank()) {
            return
        }
        val bundle = Bundle()
        bundle.putString("search_string", searchValue)
        logEventWithBundle(AppEventsConstants.EVENT_NAME_SEARCHED, bundle)
    }

    /*
        "fb_content" 관심있는 시술등의 배열 문자열 정보
        [{"id": "23533", "quantity": 1, "origin": "event"}]
     */
    fun logAddToCart(
        event: Event
    ) {
        val bundle = Bundle()
        val contents = JsonArray()
        contents.add(JsonObject().apply {
            addProperty("id", "${event.id}")
            addProperty("quantity", 1)
            addProperty("origin", event.eventType.name.lowercase())
        })
        bundle.putString("fb_content", GsonSingleTon.toJson(contents))
        bundle.putString("fb_content_type", event.operationType?.name ?: OperationType.UNKNOWN.name)
        // The currency falls back to "KRW" when no discount currency exists. The value always
        // comes from cost.discountValue, even when eventPrice holds a discount.
        bundle.putString("fb_currency", event.eventPrice?.discount?.currency?.name ?: "KRW")
        logEventWithValue(
            name = AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
            valueToSum = event.cost.discountValue.toDouble(),
            bundle = bundle
        )
    }

    /**
     * Logs only the event name, with no parameters or value.
     */
    fun logCustomEvent(eventName: String) {
        if (BuildType.isDebuggable()) {
            Logger2.log(eventName)
        }
        loggerImpl.logEvent(eventName)
    }

    /*
        "fb_content" 관심있는 시술등의 배열 문자열 정보
     */
    fun logJapanEvent(
        event: JapanEvent?,
        hospitalHashId: Long?
    ) {
        // An event takes precedence over hospitalHashId. When both are null, nothing is logged.
        if (event != null) {
            val parameters = Bundle()
            parameters.putString(
                "fb_content_type",
                event.eventTagInfos?.operationType?.name ?: OperationType.UNKNOWN.name
            )
            val contents = JsonArray()
            contents.add(JsonObject().apply {
                addProperty("id", event.id)
                addProperty("quantity", 1)
                addProperty("origin", event.eventType.name.lowercase())
            })
            parameters.putString("fb_content", GsonSingleTon.toJson(contents))
            // Both branches report a zero-amount purchase in JPY, so only the content parameters
            // tell these entries apart.
            logPurchaseEvent(
                purchaseAmount = BigDecimal.valueOf(0),
                currency = Currency.getInstance("JPY"),
                bundle = parameters
            )
        } else if (hospitalHashId != null) {
            val parameters = Bundle()
            parameters.putString("fb_content_type", OperationType.UNKNOWN.name)
            val contents = JsonArray()
            contents.add(JsonObject().apply {
                addProperty("id", hospitalHashId)
                addProperty("quantity", 1)
                // The hospital id takes the event id's place, and origin is fixed to "hospital".
                addProperty("origin", "hospital")
            })
            parameters.putString("fb_content", GsonSingleTon.toJson(contents))

            logPurchaseEvent(
                purchaseAmount = BigDecimal.valueOf(0),
                currency = Currency.getInstance("JPY"),
                bundle = parameters
            )
        }
    }

    fun logConsultation(consultation: ConsultationInterface) {
        val bundle = Bundle()
        // The when is exhaustive over ConsultationType. EVENT and REALMODEL use their enum names,
        // which the lowercase call below turns into "event" and "realmodel".
        val originName = when (consultation.consultationType) {
            ConsultationType.DOCTOR -> "doctor"
            ConsultationType.TENDER -> "hospital"
            ConsultationType.EVENT, ConsultationType.REALMODEL -> consultation.consultationType.name
            ConsultationType.UNKNOWN -> "unknown"
        }
        val contents = JsonArray()
        contents.add(JsonObject().apply {
            addProperty("id", consultation.originId)
            addProperty("quantity", 1)
            addProperty("origin", originName.lowercase())
        })
        bundle.putString("fb_content", GsonSingleTon.toJson(contents))
        bundle.putString(
            "fb_content_type",
            consultation.operationType?.name ?: OperationType.UNKNOWN.name
        )
        // The amount is the absolute value of specialOfferPrice, converted to Long, or 0 when it
        // is null. For example, -30000 becomes 30000. The currency is JPY only when the hospital
        // country equals Locale.JAPAN's country code, and KRW otherwise, including when
        // hospitalInfo is null.
        logPurchaseEvent(
            purchaseAmount = BigDecimal.valueOf(consultation.specialOfferPrice?.absoluteValue?.toLong() ?: 0L),
            currency = Currency.getInstance(if (consultation.hospitalInfo?.country == Locale.JAPAN.country) "JPY" else "KRW"), bundle = bundle)
    }

    /**
     * Reports a nonsurgical purchase of the given price in KRW, with origin "event" and the hash
     * id as the content id.
     */
    fun logNonsurgicalPurchase(eventHashId: Long, price: Long) {
        val bundle = Bundle()
        val contents = JsonArray()
        contents.add(JsonObject().apply {
            addProperty("id", eventHashId)
            addProperty("quantity", 1)
            addProperty("origin", "event")
        })
        bundle.putString("fb_content", GsonSingleTon.toJson(contents))
        bundle.putString("fb_content_type", OperationType.NONSURGICAL.name)
        logPurchaseEvent(
            purchaseAmount = BigDecimal.valueOf(price),
            currency = Currency.getInstance("KRW"),
            bundle = bundle
        )
    }
}
