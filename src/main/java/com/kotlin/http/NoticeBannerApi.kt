/*
 * Retrofit calls for fetching a notice or banner by id and for listing banners filtered by target
 * view and banner type.
 */
package com.kotlin.http

import com.kotlin.enumeration.BannerType
import com.kotlin.enumeration.TargetView
import com.kotlin.model.Banner
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResultModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NoticeBannerApi {

    /**
     * Unlike NoticeApi.getNoticeDetail, this reads the same notice path into an untyped
     * ResultModel.
     */
    @GET("notice/{id}")
    fun getNotice(@Path("id") noticeId: Long): Single<ResultModel>

    @GET("banner/{id}")
    fun getBanner(@Path("id") bannerId: Long): Single<ResultModel>

    @GET("banner")
    suspend fun getBanners(
        @Query("targetView") targetView: TargetView,
        @Query("bannerType") bannerType: BannerType
    ): ResponseListModel<Banner>

}
