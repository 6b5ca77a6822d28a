/*
 * Wraps a single name string for Gson and Android parceling; the parcel holds just that string,
 * written by writeToParcel and read back by CREATOR.
 */
package com.kotlin.model.treatment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class TagMeta(
    @Expose val name :String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TagMeta> {
            // The !! throws when the parcel yields a null string.
            override fun createFromParcel(parcel: Parcel) = TagMeta(
                parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TagMeta?>(size)
        }
    }
}
