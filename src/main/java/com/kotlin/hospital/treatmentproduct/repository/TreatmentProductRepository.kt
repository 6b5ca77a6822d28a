/*
 * Wraps remote calls for treatment products, their hospital, and the product's question-and-answer
 * threads as suspend functions. Two API clients come from Koin lazily, so building the repository
 * resolves nothing. The first method that touches each client triggers its lookup, and that lookup
 * needs Koin started with that definition. Every method passes exactly one API call into
 * executeWithToast and returns its result unchanged, adding no caching, retries or state of its
 * own. Only getHospital and getHospitalStats use the hospital client; every other method goes
 * through the QnA client.
 */
package com.kotlin.hospital.treatmentproduct.repository

import com.kotlin.base.coroutine.executeWithToast
import com.kotlin.hospital.treatmentproduct.response.Answer
import com.kotlin.hospital.treatmentproduct.response.Question
import com.kotlin.hospital.treatmentproduct.response.QuestionDetail
import com.kotlin.hospital.treatmentproduct.response.ShareLinkResult
import com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel
import com.kotlin.http.HospitalApi
import com.kotlin.http.TreatmentQnaApi
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.hospital.Hospital
import com.kotlin.repository.BaseRepository
import model.event.EventStat
import app.model2.IdHolder
import org.koin.java.KoinJavaComponent
import request.CreateAnswer
import request.CreateAnswerVote
import request.CreateQuestion
import request.ModifyAnswer
import request.ModifyQuestion

class TreatmentProductRepository : BaseRepository() {

    /**
     * The client is resolved from Koin on the first read of value, not when the repository is
     * constructed; Kotlin's Lazy then returns that same instance on later reads.
     */
    private val treatmentProductApiLazy: Lazy<TreatmentQnaApi> = KoinJavaComponent.inject(TreatmentQnaApi::class.java)

    private val hospitalApiLazy: Lazy<HospitalApi> = KoinJavaComponent.inject(HospitalApi::class.java)

    /**
     * Callers read the client through this getter, so they never hold the Lazy wrapper and never
     * resolve it early.
     */
    private val hospitalApi: HospitalApi
        get() = hospitalApiLazy.value

    private val treatmentProductApi: TreatmentQnaApi
        get() = treatmentProductApiLazy.value

    /**
     * 치료상품 상세 정보를 가져온다.
     */
    suspend fun getTreatmentProduct(treatmentProductId: Long): ResponseModel<TreatmentProductDetailModel> {
        return executeWithToast { treatmentProductApi.getTreatmentProductDetail(treatmentProductId) }
    }

    /**
     * 병원 정보를 가져온다.
     */
    suspend fun getHospital(hospitalId: Long): ResponseModel<Hospital> {
        return executeWithToast { hospitalApi.getHospital(hospitalId) }
    }

    /**
     * 병원 통계 정보를 가져온다.
     */
    suspend fun getHospitalStats(hospitalId: Long): ResponseListModel<EventStat> {
        return executeWithToast { hospitalApi.getHospitalStats(hospitalId) }
    }

    /**
     * 치료 QnA 목록을 가져온다.
     */
    suspend fun getQuestions(
        productId: Long,
        isMyQuestionOnly: Boolean,
        searchKeyword: String?,
        bundleIdMap: Map<String, Long>,
        queryMap: Map<String, String>,
    ): ResponseListModel<Question> {
        // searchKeyword may be null, and both maps are forwarded untouched; how a null keyword or
        // empty maps turn into request parameters is decided by TreatmentQnaApi.
        return executeWithToast {
            treatmentProductApi.getQuestions(
                productId, isMyQuestionOnly, searchKeyword, bundleIdMap, queryMap
            )
        }
    }

    /**
     * 치료상품과 관련된 치료 QnA 질문글 물어봐요! 를 작성한다.
     */
    suspend fun postQuestion(body: CreateQuestion): ResponseModel<IdHolder?> {
        // The id holder in the response is nullable, so a caller must handle a response that
        // carries no id.
        return executeWithToast { treatmentProductApi.createQuestion(body) }
    }

    /**
     * 치료상품과 관련된 치료 QnA 질문글 물어봐요! 상세 정보를 가져온다.
     */
    suspend fun getQuestion(questionId: Long): ResponseModel<QuestionDetail> {
        return executeWithToast { treatmentProductApi.getQuestionDetail(questionId) }
    }

    /**
     * Q&A 게시글에 대한 댓글 정보를 가져온다.
     */
    suspend fun getAnswers(
        questionId: Long, paging: Map<String, String>
    ): ResponseListModel<Answer> {
        // paging is forwarded as a plain string map; its keys and their meaning are set by the API
        // interface, not here.
        return executeWithToast { treatmentProductApi.getAnswers(questionId, paging) }
    }

    /**
     * 치료상품과 관련된 치료 QnA 질문글 물어봐요! 에 댓글을 작성한다.
     */
    suspend fun postAnswer(body: CreateAnswer): ResponseModel<Boolean> {
        return executeWithToast { treatmentProductApi.createAnswer(body) }
    }

    /**
     * 댓글에 대한 투표를 진행한다.
     */
    suspend fun postVote(answerId: Long, body: CreateAnswerVote): ResponseModel<Answer> {
        // Unlike the other answer mutations, which return Boolean, both vote methods return a
        // ResponseModel of Answer.
        return executeWithToast {
            treatmentProductApi.voteAnswer(
                answerId,
                body
            )
        }
    }

    /**
     * 댓글에 대한 투표를 취소한다.
     */
    suspend fun deleteVote(answerId: Long, voteId: Long): ResponseModel<Answer> {
        // Both ids are passed through exactly as given, with no check here that the vote belongs
        // to that answer.
        return executeWithToast { treatmentProductApi.deleteAnswerVote(answerId, voteId) }
    }

    /**
     * 치료상품 질문글을 삭제한다.
     */
    suspend fun deleteQuestion(questionId: Long): ResponseModel<Boolean> {
        return executeWithToast { treatmentProductApi.deleteQuestion(questionId) }
    }

    /**
     * 치료상품 답변을 삭제한다.
     */
    suspend fun deleteAnswer(answerId: Long): ResponseModel<Boolean> {
        return executeWithToast { treatmentProductApi.deleteAnswer(answerId) }
    }

    /**
     * 치료상품 질문글을 수정한다.
     */
    suspend fun putQuestion(questionId: Long, body: ModifyQuestion): ResponseModel<String?> {
        // The payload type here is a nullable String, unlike putAnswer's Boolean, so a caller must
        // handle a response whose value is null.
        return executeWithToast { treatmentProductApi.updateQuestion(questionId, body) }
    }

    /**
     * 치료상품 답변을 수정한다.
     */
    suspend fun putAnswer(answerId: Long, body: ModifyAnswer): ResponseModel<Boolean> {
        return executeWithToast { treatmentProductApi.updateAnswer(answerId, body) }
    }

    /**
     * 치료상품의 공유 링크를 가져온다.
     */
    suspend fun getShareLink(productId: Long): ResponseModel<ShareLinkResult> {
        return executeWithToast {
            // Only the product id is sent; the link itself comes back inside ShareLinkResult.
            treatmentProductApi.createProductShareLink(productId)
        }
    }
}
