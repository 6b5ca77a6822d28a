/*
 * Carries an evaluation's id, its thumb-up count and whether it has a thumb-up across a Parcel.
 * writeToParcel writes these three fields in a fixed order, and the companion CREATOR reads them
 * back in that same order.
 */
package com.kotlin.evaluation.data.model

import android.os.Parcel
import android.os.Parcelable

data class EvaluationThumbUpPayload(
    val id: Long,
    val thumbUpCount: Long,
    val hasThumbUp: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(thumbUpCount)
        // The boolean goes out as an int, 1 for true and 0 for false; createFromParcel turns any
        // nonzero int back into true.
        out.writeInt(if (hasThumbUp) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<EvaluationThumbUpPayload> {
            override fun createFromParcel(parcel: Parcel): EvaluationThumbUpPayload {
                return EvaluationThumbUpPayload(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EvaluationThumbUpPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
