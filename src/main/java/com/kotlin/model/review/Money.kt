/*
 * A currency paired with an optional cost, marked for Gson through @Expose and passed between
 * Android components as a Parcelable.
 */
package com.kotlin.model.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.enumeration.Currency

data class Money(
    @Expose val currency: Currency,
    @Expose val cost: Long?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads fields in this exact order, so both sides must change together.
        out.writeString(currency.name)
        if (cost == null) {
            // A 0 or 1 flag comes first, so the reader knows whether a long follows.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(cost)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Money> {
        override fun createFromParcel(parcel: Parcel): Money {
            return Money(
                Currency.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
            )
        }

        override fun newArray(size: Int): Array<Money?> {
            return arrayOfNulls(size)
        }
    }
}
