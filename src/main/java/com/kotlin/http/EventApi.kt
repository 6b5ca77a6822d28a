/*
 * Declares Retrofit calls for event pages, event groups, real-model events, Japan events, related
 * events and event stats, and for adding and removing a zzim. Several endpoints have both an Rx
 * Single or Observable form and a suspend form with the same path. Callers pick one by threading
 * style, and the Rx forms need an RxJava call adapter.
 */
package com.kotlin.http

import com.google.gson.JsonObject
import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.event.normal.data.model.EventGroup
import com.kotlin.model.Event
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import io.reactivex.Observable
import io.reactivex.Single
import model.ReservationProcess
import model.event.EventStat
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface EventApi {
    @GET("page/{id}/related")
    fun getRelatedEventsRx(
        @Path("id") id: Long
    ): Observable<ResponseListModel<Event>>

    @GET
    fun getEventsByUrl(
        @Url url: String,
        @QueryMap paging: Map<String, String>
    ): Single<ResponseListModel<Event>>

    /**
     * The JsonObject is sent as the request body exactly as the caller built it, so this interface
     * enforces no field names.
     */
    @POST("v1/reservations/queries/get-reservation-event-setting-by-event-id/process")
    suspend fun checkReservationEventSetting(
        @Body hashMap: JsonObject
    ): ResponseModel<ReservationProcess>

    /**
     * pageType=EVENT is fixed in the path. Each list argument is a single string, so the caller
     * must join multiple ids before calling.
     */
    @GET("page?pageType=EVENT")
    suspend fun getEventPage(
        @Query("treatmentIdList") treatmentIdList: String,
        @Query("hospitalBadgeCodeList") hospitalBadgeCodeList: String,
        @Query("isPurchasable") isPurchasable: Boolean,
        @Query("version") version: String,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Event>

    @GET("pagegroup/{id}")
    suspend fun getEventGroup(
        @Path("id") eventGroupId: Long
    ): ResponseModel<EventGroup>

    @GET("event/{id}")
    suspend fun getEvent(
        @Path("id") pid: Long
    ): ResponseModel<Event>

    @GET("user/v2/events")
    fun getJapanEvents(
        @Query("hid") hid: Long?,
        @QueryMap paging: Map<String, String>
    ): Single<ResponseListModel<JapanEvent>>

    /**
     * POST and DELETE on the same page/{pid}/zzim path add and remove the mark. Both reply with
     * the event model.
     */
    @POST("page/{pid}/zzim")
    fun addZzimRx(
        @Path("pid") pid: Long
    ): Single<ResponseModel<Event>>

    @DELETE("page/{pid}/zzim")
    fun removeZzimRx(
        @Path("pid") pid: Long
    ): Single<ResponseModel<Event>>

    @GET("user/v2/events/{id}")
    fun getJapanEvent(
        @Path("id") pid: Long
    ): Single<ResponseModel<JapanEvent>>

    @GET("realmodel/{id}")
    fun getRealmodelEventRx(
        @Path("id") id: Long
    ): Single<ResponseModel<Event>>

    /**
     * Suspend twin of addZzimRx, sharing the same path and result type.
     */
    @POST("page/{pid}/zzim")
    suspend fun addZzim(
        @Path("pid") pid: Long
    ): ResponseModel<Event>

    @DELETE("page/{pid}/zzim")
    suspend fun removeZzim(
        @Path("pid") pid: Long
    ): ResponseModel<Event>

    @GET("realmodel/{id}")
    suspend fun getRealmodelEvent(
        @Path("id") id: Long
    ): ResponseModel<Event>

    @GET("page/v2/{reviewId}/review-related")
    fun getReviewRelatedEvents(@Path("reviewId") reviewId: Long): Single<ResponseListModel<Event>>

    @GET("event/{id}")
    fun getEventRx(
        @Path("id") id: Long
    ): Single<ResponseModel<Event>>

    /**
     * Unlike the other hid parameters in these interfaces, this one is non-null, so the hid query
     * is always sent.
     */
    @GET("page")
    fun getEventList(
        @Query("hid") hid: Long,
        @Query("version") version: String,
        @QueryMap paging: Map<String, String>
    ): Single<ResponseListModel<Event>>

    /**
     * Same endpoint as HospitalApi.getHospitalStats, queried by pageId instead of hospitalId.
     */
    @GET("user/v2/stats")
    fun getEventStats(
        @Query("pageId") pageId: Long
    ): Single<ResponseListModel<EventStat>>
}
