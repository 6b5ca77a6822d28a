/*
 * Retrofit calls for notices: a single detail, a popup list, paged lists by target and a view
 * marker, with the paged list in both Single and suspend form.
 */
package com.kotlin.http

import app.notice.NoticeBannerType
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.ResultModel
import com.kotlin.notice.data.model.response.Notice
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface NoticeApi {

    @GET("notice/{nid}")
    fun getNoticeDetail(@Path("nid") noticeId: Long): Single<ResponseModel<Notice>>

    /**
     * Target, sort and order are fixed in the URL, so this call takes no arguments.
     */
    @GET("notice?target=MEMBER_POPUP&sort=createTime&asc=0")
    fun getPopupNotices(): Single<ResponseListModel<Notice>>

    /**
     * Each paging map entry becomes its own query parameter next to target.
     */
    @GET("notice")
    fun getNotices(
        @Query("target") target: NoticeBannerType,
        @QueryMap paging: Map<String, String>
    ): Single<ResponseListModel<Notice>>

    @GET("notice")
    suspend fun fetchNotices(
        @Query("target") target: NoticeBannerType,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Notice>

    @PUT("notice/{noticeId}/view")
    fun markNoticeViewed(@Path("noticeId") nid: Long): Single<ResultModel>
}
