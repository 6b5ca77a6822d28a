/*
 * Pairs a Refund with the UTC timestamp string of when it was refunded, for passing between
 * Android components. The Refund is flattened into the same parcel rather than written as a nested
 * Parcelable, so both sides depend on its exact layout.
 */
package com.kotlin.purchase.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class RefundReceipt(
    @Expose
    val refund: Refund,
    @Expose
    val refundedAtUtc: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Calling the Refund's own writeToParcel places its long directly in this parcel, ahead of
        // the timestamp, with no class name or length marker.
        refund.writeToParcel(parcel, flags)
        parcel.writeString(refundedAtUtc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RefundReceipt> {
            override fun createFromParcel(parcel: Parcel): RefundReceipt {
                // The Refund has to be read first through Refund.CREATOR, mirroring the inline
                // write; reading the string first would misalign every later value.
                return RefundReceipt(
                    Refund.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RefundReceipt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
