/*
 * Holds a category's id, name, label, optional icon URL and three tag lists, and packs them into a
 * Parcel field by field in the order CREATOR reads them back.
 */
package com.kotlin.model.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class CategoryItem(
        @Expose val id: Long,
        @Expose val name: String,
        @Expose val label: String,
        @Expose val iconUrl: String?,
        @Expose val opTagList: List<String>,
        @Expose val opSubTagList: List<String>,
        @Expose val operationTagList: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(label)
        out.writeString(iconUrl)
        // The lists are written with writeStringList and rebuilt as ArrayLists by
        // createStringArrayList.
        out.writeStringList(opTagList)
        out.writeStringList(opSubTagList)
        out.writeStringList(operationTagList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryItem> = object : Parcelable.Creator<CategoryItem> {
            // Name, label and the three lists are unwrapped with !!, so restoring throws
            // NullPointerException if any was null in the Parcel; only iconUrl may return null.
            override fun createFromParcel(`in`: Parcel): CategoryItem = CategoryItem(
                    `in`.readLong(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.createStringArrayList()!!,
                    `in`.createStringArrayList()!!,
                    `in`.createStringArrayList()!!
            )

            override fun newArray(size: Int): Array<CategoryItem?> = arrayOfNulls(size)
        }
    }
}
