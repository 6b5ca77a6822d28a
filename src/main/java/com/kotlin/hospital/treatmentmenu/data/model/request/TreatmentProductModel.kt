/*
 * Carries one treatment product (an id, an optional name and its bundles) through a Parcel for a
 * menu's product list. Reading mirrors writeToParcel: id, then name, then the bundle list. The
 * bundles are rebuilt by TreatmentBundleModel.CREATOR.
 */
package com.kotlin.hospital.treatmentmenu.data.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class TreatmentProductModel(
    @Expose val id: Long,
    @Expose val name: String?,
    @Expose val bundleList: List<TreatmentBundleModel>
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString(),
        ArrayList<TreatmentBundleModel>().apply {
            source.readList(this, TreatmentBundleModel::class.java.classLoader)
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeList(bundleList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentProductModel> = object : Parcelable.Creator<TreatmentProductModel> {
            override fun createFromParcel(source: Parcel): TreatmentProductModel = TreatmentProductModel(source)
            override fun newArray(size: Int): Array<TreatmentProductModel?> = arrayOfNulls(size)
        }
    }
}
