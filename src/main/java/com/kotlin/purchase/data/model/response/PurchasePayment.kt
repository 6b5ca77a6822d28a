/*
 * Holds how a purchase was paid (method, optional description, loyalty points used and the amount
 * paid through the PG) and turns these values into display text using the default-locale
 * NumberFormat and string resources. Being Parcelable, it can travel between Android components.
 * writeToParcel and CREATOR must handle the four fields in the same order.
 */
package com.kotlin.purchase.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.kotlin.model.Resource
import java.text.NumberFormat

data class PurchasePayment(
    @Expose
    val method: String?,
    @Expose
    val description: String?,

    @Expose
    val loyaltyPointAmount: Int,
    @Expose
    val pgPaidAmount: Int,
) : Parcelable {

    /**
     * If description is null or blank, this is just method, which may itself be null. Otherwise
     * both are joined, so method "card" with description "visa" gives "card (visa)".
     */
    val methodLabel: String? get() = if (description.isNullOrBlank()) method else "$method ($description)"

    // JVM name hasMethod(): the purchase detail binding (Java) reads it under that name.
    @get:JvmName("hasMethod")
    val hasMethod: Boolean get() = !method.isNullOrBlank()

    /** The PG-paid amount as the binding shows it (formatPgPaidAmount). */
    val pgPaidAmountText: String get() = formatPgPaidAmount()

    fun formatLoyaltyPoints(): String {
        // The amount is negated before formatting so that points read as a deduction: 1500 becomes
        // "-1,500" in a locale that groups with commas.
        val value = NumberFormat.getInstance().format(-this.loyaltyPointAmount)
        return Resource.getString(R.string.point_number_format, value)
    }

    fun formatPgPaidAmount(): String {
        val value = NumberFormat.getInstance().format(this.pgPaidAmount)
        return Resource.getString(R.string.won_format, value)
    }

    /**
     * The field order here is the contract that createFromParcel reads back; both nullable strings
     * go through writeString, so null survives.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(method)
        parcel.writeString(description)
        parcel.writeInt(loyaltyPointAmount)
        parcel.writeInt(pgPaidAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchasePayment> {
            override fun createFromParcel(parcel: Parcel): PurchasePayment {
                // The arguments are read in the same order they were written: method, description,
                // loyaltyPointAmount, pgPaidAmount.
                return PurchasePayment(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<PurchasePayment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
