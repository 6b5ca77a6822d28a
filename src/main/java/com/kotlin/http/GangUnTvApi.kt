/*
 * Declares the gns_tv list call in two forms, one returning a Single and one suspending, with the
 * same optional filters.
 */
package com.kotlin.http

import com.kotlin.model.ResponseListModel
import com.kotlin.model.VideoModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GangUnTvApi {
    /**
     * The Kotlin default arguments let callers omit any filter. Retrofit drops the null ids from
     * the URL, and an empty map adds nothing.
     */
    @GET("gns_tv")
    fun getGangUnTvListRx(
        @Query("hospitalId") hid: Long? = null,
        @Query("doctorId") doctorId: Long? = null,
        @QueryMap paging: Map<String, String> = mapOf()
    ): Single<ResponseListModel<VideoModel>>

    @GET("gns_tv")
    suspend fun getGangUnTvList(
        @Query("hospitalId") hid: Long? = null,
        @Query("doctorId") doctorId: Long? = null,
        @QueryMap paging: Map<String, String> = mapOf()
    ): ResponseListModel<VideoModel>
}
