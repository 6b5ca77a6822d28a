/*
 * Declares Rx calls that list enter-request hospitals for a country, fetch one of them and send a
 * like for one.
 */
package com.kotlin.http

import com.kotlin.hospital.enter.model.EnterRequestHospital
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface HospitalEnterRequestApi {
    @PUT("hospital/enter/request/{hid}/like")
    fun likeEnterRequestHospital(
        @Path("hid") id: Long?
    ): Single<ResponseModel<Unit?>>

    @GET("hospital-enter-request")
    fun getEnterRequestHospitals(
        @Query("country") country: String
    ): Single<ResponseListModel<EnterRequestHospital>>

    /**
     * This path differs from the like call's path above; both are used as written.
     */
    @GET("hospital-enter-request/{hid}")
    fun getEnterRequestHospital(
        @Path("hid") hid: Long
    ): Single<ResponseModel<EnterRequestHospital>>
}
