package com.kotlin.eventcollector

import android.view.View
import com.google.gson.JsonObject
import com.kotlin.home.data.model.enumeration.WidgetType

/**
 * 이벤트 슬롯 정보.
 *
 * adid 가 없으면 EventType 은 ServiceOfferViewed, ServiceOfferClicked 가 들어가게 된다.
 * adid 가 있으면 EventType 은 AdViewed, AdClicked 가 들어가게 된다.
 *
 * @property extraBodyFieldCreator Body 에 추가 필드를 넣기 위한 함수 - optional
 */
data class ApplicationEventSlotInfo(
    val eventPlacement: EventPlacement,
    val itemHolder: ItemHolder,
    val view: View,
    val placementOrderInPage: Int,
    val itemOrderInPlacement: Int,
    val itemOrderInPage: Int,
    val extraBodyFieldCreator: ((JsonObject) -> Unit)? = null,
) {
    /**
     * This holds the placement's page name, not a buildPageKey string. It is resolved with a null
     * adId.
     */
    val pageKey: String = ApplicationEvent.getPlacementName(eventPlacement)

    companion object {
        // A null widgetId or type leaves that field out of the body.
        fun addWidgetInfo(body: JsonObject, widgetId: Long?, type: WidgetType?) {
            widgetId?.let { body.addProperty("widgetId", it) }
            type?.let { body.addProperty("widgetType", it.name) }
        }
    }
}
