package app.hospitalsearch

import analytics.withTreatmentInfo
import app.category2.CategoryType2
import com.kotlin.fenvevex.japan.data.model.JPRegion
import app.hospitalsearch.Hospital as HospitalResponse

/**
 * Builds the analytics payload from one hospital response.
 */
class HospitalSearchMapper(
    private val hospital: HospitalResponse
) {
    /**
     * The three arguments default to null, which leaves those payload fields unset; treatment info
     * from the response is attached after construction.
     */
    fun getHospital(
        clickedIndex: Int? = null,
        selectedRegions: List<JPRegion>? = null,
        tabName: CategoryType2? = null,
    ): Hospital =
        Hospital(
            hospitalId = hospital.id,
            hospitalName = hospital.name,
            hospitalCountry = hospital.addressInfo?.country,
            hospitalRegion = hospital.region,
            clickedIndex = clickedIndex,
            cardLevel = hospital.cardLevel,
            canNormalConsultation = hospital.isCanNormalConsultation,
            tabName = tabName,
            selectedRegionList = selectedRegions,
        ).withTreatmentInfo(hospital.amplitudeTreatmentInfo)
}
