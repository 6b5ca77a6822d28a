/*
 * Declares the comment endpoints. Most are addressed by a target entity type and ID placed in the
 * path, so one interface serves comments on different kinds of content. List calls take a paging
 * query map, writes use form fields, and likes are keyed by comment ID plus an entityType query.
 * Return styles differ between suspend, RxJava Single and Retrofit Call.
 */
package com.kotlin.http

import com.kotlin.enumeration.EntityType
import com.kotlin.model.Comment
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.ResultModel
import comment.CommunityComment
import comment.ReviewComment

import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 댓글 (Retrofit)
 */
interface CommentService {
    @GET("eval/{id}/comment")
    suspend fun getEvalComments(
        @Path("id") evalId: Long,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Comment>

    @GET("{targetEntityType}/{targetEntityId}/comment")
    fun getComments(
        @Path("targetEntityType") targetEntityType: String,
        @Path("targetEntityId") targetEntityId: Long?,
        @Query("onlyMine") onlyMine: Boolean?,
        @QueryMap paging: Map<String, String>
    ): Single<ResponseListModel<Comment>>

    @GET("{targetEntityType}/{id}/comment/best")
    fun getBestComments(
        @Path("targetEntityType") targetEntityType: String,
        @Path("id") targetEntityId: Long?,
        @QueryMap paging: Map<String, String>
    ): Single<ResponseListModel<Comment>>

    @FormUrlEncoded
    @POST("{targetEntityType}/{targetEntityId}/comment")
    fun createComment(
        @Path("targetEntityType") targetEntityType: String,
        @Path("targetEntityId") targetEntityId: Long,
        @Field("contents") contents: String,
        @Field("replyCommentId") replyCommentId: Long?,
        @Field("calleeId") calleeId: Long?
    ): Single<ResponseModel<Comment>>

    @DELETE("{targetEntityType}/{targetEntityId}/comment/{commentId}")
    fun deleteComment(
        @Path("targetEntityType") targetEntityType: String,
        @Path("targetEntityId") targetEntityId: Long?,
        @Path("commentId") commentId: Long?
    ): Single<ResultModel>

    /**
     * The entityType enum is converted to its query string with toString().
     */
    @POST("comment/{cid}/like")
    fun likeComment(
        @Path("cid") commentId: Long?,
        @Query("entityType") entityType: EntityType
    ): Single<ResponseModel<Comment>>

    @DELETE("comment/{cid}/like")
    fun deleteCommentLike(
        @Path("cid") commentId: Long?,
        @Query("entityType") entityType: EntityType
    ): Single<ResponseModel<Comment>>

    /**
     * Returns a Call, so the caller must execute or enqueue it. This call and the next filter by
     * writer rather than by target entity.
     */
    @GET("review/comments")
    fun getReviewComments(
        @Query("writerId") writerId: Long?,
        @QueryMap paging: Map<String, String>
    ): Call<ResponseListModel<ReviewComment>>

    @GET("document/comments")
    fun getDocumentComments(
        @Query("writerId") writerId: Long?,
        @QueryMap paging: Map<String, String>
    ): Call<ResponseListModel<CommunityComment>>
}
