package com.kotlin.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * BlindInfo Model id, blind 신청 시작시간, blind 신청 만료일, 복원 등록 시간
 * @property id Long
 * @property requesterName String?
 * @property blindReqTime Long
 * @property restoreDeadlineTime Long
 * @property restoreRegistedTime Long
 */
data class BlindInfo (
    @Expose
    val id: Long,
    @Expose
    val requesterName: String?, //블라인드 신청자 이름
    @Expose
    val blindReqTime: Long,
    @Expose
    val restoreDeadlineTime: Long,
    @Expose
    var restoreRegistedTime: Long
) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them; reordering either side scrambles
     * the values.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString(),
        source.readLong(),
        source.readLong(),
        source.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // writeString accepts null, so a missing requesterName survives the round trip.
        dest.writeString(requesterName)
        dest.writeLong(blindReqTime)
        dest.writeLong(restoreDeadlineTime)
        dest.writeLong(restoreRegistedTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlindInfo> = object : Parcelable.Creator<BlindInfo> {
            override fun createFromParcel(source: Parcel): BlindInfo = BlindInfo(source)
            override fun newArray(size: Int): Array<BlindInfo?> = arrayOfNulls(size)
        }
    }
}
