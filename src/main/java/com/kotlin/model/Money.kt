/*
 * Pairs an amount with a currency and passes it between Android components as a Parcelable. The
 * currency travels as its enum name and is restored with valueOf.
 */
package com.kotlin.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.Currency

data class Money(@Expose val currency: Currency,
                 @Expose val amount: Long) : Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(currency.name)
    out.writeLong(amount)
          }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Money> = object : Parcelable.Creator<Money> {
      // Reads must follow the write order, the name string and then the long. An unknown name
      // makes valueOf throw.
      override fun createFromParcel(parcel: Parcel) = Money(
          Currency.valueOf(parcel.readString()!!),
          parcel.readLong()
          )
      override fun newArray(size: Int) = arrayOfNulls<Money?>(size)
    }
  }
}
