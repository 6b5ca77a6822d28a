/*
 * Parcelable (via @Parcelize) snapshot of an event's id, title, image, hospital and consultation
 * type, filled from a Consultation or field by field, from which it derives a tag display mode and
 * whether an event is set.
 */
package com.kotlin.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.EvaluateOperationType
import com.kotlin.model.consultation.Consultation
import com.kotlin.model.treatment.Tag
import kotlinx.parcelize.Parcelize

/**
 * - 이벤트 평가 정보를 담는 데이터 객체
 */
@Parcelize
data class EventEval(
    val eventId: Long,
    val eventTitle: String?,
    val eventImg: String?,
    val hospitalId: Long,
    val hospitalName: String,
    val consultationType: ConsultationType,
    @Expose val treatmentCategoryTagList: ArrayList<Tag>?,
): Parcelable {
    /**
     * Maps originId to eventId and originImage to eventImg; the hospital id and name come from
     * hospitalInfo.
     */
    constructor(data: Consultation): this(
        eventId = data.originId,
        eventTitle = data.eventTitle,
        eventImg = data.originImage,
        hospitalId = data.hospitalInfo.id,
        hospitalName = data.hospitalInfo.name,
        consultationType = data.consultationType,
        treatmentCategoryTagList = data.treatmentCategoryTagList
    )

    private fun isEventType(): Boolean {
        return consultationType == ConsultationType.EVENT || consultationType == ConsultationType.REALMODEL
    }

    /**
     * For EVENT or REALMODEL: an empty list hides tags, a non-empty list selects the badge mode,
     * and a null list falls through to the tag mode. All other types get the tag mode.
     */
    val evaluateOperationType: EvaluateOperationType
        get() {
            // 이벤트 타입이면서 태그 목록이 비어 있으면 태그를 숨김
            return if (isEventType() && treatmentCategoryTagList?.isEmpty() == true) {
                EvaluateOperationType.OP_TAG_OPERATION_TAG_INVISIBLE
            } else if (isEventType()) {
                if (treatmentCategoryTagList.isNullOrEmpty().not()) {
                    EvaluateOperationType.OP_TAG_OPERATION_TAG_VISIBLE_WITH_BADGE_TYPE
                } else {
                    EvaluateOperationType.OP_TAG_OPERATION_TAG_VISIBLE_WITH_TAG_TYPE
                }
            } else {
                EvaluateOperationType.OP_TAG_OPERATION_TAG_VISIBLE_WITH_TAG_TYPE
            }
        }

    /**
     * Needs a non-zero id and a non-blank title, so id 3 with title " " returns false.
     */
    fun hasEvent(): Boolean {
        return eventId != 0L && eventTitle.isNullOrBlank().not()
    }
}
