/*
 * Holds an optional original and discount Money and makes them Parcelable by hand. Each amount is
 * written as a presence flag, 1 or 0, followed by the Money's own parcel data when present.
 * CREATOR reads them back in the same order, original first, so writing and reading must stay in
 * step.
 */
package com.kotlin.event.japan.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.model.Money

data class Price(
    @Expose val original: Money?,
    @Expose val discount: Money?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            with(original) {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    // The receiver here is the non-null Money, so this calls Money.writeToParcel
                    // rather than Price's own method.
                    writeToParcel(out, flags)
                }
            }
            with(discount) {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeToParcel(out, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            // Each readInt consumes a flag before Money.CREATOR reads its fields, and a 0 flag
            // moves straight on to the next value.
            override fun createFromParcel(parcel: Parcel): Price =
                Price(
                    original = if (parcel.readInt() == 0) null else Money.CREATOR.createFromParcel(parcel),
                    discount = if (parcel.readInt() == 0) null else Money.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<out Price?> = arrayOfNulls(size)
        }
    }
}
