/*
 * Turns a hospital search response into the Hospital analytics payload. Identity, location, card
 * level and consultation fields come from the response, while the click index, region selection
 * and tab come from the caller. The response's treatment info is then attached through
 * withTreatmentInfo.
 */
package app.hospitalsearch

import app.analytics5.withTreatmentInfo
import app.category2.CategoryType2
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.hospital.v2.data.model.response.Hospital as HospitalResponse

class HospitalSearchMapper(
    private val hospital: HospitalResponse
) {
    fun getHospital(
        clickedIndex: Int? = null,
        selectedRegions: List<JPRegion>? = null,
        tabName: CategoryType2? = null,
    ): Hospital =
        Hospital(
            hospitalId = hospital.id,
            hospitalName = hospital.name,
            hospitalCountry = hospital.addressInfos?.country,
            hospitalRegion = hospital.sido,
            clickedIndex = clickedIndex,
            cardLevel = hospital.cardLevel,
            canNormalConsultation = hospital.canNormalConsultation,
            tabName = tabName,
            selectedRegionList = selectedRegions,
        ).withTreatmentInfo(hospital.amplitudeTreatmentInfo)
}
