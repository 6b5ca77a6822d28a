/*
 * Holds a named tag with an x/y position and the width and height it is measured against, and
 * moves it through Android Parcels.
 */
package com.kotlin.review.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class ReviewOperationTag(
    @Expose private val width: Float,
    @Expose private val height: Float,
    @Expose private val xlocation: Float,
    @Expose private val ylocation: Float,
    @Expose val tagName: String
) : Parcelable {

    /**
     * Gives the position as a fraction of the size: xlocation 50 over width 200 gives 0.25. A zero
     * width yields Infinity or NaN rather than an exception.
     */
    val xRatio get() = xlocation / width
    val yRatio get() = ylocation / height

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeFloat(width)
        out.writeFloat(height)
        out.writeFloat(xlocation)
        out.writeFloat(ylocation)
        out.writeString(tagName)
    }

    override fun describeContents() = 0

    class ParcelCreator : Parcelable.Creator<ReviewOperationTag> {
        override fun createFromParcel(src: Parcel) = ReviewOperationTag(
            width = src.readFloat(),
            height = src.readFloat(),
            xlocation = src.readFloat(),
            ylocation = src.readFloat(),
            tagName = src.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ReviewOperationTag>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewOperationTag> = ParcelCreator()
    }
}
