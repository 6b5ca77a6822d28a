/*
 * Implements the evaluation repository by forwarding each call to EvaluationApi. Methods returning
 * Single subscribe on the IO scheduler and deliver on the Android main thread, so subscribers can
 * touch views in their callbacks; suspend methods return the service result with no scheduler
 * applied. Info and list requests branch on entity type: HOSPITAL goes to hospital-specific
 * endpoints, every other type to the generic ones. Every list request fixes the category to
 * EvalCategoryType.TOTAL and turns the PagingModel into a map of query values.
 */
package evaluation.repository

import app.evaluation.EvaluationItemGroup
import app.evaluation.NonSurgicalEvaluationListResponse
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.EvalCategoryType
import com.kotlin.evaluation.data.model.enumeration.EvalProcess
import com.kotlin.model.Evaluation
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.ResultModel
import com.kotlin.model.evaluation.EvaluationInfo
import evaluation.EvaluationApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import evaluation.NonSurgicalEvaluationListRequest

class EvaluationRepositoryImpl(private val service: EvaluationApi) : EvaluationRepository() {
    /**
     * Removing a helpful mark maps to the service's removeThumbUp call.
     */
    override fun deleteHelpful(evaluationId: Long): Single<ResultModel> {
        return service.removeThumbUp(evaluationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No scheduler is applied here; which thread does the work depends on the caller's coroutine
     * context and the service.
     */
    override suspend fun getEvaluation(evaluationId: Long, withDetail: Boolean): ResponseModel<Evaluation> {
        return service.getEvaluation(evaluationId, withDetail)
    }

    override fun getEvaluationInfo(entityType: EntityType, entityId: Long, hospitalKey: String?): Single<ResponseModel<EvaluationInfo>> {
        // hospitalKey is passed only on the HOSPITAL branch; the scheduler calls after the if
        // expression apply to whichever branch's Single it yields.
        return if (entityType == EntityType.HOSPITAL) {
            service.getHospitalEvaluationInfo(entityId, hospitalKey)
        } else {
            service.getEvaluationInfo(entityType, entityId)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override suspend fun getEvaluationInfoSuspend(entityType: EntityType, entityId: Long, hospitalKey: String?): ResponseModel<EvaluationInfo> {
        // Same branching as getEvaluationInfo, without schedulers.
        return if (entityType == EntityType.HOSPITAL) {
            service.getHospitalEvaluationInfoSuspend(entityId, hospitalKey)
        } else {
            service.getEvaluationInfoSuspend(entityType, entityId)
        }
    }

    override fun getEvaluationList(entityType: EntityType, entityId: Long, process: EvalProcess?, isLatest: Boolean?, isVerified: Boolean?, keyword: String?, pagingModel: PagingModel): Single<ResponseListModel<Evaluation>> {
        // Only the hospital endpoint takes keyword; for example, HOSPITAL with entityId 12 and
        // keyword "x" calls getHospitalEvaluationList(12, TOTAL, process, isLatest, isVerified,
        // "x", paging map), while other types get the remaining filters.
        return if (entityType == EntityType.HOSPITAL) {
            service.getHospitalEvaluationList(entityId, EvalCategoryType.TOTAL, process, isLatest, isVerified, keyword, pagingModel.toMap())
        } else {
            service.getEvaluationList(entityType, entityId, EvalCategoryType.TOTAL, process, isLatest, isVerified, pagingModel.toMap())
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override suspend fun getEvaluationListSuspend(entityType: EntityType, entityId: Long, process: EvalProcess?, isLatest: Boolean?, isVerified: Boolean?, keyword: String?, pagingModel: PagingModel): ResponseListModel<Evaluation> {
        // Suspend mirror of getEvaluationList with the same branch and filter mapping.
        return if (entityType == EntityType.HOSPITAL) {
            service.getHospitalEvaluationListSuspend(entityId, EvalCategoryType.TOTAL, process, isLatest, isVerified, keyword, pagingModel.toMap())
        } else {
            service.getEvaluationListSuspend(entityType, entityId, EvalCategoryType.TOTAL, process, isLatest, isVerified, pagingModel.toMap())
        }
    }

    override fun getNonSurgicalEvaluationList(entityType: EntityType, entityId: Long): Single<ResponseListModel<EvaluationItemGroup>> {
        // Fetches all item groups for the entity with no paging parameters.
        return service.getEvaluationItemGroups(entityType, entityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getNonSurgicalEvaluationListPaged(entityType: EntityType, entityId: Long, pagingModel: PagingModel): Single<ResponseListModel<EvaluationItemGroup>> {
        // Same request as getNonSurgicalEvaluationList, limited by the paging map.
        return service.getEvaluationItemGroupsPaged(entityType, entityId, pagingModel.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getNonSurgicalEvaluation(entityType: EntityType, entityId: Long): Single<ResponseModel<NonSurgicalEvaluationListResponse>> {
        // Served by the service's getNewEvaluations endpoint.
        return service.getNewEvaluations(entityType, entityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun postHelpful(evaluationId: Long): Single<ResultModel> {
        // Counterpart of deleteHelpful, mapped to addThumbUp.
        return service.addThumbUp(evaluationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun postNonSurgicalEvaluation(body: NonSurgicalEvaluationListRequest): Single<ResultModel> {
        // Creates an evaluation from the request body; no evaluation id is sent.
        return service.createEvaluation(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun putNonSurgicalEvaluation(evaluationId: Long, body: NonSurgicalEvaluationListRequest): Single<ResultModel> {
        // Updates the evaluation with the given id using the same body type as creation.
        return service.updateEvaluation(evaluationId, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
