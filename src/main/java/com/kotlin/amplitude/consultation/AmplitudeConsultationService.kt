/*
 * Turns one held ConsultationInterface into analytics payloads; the only state is that constructor
 * value, so the builders can be called in any order. buildConsultationEventData copies hospital,
 * title, means and type fields and puts the absolute value of realPoint into both fee and amount,
 * so -3000 becomes 3000. It flattens both tag lists from amplitudeTreatmentInfo into string lists,
 * and reads the recent member counts only when the object is a concrete Consultation, leaving them
 * null otherwise. buildConsultationEventDataWithMenu copies that result with menu ids, and
 * treatmentId stays null when the model is null or its id is 0. Every result goes through
 * withTreatmentInfo with the same treatment info.
 */
package com.kotlin.amplitude.consultation

import app.analytics5.withTreatmentInfo
import com.kotlin.enumeration.MeansType
import com.kotlin.extension.toStringList
import com.kotlin.hospital.treatmentmenu.data.model.request.TreatmentMenuModel
import com.kotlin.model.consultation.Consultation
import com.kotlin.model.consultation.ConsultationInterface
import consultation.model.ConsultationEventData
import consultation.model.ConsultationHomeWidget
import kotlin.math.absoluteValue

/**
 * ConsultationInterface를 이벤트 데이터로 변환하는 서비스
 *
 * Usage:
 * AmplitudeConsultationService(consultation).buildConsultationEventData()
 */
class AmplitudeConsultationService(
    private val consultation: ConsultationInterface,
) {
    /**
     * ConsultationEventData 빌더 함수
     */
    fun buildConsultationEventData(): ConsultationEventData =
        ConsultationEventData(
            hospitalId = consultation.hospitalId,
            hospitalName = consultation.hospitalName,
            originId = consultation.originId,
            title = consultation.eventTitle,
            fee = consultation.realPoint.absoluteValue,
            amount = consultation.realPoint.absoluteValue,
            rating = consultation.hotRating,
            operationType = consultation.operationType,
            means = consultation.means,
            treatmentOpTags = consultation.amplitudeTreatmentInfo?.opTagList.toStringList(),
            opTags = consultation.amplitudeTreatmentInfo?.operationTagList.toStringList(),
            consultationType = consultation.consultationType,
            consultationTypeKr = consultation.consultationTypeKr,
            consultationName = consultation.consultationName,
            // 최근 인원 수는 Consultation에만 있음
            recentConsultationMemberCount = (consultation as? Consultation)?.recentConsultationMemberCount,
            recentOperatedMemberCount = (consultation as? Consultation)?.recentOperatedMemberCount,
        ).withTreatmentInfo(consultation.amplitudeTreatmentInfo)

    /**
     * ConsultationEventData with treatment menu 빌더 함수
     */
    fun buildConsultationEventDataWithMenu(model: TreatmentMenuModel?): ConsultationEventData =
        buildConsultationEventData().copy(
            treatmentId = model?.takeIf { it.id != 0L }?.id,
            productId = model?.getFirstProductId(),
            bundleId = model?.getFirstBundleId(),
        )

    /**
     * ConsultationHomeWidget 빌더 함수
     */
    fun buildConsultationStateData(
        page: Int,
        widgetTitle: String?,
    ): ConsultationHomeWidget =
        if (consultation.means == MeansType.CHAT) {
            // Chat branch: status comes from getChattingConsultationState and chatType is true;
            // page becomes the index, and widgetTitle is passed through as the label even when
            // null.
            ConsultationHomeWidget(
                index = page,
                status = consultation.state.getChattingConsultationState(),
                chatType = true,
                widgetLabel = widgetTitle,
            ).withTreatmentInfo(consultation.amplitudeTreatmentInfo)
        } else {
            // Any means other than CHAT lands here, so status comes from
            // getNormalConsultationState and chatType is false; the other fields match the chat
            // branch.
            ConsultationHomeWidget(
                index = page,
                status = consultation.state.getNormalConsultationState(),
                chatType = false,
                widgetLabel = widgetTitle,
            ).withTreatmentInfo(consultation.amplitudeTreatmentInfo)
        }
}
