/*
 * Caches a translation result and whether it was done, and flattens both through an Android
 * Parcel.
 */
package com.kotlin.localmodel

import android.os.Parcel
import android.os.Parcelable

data class TranslateCacheData(
    var hasTranslated: Boolean = false,
    var translatedData: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes the flag as 1 or 0 before the string; createFromParcel must read them back in this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (hasTranslated) 1 else 0)
        out.writeString(translatedData)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, as Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TranslateCacheData> = object : Parcelable.Creator<TranslateCacheData> {
            override fun createFromParcel(parcel: Parcel): TranslateCacheData {
                // Any non-zero int reads back as true.
                return TranslateCacheData(parcel.readInt() != 0, parcel.readString())
            }

            override fun newArray(size: Int): Array<TranslateCacheData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
