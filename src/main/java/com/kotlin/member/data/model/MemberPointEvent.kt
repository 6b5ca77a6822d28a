/*
 * Holds one point event (its type, a UTC timestamp string, an amount, a summary, an optional
 * description and related reward events) and converts it to and from an Android Parcel. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. It hands the nested
 * type and each reward event to their own creators. The reward list is stored as a count followed
 * by that many entries.
 */
package com.kotlin.member.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class MemberPointEvent(
    @Expose val type: MemberPointEventType,
    @Expose val createdDatetimeUTC: String,
    @Expose val amount: Long,
    @Expose val summary: String,
    @Expose val description: String?,
    @Expose val relatedRewardEvents: List<RelatedRewardEvent>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        MemberPointEventType.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<RelatedRewardEvent>(size).apply {
                // The size prefix written by writeToParcel decides how many entries are read, so a
                // count of zero gives an empty list.
                repeat(size) { add(RelatedRewardEvent.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        parcel.writeString(createdDatetimeUTC)
        parcel.writeLong(amount)
        parcel.writeString(summary)
        parcel.writeString(description)
        parcel.writeInt(relatedRewardEvents.size)
        for (event in relatedRewardEvents) {
            event.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberPointEvent> {
        override fun createFromParcel(parcel: Parcel): MemberPointEvent {
            return MemberPointEvent(parcel)
        }

        override fun newArray(size: Int): Array<MemberPointEvent?> {
            return arrayOfNulls(size)
        }
    }
}
