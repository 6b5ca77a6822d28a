/*
 * Carries operation group ids plus optional part and concern names and ids through Android
 * parcels. writeToParcel and CREATOR.createFromParcel must keep the same field order: id count,
 * ids, part, partId flag and value, concern, then concernId flag and value. getOperationGroups
 * turns the stored ids into groups through OperationGroupLoader.filterByIds.
 */
package com.kotlin.search.model

import android.os.Parcel
import android.os.Parcelable
import com.kotlin.operationgroup.model.OperationGroup
import app.operationgroup.OperationGroupLoader

data class FindMyOperationGroup(
    val operationGroupIds: ArrayList<Int>,
    val part: String? = null,
    val partId: Long? = null,
    val concern: String? = null,
    val concernId: Long? = null,
) : Parcelable {
    fun getOperationGroups(): ArrayList<OperationGroup> {
        return OperationGroupLoader.filterByIds(operationGroupIds)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(operationGroupIds.size)
        for (id in operationGroupIds) {
            out.writeInt(id)
        }
        out.writeString(part)
        // A nullable Long is written as a 0 or 1 presence flag, followed by the value only when it
        // is present.
        if (partId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(partId)
        }
        out.writeString(concern)
        if (concernId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(concernId)
        }
    }

    companion object CREATOR : Parcelable.Creator<FindMyOperationGroup> {
        override fun createFromParcel(parcel: Parcel): FindMyOperationGroup {
            // Reads must mirror writeToParcel exactly, because one shifted read misaligns every
            // later field.
            val len = parcel.readInt()
            val operationGroupIds = ArrayList<Int>(len)
            for (i in 0 until len) {
                operationGroupIds.add(parcel.readInt())
            }

            val part = parcel.readString()
            // Any nonzero flag means a Long follows; 0 yields null.
            val partId = when (parcel.readInt()) {
                0 -> {
                    null
                }
                else -> {
                    parcel.readLong()
                }
            }

            val concern = parcel.readString()
            val concernId = when (parcel.readInt()) {
                0 -> {
                    null
                }
                else -> {
                    parcel.readLong()
                }
            }

            return FindMyOperationGroup(operationGroupIds, part, partId, concern, concernId)
        }

        override fun newArray(size: Int): Array<FindMyOperationGroup?> {
            return arrayOfNulls(size)
        }
    }
}
