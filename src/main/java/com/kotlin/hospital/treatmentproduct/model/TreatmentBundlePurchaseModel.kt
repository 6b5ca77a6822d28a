/*
 * Carries a bundle id, an amount, a product id and a hospital id between Android components as a
 * hand-written Parcelable. writeToParcel writes Long, Int, Long, Long, and createFromParcel reads
 * them back by position in that same order. If either side changes without the other, every later
 * field is misread.
 */
package com.kotlin.hospital.treatmentproduct.model

import android.os.Parcel
import android.os.Parcelable

data class TreatmentBundlePurchaseModel(
    val bundleId: Long,
    val bundleAmount: Int,
    val productId: Long,
    val hospitalId: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(bundleId)
        out.writeInt(bundleAmount)
        out.writeLong(productId)
        out.writeLong(hospitalId)
    }

    companion object CREATOR : Parcelable.Creator<TreatmentBundlePurchaseModel> {
        override fun createFromParcel(parcel: Parcel): TreatmentBundlePurchaseModel {
            // Kotlin evaluates the named arguments in the order they are written here, so this
            // order must stay the same as the write order in writeToParcel.
            return TreatmentBundlePurchaseModel(
                bundleId = parcel.readLong(),
                bundleAmount = parcel.readInt(),
                productId = parcel.readLong(),
                hospitalId = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TreatmentBundlePurchaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
