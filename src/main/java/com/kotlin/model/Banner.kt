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
    override val imageUrl: String
        get() = bannerImage
    override val bannerId: Long
        get() = id
    /**
     * Not an override, so BannerInfo declares no member with this name.
     */
    val bannerColorCode: String?
        get() = colorCode
    override val bannerAction: String?
        get() = action
}
