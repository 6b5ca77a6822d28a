/*
 * Declares the event listing endpoints: plain pages, page groups that can be limited to a hospital
 * or doctor, and ad pages. The suspend calls default their filters to null and paging to an empty
 * map, so callers may leave them out.
 */
package com.kotlin.http

import com.kotlin.event.normal.data.model.EventGroup
import com.kotlin.event.normal.data.model.EventSearchType
import com.kotlin.model.Event
import com.kotlin.model.ResponseListModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 이벤트(Page) 목록 엔드포인트
 */
interface PageService {
    @GET("page")
    suspend fun getPageList(
        @Query("treatmentCategoryTagIdList") treatmentCategoryTagIds: String? = null,
        @QueryMap paging: Map<String, String> = emptyMap()
    ): ResponseListModel<Event>

    @GET("pagegroup")
    suspend fun getPageGroupList(
        @Query("typeList") typeList: String,
        @Query("loadPages") loadPages: Boolean,
        @Query("hospitalId") hospitalId: Long? = null,
        @Query("doctorId") doctorId: Long? = null,
        @QueryMap paging: Map<String, String> = emptyMap()
    ): ResponseListModel<EventGroup>

    /**
     * 광고 이벤트 목록
     */
    @GET("page/advts")
    fun getAdPages(
        @Query("adInventoryChannel") channel: EventSearchType,
        @Query("adInventoryQ") query: String,
        @Query("adInventoryTreatmentCategoryTagIdList") treatmentCategoryTagIds: String,
        @Query("adInventoryTreatmentIdList") treatmentIds: String?
    ): Single<ResponseListModel<Event>>
}
