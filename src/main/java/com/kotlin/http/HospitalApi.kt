/*
 * Declares Retrofit calls for hospital lists, counts, names, single hospitals, hospital stats and
 * share-link creation. Some calls return Rx Single and others suspend, and getHospital and
 * getHospitalRx share one path.
 */
package com.kotlin.http

import com.kotlin.hospital.treatmentproduct.response.ShareLinkResult
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.hospital.HospitalCount
import io.reactivex.Single
import model.event.EventStat
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HospitalApi {
    /**
     * The POST carries no body; the hospital id in the path is all the server receives.
     */
    @POST("hospital/{hospitalId}/share-links")
    suspend fun createHospitalShareLink(
        @Path("hospitalId") hospitalId: Long
    ): ResponseModel<ShareLinkResult>

    /**
     * A null supportingLang is left out of the query, and the paging map is appended.
     */
    @GET("hospital/infos")
    fun getHospitalInfos(
        @Query("supportingLang") supportingLang: String?,
        @QueryMap paging: Map<String, String>
    ): Single<ResponseListModel<Hospital>>

    @GET("hospital/count")
    fun getHospitalCount(): Single<ResponseListModel<HospitalCount>>

    @GET("hospital/{hid}")
    fun getHospitalRx(
        @Path("hid") hid: Long
    ): Single<ResponseModel<Hospital>>

    @GET("hospital/names")
    fun getHospitalNames(): Single<ResponseListModel<Hospital>>

    /**
     * Same endpoint as EventApi.getEventStats, queried by hospitalId instead of pageId.
     */
    @GET("user/v2/stats")
    suspend fun getHospitalStats(
        @Query("hospitalId") hospitalId: Long
    ): ResponseListModel<EventStat>

    /**
     * The caller supplies the URL, and an absolute value overrides the base URL; the paging map is
     * added to it.
     */
    @GET
    fun getHospitalsByUrl(
        @Url url: String,
        @QueryMap paging: Map<String, String>
    ): Single<ResponseListModel<Hospital>>

    @GET("hospital/{hid}")
    suspend fun getHospital(
        @Path("hid") hid: Long
    ): ResponseModel<Hospital>
}
