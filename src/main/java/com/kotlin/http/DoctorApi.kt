/*
 * Declares Retrofit calls for doctor lists, a single doctor and a doctor's new reviews. The Single
 * methods need an RxJava call adapter on the Retrofit instance; the suspend methods do not.
 */
package com.kotlin.http

import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.doctor.Doctor
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DoctorApi {
    @GET("doctor/infos?start=0&length=-1")
    fun getDoctorSearchList(
        @Query("supportingLang") supportingLang: String?,
        @Query("hid") hid: Long?,
        @Query("q") keyword: String?,
        @Query("sort") sortColumn: String?,
        @Query("asc") asc: Int
    ): Single<ResponseListModel<Doctor>>

    @GET("doctor/infos")
    fun getDoctorPagingList(
        @Query("supportingLang") supportingLang: String?,
        @Query("hid") hid: Long?,
        @QueryMap paging: Map<String, String>
    ): Single<ResponseListModel<Doctor>>

    /**
     * Same endpoint as getDoctor below; this variant returns an Rx Single instead of suspending.
     */
    @GET("doctor/{doctorId}")
    fun getDoctorRx(
        @Path("doctorId") doctorId: Long
    ): Single<ResponseModel<Doctor>>

    @GET("doctor/{doctorId}")
    suspend fun getDoctor(
        @Path("doctorId") doctorId: Long
    ): ResponseModel<Doctor>

    @GET("review?isNew=true")
    suspend fun getNewReviews(
        @Query("doctorId") doctorId: Long,
        @Query("hid") hid: Long?
    ): ResponseListModel<Review>

    /**
     * The sort column and order are fixed in the path, so only the keyword and hid vary.
     */
    @GET("doctor/infos?sort=isCeo&asc=0")
    fun getCeoDoctorList(
        @Query("q") keyword: String?,
        @Query("hid") hid: Long?
    ): Single<ResponseListModel<Doctor>>
}
