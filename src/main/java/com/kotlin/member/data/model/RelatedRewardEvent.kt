/*
 * Carries three non-null strings for a reward event linked to a point event and parcels them in
 * id, type, data order.
 */
package com.kotlin.member.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class RelatedRewardEvent(
    @Expose val id: String,
    @Expose val type: String,
    @Expose val data: String
) : Parcelable {
    /**
     * Each readString result is force-unwrapped, so a parcel holding a null at any of these
     * positions throws NullPointerException instead of building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelatedRewardEvent> {
        override fun createFromParcel(parcel: Parcel): RelatedRewardEvent {
            return RelatedRewardEvent(parcel)
        }

        override fun newArray(size: Int): Array<RelatedRewardEvent?> {
            return arrayOfNulls(size)
        }
    }
}
