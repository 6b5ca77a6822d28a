package com.kotlin.amplitude.hospital

import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.MeansType
import com.kotlin.enumeration.ShareType
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.hospital.HospitalInterface
import com.kotlin.model.treatment.Tag
import consultation.model.ConsultationHospital
import app.hospitalsearch.HospitalSearchItem

class AmplitudeHospitalService(private val hospital: HospitalInterface) {
    /**
     * Consultation type is always TENDER; the question and answer ids are optional.
     */
    fun getConsultationHospital(
        meansType: MeansType,
        questionId: Long? = null,
        answerId: Long? = null
    ) = ConsultationHospital(
        hospital.id,
        hospital.name,
        ConsultationType.TENDER,
        meansType,
        hospital.treatmentMenuId,
        questionId,
        answerId
    )

    /**
     * Fields not set here keep HospitalSearchItem's defaults, so the treatment id and member
     * counts are not sent.
     */
    fun getHospital(
        option: String? = null,
        orderHospital: Int? = null,
        searchRegionList: List<JPRegion>? = null,
        tag: Tag? = null,
    ) = HospitalSearchItem(
        hospitalId = hospital.id,
        name = hospital.name,
        country = hospital.country,
        sidoCode = hospital.sidoCodeName,
        orderHospital = orderHospital,
        option = option,
        cardLevel = hospital.cardLevel,
        assessmentState = hospital.assessmentState,
        searchRegionList = searchRegionList,
        tag = tag
    )

    /**
     * A share event carries only the id, the name and the share type.
     */
    fun getSharedHospital(
        shareType: ShareType? = null,
    ) = HospitalSearchItem(
        hospitalId = hospital.id,
        name = hospital.name,
        share = shareType
    )

    // Member counts are only known for a full Hospital
    fun createHospitalSummary() = HospitalSearchItem(
        hospitalId = hospital.id,
        name = hospital.name,
        country = hospital.country,
        sidoCode = hospital.sidoCodeName,
        treatmentId = hospital.treatmentMenuId,
        consultationMemberContNum = (hospital as? Hospital)?.recentConsultationMemberCount,
        operatedMemberContNum = (hospital as? Hospital)?.recentOperatedMemberCount,
        assessmentState = hospital.assessmentState
    )

    companion object {
        // Builds an item from the id alone, with an empty name and every other field at its
        // default.
        fun createById(hospitalId: Long) = HospitalSearchItem(hospitalId, name = "")
    }
}
