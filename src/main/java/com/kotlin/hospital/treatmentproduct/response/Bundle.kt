/*
 * Holds an id and a name, read from JSON fields marked @Expose and passed as a Parcelable. The
 * data is written as a long and then a string, and read back by position in the same order.
 */
package com.kotlin.hospital.treatmentproduct.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class Bundle(
    @Expose val id: Long,
    @Expose val name: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Bundle> {
        override fun createFromParcel(parcel: Parcel): Bundle {
            // The arguments are positional: the first readLong fills id and the next readString
            // fills name. The non-null assertion throws if a null string is read.
            return Bundle(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Bundle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This order must stay the same as the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeLong(id)
            it.writeString(name)
        }
    }
}
