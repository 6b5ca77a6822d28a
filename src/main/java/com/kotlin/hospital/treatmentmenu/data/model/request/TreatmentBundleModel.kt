/*
 * Carries one treatment bundle (an id, a name and its items) through a Parcel. The Parcel
 * constructor reads id, name, then the list in the same order writeToParcel writes them. CREATOR
 * calls that constructor, so a bundle can be rebuilt inside a product's bundle list.
 */
package com.kotlin.hospital.treatmentmenu.data.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class TreatmentBundleModel(
    @Expose val id: Long,
    @Expose val name: String,
    @Expose val itemList: List<TreatmentItemModel>
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        ArrayList<TreatmentItemModel>().apply {
            source.readList(this, TreatmentItemModel::class.java.classLoader)
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeList(itemList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentBundleModel> = object : Parcelable.Creator<TreatmentBundleModel> {
            override fun createFromParcel(source: Parcel): TreatmentBundleModel = TreatmentBundleModel(source)
            override fun newArray(size: Int): Array<TreatmentBundleModel?> = arrayOfNulls(size)
        }
    }
}
