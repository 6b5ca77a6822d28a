/*
 * Holds one photo that Gson fills from its exposed fields and that moves between Android
 * components as a Parcelable, reachable by a remote url, a local path or both. The getters strip
 * commas from the url, build a medium-size variant, and give an Int id even when no server id
 * exists.
 */
package com.kotlin.model

import android.os.Parcelable
import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.ImageType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    @Expose private var url: String? = null,
    @Expose private val id: Long? = null,
    @Expose val seq: Int? = null,
    @Expose val pre: Boolean? = null,
    @SerializedName("photoType") @Expose val imageType: ImageType? = null,
    var path: String? = null,
    var showThumbnailMore: Boolean = false
) : Parcelable {

    /**
     * Maps the three-state pre flag to a localized label; null gives the empty string resource.
     */
    val beforeAfterText: String
        get() = when (pre) {
            true -> Resource.getString(R.string.just_before)
            false -> Resource.getString(R.string.just_after)
            else -> Resource.getString(R.string.empty)
        }

    // Falls back to a hash of url and path when no server id is present
    fun getId(): Int {
        return (id?.toInt() ?: (originImageUrl.hashCode() + (path?.hashCode() ?: 0)))
    }

    val middleImgUrl: String?
        get() = middleSizeUrl ?: cleanUrl

    private val cleanUrl: String?
        get() = url?.replace(",", "")

    /**
     * Inserts "_m" before the first dot of the comma-stripped url, so "a,b.jpg" becomes
     * "ab_m.jpg"; with no dot this yields null and middleImgUrl falls back to cleanUrl.
     */
    private val middleSizeUrl: String?
        get() = if (hasUrl()) {
            val temp = cleanUrl!!
            val index = temp.indexOf(".")
            if (index != -1) {
                temp.substring(0, index) + "_m" + temp.substring(index)
            } else {
                null
            }
        } else {
            null
        }

    val originImageUrl: String?
        get() = cleanUrl

    fun setUrl(url: String) {
        this.url = url
    }

    fun getUrlOrPath(): String? {
        // Checks the raw url, so a blank url falls back to the local path.
        return if (url.isNullOrBlank()) path else url
    }

    fun hasPath(): Boolean {
        return !path.isNullOrBlank()
    }

    fun hasUrl(): Boolean {
        return !cleanUrl.isNullOrBlank()
    }

    override fun toString(): String {
        return "Image(id=${getId()}, url=${cleanUrl}, path=${path})"
    }
}
