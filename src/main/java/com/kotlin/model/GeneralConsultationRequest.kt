package com.kotlin.model

import com.google.gson.annotations.Expose
import com.kotlin.consultation.model.enumeration.ContactTime
import com.kotlin.enumeration.SnsIdType
import com.kotlin.hospital.treatmentmenu.data.model.request.TreatmentMenuModel
import com.kotlin.model.consultation.ConsultationRequestInterface
import com.kotlin.util.MarketingParams

/**
 * 일반 컨설테이션 요청 정보
 * @param snsIdType SnsID 타입
 * @param snsId 입력한 SnsID
 * @param contactableTime 연락 가능 시간
 * @param useVn 비대면 진료 사용 여부
 * @param treatmentMenu 선택한 시술 메뉴
 */
data class GeneralConsultationRequest(
    var snsIdType: SnsIdType? = null,
    val snsId: String,
    @Expose val contactableTime: ContactTime,
    @Expose val useVn: Boolean,
    @Expose val treatmentMenu: TreatmentMenuModel? = null,
) : ConsultationRequestInterface {
    /**
     * Computed once at construction, so later changes to snsIdType leave these unchanged. At most
     * one of the two holds snsId.
     */
    @Expose val kakaoId: String? = if (snsIdType == SnsIdType.KAKAO) snsId else null
    @Expose val lineId: String? = if (snsIdType == SnsIdType.LINE) snsId else null
    /**
     * Read at construction time. A non-String value under this key throws ClassCastException.
     */
    @Expose override val mediaType: String? = MarketingParams.getMarketingParams()["mediaType"] as String?
    @Expose override val mediaOriginId: String? = MarketingParams.getMarketingParams()["mediaOriginId"] as String?
    @Expose override val targetPageIds: String? = MarketingParams.getMarketingParams()["targetPageIds"] as String?
}
