/*
 * Builds the analytics events the app sends, each made of a trace id, a nanosecond timestamp, an
 * event name and a JSON body. The factory companion first maps an EventPlacement to an event type,
 * a page name and an optional placement type. createEvent then fills the common body fields for
 * the logged-in user and merges in any web-supplied Body keys, and the public makers add position
 * and price fields last. Every maker returns null when no user is logged in, so callers must
 * handle a missing event. fromJson lets a web page supply its own Name and Body through the same
 * path.
 */
package com.kotlin.eventcollector

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.event.japan.data.model.response.Price
import com.kotlin.eventcollector.ApplicationEventCollector.EventScreen
import com.kotlin.model.MemberManager
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID

/**
 *  Application Event 데이터 포멧.
 *  - fields: TraceId, Timestamp, Name, Body
 *
 *  Body 필드는 JsonObject 로, 필요한 필드를 추가해서 사용할 수 있다.
 */
data class ApplicationEvent(
    @SerializedName("TraceId")
    @Expose
    val traceId: String,
    @SerializedName("Timestamp")
    @Expose
    val timestamp: Long,
    @SerializedName("Name")
    @Expose
    val name: String,
    @SerializedName("Body")
    @Expose
    val body: JsonObject,
    val eventObjectFromWeb: JsonObject? = null
) {
    // 이벤트 이름
    private enum class EventType {
        /**
         * Only the constant name is used, as the event's Name string; the Ad values are picked
         * when an ad id is present and the ServiceOffer ones otherwise.
         */
        AdViewed,
        AdClicked,
        ServiceOfferViewed,
        ServiceOfferClicked,
        /**
         * Used only by makeServiceOfferPageViewedEvent and never chosen by resolveEventType.
         */
        ServiceOfferPageViewed,
    }

    /**
     * Its name becomes the placementType body field, which is set only for the home placements.
     */
    private enum class EventSource {
        // Home 위젯만 WIDGET 타입.
        WIDGET
    }

    /**
     * A named companion, so its functions are called directly on ApplicationEvent, as
     * ApplicationEventSlotInfo does with getPlacementName.
     */
    companion object ApplicationEventFactory {

        // EventPlacement 로부터 (EventType, placementType, pageName) 을 구한다.
        private fun resolveEventType(eventPlacement: EventPlacement, adId: Long?): Triple<EventType, String?, String> {
            // These are declared without initial values, so every EventPlacement constant needs a
            // branch below that assigns both eventType and pageName, or the code does not compile.
            var eventType: EventType
            var pageName: String
            // Stays null except for the home placements, which mark themselves as widgets.
            var placementType: String? = null
            when (eventPlacement) {
                EventPlacement.홈_고민설문_노출,
                EventPlacement.홈_이벤트일본향가로형_노출,
                EventPlacement.홈_이벤트가로형_노출,
                EventPlacement.홈_내가찜한시술_노출,
                EventPlacement.홈_이벤트세로형Test_노출,
                EventPlacement.홈_이벤트일본향세로형_노출,
                EventPlacement.홈_이벤트세로형A_노출,
                EventPlacement.홈_이벤트세로형_노출
                -> {
                    // Example: a null adId gives ServiceOfferViewed and an adId of 42 gives
                    // AdViewed; the same rule repeats in each view and click branch below.
                    eventType = if (adId == null) EventType.ServiceOfferViewed else EventType.AdViewed
                    // All eight home view placements collapse to the same page name.
                    pageName = EventScreen.home.name
                    placementType = EventSource.WIDGET.name
                }
                EventPlacement.홈_고민설문_클릭,
                EventPlacement.홈_이벤트일본향가로형_클릭,
                EventPlacement.홈_이벤트가로형_클릭,
                EventPlacement.홈_내가찜한시술_클릭,
                EventPlacement.홈_이벤트세로형Test_클릭,
                EventPlacement.홈_이벤트일본향세로형_클릭,
                EventPlacement.홈_이벤트세로형A_클릭,
                EventPlacement.홈_이벤트세로형_클릭
                -> {
                    eventType = if (adId == null) EventType.ServiceOfferClicked else EventType.AdClicked
                    pageName = EventScreen.home.name
                    placementType = EventSource.WIDGET.name
                }

                EventPlacement.검색_전체탭이벤트슬롯_노출 -> {
                    eventType = if (adId == null) EventType.ServiceOfferViewed else EventType.AdViewed
                    pageName = EventScreen.search_all.name
                }
                EventPlacement.검색_이벤트탭_노출 -> {
                    eventType = if (adId == null) EventType.ServiceOfferViewed else EventType.AdViewed
                    pageName = EventScreen.search_event.name
                }
                EventPlacement.검색_전체탭이벤트슬롯_클릭 -> {
                    eventType = if (adId == null) EventType.ServiceOfferClicked else EventType.AdClicked
                    pageName = EventScreen.search_all.name
                }
                EventPlacement.검색_이벤트탭_클릭 -> {
                    eventType = if (adId == null) EventType.ServiceOfferClicked else EventType.AdClicked
                    pageName = EventScreen.search_event.name
                }

                EventPlacement.이벤트카테고리sub_노출 -> {
                    eventType = if (adId == null) EventType.ServiceOfferViewed else EventType.AdViewed
                    pageName = EventScreen.event_category_2depth.name
                }
                EventPlacement.이벤트카테고리sub_클릭 -> {
                    eventType = if (adId == null) EventType.ServiceOfferClicked else EventType.AdClicked
                    pageName = EventScreen.event_category_2depth.name
                }

                EventPlacement.이벤트카테고리end_노출 -> {
                    eventType = if (adId == null) EventType.ServiceOfferViewed else EventType.AdViewed
                    pageName = EventScreen.event_category_3depth.name
                }
                EventPlacement.이벤트카테고리end_클릭 -> {
                    eventType = if (adId == null) EventType.ServiceOfferClicked else EventType.AdClicked
                    pageName = EventScreen.event_category_3depth.name
                }

                EventPlacement.평가상세_노출 -> {
                    eventType = if (adId == null) EventType.ServiceOfferViewed else EventType.AdViewed
                    pageName = EventScreen.eval_detail.name
                }
                EventPlacement.평가상세_클릭 -> {
                    eventType = if (adId == null) EventType.ServiceOfferClicked else EventType.AdClicked
                    pageName = EventScreen.eval_detail.name
                }

                EventPlacement.병원상세_이벤트탭_노출 -> {
                    eventType = if (adId == null) EventType.ServiceOfferViewed else EventType.AdViewed
                    pageName = EventScreen.hospital_detail_event.name
                }
                EventPlacement.병원상세_이벤트탭_클릭 -> {
                    eventType = if (adId == null) EventType.ServiceOfferClicked else EventType.AdClicked
                    pageName = EventScreen.hospital_detail_event.name
                }

                EventPlacement.마이페이지_관심시술_노출 -> {
                    eventType = if (adId == null) EventType.ServiceOfferViewed else EventType.AdViewed
                    pageName = EventScreen.zzim_list.name
                }
                EventPlacement.마이페이지_관심시술_클릭 -> {
                    eventType = if (adId == null) EventType.ServiceOfferClicked else EventType.AdClicked
                    pageName = EventScreen.zzim_list.name
                }
                EventPlacement.고민설문위젯_목록_노출 -> {
                    eventType = if (adId == null) EventType.ServiceOfferViewed else EventType.AdViewed
                    pageName = EventScreen.favorite_treatment_list.name
                }
                EventPlacement.고민설문위젯_목록_클릭 -> {
                    eventType = if (adId == null) EventType.ServiceOfferClicked else EventType.AdClicked
                    pageName = EventScreen.favorite_treatment_list.name
                }
                EventPlacement.기획전상세_노출 -> {
                    eventType = if (adId == null) EventType.ServiceOfferViewed else EventType.AdViewed
                    pageName = EventScreen.pagegroup_detail.name
                }

                EventPlacement.기획전상세_클릭 -> {
                    eventType = if (adId == null) EventType.ServiceOfferClicked else EventType.AdClicked
                    pageName = EventScreen.pagegroup_detail.name
                }
                EventPlacement.이벤트큐레이션상세_노출 -> {
                    eventType = if (adId == null) EventType.ServiceOfferViewed else EventType.AdViewed
                    pageName = EventScreen.event_curation.name
                }

                EventPlacement.이벤트큐레이션상세_클릭 -> {
                    eventType = if (adId == null) EventType.ServiceOfferClicked else EventType.AdClicked
                    pageName = EventScreen.event_curation.name
                }
                EventPlacement.이벤트탭_기획전_노출 -> {
                    eventType = if (adId == null) EventType.ServiceOfferViewed else EventType.AdViewed
                    pageName = EventScreen.event_tab_pagegroup.name
                }

                EventPlacement.이벤트탭_기획전_클릭 -> {
                    eventType = if (adId == null) EventType.ServiceOfferClicked else EventType.AdClicked
                    pageName = EventScreen.event_tab_pagegroup.name
                }
                EventPlacement.공지팝업_노출 -> {
                    // Notice popups are always reported as ad events, even when adId is null.
                    eventType = EventType.AdViewed
                    pageName = EventScreen.notice_popup.name
                }
                EventPlacement.공지팝업_클릭 -> {
                    eventType = EventType.AdClicked
                    pageName = EventScreen.notice_popup.name
                }
            }
            // Returned in the order (eventType, placementType, pageName), and callers destructure
            // it by position.
            return Triple(eventType, placementType, pageName)
        }

        /**
         * 로그인 유저가 없으면 null 을 반환한다.
         */
        private fun createEvent(
            name: String,
            pageName: String?,
            serviceOfferType: String?,
            serviceOfferId: Long?,
            fromWebView: Boolean,
            adId: Long?,
            hospitalId: Long?,
            paramBody: JsonObject?
        ): ApplicationEvent? {
            // A 36-character UUID with its four hyphens removed, leaving 32 hex characters.
            val traceId = UUID.randomUUID().toString().replace("-", "")
            // Nanoseconds since the epoch in UTC: an epochSecond of 2 and a nano of 500 give
            // 2000000500.
            val timestamp = OffsetDateTime.now(ZoneOffset.UTC).toInstant().let { it.epochSecond * 1_000_000_000 + it.nano }
            val userId = MemberManager.safeGetUser()?.id
            val deviceId = ApplicationEventCollector.getDeviceId()
            // The user check comes after the device id lookup, so getDeviceId runs even when no
            // event is built.
            if (userId == null) return null

            return ApplicationEvent(
                traceId = traceId,
                timestamp = timestamp,
                name = name,
                body = JsonObject().apply {
                    // platform and appVersion are fixed literals and are not read from the build.
                    addProperty("platform", "ANDROID")
                    addProperty("appVersion", "3.96.1")
                    addProperty("userId", userId)
                    addProperty("deviceId", deviceId)
                    if (serviceOfferType != null) {
                        addProperty("serviceOfferType", serviceOfferType)
                    }
                    if (serviceOfferId != null) {
                        addProperty("serviceOfferId", serviceOfferId)
                    }
                    if (pageName != null) {
                        addProperty("pageName", pageName)
                    }
                    // Always written, unlike the nullable fields around it, which are left out
                    // when null.
                    addProperty("fromWebView", fromWebView)
                    if (adId != null) {
                        addProperty("adId", adId)
                    }
                    if (hospitalId != null) {
                        addProperty("hospitalId", hospitalId)
                    }

                    // Add fields to this body json object from the passed paramBody,
                    // existing fields in this body are not overridden
                    paramBody
                        ?.get("Body")
                        ?.takeIf { it.isJsonObject }?.asJsonObject
                        ?.let { bodyFromWeb ->
                            bodyFromWeb.keySet().forEach {
                                if (!has(it)) {
                                    add(it, bodyFromWeb[it])
                                }
                            }
                        }
                },
                eventObjectFromWeb = paramBody
            )
        }

        /**
         * Passes a null adId because only the page name is used, and the page name never depends
         * on the ad id.
         */
        fun getPlacementName(eventPlacement: EventPlacement): String {
            val (_, _, pageName) = resolveEventType(eventPlacement, null)
            return pageName
        }

        fun makeApplicationEvent(
            eventPlacement: EventPlacement,

            serviceOfferType: String?,
            serviceOfferId: Long?,

            fromWebView: Boolean,

            adId: Long? = null,
            placementOrderInPage: Int,
            itemOrderInPlacement: Int,
            itemOrderInPage: Int,
            price: Price?,
            hospitalId: Long?,

            paramBody: JsonObject? = null
        ): ApplicationEvent? {
            // adId decides both the Ad or ServiceOffer event type and whether an adId field
            // appears in the body.
            val (eventType, placementType, pageName) = resolveEventType(eventPlacement, adId)
            // A null result from createEvent passes through unchanged, because the inner apply
            // runs only on a non-null event.
            return createEvent(
                eventType.name,
                pageName,
                serviceOfferType,
                serviceOfferId,
                fromWebView,
                adId,
                hospitalId,
                paramBody
            ).apply {
                // ADD Other fields
                this?.apply {
                    // -1 marks an unknown position and keeps the field out of the body, while 0
                    // and other values are written; these fields are added after the web Body
                    // merge, so they replace any web key with the same name.
                    if (placementOrderInPage != -1) {
                        body.addProperty("placementOrderInPage", placementOrderInPage)
                    }
                    if (itemOrderInPlacement != -1) {
                        body.addProperty("itemOrderInPlacement", itemOrderInPlacement)
                    }
                    if (itemOrderInPage != -1) {
                        body.addProperty("itemOrderInPage", itemOrderInPage)
                    }
                    placementType?.let { body.addProperty("placementType", it) }
                    // Only the discount price is sent, as its amount and its currency name; a null
                    // price or a null discount adds neither field.
                    price?.discount?.apply {
                        body.addProperty("sellingPriceAmount", amount)
                        body.addProperty("sellingPriceCurrency", currency.name)
                    }
                }
            }
        }

        fun makeServiceOfferPageViewedEvent(
            serviceOfferType: String,
            serviceOfferId: Long,
            pageName: String,
            fromWebView: Boolean,

            sellingPriceAmount: Long?,
            sellingPriceCurrency: String?,

            hospitalId: Long?
        ): ApplicationEvent? {
            // Takes no adId and no web body, and uses the caller's page name directly instead of
            // resolving a placement.
            return createEvent(
                EventType.ServiceOfferPageViewed.name, pageName, serviceOfferType, serviceOfferId, fromWebView, null, hospitalId, null
            ).apply {
                // The currency arrives here as a plain string, while makeApplicationEvent takes
                // the name of the discount's currency.
                sellingPriceAmount?.let { this?.body?.addProperty("sellingPriceAmount", it) }
                sellingPriceCurrency?.let { this?.body?.addProperty("sellingPriceCurrency", it) }
            }
        }

        /**
         * Name, Body 필드를 가진 [JsonObject] 로부터 ApplicationEvent 를 만든다.
         *
         * @return null if the object is not valid
         */
        fun fromJson(json: JsonObject): ApplicationEvent? {
            // Name must be a JSON string and Body a JSON object; anything else, including a
            // missing field, yields null.
            val nameField = json.get("Name")?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
            val bodyField = json.get("Body")?.takeIf { it.isJsonObject }?.asJsonObject
            if (nameField?.isString == true && bodyField?.isJsonObject == true) {
                // The whole json goes in as paramBody, so its Body keys are merged after the
                // standard fields and fromWebView is true; pageName and the ids are absent unless
                // Body carries them.
                return createEvent(nameField.asString, null, null, null, true, null, null, json)
            }
            return null
        }
    }
}
