/*
 * Holds one selectable treatment filter item and parcels its id, name and flag in a fixed order.
 * It can also be turned into a Treatment.
 */
package com.kotlin.search.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.model.treatment.Treatment

data class SearchTreatmentFilterGroupItem(
        @Expose val itemOriginalId: Long,
        @Expose val name: String,
        val isSelected: Boolean): Parcelable {
    /**
     * The name fills both text arguments and the last argument is null, so the selection flag is
     * not carried into the Treatment.
     */
    fun convertToTreatment(): Treatment {
        return Treatment(itemOriginalId, name, name, null)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(itemOriginalId)
            writeString(name)
            writeInt(if (isSelected) 1 else 0)
        }
    }
    companion object CREATOR : Parcelable.Creator<SearchTreatmentFilterGroupItem> {
        override fun createFromParcel(parcel: Parcel): SearchTreatmentFilterGroupItem {
            return with(parcel) {
                // Reads a long, a string and an int in write order. Any nonzero int becomes true,
                // which matches the 1 written for a selected item.
                SearchTreatmentFilterGroupItem(readLong(), readString()!!, readInt() != 0)
            }
        }
        override fun newArray(size: Int): Array<SearchTreatmentFilterGroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
