/*
 * Holds one video's metadata as an immutable record with Gson-marked fields and lets it pass
 * between Android components as a Parcel. playInfoStr builds a one-line caption from category
 * name, view count and relative creation time, leaving out missing parts. Parcel values are read
 * back by position, so writeToParcel and CREATOR must handle the same ten fields in the same
 * order.
 */
package com.kotlin.model

import android.os.Parcel
import android.os.Parcelable
import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.kotlin.amplitude.ganguntv.AmplitudeGangunTvService
import com.kotlin.extension.formatCount
import com.kotlin.extension.isGreaterLong
import com.kotlin.util.DateFormats

data class VideoModel(
    @Expose override val id: Long,
    @Expose val createTime: Long,
    @Expose override val thumbnailImage: String?,
    @Expose override val title: String?,
    @Expose val categoryName: String?,
    @Expose val playSec: Long,
    @Expose val playCount: Long,
    @Expose override val originUri: String?,
    @Expose val cardImage: String?,
    @Expose val originCardId: Long
): Parcelable, VideoInterface {

    /**
     * A new service wrapping this model is created on every read; none is kept.
     */
    val amplitudeService: AmplitudeGangunTvService
        get() = AmplitudeGangunTvService(this)

    val playInfoStr: String
        get() {
            // Parts are joined with " · " only once something is already in the builder, so the
            // caption never starts with a separator; with a blank category it begins directly with
            // the view-count label.
            val sb = StringBuilder()

            if (categoryName.isNullOrBlank().not()) {
                sb.append(categoryName)
            }

            if (playCount.isGreaterLong(0L)) {
                if (sb.isBlank().not()) {
                    sb.append(" · ")
                }
                sb.append(Resource.getString(R.string.view_count))
                sb.append(playCount.formatCount())
                sb.append(Resource.getString(R.string.count))
            }

            if (createTime.isGreaterLong(0L)) {
                if (sb.isBlank().not()) {
                    sb.append(" · ")
                }
                sb.append(DateFormats.getTimeAgoText(createTime))
            }

            return sb.toString()
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(createTime)
        out.writeString(thumbnailImage)
        out.writeString(title)
        out.writeString(categoryName)
        out.writeLong(playSec)
        out.writeLong(playCount)
        out.writeString(originUri)
        out.writeString(cardImage)
        out.writeLong(originCardId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoModel> = object : Parcelable.Creator<VideoModel> {
            // Reads follow writeToParcel's order exactly: two longs, three strings, two longs, two
            // strings, one long; the strings stay nullable.
            override fun createFromParcel(`in`: Parcel) = VideoModel(
                `in`.readLong(),
                `in`.readLong(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readLong(),
                `in`.readLong(),
                `in`.readString(),
                `in`.readString(),
                `in`.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<VideoModel>(size)
        }
    }
}
