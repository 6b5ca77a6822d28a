/*
 * Banner fields marked with @Expose for Gson, served to BannerInfo callers by getters that return
 * each field as is.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import app.category.BannerInfo

data class Banner(
    @Expose
    val id: Long,
    @Expose
    val colorCode: String?,
    @Expose
    val action: String?,
    @Expose
    val bannerImage: String
) : BannerInfo {
    override fun getImageUrl(): String = bannerImage
    override fun getBannerId(): Long = id
    /**
     * Not a BannerInfo override; it only mirrors colorCode.
     */
    val bannerColorCode: String?
        get() = colorCode
    override fun getBannerAction(): String? = action
}
