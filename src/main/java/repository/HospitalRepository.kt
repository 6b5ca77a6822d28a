package repository

import app.hospital.HospitalRequest
import com.kotlin.hospital.v2.data.model.response.Hospital
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel

/**
 * Hospital lists by filter query and single hospitals by id.
 */
abstract class HospitalRepository {
    abstract suspend fun fetchHospitals(params: Map<String, String>, pagingModel: PagingModel): ResponseListModel<Hospital>
    abstract suspend fun getHospital(request: HospitalRequest): ResponseModel<Hospital>
}
