/*
 * A filter group heading that can be both selected and expanded, carried through an Android Parcel
 * as its name followed by one byte for each flag.
 */
package com.kotlin.hospital.enter.model

import android.os.Parcel
import android.os.Parcelable
import app.state2.Expandable
import app.state2.Selectable

data class EnterRequestHospitalFilterParentItem(val name: String?) : Parcelable, Expandable, Selectable {

    override var isSelected: Boolean = false

    /**
     * Like isSelected, this lives in the body, so data-class equality and copy compare only the
     * name.
     */
    override var isExpanded: Boolean = false

    /**
     * Bytes are read back in write order, selected then expanded, and any nonzero byte counts as
     * true.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
        isSelected = parcel.readByte() != 0.toByte()
        isExpanded = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isExpanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnterRequestHospitalFilterParentItem> {

        override fun createFromParcel(parcel: Parcel): EnterRequestHospitalFilterParentItem {
            return EnterRequestHospitalFilterParentItem(parcel)
        }

        override fun newArray(size: Int): Array<EnterRequestHospitalFilterParentItem?> {
            return arrayOfNulls(size)
        }
    }
}
