package com.kotlin.model.consultation

import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.enumeration.ConsultationState
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.MeansType
import com.kotlin.enumeration.OperationType
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.treatment.AmplitudeTreatmentInfo
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment

import java.util.ArrayList
import java.util.Locale

/**
 * Shared read-only view of a consultation; hospitalCountry is the only member with a body.
 */
interface ConsultationInterface {
    val id : Long // 상담정보 ID
    val hospitalId : Long // 병원 ID
    val hotRating : Float // 병원 Rating
    val hospitalName: String // 병원명
    /**
     * hospitalCountry below uses hospitalInfo only for Consultation; every other implementation,
     * CallConsultation included, reports Locale.KOREA.country ("KR") whatever hospitalInfo holds.
     */
    val hospitalInfo: Hospital?
    val hospitalCountry : String
        get() = if(this is Consultation) hospitalInfo.country ?: Locale.KOREA.country else Locale.KOREA.country

    val eventTitle : String // 이벤트 타이틀 혹은 상담명

    val mediaType : String? // 이미지의 형태
    val origin: ConsultationOrigin // 상담의 출처
    val originId: Long // 상담 상세정보
    val consultationTypeKr : String // 상담의 타입 한국어
    val consultationType : ConsultationType // 상담의 타입
    val consultationName : String // 상담의 이름 한국어

    val realPoint : Int // 결제금액
    /**
     * Nullable here, but an implementation may declare it non-null, as CallConsultation does with
     * Int.
     */
    val specialOfferPrice : Int? // 할인금액
    val means : MeansType // 채팅 Or 전화
    val operationType: OperationType?    // 영업시간 타입
    val state: ConsultationState
    val isDupCase: Boolean
    val useVn : Boolean // virtual number 사용여부

    val treatmentCategoryTagList: ArrayList<Tag>? // 카테고리 Tag 정보
    val treatmentList: ArrayList<Treatment>? // 시술 Tag 정보
    val amplitudeTreatmentInfo: AmplitudeTreatmentInfo? // Amplitude 통계용 시술정보
}
