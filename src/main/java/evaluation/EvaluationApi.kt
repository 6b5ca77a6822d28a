/*
 * Declares the Retrofit endpoints for reading evaluations, their categories and hospital
 * summaries, for adding and removing a thumbs-up, and for reading, creating and updating the newer
 * item-group evaluations. Many calls come in pairs that hit the same path, one returning an RxJava
 * Single and one a suspend function, so a caller can pick by its threading style. Optional query
 * parameters default to null, which Retrofit leaves out of the URL, and paging keys are passed
 * through a QueryMap.
 */
package evaluation

import app.evaluation.EvaluationItemGroup
import app.evaluation.NonSurgicalEvaluationListResponse
import com.kotlin.enumeration.ConsultationState
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.EvalCategoryType
import com.kotlin.evaluation.data.model.enumeration.EvalProcess
import com.kotlin.model.EvalCategory
import com.kotlin.model.Evaluation
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.ResultModel
import com.kotlin.model.evaluation.EvaluationInfo
import io.reactivex.Single
import evaluation.NonSurgicalEvaluationListRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths without a leading slash resolve under the base URL's path, while the /user/v2 paths begin
 * with a slash and so replace any path in the base URL.
 */
interface EvaluationApi {
    // 1. 평가 리스트

    // 1-2. 평가 정보
    @GET("eval/target")
    fun getEvaluationInfo(
        @Query("targetEntityType") entityType: EntityType,
        @Query("targetEntityId") entityId: Long
    ): Single<ResponseModel<EvaluationInfo>>

    /**
     * Same request as getEvaluationInfo; the suspend form returns the body directly and throws on
     * a failed call instead of emitting an error.
     */
    @GET("eval/target")
    suspend fun getEvaluationInfoSuspend(
        @Query("targetEntityType") entityType: EntityType,
        @Query("targetEntityId") entityId: Long
    ): ResponseModel<EvaluationInfo>

    // 1-3. 평가 목록
    @GET("eval")
    suspend fun getEvaluationListSuspend(
        @Query("targetEntityType") entityType: EntityType,
        @Query("targetEntityId") entityId: Long,
        @Query("categoryType") categoryType: EvalCategoryType,
        @Query("evalProcess") evalProcess: EvalProcess? = null,
        // 평가 본문 포함 여부
        @Query("withContents") withContents: Boolean? = null,
        // 평가 댓글 포함 여부
        @Query("withComments") withComments: Boolean? = null,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Evaluation>

    /**
     * Same query as getEvaluationListSuspend; enum arguments are written in their toString form,
     * and each paging entry becomes its own query parameter, so a map with two entries adds two
     * parameters.
     */
    @GET("eval")
    fun getEvaluationList(
        @Query("targetEntityType") entityType: EntityType,
        @Query("targetEntityId") entityId: Long,
        @Query("categoryType") categoryType: EvalCategoryType,
        @Query("evalProcess") evalProcess: EvalProcess? = null,
        // 평가 본문 포함 여부
        @Query("withContents") withContents: Boolean? = null,
        // 평가 댓글 포함 여부
        @Query("withComments") withComments: Boolean? = null,
        @QueryMap paging: Map<String, String>
    ): Single<ResponseListModel<Evaluation>>

    // 1-2. 평가 카테고리
    @GET("eval/category")
    fun getEvaluationCategory(
        @Query("entityType") entityType: EntityType,
        @Query("targetEntityType") targetEntityType: ConsultationType,
        @Query("evalProcess") evalProcess: ConsultationState? = null
    ): Single<ResponseListModel<EvalCategory>>

    // 1-3. 병원 평가 리스트
    @GET("eval")
    fun getHospitalEvaluationList(
        @Query("hid") hospitalId: Long,
        @Query("categoryType") categoryType: EvalCategoryType,

        @Query("evalProcess") evalProcess: EvalProcess? = null,
        // 평가 본문 포함 여부
        @Query("withContents") withContents: Boolean? = null,
        // 평가 댓글 포함 여부
        @Query("withComments") withComments: Boolean? = null,

        @Query("operationTagList") operationTagList: String? = null,
        @QueryMap paging: Map<String, String>,
    ): Single<ResponseListModel<Evaluation>>

    /**
     * Filters the eval endpoint by hid instead of a target entity type and id; operationTagList is
     * sent as one string exactly as given.
     */
    @GET("eval")
    suspend fun getHospitalEvaluationListSuspend(
        @Query("hid") hospitalId: Long,
        @Query("categoryType") categoryType: EvalCategoryType,

        @Query("evalProcess") evalProcess: EvalProcess? = null,
        // 평가 본문 포함 여부
        @Query("withContents") withContents: Boolean? = null,
        // 평가 댓글 포함 여부
        @Query("withComments") withComments: Boolean? = null,

        @Query("operationTagList") operationTagList: String? = null,
        @QueryMap paging: Map<String, String>,
    ): ResponseListModel<Evaluation>

    /**
     * Reuses eval/target but keys it by hid, so a hospital summary needs no target entity pair;
     * leaving operationTagList null sends only hid.
     */
    @GET("eval/target")
    suspend fun getHospitalEvaluationInfoSuspend(
        @Query("hid") id: Long,

        @Query("operationTagList") operationTagList: String? = null,
    ): ResponseModel<EvaluationInfo>

    /**
     * Rx counterpart of getHospitalEvaluationInfoSuspend with the same query.
     */
    @GET("eval/target")
    fun getHospitalEvaluationInfo(
        @Query("hid") id: Long,

        @Query("operationTagList") operationTagList: String? = null,
    ): Single<ResponseModel<EvaluationInfo>>

    /**
     * withComments has no default here, so every call must state whether comments are included.
     */
    @GET("eval/{id}")
    suspend fun getEvaluation(
        @Path("id") evalId: Long,
        @Query("withComments") withComments: Boolean
    ): ResponseModel<Evaluation>

    /**
     * Adds a thumbs-up with POST; removeThumbUp sends DELETE to the same path, so the two differ
     * only in HTTP method.
     */
    @POST("eval/{evalId}/thumbUp")
    fun addThumbUp(
        @Path("evalId") evalId: Long
    ): Single<ResultModel>

    @DELETE("eval/{evalId}/thumbUp")
    fun removeThumbUp(
        @Path("evalId") evalId: Long
    ): Single<ResultModel>

    /**
     * Fetches the list without paging parameters; getEvaluationItemGroupsPaged hits the same path
     * with paging entries added.
     */
    @GET("/user/v2/new-evaluation-item-groups")
    fun getEvaluationItemGroups(
        @Query("entityType") entityType: EntityType,
        @Query("entityId") entityId: Long
    ): Single<ResponseListModel<EvaluationItemGroup>>

    @GET("/user/v2/new-evaluation-item-groups")
    fun getEvaluationItemGroupsPaged(
        @Query("entityType") entityType: EntityType,
        @Query("entityId") entityId: Long,
        @QueryMap paging: Map<String, String>
    ): Single<ResponseListModel<EvaluationItemGroup>>

    @GET("/user/v2/new-evaluations")
    fun getNewEvaluations(
        @Query("entityType") entityType: EntityType,
        @Query("entityId") entityId: Long
    ):Single<ResponseModel<NonSurgicalEvaluationListResponse>>

    /**
     * Create and update send the same request body type through the configured converter;
     * updateEvaluation adds the evaluation id to the path and uses PUT.
     */
    @POST("/user/v2/new-evaluations")
    fun createEvaluation(@Body body: NonSurgicalEvaluationListRequest):Single<ResultModel>

    @PUT("/user/v2/new-evaluations/{id}")
    fun updateEvaluation(
        @Path("id") evaluationId : Long,
        @Body body: NonSurgicalEvaluationListRequest
    ): Single<ResultModel>

}
