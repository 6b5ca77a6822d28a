/*
 * Declares suspend Retrofit calls for treatment-product detail and share links, and for the
 * question-and-answer board on a product. Questions and answers can be created, edited, deleted
 * and listed, and answers can be voted on. Create and update calls send a request model as the
 * body with the target id in the path. Each call replies with a wrapper whose payload type varies,
 * from Boolean and String to IdHolder or the updated Answer.
 */
package com.kotlin.http

import com.kotlin.hospital.treatmentproduct.response.Answer
import com.kotlin.hospital.treatmentproduct.response.Question
import com.kotlin.hospital.treatmentproduct.response.QuestionDetail
import com.kotlin.hospital.treatmentproduct.response.ShareLinkResult
import com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import app.model2.IdHolder
import request.CreateAnswer
import request.CreateAnswerVote
import request.CreateQuestion
import request.ModifyAnswer
import request.ModifyQuestion
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TreatmentQnaApi {
    /**
     * The POST has no body; the product id in the path identifies the product to share.
     */
    @POST("user/v2/treatment-products/{productId}/share-links")
    suspend fun createProductShareLink(
        @Path("productId") productId: Long
    ): ResponseModel<ShareLinkResult>

    /**
     * Voting and removing a vote both reply with the Answer, so callers can refresh the shown
     * answer from the result.
     */
    @POST("user/v2/treatment/qna/answers/{answerId}/votes")
    suspend fun voteAnswer(
        @Path("answerId") answerId: Long,
        @Body createAnswerVote: CreateAnswerVote
    ): ResponseModel<Answer>

    /**
     * Removing a vote needs both the answer id and the vote id returned when the vote was created.
     */
    @DELETE("user/v2/treatment/qna/answers/{answerId}/votes/{voteId}")
    suspend fun deleteAnswerVote(
        @Path("answerId") answerId: Long,
        @Path("voteId") voteId: Long
    ): ResponseModel<Answer>

    @DELETE("user/v2/treatment/qna/questions/{questionId}")
    suspend fun deleteQuestion(
        @Path("questionId") id: Long
    ): ResponseModel<Boolean>

    /**
     * The result wraps a nullable IdHolder, so callers must handle a missing id.
     */
    @POST("user/v2/treatment/qna/questions")
    suspend fun createQuestion(
        @Body question: CreateQuestion
    ): ResponseModel<IdHolder?>

    /**
     * Unlike updateAnswer, this reply wraps a nullable String, not a Boolean.
     */
    @PUT("user/v2/treatment/qna/questions/{questionId}")
    suspend fun updateQuestion(
        @Path("questionId") questionId: Long,
        @Body modifyQuestion: ModifyQuestion
    ): ResponseModel<String?>

    @POST("user/v2/treatment/qna/answers")
    suspend fun createAnswer(
        @Body createAnswer: CreateAnswer
    ): ResponseModel<Boolean>

    @GET("user/v2/treatment/qna/answers")
    suspend fun getAnswers(
        @Query("questionId") questionId: Long,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Answer>

    @PUT("user/v2/treatment/qna/answers/{answerId}")
    suspend fun updateAnswer(
        @Path("answerId") answerId: Long,
        @Body modifyAnswer: ModifyAnswer
    ): ResponseModel<Boolean>

    @GET("user/v2/treatment-products/{treatmentProductId}")
    suspend fun getTreatmentProductDetail(
        @Path("treatmentProductId") treatmentProductId: Long
    ): ResponseModel<TreatmentProductDetailModel>

    @GET("user/v2/treatment/qna/questions/{questionId}")
    suspend fun getQuestionDetail(
        @Path("questionId") questionId: Long
    ): ResponseModel<QuestionDetail>

    @DELETE("user/v2/treatment/qna/answers/{answerId}")
    suspend fun deleteAnswer(
        @Path("answerId") answerId: Long
    ): ResponseModel<Boolean>

    /**
     * Retrofit turns each Long in bundleIdQueryMap into text with toString(). A null keyword is
     * left out, and both maps are appended after the fixed queries.
     */
    @GET("user/v2/treatment/qna/questions")
    suspend fun getQuestions(
        @Query("productId") productId: Long,
        @Query("isMyQuestionOnly") isMyQuestionOnly: Boolean,
        @Query("searchKeyword") keyword: String?,
        @QueryMap bundleIdQueryMap: Map<String, Long>,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Question>
}
