/*
 * Fulfils the consultation repository by forwarding each call straight to the injected
 * ConsultationApi, with no caching or mapping.
 */
package app.consultation

import com.kotlin.http.ConsultationApi
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.consultation.Consultation
import com.kotlin.model.consultation.ConsultationStatus

class ConsultationRepositoryImpl(private val service: ConsultationApi) : ConsultationRepository() {
    override suspend fun getConsultationStatuses(paging: PagingModel): ResponseListModel<ConsultationStatus> {
        // The paging model is flattened with toMap before it goes to the API as request
        // parameters.
        return service.getConsultationStatuses(paging.toMap())
    }

    override suspend fun getConsultation(consultationId: Long): ResponseModel<Consultation> {
        return service.getConsultation(consultationId)
    }
}
