/*
 * Holds a numeric id and an optional UserRole and parcels them, with the role encoded as a
 * presence flag followed by its enum name.
 */
package com.kotlin.member.data.model

import android.os.Parcel
import android.os.Parcelable
import app.user.role.UserRole
import com.google.gson.annotations.Expose

data class Writer(
    @Expose val id: Long,
    @Expose val type: UserRole?,
) : Parcelable {

    // A 0 marker means no type follows; any other value is followed by the enum name
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt().run {
            when {
                this != 0 -> UserRole.valueOf(parcel.readString()!!)
                else -> null
            }
        }
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // A non-null role writes flag 1 and then its name, while a null role writes only 0. The
        // reader then takes one int and no string, so Writer(7, null) becomes long 7 followed by
        // int 0.
        type?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<Writer> {
        override fun createFromParcel(parcel: Parcel): Writer {
            return Writer(parcel)
        }

        override fun newArray(size: Int): Array<Writer?> {
            return arrayOfNulls(size)
        }
    }
}
