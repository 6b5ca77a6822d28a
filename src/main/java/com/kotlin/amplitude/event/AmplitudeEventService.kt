package com.kotlin.amplitude.event

import app.analytics5.withTreatmentInfo
import com.kotlin.enumeration.MeansType
import com.kotlin.enumeration.ShareType
import com.kotlin.extension.toStringList
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.Event
import com.kotlin.model.treatment.Tag
import consultation.model.ConsultationEventData
import app.event2.Event2
import app.event2.EventGroup2
import app.event2.WidgetEvent
import kotlin.math.absoluteValue

/**
 * Event를 이벤트 데이터로 변환하는 서비스
 *
 * Usage:
 * - AmplitudeEventService(event).getEvent()
 * - AmplitudeEventService(event).buildEventDataForMeans(meansType)
 * - AmplitudeEventService(event).buildEventGroupData(...)
 */
class AmplitudeEventService(
    private val event: Event,
) {
    /**
     * ConsultationEventData 빌더 함수 (Means별 분리)
     */
    fun buildEventDataForMeans(meansType: MeansType): ConsultationEventData =
        ConsultationEventData(
            hospitalId = event.hospitalInfo.id,
            hospitalName = event.hospitalInfo.name,
            originId = event.id,
            title = event.title,
            fee = event.consultationFee.absoluteValue,
            amount = event.consultationFee.absoluteValue,
            rating = event.hotRating,
            operationType = event.operationType,
            means = meansType,
            treatmentOpTags = event.amplitudeTreatmentInfo?.opTagList.toStringList(),
            opTags = event.amplitudeTreatmentInfo?.operationTagList.toStringList(),
            consultationType = event.eventType.toConsultationType(),
            recentConsultationMemberCount = event.recentConsultationMemberCount,
            recentOperatedMemberCount = event.recentOperatedMemberCount,
        ).withTreatmentInfo(event.amplitudeTreatmentInfo)

    /**
     * Event2 빌더 함수
     */
    fun getEvent(
        position: Int? = null,
        text: String? = null,
        selectedRegion: List<JPRegion>? = null,
        tag: Tag? = null,
    ): Event2 =
        Event2(
            eventId = event.id,
            eventTitle = event.title,
            cost = event.cost.value,
            hospitalId = event.hospitalInfo.id,
            hospitalName = event.hospitalInfo.name,
            hospitalCountry = event.hospitalInfo.country,
            opTagList = event.amplitudeTreatmentInfo?.opTagList.toStringList(),
            operationType = event.operationType,
            operationSubTagList = event.amplitudeTreatmentInfo?.operationTagList.toStringList(),
            eventType = event.eventType,
            clickedIndex = position,
            query = text,
            selectedRegionList = selectedRegion,
            selectedTreatmentCategoryTag = tag,
            recentConsultationMemberCount = event.recentConsultationMemberCount,
            recentOperationMemberCount = event.recentOperatedMemberCount,
            hospitalRegion = event.hospitalInfo.sigungu,
            canTreatmentPurchase = event.canTreatmentPurchase,
            isPurchasable = event.isPurchasable,
            isNew = event.isRecommendedNewLocal,
        ).withTreatmentInfo(event.amplitudeTreatmentInfo)

    /**
     * EventGroup2 빌더 함수
     */
    fun buildEventGroupData(
        eventGroupTitle: String,
        widgetId: Long,
        position: Int,
    ): EventGroup2 =
        EventGroup2(
            eventGroupTitle = eventGroupTitle,
            eventGroupId = widgetId,
            eventGroupIndex = position,
            eventId = event.id,
            eventTitle = event.title,
            cost = event.cost.value,
            hospitalId = event.hospitalInfo.id,
            hospitalName = event.hospitalInfo.name,
            opTagList = event.amplitudeTreatmentInfo?.opTagList.toStringList(),
            operationTagList = event.amplitudeTreatmentInfo?.operationTagList.toStringList(),
            eventType = event.eventType,
            operationType = event.operationType,
            hospitalCountry = event.hospitalCountry,
            hospitalRegion = event.hospitalInfo.sigungu,
        ).withTreatmentInfo(event.amplitudeTreatmentInfo)

    /**
     * 공유용 Event2 빌더 함수
     */
    fun getSharedEvent(shareResult: ShareType? = null): Event2 =
        Event2(
            eventId = event.id,
            eventTitle = event.title,
            cost = event.cost.value,
            hospitalId = event.hospitalInfo.id,
            hospitalName = event.hospitalInfo.name,
            hospitalCountry = event.hospitalInfo.country,
            opTagList = event.amplitudeTreatmentInfo?.opTagList.toStringList(),
            operationType = event.operationType,
            operationSubTagList = event.amplitudeTreatmentInfo?.operationTagList.toStringList(),
            eventType = event.eventType,
            shareType = shareResult,
            hospitalRegion = event.hospitalInfo.sigungu,
        ).withTreatmentInfo(event.amplitudeTreatmentInfo)

    /**
     * 위젯용 Event2 빌더 함수
     */
    fun buildEventWidgetData(
        index: Int,
        widgetId: Long,
        widgetTitle: String,
    ): Event2 =
        Event2(
            eventId = event.id,
            eventTitle = event.title,
            cost = event.cost.value,
            hospitalId = event.hospitalInfo.id,
            hospitalName = event.hospitalInfo.name,
            hospitalCountry = event.hospitalInfo.country,
            opTagList = event.amplitudeTreatmentInfo?.opTagList.toStringList(),
            operationType = event.operationType,
            operationSubTagList = event.amplitudeTreatmentInfo?.operationTagList.toStringList(),
            eventType = event.eventType,
            clickedIndex = index,
            widgetId = if (widgetId != 0L) widgetId else null,
            widgetTitle = widgetTitle,
            hospitalRegion = event.hospitalInfo.sigungu,
        ).withTreatmentInfo(event.amplitudeTreatmentInfo)

    /**
     * WidgetEvent 빌더 함수
     */
    fun buildEventWidgetDataWithType(
        widgetType: WidgetType,
        widgetTitle: String,
        widgetId: Long,
        index: Int,
        text: String?,
    ): WidgetEvent =
        WidgetEvent(
            widgetType = widgetType,
            widgetTitle = widgetTitle,
            widgetId = widgetId,
            widgetIndex = index,
            eventId = event.id,
            eventTitle = event.title,
            cost = event.cost.value,
            hospitalId = event.hospitalInfo.id,
            hospitalName = event.hospitalInfo.name,
            hospitalCountry = event.hospitalInfo.country,
            opTagList = event.amplitudeTreatmentInfo?.opTagList.toStringList(),
            operationTagList = event.amplitudeTreatmentInfo?.operationTagList.toStringList(),
            eventType = event.eventType,
            operationType = event.operationType,
            widgetLabel = text,
        ).withTreatmentInfo(event.amplitudeTreatmentInfo)
}
