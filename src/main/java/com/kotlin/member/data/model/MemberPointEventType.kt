/*
 * Pairs a point event code with a label and parcels both as strings, with the code stored by its
 * enum name.
 */
package com.kotlin.member.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class MemberPointEventType(
    @Expose val code: MemberPointEventCode,
    @Expose val label: String
) : Parcelable {
    /**
     * valueOf throws IllegalArgumentException if the stored name matches no MemberPointEventCode
     * constant, so renaming a constant breaks parcels written under the old name.
     */
    constructor(parcel: Parcel) : this(
        MemberPointEventCode.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code.name)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberPointEventType> {
        override fun createFromParcel(parcel: Parcel): MemberPointEventType {
            return MemberPointEventType(parcel)
        }

        override fun newArray(size: Int): Array<MemberPointEventType?> {
            return arrayOfNulls(size)
        }
    }
}
