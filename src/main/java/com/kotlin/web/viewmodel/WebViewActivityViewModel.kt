/*
 * Connects a web page shown in a WebView to the native app, receiving the page's JSON messages
 * through postMessage and, when they fail to parse or handle, through handleRawMessage. Each
 * message type is routed to a handler that either publishes a OneShot value on one of the LiveData
 * streams for the screen to observe, sends analytics, calls an API, or answers the page by
 * publishing a JavaScript call string on webScript. For an EVENT page, the init block loads the
 * event record in the background and signals completionEvent right away. As a LifecycleObserver it
 * also tells the page on every resume that it has appeared, which works only after it is added to
 * a Lifecycle.
 */
package com.kotlin.web.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.analytics2.EventLogger
import app.analytics2.JapanAnalytics
import app.analytics2.RemoteConfigStore
import app.analytics3.NavigationEvent
import app.analytics5.AmplitudeLogger
import app.event3.EventRepository
import app.remoteconfig.RemoteConfigRepository
import app.state2.Navigation
import app.state2.OneShot
import analytics.BrazeTracker
import com.appboy.models.outgoing.AppboyProperties
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.kotlin.base.BaseViewModel
import com.kotlin.datalog.AnalyticsLogger
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.EventType
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.extension.logIfDebuggable
import com.kotlin.extension.subscribeSuccess
import com.kotlin.facebook.FacebookTracker
import com.kotlin.http.ApiServices
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.profile.usecase.PutMemberConsentSilentUseCase
import com.kotlin.util.AuthTokenStore
import com.kotlin.util.ClipboardHelper
import com.kotlin.util.CopyType
import com.kotlin.web.data.model.MethodType
import com.kotlin.web.data.model.WebViewAppsFlyerRevenueData
import com.kotlin.web.data.model.WebViewBottomSheet
import com.kotlin.web.data.model.WebViewCloseWithActionData
import com.kotlin.web.data.model.WebViewData
import com.kotlin.web.data.model.WebViewEventType
import com.kotlin.web.data.model.WebViewMessage
import com.kotlin.web.data.model.WebViewMessageType
import com.kotlin.web.data.model.WebViewParam
import com.kotlin.web.data.model.WebViewResponse
import com.kotlin.web.data.model.WebViewToastData
import com.kotlin.web.data.model.WebViewType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger2
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import amplitudeevent.AmplitudeEventMessage
import java.util.Locale

class WebViewActivityViewModel(private val webViewParam: WebViewParam, private val remoteConfigRepo: RemoteConfigRepository) : BaseViewModel(), LifecycleObserver {

    /**
     * Every stream is typed as read-only LiveData but created as MutableLiveData and written only
     * inside this class through updateValue; most carry OneShot values, while eventId and
     * eventData hold plain values.
     */
    val completionEvent: LiveData<OneShot<Unit>> = MutableLiveData()
    val zzimState: LiveData<OneShot<Boolean>> = MutableLiveData()
    val shareText: LiveData<OneShot<String>> = MutableLiveData()
    val eventCollectorResult: LiveData<OneShot<ApplicationEvent>> = MutableLiveData()
    val callConsultationRequest: LiveData<OneShot<JsonObject>> = MutableLiveData()
    val normalConsultationRequest: LiveData<OneShot<JsonObject>> = MutableLiveData()
    val chatConsultationRequest: LiveData<OneShot<JsonObject>> = MutableLiveData()
    val checkChatConsultationRequest: LiveData<OneShot<JsonObject>> = MutableLiveData()
    val purchaseRequest: LiveData<OneShot<JsonObject>> = MutableLiveData()
    val eventId: LiveData<Long> = MutableLiveData()
    val eventData: LiveData<Event> = MutableLiveData()
    val closeAction: LiveData<OneShot<Pair<String, Any?>>> = MutableLiveData()
    val bottomSheetUrl: LiveData<OneShot<String>> = MutableLiveData()
    val goWebViewUrl: LiveData<OneShot<String>> = MutableLiveData()
    val shareTextList: LiveData<OneShot<String>> = MutableLiveData()
    val webScript: LiveData<OneShot<String>> = MutableLiveData()
    val deepLink: LiveData<OneShot<String>> = MutableLiveData()

    /**
     * Only WebViewType.EVENT does work here; every other type leaves all streams unset until the
     * page sends a message.
     */
    init {
        when (webViewParam.type) {
            WebViewType.EVENT -> {
                (webViewParam.payload as? Pair<*, *>)?.let { pair ->
                    val eventId = (pair.first as? Long)
                    val eventType = (pair.second as? EventType)
                    // The payload must be a Pair whose first element is a Long and whose second is
                    // an EventType; if either cast fails, no id is published and nothing is
                    // fetched, but completionEvent still fires below.
                    if (eventId != null && eventType != null) {
                        this@WebViewActivityViewModel.eventId.updateValue(eventId)
                        val repository: EventRepository = KoinJavaComponent.get(EventRepository::class.java)
                        // The fetch runs in viewModelScope, so it is cancelled with the ViewModel,
                        // and it finishes after completionEvent has already been published.
                        viewModelScope.launch {
                            try {
                                val result = repository.fetchEvent(eventType, eventId)
                                // An unsuccessful result is dropped silently; a thrown error,
                                // including a failed cast of result.data to Event, is caught and
                                // only logged.
                                if (result.isSucceeded) {
                                    (result.data as Event).let {
                                        this@WebViewActivityViewModel.eventData.updateValue(it)
                                        EventLogger.logViewEvent(it)
                                        FacebookTracker.logEventView(it)
                                    }
                                }
                            } catch (t: Throwable) {
                                t.logIfDebuggable()
                            }
                        }
                    }
                }
                // Fires for every EVENT page whether or not the payload was valid, without waiting
                // for the fetch started above.
                this@WebViewActivityViewModel.completionEvent.updateValue(OneShot(Unit))
            }
            else -> {}
        }
    }

    /**
     * Answers the page's IS_READY event with an initWebView call. A "jpConsultationBody" string in
     * bodyMap is inserted as raw script text, so {"id":1} becomes initWebView({"id":1}); otherwise
     * the user object is serialized with Gson as the argument.
     */
    private fun sendInitWebView() {
        Logger2.log("isReady")

        var script: String? = null
        (webViewParam.bodyMap["jpConsultationBody"] as String?)?.let {
            script = "initWebView($it)"
        }
        if (script == null) script = "initWebView(" + GsonSingleTon.toJson(webViewParam.user) + ")"

        Logger2.log("javascript: $script")
        this@WebViewActivityViewModel.webScript.updateValue(OneShot(script!!))
    }

    /**
     * Wraps a reply in a WebViewMessage and publishes postMessage(<json>) for the page. Auth token
     * and A/B test payloads become JSON string elements, so the A/B test map, already serialized
     * by the caller, reaches the page as an encoded string rather than an object. Remote config
     * must already be a JsonObject, and any other type sends an empty object.
     */
    private fun sendReply(type: WebViewMessageType, payload: Any?) {
        val payloadJson : JsonElement = when (type) {
            WebViewMessageType.replyAuthToken,
            WebViewMessageType.replyABTest -> GsonSingleTon.toJsonTree(payload, String::class.java)
            WebViewMessageType.replyRemoteConfig -> payload as JsonObject
            else -> JsonObject()
        }
        val replyStr = WebViewMessage(type = type, payload = payloadJson)
        val script = "postMessage(${GsonSingleTon.toJson(replyStr, WebViewMessage::class.java)})"
        Logger2.log("processReply: $script")
        this@WebViewActivityViewModel.webScript.updateValue(OneShot(script))
    }

    @Suppress("unused")
    fun showBottomSheet(jsonStr: String) {
        Logger2.log("showBottomSheet: $jsonStr")
        // A bottom sheet is opened only when the JSON parses and carries a url; otherwise nothing
        // is published.
        GsonSingleTon.fromJson(jsonStr, WebViewBottomSheet::class.java)?.let {
            it.url?.let { url ->
                bottomSheetUrl.updateValue(OneShot(url))
            }
        }
    }

    /**
     * Sends the request the page described through webViewService, doing the I/O on the io
     * scheduler and observing on the main thread. The success response is only logged and never
     * passed back to the page.
     */
    private fun callApi(method: MethodType, path: String, body: JsonElement) {
        val single = when(method) {
            MethodType.GET -> ApiServices.webViewService.getUrl(path)
            MethodType.POST -> ApiServices.webViewService.postUrl(path, body)
            MethodType.PUT -> ApiServices.webViewService.putUrl(path, body)
            MethodType.DELETE -> ApiServices.webViewService.deleteUrl(path, body)
        }

        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess {
                Logger2.log("http response : $it")
            }
    }

    private fun setAmplitudeUserProperties() {
        Logger2.log("setAmplitudeUserProperties")
        AnalyticsLogger.setUserProperties()
    }

    /**
     * Entry point for messages from the page. Parsing and dispatch run in a viewModelScope
     * coroutine, and any exception there, such as malformed JSON, a null parse result or a payload
     * of the wrong shape (asJsonObject on a string throws), sends the same text to
     * handleRawMessage.
     */
    fun postMessage(jsonStr: String) {
        viewModelScope.launch {
            try {
                Logger2.log("postMessage: $jsonStr")
                val response = GsonSingleTon.fromJson(jsonStr, WebViewMessage::class.java)

                when (response.type) {
                    WebViewMessageType.requestRemoteConfig -> {
                        // The request payload must be an object; its keyList decides which remote
                        // config values are returned.
                        sendReply(WebViewMessageType.replyRemoteConfig, buildRemoteConfig(response.payload.asJsonObject))
                    }
                    WebViewMessageType.requestAuthToken -> {
                        sendReply(WebViewMessageType.replyAuthToken, AuthTokenStore.getToken())
                    }
                    WebViewMessageType.requestABTest -> {
                        // The map is turned into a JSON string here, and sendReply then wraps that
                        // string as a string element.
                        sendReply(WebViewMessageType.replyABTest, GsonSingleTon.toJson(RemoteConfigStore.getAbTestMap()))
                    }
                    // Actions
                    WebViewMessageType.goWebView -> {
                        handleGoWebView(response.payload)
                    }
                    WebViewMessageType.goDeepLink -> {
                        handleDeepLink(response.payload)
                    }
                    WebViewMessageType.makeACall -> {
                        handleMakeCall(response.payload)
                    }
                    WebViewMessageType.copyText -> {
                        copyText(response.payload)
                    }
                    WebViewMessageType.callConsultationRequested -> {
                        handleCallConsultation(response.payload.asJsonObject)
                    }
                    WebViewMessageType.normalConsultationRequested -> {
                        handleNormalConsultation(response.payload.asJsonObject)
                    }
                    WebViewMessageType.chatConsultationRequested -> {
                        handleChatConsultation(response.payload.asJsonObject)
                    }
                    WebViewMessageType.purchaseRequested -> {
                        handlePurchaseRequest(response.payload.asJsonObject)
                    }
                    WebViewMessageType.checkChatConsultation -> {
                        handleCheckChatConsultation(response.payload.asJsonObject)
                    }
                    WebViewMessageType.activateZzim -> {
                        setZzimActivated(response.payload.asBoolean)
                    }
                    WebViewMessageType.activateShare -> {
                        handleActivateShare(response.payload.asString)
                    }
                    // Record
                    WebViewMessageType.recordAtEventCollector -> {
                        recordEventCollector(response.payload.asJsonObject)
                    }
                    WebViewMessageType.recordAtBraze -> {
                        recordBraze(response.payload.asJsonObject)
                    }
                    WebViewMessageType.recordAtAmplitude -> {
                        recordAmplitude(response.payload.asJsonObject)
                    }

                    WebViewMessageType.shareTextList -> {
                        handleShareTextList(response.payload.asJsonObject)
                    }

                    else -> {

                    }
                }


            } catch (e: Exception) {
                Logger2.error("exception : $e")

                // fallback (json parsing exception)
                try {
                    // Retries the text as a WebViewResponse with event and data fields; a failure
                    // there is logged and the message is dropped.
                    handleRawMessage(jsonStr)
                } catch (t: Exception) {
                    Logger2.error("exception : $t")
                }
            }
        }
    }

    /**
     * Does nothing when no user is signed in; otherwise sends the consent update for that user's
     * id in viewModelScope and returns the launched Job.
     */
    fun putMemberConsent(request: MemberMarketingConsentRequest) = viewModelScope.launch {
        MemberManager.safeGetUser()?.let {
            PutMemberConsentSilentUseCase.invoke(id = it.id, request)
        }
    }

    // fallback (json parsing exception)
    internal fun handleRawMessage(message: String) {
        // Maps the event string to a WebViewEventType by comparing eventStr; an unmatched or
        // missing event becomes UNKNOWN and falls into the empty else branch.
        val response = GsonSingleTon.fromJson(message, WebViewResponse::class.java)
        val event = WebViewEventType.values().firstOrNull { it.eventStr == response.event } ?: WebViewEventType.UNKNOWN

        when (event) {
            WebViewEventType.IS_READY           -> sendInitWebView()
            WebViewEventType.CLOSE              -> closeWebView()
            // DEEP_LINK, AMPLITUDE, API and BOTTOM_SHEET pass the whole message string and parse
            // it again, while the data-based cases receive only response.data.
            WebViewEventType.DEEP_LINK          -> postDeepLink(message)
            WebViewEventType.AMPLITUDE          -> clickAmplitudeEvent(message)
            WebViewEventType.AMPLITUDE_USER     -> setAmplitudeUserProperties()
            WebViewEventType.API                -> postApi(message)
            WebViewEventType.BOTTOM_SHEET       -> showBottomSheet(message)
            WebViewEventType.CLOSE_WITH_ACTION  -> closeWithAction(response.data)
            WebViewEventType.TOAST              -> showToast(response.data)
            WebViewEventType.APPS_FLYER_REVENUE -> trackAppsFlyerRevenue(response.data)
            WebViewEventType.MAKE_A_CALL        -> handleMakeCall(response.data)
            WebViewEventType.COPY_TEXT          -> copyText(response.data)
            else                                -> { }
        }
    }

    /**
     * Passes back handling to the page by asking it to run its own onBackPressed function.
     */
    @Suppress("unused")
    fun onBackPressed() {
        Logger2.log("onBackPressed")
        val script = "onBackPressed()"
        Logger2.log("javascript: $script")

        this@WebViewActivityViewModel.webScript.updateValue(OneShot(script))
    }

    @Suppress("unused")
    fun postApi(jsonStr: String) {
        Logger2.log("postApi: $jsonStr")
        // Parsed in two steps: first the envelope, then its data element as a WebViewData with
        // method, path and optional body.
        GsonSingleTon.fromJson(GsonSingleTon.fromJson(jsonStr, WebViewResponse::class.java)?.data, WebViewData::class.java)
            ?.let { data ->
                closeAction.updateValue(OneShot("hasStatusChanged" to true))
                callApi(data.method, data.path, data.body ?: JsonObject())
            }
    }

    @Suppress("unused")
    fun postDeepLink(jsonStr: String) {
        Logger2.log("postDeepLink: $jsonStr")
        GsonSingleTon.fromJson(GsonSingleTon.fromJson(jsonStr, WebViewResponse::class.java)?.data, WebViewData::class.java)
            ?.let { data ->
                if (data.path.isNotEmpty()) {
                    deepLink.updateValue(OneShot(data.path))
                }
            }
    }

    //region postMessage 처리 함수들
    private fun handleGoWebView(data: JsonElement) {
        // A payload that is not an object is ignored. A missing url or withClose key makes the
        // lookup return null and throws, so postMessage then tries the raw fallback.
        if (data.isJsonObject) {
            val urlObj = data.asJsonObject
            val url = urlObj["url"].asString
            val withClose = urlObj["withClose"].asBoolean

            // The new URL is published before the finish request, so with withClose set the next
            // page is requested first and this screen closed after.
            goWebViewUrl.updateValue(OneShot(url))
            if (withClose) sendFinishActivity(ActivityType.WEB_VIEW)
        }
    }

    private fun handleDeepLink(data: JsonElement) {
        // asString throws for objects and arrays, which postMessage catches; an empty string
        // publishes nothing.
        val deepLink = data.asString
        if (deepLink.isNotEmpty()) {
            this@WebViewActivityViewModel.deepLink.updateValue(OneShot(deepLink))
        }
    }

    private fun handleMakeCall(data: JsonElement) {
        // The number is passed unchanged as the GO_PHONE_CALL navigation argument, and an empty
        // string sends nothing.
        val number = data.asString
        if (number.isNotEmpty()) {
            sendNavigation(Navigation(NavigationEvent.GO_PHONE_CALL, number))
        }
    }

    /**
     * Copies only non-empty text; this handler serves both message paths.
     */
    internal fun copyText(text: JsonElement) {
        val copyText = text.asString
        if (copyText.isNotEmpty()) {
            ClipboardHelper.copyToClipboard(CopyType.TEXT, copyText)
        }
    }

    /**
     * The consultation and purchase handlers below only pass the page's object through to their
     * streams; the observer handles the payload.
     */
    private fun handleCallConsultation(data: JsonObject) {
        callConsultationRequest.updateValue(OneShot(data))
    }

    internal fun handleNormalConsultation(data: JsonObject) {
        normalConsultationRequest.updateValue(OneShot(data))
    }

    internal fun handleChatConsultation(data: JsonObject) {
        chatConsultationRequest.updateValue(OneShot(data))
    }

    internal fun handlePurchaseRequest(data: JsonObject) {
        purchaseRequest.updateValue(OneShot(data))
    }

    private fun handleCheckChatConsultation(data: JsonObject) {
        checkChatConsultationRequest.updateValue(OneShot(data))
    }

    private fun setZzimActivated(activated: Boolean) {
        zzimState.updateValue(OneShot(activated))
    }

    private fun handleActivateShare(data: String) {
        shareText.updateValue(OneShot(data))
    }

    private fun trackAppsFlyerRevenue(data: JsonElement) {
        val params = GsonSingleTon.fromJson(data, WebViewAppsFlyerRevenueData::class.java)
        Logger2.log("appsFlyerRevenue: type: ${params.type}, consultation: ${params.consultation}")

        // Analytics run only when both type and consultation are present. A hospital in Japan,
        // where country equals Locale.JAPAN.country ("JP"), goes to JapanAnalytics and any other
        // country to EventLogger; Facebook and both Braze events are logged in either case.
        if (params.type != null) {
            params.consultation?.let {
                if (it.hospitalInfo.country == Locale.JAPAN.country) {
                    JapanAnalytics.logPurchase(it)
                } else {
                    EventLogger.logConsultationPurchase(it)
                }
                FacebookTracker.logConsultation(it)
                BrazeTracker.logCompleteConsultation(it.brazeService.toBrazeConsultation())
                BrazeTracker.logPurchase(it.brazeService.toEventProperties())
            }
        }
    }

    /**
     * A null payload, or one that ApplicationEvent.fromJson cannot turn into an event, publishes
     * nothing.
     */
    private fun recordEventCollector(data: JsonObject?) {
        data?.let {
            ApplicationEvent.fromJson(it)?.let { appEvent ->
                eventCollectorResult.updateValue(OneShot(appEvent))
            }
        }
    }

    private fun recordBraze(data: JsonObject?) {
        data?.let { jsonObj ->
            try {
                // The return leaves recordBraze, since let is inline, so an event with no name is
                // dropped without logging.
                val name = jsonObj.get("name")?.asString ?: return
                val properties = jsonObj.get("properties")?.asJsonObject
                if (null == properties) {
                    BrazeTracker.logCustomEvent(name)
                } else {
                    // Gson properties are converted to org.json through their string form, because
                    // AppboyProperties takes a JSONObject; a properties value that is not an
                    // object throws and is only logged.
                    BrazeTracker.logCustomEventWithProperties(name, AppboyProperties(JSONObject(properties.toString())))
                }
            } catch (e: Throwable) {
                e.logIfDebuggable()
            }
        }

    }

    /**
     * Same rules as recordBraze: a missing name drops the event, absent properties logs the bare
     * name, and properties are converted to a JSONObject through their string form.
     */
    private fun recordAmplitude(data: JsonObject?) {
        data?.let { jsonObj ->
            try {
                val name = jsonObj.get("name")?.asString ?: return
                val properties = jsonObj.get("properties")?.asJsonObject
                if (properties == null) {
                    AmplitudeLogger.track(name)
                } else {
                    AmplitudeLogger.track(name, JSONObject(properties.toString()))
                }
            } catch (e: Throwable) {
                e.logIfDebuggable()
            }
        }
    }

    /**
     * Builds {"result":{...}} holding the requested keys. For keyList ["a","b"] the result is
     * {"result":{"a":<value of a>,"b":<value of b>}}, a key whose lookup throws is left out, and a
     * missing or non-array keyList gives {"result":{}}.
     */
    private fun buildRemoteConfig(data: JsonObject?) : JsonObject {
        val jsonElement = data?.get("keyList")
        val resultJsonObj = JsonObject()
        if (jsonElement != null && jsonElement.isJsonArray) {
            // Elements are converted before the per-key try, so a non-string element throws out of
            // this method and no reply is sent.
            val keys = jsonElement.asJsonArray.map { it.asString }
            for (key in keys) {
                try {
                    resultJsonObj.addProperty(key, remoteConfigRepo.getString(key))
                } catch (e: Throwable) {
                    e.logIfDebuggable()
                }
            }
        }
        return JsonObject().apply {
            this.add("result", resultJsonObj)
        }
    }

    /**
     * Joins the texts with a blank line between them, so ["a","b"] becomes "a\n\nb". An empty
     * array publishes an empty string, and a missing or non-array textList publishes nothing.
     */
    private fun handleShareTextList(data: JsonObject) {
        val textListArr = data.get("textList")
        if (textListArr != null && textListArr.isJsonArray) {
            val strArr = textListArr.asJsonArray
            val strContent = strArr.joinToString(separator = "\n\n") { it.asString }
            shareTextList.updateValue(OneShot(strContent))
        }
    }

    @Suppress("unused")
    fun closeWebView() {
        Logger2.log("closeWebView")
        sendFinishActivity(ActivityType.WEB_VIEW)
    }

    /**
     * The action is published on closeAction before the finish request, so an observer receives it
     * before this screen is closed.
     */
    private fun closeWithAction(data: JsonElement) {
        Logger2.log("closeWebViewWithAction")
        GsonSingleTon.fromJson(data, WebViewCloseWithActionData::class.java).let { value ->
            closeAction.updateValue(OneShot("action" to value.action))
            sendFinishActivity(ActivityType.WEB_VIEW)
        }
    }

    private fun showToast(data: JsonElement) {
        Logger2.log("toast")
        // A toast is shown only when the parsed data has a non-null message.
        GsonSingleTon.fromJson(data, WebViewToastData::class.java).let { value ->
            value.message?.let { sendToastMessage(it) }
        }
    }

    /**
     * Runs on each ON_RESUME once this object observes a Lifecycle and sends the page an onAppear
     * message with only its type set, so the page learns it is visible again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Suppress("unused")
    fun onResume() {
        val replyStr = WebViewMessage(type = WebViewMessageType.onAppear)
        val script = "postMessage(${GsonSingleTon.toJson(replyStr, WebViewMessage::class.java)})"
        Logger2.log(script)
        this@WebViewActivityViewModel.webScript.updateValue(OneShot(script))
    }

    @Suppress("unused")
    fun clickAmplitudeEvent(jsonStr: String) {
        Logger2.log("clickAmplitudeEvent: $jsonStr")
        // Exactly one call is made: the bare key name when the event has no properties, otherwise
        // the name together with its properties.
        GsonSingleTon.fromJson(jsonStr, AmplitudeEventMessage::class.java)?.let { data ->
            if (data.event.properties == null) {
                AmplitudeLogger.trackKeyName(data.event.name)
            }
            if (data.event.properties != null) {
                AmplitudeLogger.trackJsonEvent(data.event.name, data.event.properties)
            }
        }
    }
}
