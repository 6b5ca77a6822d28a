/*
 * Declares the evaluation data operations: single evaluations, summary info and filtered paged
 * lists, non-surgical evaluation reads and writes, and adding or removing a helpful mark. Info and
 * list reads come in two forms, an RxJava Single and a suspend function, so callers can use
 * reactive or coroutine style for the same request. Defaults declared here, such as withDetail
 * false and null filters, apply to calls through any override, since Kotlin overrides inherit
 * defaults and cannot redeclare them.
 */
package evaluation.repository

import app.evaluation.EvaluationItemGroup
import app.evaluation.NonSurgicalEvaluationListResponse
import com.kotlin.enumeration.EntityType
import com.kotlin.evaluation.data.model.enumeration.EvalProcess
import com.kotlin.model.Evaluation
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.ResultModel
import com.kotlin.model.evaluation.EvaluationInfo
import com.kotlin.repository.BaseRepository
import io.reactivex.Single
import evaluation.NonSurgicalEvaluationListRequest

abstract class EvaluationRepository : BaseRepository() {
    /**
     * Undoes postHelpful for the same evaluation id.
     */
    abstract fun deleteHelpful(evaluationId: Long): Single<ResultModel>
    /**
     * withDetail defaults to false when callers omit it.
     */
    abstract suspend fun getEvaluation(evaluationId: Long, withDetail: Boolean = false): ResponseModel<Evaluation>
    /**
     * hospitalKey is optional and only reaches the service when entityType is HOSPITAL in the
     * implementation.
     */
    abstract fun getEvaluationInfo(entityType: EntityType, entityId: Long, hospitalKey: String? = null): Single<ResponseModel<EvaluationInfo>>
    abstract suspend fun getEvaluationInfoSuspend(entityType: EntityType, entityId: Long, hospitalKey: String? = null): ResponseModel<EvaluationInfo>
    /**
     * pagingModel has no default and must always be given; process, isLatest, isVerified and
     * keyword may each be left null.
     */
    abstract fun getEvaluationList(entityType: EntityType, entityId: Long, process: EvalProcess? = null, isLatest: Boolean? = null, isVerified: Boolean? = null, keyword: String? = null, pagingModel: PagingModel): Single<ResponseListModel<Evaluation>>
    abstract suspend fun getEvaluationListSuspend(entityType: EntityType, entityId: Long, process: EvalProcess? = null, isLatest: Boolean? = null, isVerified: Boolean? = null, keyword: String? = null, pagingModel: PagingModel): ResponseListModel<Evaluation>
    /**
     * Returns all item groups for the entity in one response, while the paged variant below limits
     * them by pagingModel.
     */
    abstract fun getNonSurgicalEvaluationList(entityType: EntityType, entityId: Long): Single<ResponseListModel<EvaluationItemGroup>>
    abstract fun getNonSurgicalEvaluationListPaged(entityType: EntityType, entityId: Long, pagingModel: PagingModel): Single<ResponseListModel<EvaluationItemGroup>>
    /**
     * Returns one non-surgical evaluation response rather than a list of groups.
     */
    abstract fun getNonSurgicalEvaluation(entityType: EntityType, entityId: Long): Single<ResponseModel<NonSurgicalEvaluationListResponse>>
    abstract fun postHelpful(evaluationId: Long): Single<ResultModel>
    /**
     * Creates a new non-surgical evaluation; putNonSurgicalEvaluation sends the same body type to
     * update an existing one by id.
     */
    abstract fun postNonSurgicalEvaluation(body: NonSurgicalEvaluationListRequest): Single<ResultModel>
    abstract fun putNonSurgicalEvaluation(evaluationId: Long, body: NonSurgicalEvaluationListRequest): Single<ResultModel>
}
