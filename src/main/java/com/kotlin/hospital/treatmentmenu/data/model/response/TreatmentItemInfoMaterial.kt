/*
 * Holds a material's name and volume text, both nullable, and copies them through a Parcel by
 * hand. writeToParcel writes name then volumeText, and the Parcel constructor reads them in the
 * same order. Reversing the order on only one side would swap the two strings without any error.
 */
package com.kotlin.hospital.treatmentmenu.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class TreatmentItemInfoMaterial(
    @Expose val name: String?,
    @Expose val volumeText: String?
): Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(volumeText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentItemInfoMaterial> = object : Parcelable.Creator<TreatmentItemInfoMaterial> {
            override fun createFromParcel(source: Parcel): TreatmentItemInfoMaterial = TreatmentItemInfoMaterial(source)
            override fun newArray(size: Int): Array<TreatmentItemInfoMaterial?> = arrayOfNulls(size)
        }
    }
}
