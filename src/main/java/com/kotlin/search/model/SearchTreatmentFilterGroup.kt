/*
 * Carries a named treatment filter group and its items across Android parcels. It writes the name,
 * the item count, each item and then the selected flag, and rebuilds them in that same order.
 */
package com.kotlin.search.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class SearchTreatmentFilterGroup(@Expose val name: String, @Expose val itemList: List<SearchTreatmentFilterGroupItem>, val isSelected: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each item is written inline through its own writeToParcel, with no class marker, so the
     * reader must call the item creator directly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(name)
            writeInt(itemList.size)
            itemList.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(if (isSelected) 1 else 0)
        }
    }
    companion object CREATOR : Parcelable.Creator<SearchTreatmentFilterGroup> {
        override fun createFromParcel(parcel: Parcel): SearchTreatmentFilterGroup {
            return with(parcel) {
                // Kotlin evaluates arguments left to right, so the name, the counted items and the
                // flag are read in write order. readString()!! throws if a null name was
                // parcelled.
                SearchTreatmentFilterGroup(readString()!!, ArrayList<SearchTreatmentFilterGroupItem>().also { list ->
                    (0 until readInt()).forEach {
                        list.add(SearchTreatmentFilterGroupItem.createFromParcel(this))
                    }
                }, readInt() != 0)
            }
        }
        override fun newArray(size: Int): Array<SearchTreatmentFilterGroup?> {
            return arrayOfNulls(size)
        }
    }
}
