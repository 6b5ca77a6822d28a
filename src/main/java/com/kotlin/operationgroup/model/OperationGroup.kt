/*
 * Carries a named group of operation ids between Android components as a Parcelable by writing id,
 * name, list size, then each id; createFromParcel reads them back in that same order.
 */
package com.kotlin.operationgroup.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class OperationGroup(
    @Expose val id: Int,
    @Expose val name: String,
    @Expose val operationIds: ArrayList<Int>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(operationIds.size)
        operationIds.forEach(dest::writeInt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OperationGroup> {
            override fun createFromParcel(source: Parcel) = OperationGroup(
                id = source.readInt(),
                name = source.readString()!!,
                operationIds = ArrayList<Int>().apply {
                    // The size written first sets how many ints are read, so an empty list
                    // round-trips as a single 0.
                    repeat(source.readInt()) { add(source.readInt()) }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<OperationGroup>(size)
        }
    }
}
