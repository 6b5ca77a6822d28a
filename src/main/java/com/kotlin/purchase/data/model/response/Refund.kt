/*
 * Holds a refunded amount as a Long and formats it as a won string through the default-locale
 * NumberFormat. It is Parcelable, with a single long field, and RefundReceipt writes and reads it
 * inline inside its own parcel.
 */
package com.kotlin.purchase.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.kotlin.model.Resource
import java.text.NumberFormat

data class Refund(
    @Expose
    val amount: Long,
) : Parcelable {

    fun formatAmount(): String {
        val value = NumberFormat.getInstance().format(this.amount)
        return Resource.getString(R.string.won_format, value)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Refund> {
            override fun createFromParcel(parcel: Parcel): Refund {
                return Refund(parcel.readLong())
            }

            override fun newArray(size: Int): Array<Refund?> {
                return arrayOfNulls(size)
            }
        }
    }
}
