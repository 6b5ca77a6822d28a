/*
 * Declares Retrofit endpoints for creating, tracking and reading consultations and for posting a
 * call consultation request. Each method's annotations give the HTTP verb and the path template.
 * @Path values fill the braces, and @Body objects are serialized by the configured converter. The
 * return type sets how the result is delivered: either an Rx Single or a suspend call that returns
 * the parsed envelope.
 */
package com.kotlin.http

import com.kotlin.model.GeneralConsultationRequest
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.ResultModel
import com.kotlin.model.chatting.ChattingConsultationRequest
import com.kotlin.model.consultation.CallConsultation
import com.kotlin.model.consultation.Consultation
import com.kotlin.model.consultation.ConsultationStatus
import com.kotlin.model.consultation.ConsultationTrackingRequest
import com.kotlin.model.realmodel.RealModelRequest
import com.kotlin.util.MarketingParams
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ConsultationApi {
    /**
     * Shares its URL template with createChattingConsultation and differs only in body type, so
     * the type argument picks the server route; for example, type "abc" with targetId 7 posts to
     * consultation/abc/7.
     */
    @POST("consultation/{type}/{id}")
    fun createGeneralConsultation(
        @Path("type") type: String,
        @Path("id") targetId: Long,
        @Body request: GeneralConsultationRequest
    ): Single<ResponseModel<Consultation>>

    @POST("consultation/realmodel/{id}")
    fun createRealModelConsultation(
        @Path("id") treatmentId: Long,
        @Body request: RealModelRequest
    ): Single<ResponseModel<Consultation>>

    @POST("consultation/{type}/{id}")
    fun createChattingConsultation(
        @Path("type") type: String,
        @Path("id") targetId: Long,
        @Body request: ChattingConsultationRequest
    ): Single<ResponseModel<Consultation>>

    @POST("consultation/tracking")
    fun trackConsultation(@Body request: ConsultationTrackingRequest): Single<ResultModel>

    /**
     * Each entry of the paging map is appended to the URL as a query parameter.
     */
    @GET("user/v3/consultations")
    suspend fun getConsultationStatuses(
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<ConsultationStatus>

    @GET("consultation/{id}")
    suspend fun getConsultation(@Path("id") id: Long): ResponseModel<Consultation>

    /**
     * Sends the same request as getConsultation but returns it as a Single for Rx callers.
     */
    @GET("consultation/{id}")
    fun getConsultationRx(@Path("id") id: Long): Single<ResponseModel<Consultation>>

    /**
     * The body is form-encoded: hid, mid, originId and origin become form fields, and each pair in
     * fields adds one more. When fields is omitted, MarketingParams.getMarketingParams() computes
     * it again on every call.
     */
    @POST("bizcall/vnc")
    @FormUrlEncoded
    fun postCallConsultRequest(
        @Field("hid") hid: Long,
        @Field("mid") mid: Long,
        @Field("originId") originId: Long,
        @Field("origin") origin: String,
        @FieldMap fields: Map<String, String?> =
            MarketingParams.getMarketingParams()
    ): Single<ResponseModel<CallConsultation>>
}
