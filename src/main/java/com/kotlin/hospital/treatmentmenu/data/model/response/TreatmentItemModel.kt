/*
 * Carries one treatment item with an id, name, price, optional info and optional times text, and
 * serialises it into a Parcel. As an AlvoNixItem it can be listed by TreatmentItemSummary.
 * writeToParcel and createFromParcel must walk the same field order, with price and info written
 * inline.
 */
package com.kotlin.hospital.treatmentmenu.data.model.response

import android.os.Parcel
import android.os.Parcelable
import app.alvonix.AlvoNixItem
import com.google.gson.annotations.Expose

data class TreatmentItemModel(
        @Expose val id: Long,
        @Expose override val name: String,
        @Expose override val price: AlvoNix,
        @Expose val info: TreatmentItemInfo?,
        @Expose override val timesText: String?) : AlvoNixItem, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(id)
            writeString(name)
            // Price is written with no presence flag, so createFromParcel reads it
            // unconditionally.
            price.writeToParcel(out, flags)
            // A 0 or 1 int before the optional info tells the reader whether info bytes follow.
            if (info == null) {
                writeInt(0)
            } else {
                writeInt(1)
                info.writeToParcel(out, flags)
            }
            writeString(timesText)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TreatmentItemModel> {
            // Reads in exactly the write order; a null name makes the !! throw.
            override fun createFromParcel(parcel: Parcel): TreatmentItemModel {
                return TreatmentItemModel(
                        parcel.readLong(),
                        parcel.readString()!!,
                        AlvoNix.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else TreatmentItemInfo.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<TreatmentItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
