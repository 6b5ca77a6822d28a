/*
 * Both lookups go to HospitalV2Api. A list sends the filter params together with the paging
 * model's map, and a single hospital is fetched by id.
 */
package repository

import app.hospital.HospitalRequest
import com.kotlin.hospital.v2.data.model.response.Hospital
import com.kotlin.http.HospitalV2Api
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel

class HospitalRepositoryImpl(private val service: HospitalV2Api) : HospitalRepository() {
    override suspend fun fetchHospitals(params: Map<String, String>, pagingModel: PagingModel): ResponseListModel<Hospital> =
        service.getUserHospitals(params, pagingModel.toMap())

    /**
     * Only the request's id reaches the service.
     */
    override suspend fun getHospital(request: HospitalRequest): ResponseModel<Hospital> =
        service.getUserHospital(request.id)
}
