/*
 * A priced sub-entry of an Operation, nested inside its parcel, written as its name then a flagged
 * max price and a flagged min price.
 */
package com.kotlin.hospital.enter.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import app.hospital.filter.PriceProvider

data class OperationDetail(
    @Expose val name: String,
    @Expose override val maxPrice: Money?,
    @Expose override val minPrice: Money?
) : Parcelable, PriceProvider {



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)

        // Flag 0 marks a null price with no bytes after it; flag 1 is followed by the Money
        // fields.
        if (maxPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            maxPrice.writeToParcel(out, flags)
        }

        if (minPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            minPrice.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OperationDetail> {

        /**
         * Reads mirror the write order; a null name string fails the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): OperationDetail {
            return OperationDetail(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Money.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Money.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OperationDetail?> = arrayOfNulls(size)
    }
}
