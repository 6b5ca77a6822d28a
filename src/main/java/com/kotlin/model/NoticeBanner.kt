/*
 * Describes a notice banner and supplies its image, action and id through BannerInfo.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose

import app.category.BannerInfo

data class NoticeBanner(@Expose val id: Long,
                        @Expose val cardImage: String,
                        @Expose val action: String?,
                        @Expose val colorCode: String?) : BannerInfo {

  override fun getImageUrl(): String = cardImage

  override fun getBannerAction(): String {
    if (action != null && !action.isNullOrBlank()) {
      return action
    }
    return "exampleapp:///notice/" + id
  }

  fun getBannerColorCode(): String? = colorCode

  override fun getBannerId(): Long = id
}
