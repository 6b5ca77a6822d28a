/*
 * Declares suspend calls that page through user hospitals with free-form filters and fetch one
 * hospital by id.
 */
package com.kotlin.http

import com.kotlin.hospital.v2.data.model.response.Hospital
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface HospitalV2Api {
    /**
     * Retrofit appends both maps to the URL, so a key present in both is sent twice.
     */
    @GET("user/v2/hospitals")
    suspend fun getUserHospitals(
        @QueryMap queryMap: Map<String, String>,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Hospital>

    @GET("user/v2/hospitals/{hid}")
    suspend fun getUserHospital(
        @Path("hid") hid: Long
    ): ResponseModel<Hospital>
}
