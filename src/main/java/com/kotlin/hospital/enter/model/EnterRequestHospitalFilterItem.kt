/*
 * Holds a selectable filter name and carries it through an Android Parcel, name first, then the
 * selection flag as one byte.
 */
package com.kotlin.hospital.enter.model

import android.os.Parcel
import android.os.Parcelable
import app.state2.Selectable

data class EnterRequestHospitalFilterItem(val name: String?) : Parcelable, Selectable {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it; two items with the same name
     * are equal whatever their selection.
     */
    override var isSelected: Boolean = false

    constructor(parcel: Parcel) : this(parcel.readString()) {
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnterRequestHospitalFilterItem> {

        override fun createFromParcel(parcel: Parcel): EnterRequestHospitalFilterItem {
            return EnterRequestHospitalFilterItem(parcel)
        }

        override fun newArray(size: Int): Array<EnterRequestHospitalFilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
