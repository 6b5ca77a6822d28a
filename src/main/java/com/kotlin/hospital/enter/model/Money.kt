/*
 * An amount in a currency that Gson maps through its exposed fields, and that travels through a
 * Parcel as the currency's enum name followed by the amount.
 */
package com.kotlin.hospital.enter.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.enumeration.Currency

data class Money(
    @Expose private val currency: Currency,
    @Expose val amount: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currency.name)
        out.writeLong(amount)
    }

    companion object CREATOR : Parcelable.Creator<Money> {

        override fun createFromParcel(parcel: Parcel): Money {
            // The name must match a Currency constant, or valueOf throws.
            return Money(
                Currency.valueOf(parcel.readString()!!),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Money?> = arrayOfNulls(size)
    }
}
