/*
 * Carries a purchase's list price, sale price, discount and applied points, and formats them as
 * won and point strings for display. The point field is the only mutable one and the only one
 * without @Expose. It defaults to 0, can be changed after construction, and affects formatPoint
 * and formatNetPrice. All six fields, point included, go through the parcel in one fixed order.
 */
package com.kotlin.purchase.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.kotlin.model.Resource
import java.text.NumberFormat

data class PurchasePrice(
    @Expose
    val currency: String,
    @Expose
    val price: Long,
    @Expose
    val salePrice: Long,
    @Expose
    val discount: Long,
    @Expose
    val discountPercent: Int,
    var point: Int = 0,
) : Parcelable {

    fun formatPoint(): String {
        // Points are negated the same way PurchasePayment negates loyalty points, so 300 is shown
        // as "-300".
        val value = NumberFormat.getInstance().format(-point)
        return Resource.getString(R.string.point_number_format, value)
    }

    fun formatDiscount(): String {
        // The shown discount is computed as salePrice minus price instead of being read from the
        // discount field, so price 10000 and salePrice 8000 give -2000, a negative value.
        val value = NumberFormat.getInstance().format(salePrice - price)
        return Resource.getString(R.string.won_format, value)
    }

    fun formatPrice(): String {
        val value = NumberFormat.getInstance().format(price)
        return Resource.getString(R.string.won_format, value)
    }

    // Sale price minus the applied points
    fun formatNetPrice(): String {
        // Long minus Int: salePrice 8000 with point 500 gives 7500. With point at its default of
        // 0, this matches formatSalePrice.
        val value = NumberFormat.getInstance().format(salePrice - point)
        return Resource.getString(R.string.won_format, value)
    }

    fun formatSalePrice(): String {
        val value = NumberFormat.getInstance().format(salePrice)
        return Resource.getString(R.string.won_format, value)
    }

    // JVM name hasDiscount(): the purchase detail binding (Java) reads it under that name.
    @get:JvmName("hasDiscount")
    val hasDiscount: Boolean get() = discountPercent > 0

    /**
     * Writing point as well means a value set after construction survives the parcel round trip;
     * the order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeLong(price)
        parcel.writeLong(salePrice)
        parcel.writeLong(discount)
        parcel.writeInt(discountPercent)
        parcel.writeInt(point)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchasePrice> {
            override fun createFromParcel(parcel: Parcel): PurchasePrice {
                // currency is a non-null String, so the !! asserts that the value written by
                // writeToParcel is present.
                return PurchasePrice(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<PurchasePrice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
