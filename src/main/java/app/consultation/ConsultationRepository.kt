/*
 * Declares the contract for fetching consultation statuses page by page and a single consultation
 * by id, so callers can depend on this abstraction.
 */
package app.consultation

import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.consultation.Consultation
import com.kotlin.model.consultation.ConsultationStatus
import com.kotlin.repository.BaseRepository

abstract class ConsultationRepository : BaseRepository() {
    abstract suspend fun getConsultationStatuses(paging: PagingModel): ResponseListModel<ConsultationStatus>
    abstract suspend fun getConsultation(consultationId: Long): ResponseModel<Consultation>
}
