/*
 * Converts a Hospital into @Expose-marked display fields, which WebViewJpEvent nests; region comes
 * from sido, and sigunguStr comes from the location text built with the interpunct symbol type.
 */
package com.kotlin.web.data.model.japan

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.SpecialSymbolType
import com.kotlin.hospital.v2.data.model.response.Hospital
import com.kotlin.model.treatment.AmplitudeTreatmentInfo

data class WebViewJpHospital(
    @Expose val id: Long,
    @Expose val name: String,
    @Expose val region: String?,
    @Expose val sigunguStr: String,
    @Expose val titleImage: String,
    @Expose val officeHour: String,
    @Expose val address: String,
    @Expose val tel: String?,
    @Expose val amplitudeTreatmentInfo: AmplitudeTreatmentInfo?
) {
    /**
     * Office time text and addressInfos must be non-null or !! throws; a missing profileImage
     * becomes an empty string, while a missing phone number stays null.
     */
    constructor(hospital: Hospital) : this(
        id = hospital.id,
        name = hospital.name,
        region = hospital.sido,
        sigunguStr = hospital.getLocationWithHospitalName(SpecialSymbolType.INTERPUNCT),
        titleImage = hospital.profileImage ?: "",
        officeHour = hospital.getOfficeTimeText()!!,
        address = hospital.addressInfos!!.fullAddress,
        tel = hospital.hospitalConsultationPhoneNumber,
        amplitudeTreatmentInfo = hospital.amplitudeTreatmentInfo
    )
}
