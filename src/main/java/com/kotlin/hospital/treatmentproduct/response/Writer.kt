/*
 * Holds a user's display name, optional image URL, doctor flag and member id. It parcels them as
 * string, string, int and long in that order, and CREATOR must read them back in the same order.
 */
package com.kotlin.hospital.treatmentproduct.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class Writer(
        @Expose val displayName: String,    //사용자 닉네임
        @Expose val displayImageUrl: String?, // 사용자 화상

        @Expose val isDoctor: Boolean,
        @Expose val memberId: Long
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.run {
            writeString(displayName)
            writeString(displayImageUrl)
            // The Boolean goes out as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if(isDoctor) 1 else 0)
            writeLong(memberId)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Writer> {
            override fun createFromParcel(source: Parcel): Writer {
                // The !! relies on writeToParcel always writing a non-null displayName.
                return Writer(
                    displayName = source.readString()!!,
                    displayImageUrl = source.readString(),
                    isDoctor = source.readInt() != 0,
                    memberId = source.readLong())
            }

            override fun newArray(size: Int): Array<Writer?> {
                return arrayOfNulls(size)
            }

        }
    }
}
