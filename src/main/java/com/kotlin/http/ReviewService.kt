/*
 * Declares Retrofit endpoints for reviews: reading one review or a hospital's list, creating,
 * updating and deleting, and toggling subscription and thumb-up. Several operations appear twice
 * with the same verb and path, differing only in name or return type. This lets callers choose a
 * suspend, ResponseModel or ResultModel form of the same request.
 */
package com.kotlin.http

import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.ResultModel
import com.kotlin.model.Review
import com.kotlin.review.data.model.request.ReviewRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ReviewService {
    /**
     * hid and isNew become query parameters, with the Boolean written as true or false, and the
     * paging entries are appended after them. getHospitalReviews sends the same request as a
     * Single.
     */
    @GET("review")
    suspend fun fetchHospitalReviews(
        @Query("hid") hospitalId: Long,
        @Query("isNew") isNew: Boolean,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Review>

    @GET("review/{id}")
    fun getReview(@Path("id") id: Long, @Query("isNew") isNew: Boolean): Single<ResponseModel<Review>>

    @POST("review")
    fun createReview(@Body reqModel: ReviewRequest): Single<ResponseModel<Review>>

    /**
     * The id type is nullable, but Retrofit rejects a null path value with
     * IllegalArgumentException when it builds the request, so id must be set.
     */
    @PUT("review/{reviewId}")
    fun updateReview(@Path("reviewId") id: Long?, @Body reqModel: ReviewRequest): Single<ResponseModel<Review>>

    /**
     * Deletion goes through the review/new path, not review/{id}.
     */
    @DELETE("review/new/{reviewId}")
    fun deleteNewReview(@Path("reviewId") reviewId: Long): Single<ResponseModel<Review>>

    @GET("review")
    fun getHospitalReviews(
        @Query("hid") hospitalId: Long,
        @Query("isNew") isNew: Boolean,
        @QueryMap paging: Map<String, String>
    ): Single<ResponseListModel<Review>>

    @POST("review/{id}/subscribe")
    fun subscribeReview(@Path("id") id: Long?): Single<ResponseModel<Review>>

    /**
     * Sends the same request as subscribeReview but parses the reply as a ResultModel instead of a
     * review.
     */
    @POST("review/{id}/subscribe")
    fun subscribeReviewResult(@Path("id") id: Long?): Single<ResultModel>

    @DELETE("review/{id}/subscribe")
    fun cancelReviewSubscription(@Path("id") reviewId: Long): Single<ResponseModel<Review>>

    /**
     * Sends the same request as cancelReviewSubscription but parses the reply as a ResultModel.
     */
    @DELETE("review/{id}/subscribe")
    fun unsubscribeReview(@Path("id") reviewId: Long): Single<ResultModel>

    @POST("review/{reviewId}/thumbUp")
    fun thumbUpReview(@Path("reviewId") id: Long): Single<ResponseModel<Review>>

    /**
     * Identical to thumbUpReview in verb, path and return type.
     */
    @POST("review/{reviewId}/thumbUp")
    fun addReviewThumbUp(@Path("reviewId") id: Long): Single<ResponseModel<Review>>

    @DELETE("review/{reviewId}/thumbUp")
    fun cancelReviewThumbUp(@Path("reviewId") id: Long): Single<ResponseModel<Review>>

    /**
     * Identical to cancelReviewThumbUp in verb, path and return type.
     */
    @DELETE("review/{reviewId}/thumbUp")
    fun removeReviewThumbUp(@Path("reviewId") id: Long): Single<ResponseModel<Review>>
}
