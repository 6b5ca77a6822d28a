/*
 * An operation with a name, optional max and min prices and optional details, used by Gson and by
 * PriceProvider. createFromParcel must read fields in the exact order writeToParcel writes them:
 * name, max, min, details.
 */
package com.kotlin.hospital.enter.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import app.hospital.filter.PriceProvider

data class Operation(
    @Expose val name: String,
    @Expose override val maxPrice: Money?,
    @Expose override val minPrice: Money?,
    @Expose val operationDetails: List<OperationDetail>?
) : Parcelable, PriceProvider {



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)

        // Each nullable field is preceded by an int flag: 0 means null and nothing follows, 1
        // means the value's own bytes follow.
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

        // An empty list still writes flag 1 and size 0, so it comes back as an empty list rather
        // than null.
        if (operationDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(operationDetails.size)
            operationDetails.forEach { operationDetail ->
                operationDetail.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Operation> {

        override fun createFromParcel(parcel: Parcel): Operation {
            return Operation(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Money.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Money.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // The count read here drives the loop; for flag 1 and count 2, two
                    // OperationDetail records are read in sequence.
                    mutableListOf<OperationDetail>().apply {
                        repeat(parcel.readInt()) {
                            add(OperationDetail.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Operation?> = arrayOfNulls(size)
    }
}
