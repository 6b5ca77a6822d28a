/*
 * Holds one notice record from a response, with every constructor field marked for Gson exposure.
 * It is Parcelable so it can be passed between Android components.
 */
package com.kotlin.notice.data.model.response

import android.net.Uri
import android.os.Parcelable

import app.notice.NoticeBannerType
import app.notice2.NoticeMapper

import com.google.gson.annotations.Expose
import com.kotlin.event.japan.data.model.response.Price

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Notice(
    @Expose val id : Long,
    @Expose val createTime: Long,
    @Expose val updateTime: Long,
    @Expose val titleImage: String?,
    @Expose val title: String?,
    @Expose val contents: String?,
    @Expose var action: String?,
    @Expose val target : NoticeBannerType?,
    @Expose val viewCount: Long,
    @Expose val status: String?,
    @Expose val cardImage: String?,
    @Expose val itemContentType: String?,
    @Expose val adId: Long?,
    @Expose val serviceOfferId: Long?,
    @Expose val serviceOfferType: String?,
    @Expose val eventPrice: Price?
) : Parcelable {
    /**
     * Declared outside the constructor, so Parcelize does not write it, and a copy rebuilt from a
     * parcel starts with null here.
     */
    @IgnoredOnParcel var uri: Uri? = null

    fun asViewModel() = NoticeMapper(this)
}
