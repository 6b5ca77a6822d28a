/*
 * Holds office-hours text and an extra note and passes them through a Parcel; createFromParcel
 * reads the two strings in the order writeToParcel writes them, so both must change together.
 */
package com.kotlin.hospital.v2.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class OfficeTime(
    @Expose val officeHours: String?,
    @Expose val etc: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(officeHours)
        dest.writeString(etc)
    }

    companion object CREATOR : Parcelable.Creator<OfficeTime> {
        override fun createFromParcel(parcel: Parcel): OfficeTime {
            return OfficeTime(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OfficeTime?> {
            return arrayOfNulls(size)
        }
    }
}
