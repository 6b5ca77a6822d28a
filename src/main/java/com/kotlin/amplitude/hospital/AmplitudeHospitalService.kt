/*
 * Builds analytics records from one wrapped HospitalInterface. Each method copies the hospital's
 * id and name, plus other hospital fields as needed, and adds values from the caller: a
 * consultation record, a search-click item, a share item or a summary item. The companion builds
 * an item from an id alone, without any hospital object.
 */
package com.kotlin.amplitude.hospital

import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.MeansType
import com.kotlin.enumeration.ShareType
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.hospital.HospitalInterface
import com.kotlin.model.treatment.Tag
import consultation.model.ConsultationHospital
import app.hospitalsearch.Hospital as HospitalSearchItem

class AmplitudeHospitalService(private val hospital: HospitalInterface) {
    /**
     * The consultation type is fixed at TENDER. The menu id comes from the hospital, and question
     * and answer ids stay null unless the caller gives them.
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
     * option is stored as query and orderHospital as clickedIndex. HospitalSearchItem fields not
     * named here keep their own defaults.
     */
    fun getHospital(
        option: String? = null,
        orderHospital: Int? = null,
        searchRegionList: List<JPRegion>? = null,
        tag: Tag? = null,
    ) = HospitalSearchItem(
        hospitalId = hospital.id,
        hospitalName = hospital.name,
        hospitalCountry = hospital.country,
        hospitalRegion = hospital.sidoCodeName,
        clickedIndex = orderHospital,
        query = option,
        cardLevel = hospital.cardLevel,
        assessmentState = hospital.assessmentState,
        selectedRegionList = searchRegionList,
        selectedTreatmentCategoryTag = tag
    )

    /**
     * Only id, name and share type are filled, so no country, region or assessment data goes with
     * a share.
     */
    fun getSharedHospital(
        shareType: ShareType? = null,
    ) = HospitalSearchItem(
        hospitalId = hospital.id,
        hospitalName = hospital.name,
        shareType = shareType
    )

    // Member counts are only known for a full Hospital
    fun createHospitalSummary() = HospitalSearchItem(
        hospitalId = hospital.id,
        hospitalName = hospital.name,
        hospitalCountry = hospital.country,
        hospitalRegion = hospital.sidoCodeName,
        treatmentMenuId = hospital.treatmentMenuId,
        recentConsultationMemberCount = (hospital as? Hospital)?.recentConsultationMemberCount,
        recentOperationMemberCount = (hospital as? Hospital)?.recentOperatedMemberCount,
        assessmentState = hospital.assessmentState
    )

    companion object {
        // Useful where only an id is known, for example 42 gives an item with hospitalId 42 and
        // hospitalName passed as an empty string.
        fun createById(hospitalId: Long) = HospitalSearchItem(hospitalId, hospitalName = "")
    }
}
