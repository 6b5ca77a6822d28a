/*
 * Holds a purchase's id and status, derives display text and text color from whether it was
 * cancelled, and parcels both fields.
 */
package com.kotlin.model.consultation

import android.os.Parcel
import android.os.Parcelable

import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.kotlin.model.Resource
import com.kotlin.purchase.data.model.enumeration.PurchaseStatus

data class Purchase(
    @Expose
    val id: Long,
    @Expose
    val status: PurchaseStatus,
) : Parcelable {

    /**
     * 결제 상태에 따른 텍스트
     */
    fun getPurchaseStatusTxt(): String? {
        // A null result from isPurchaseCancelled fails the == true check, so an id of 0 shows the
        // complete text.
        return Resource.getString(
            if (isPurchaseCancelled() == true) R.string.purchase_canceled
            else R.string.purchase_complete
        )
    }

    /**
     * 결제 상태에 따른 텍스트 색상
     */
    fun getPurchaseStatusTxtColor(): Int {
        // As with the text, a null cancel state falls through to the latte color.
        return if (isPurchaseCancelled() == true) Resource.getColor(R.color.cell_color_status_ban)
        else Resource.getColor(R.color.cell_color_latte)
    }

    /**
     * Returns null when id is 0, otherwise true only for CANCELED_ALL or CANCELED_PARTIAL; for
     * example id 5 with CANCELED_PARTIAL gives true.
     */
    fun isPurchaseCancelled(): Boolean? {
        return when {
            id != 0L -> {
                status == PurchaseStatus.CANCELED_ALL || status == PurchaseStatus.CANCELED_PARTIAL
            }
            else -> {
                null
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            // The status goes by its name and is read back with valueOf, so a renamed constant
            // makes unparcelling throw.
            writeString(status.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Purchase> {
            // Reads id, then status, matching the write order; a null status string throws at the
            // !! check.
            override fun createFromParcel(parcel: Parcel) =
                Purchase(parcel.readLong(), PurchaseStatus.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<Purchase>(size)
        }

    }
}
