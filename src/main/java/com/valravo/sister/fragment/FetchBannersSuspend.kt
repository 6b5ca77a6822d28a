/*
 * Fetches the top-position banners for the review main view from the banner service, suspending
 * until the response list arrives.
 */
package com.valravo.sister.fragment

import com.kotlin.enumeration.BannerType
import com.kotlin.enumeration.TargetView
import com.kotlin.http.ApiServices
import com.kotlin.model.Banner
import com.kotlin.model.ResponseListModel

suspend fun fetchBanners(): ResponseListModel<Banner> {
    return ApiServices.bannerService.getBanners(TargetView.REVIEW_MAIN, BannerType.TOP)
}
