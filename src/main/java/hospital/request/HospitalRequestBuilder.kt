/*
 * Turns an EnterRequestHospital and, optionally, the filter active when it was picked into an
 * EnterHospitalRequest payload.
 */
package hospital.request

import app.region.SearchAxis
import com.kotlin.hospital.enter.model.EnterRequestHospital
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilter

class HospitalRequestBuilder(private val hospital: EnterRequestHospital) {
    /**
     * With a null filter, query, regions and operations are all null; otherwise each selected item
     * on the REGION or OPERATION axis contributes its name.
     */
    fun toRequest(
        index: Int? = null,
        filter: EnterRequestHospitalFilter? = null,
    ) = EnterHospitalRequest(
        hospitalId = hospital.id,
        hospitalName = hospital.name,
        clickedIndex = index,
        query = filter?.keyword,
        regions = filter?.getSelectedItems(SearchAxis.REGION)?.map { it.name },
        operations = filter?.getSelectedItems(SearchAxis.OPERATION)?.map { it.name },
    )
}
