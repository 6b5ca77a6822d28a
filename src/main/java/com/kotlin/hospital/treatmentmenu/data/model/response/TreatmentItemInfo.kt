/*
 * Holds a treatment item's recommended count and optional material, copied through a Parcel by
 * hand. writeToParcel writes recommendedTimes then material, and the Parcel constructor reads them
 * back in that order.
 */
package com.kotlin.hospital.treatmentmenu.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class TreatmentItemInfo(
    @Expose val recommendedTimes: Long?,
    @Expose val material: TreatmentItemInfoMaterial?
): Parcelable {
    constructor(source: Parcel) : this(
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readParcelable<TreatmentItemInfoMaterial>(TreatmentItemInfoMaterial::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(recommendedTimes)
        dest.writeParcelable(material, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentItemInfo> = object : Parcelable.Creator<TreatmentItemInfo> {
            override fun createFromParcel(source: Parcel): TreatmentItemInfo = TreatmentItemInfo(source)
            override fun newArray(size: Int): Array<TreatmentItemInfo?> = arrayOfNulls(size)
        }
    }
}
