/*
 * Carries one treatment item (an id, a name and an AlvoNix price) through a Parcel. The
 * constructor reads id, name, then price in the order writeToParcel writes them. Price travels as
 * a nested Parcelable, so reading it needs AlvoNix's class loader.
 */
package com.kotlin.hospital.treatmentmenu.data.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.kotlin.hospital.treatmentmenu.data.model.response.AlvoNix

data class TreatmentItemModel(
    @Expose val id: Long,
    @Expose val name: String,
    @Expose val price: AlvoNix
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        source.readParcelable<AlvoNix>(AlvoNix::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        // writeParcelable stores the class name before the fields, and readParcelable uses it.
        writeParcelable(price, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentItemModel> = object : Parcelable.Creator<TreatmentItemModel> {
            override fun createFromParcel(source: Parcel): TreatmentItemModel = TreatmentItemModel(source)
            override fun newArray(size: Int): Array<TreatmentItemModel?> = arrayOfNulls(size)
        }
    }
}
