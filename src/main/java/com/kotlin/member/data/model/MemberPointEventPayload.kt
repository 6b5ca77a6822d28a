/*
 * Wraps a list of point events for parceling by writing the list size first and then each event
 * through its own writeToParcel.
 */
package com.kotlin.member.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class MemberPointEventPayload(
    @Expose val pointEvents: List<MemberPointEvent>
) : Parcelable {
    /**
     * Reads back the count written by writeToParcel and rebuilds that many events in order. It
     * must stay in step with the writer, because a Parcel holds values by position, not by field
     * name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<MemberPointEvent>(size).apply {
                repeat(size) { add(MemberPointEvent.CREATOR.createFromParcel(parcel)) }
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pointEvents.size)
        for (event in pointEvents) {
            event.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberPointEventPayload> {
        override fun createFromParcel(parcel: Parcel): MemberPointEventPayload {
            return MemberPointEventPayload(parcel)
        }

        override fun newArray(size: Int): Array<MemberPointEventPayload?> {
            return arrayOfNulls(size)
        }
    }
}
