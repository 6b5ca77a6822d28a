/*
 * Describes a treatment menu with its products, an optional notice and an optional menu type, and
 * serialises the whole tree into a Parcel. writeToParcel and CREATOR must mirror each other: id,
 * then the product count followed by each product's own fields, then the notice, then a presence
 * flag and the enum name.
 */
package com.kotlin.hospital.treatmentmenu.data.model.response

import android.os.Parcel
import android.os.Parcelable
import bundleinfo.BundleInfoState
import com.google.gson.annotations.Expose

data class TreatmentMenuModel(
        @Expose val id: Long,
        @Expose val productList: List<TreatmentProductModel>,
        @Expose val notice: String?,
        @Expose val menuType: BundleInfoState?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(id)
            // Writing the count first tells the reader how many products to rebuild; an empty list
            // writes 0 and reads back as an empty list.
            writeInt(productList.size)
            productList.forEach { item -> item.writeToParcel(out, flags) }
            writeString(notice)
            if (menuType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum is stored by its name, so on the reader side valueOf throws if the name
                // has no matching BundleInfoState constant.
                writeString(menuType.name)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TreatmentMenuModel> {
            override fun createFromParcel(parcel: Parcel): TreatmentMenuModel {
                return TreatmentMenuModel(
                        parcel.readLong(),
                        mutableListOf<TreatmentProductModel>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(TreatmentProductModel.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else BundleInfoState.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<TreatmentMenuModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
