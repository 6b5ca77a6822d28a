/*
 * Holds a doctor's name and history as Gson-exposed strings and flattens them into an Android
 * Parcel as two strings, name first. CREATOR reads them back in that same order.
 */
package com.kotlin.hospital.enter.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class Doctor(
    @Expose val name: String,
    @Expose val history: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(history)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Doctor> = object : Parcelable.Creator<Doctor> {
            // Reads name, then history, to match writeToParcel; the `as String` casts throw if
            // either slot holds null.
            override fun createFromParcel(source: Parcel): Doctor = Doctor(
                source.readString() as String,
                source.readString() as String,
            )

            override fun newArray(size: Int): Array<Doctor?> = arrayOfNulls(size)
        }
    }
}
