package com.kotlin.amplitude.evaluation

import app.analytics5.withTreatmentInfo
import com.kotlin.extension.isNullOrZero
import com.kotlin.extension.toStringList
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.Evaluation
import app.model.event.ClickEvent
import app.model.event.WidgetEval

/**
 * Evaluation를 ClickEvent 이벤트 데이터로 변환하는 서비스
 *
 * Usage:
 * AmplitudeEvaluationService(evaluation).getEvaluation()
 */
class AmplitudeEvaluationService(
    private val evaluation: Evaluation,
) {
    /**
     * ClickEvent 빌더 함수
     */
    fun getEvaluation(
        position: Int? = null,
        text: String? = null,
    ): ClickEvent =
        ClickEvent(
            evalId = evaluation.id,
            memberId = evaluation.writerId,
            memberName = evaluation.writer?.getNickName() ?: "",
            opTagList = evaluation.amplitudeTreatmentInfo?.opTagList.toStringList(),
            operationTagList = evaluation.amplitudeTreatmentInfo?.operationTagList.toStringList(),
            language = evaluation.lang,
            writerCountry = evaluation.writer?.country ?: "",
            targetEntityId = evaluation.targetEntityId,
            targetEntityType = evaluation.targetEntityType,
            hospitalId = if (evaluation.hospitalId.isNullOrZero()) evaluation.hospitalInfo?.id else evaluation.hospitalId,
            hospitalName = if (evaluation.hospitalName.isNullOrBlank()) evaluation.hospitalInfo?.name else evaluation.hospitalName,
            clickedIndex = position,
            query = text,
        ).withTreatmentInfo(evaluation.amplitudeTreatmentInfo)

    /**
     * ClickEvent with photo index 빌더 함수
     */
    fun getEvaluationPhoto(
        photoIndex: Int,
        position: Int? = null,
        text: String? = null,
    ): ClickEvent =
        ClickEvent(
            photoIndex = photoIndex,
            evalId = evaluation.id,
            memberId = evaluation.writerId,
            memberName = evaluation.writer?.getNickName() ?: "",
            opTagList = evaluation.amplitudeTreatmentInfo?.opTagList.toStringList(),
            operationTagList = evaluation.amplitudeTreatmentInfo?.operationTagList.toStringList(),
            language = evaluation.lang,
            writerCountry = evaluation.writer?.country ?: "",
            targetEntityId = evaluation.targetEntityId,
            targetEntityType = evaluation.targetEntityType,
            hospitalId = if (evaluation.hospitalId.isNullOrZero()) evaluation.hospitalInfo?.id else evaluation.hospitalId,
            hospitalName = if (evaluation.hospitalName.isNullOrBlank()) evaluation.hospitalInfo?.name else evaluation.hospitalName,
            clickedIndex = position,
            query = text,
        ).withTreatmentInfo(evaluation.amplitudeTreatmentInfo)

    /**
     * Evaluation WidgetEval 빌더 함수
     */
    fun buildEvaluationWidgetData(
        widgetId: Long,
        widgetTitle: String,
        index: Int,
        text: String?,
    ): WidgetEval =
        WidgetEval(
            widgetType = WidgetType.EVALUATIONS,
            widgetId = widgetId,
            widgetTitle = widgetTitle,
            widgetIndex = index,
            hospitalId = evaluation.hospitalId,
            hospitalName = evaluation.hospitalName,
            widgetLabel = text,
        ).withTreatmentInfo(evaluation.amplitudeTreatmentInfo)
}
