/*
 * Holds one award entry (hid, year, month, optional title) whose fields Gson reads through
 * @Expose, and which can be passed between Android components as a Parcelable.
 */
package com.kotlin.hospital.normal.data.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.Expose

@StabilityInferred(parameters = 0)
data class Award(@Expose var hid: Long = 0,
                 @Expose var year: Int = 0,
                 @Expose var month: Int = 0,
                 @Expose var title: String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Award> {
        /**
         * Reads the fields in the same order writeToParcel writes them (long, int, int, string),
         * so changing one side without the other shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): Award =
                Award(
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString())

        override fun newArray(size: Int): Array<Award?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(hid)
        dest.writeInt(year)
        dest.writeInt(month)
        dest.writeString(title)
    }
}
