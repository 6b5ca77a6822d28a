/*
 * Holds a price as a currency string and a float value, formats it for display, and parcels both
 * fields in a fixed order so other models can embed it.
 */
package com.kotlin.hospital.treatmentmenu.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.kotlin.model.Resource
import java.text.NumberFormat

data class AlvoNix(
        @Expose val currency: String,
        @Expose val value: Float) : Parcelable {
    /**
     * Uses only value, not currency, with the default locale's number format; 12500f in an English
     * locale yields "12,500" followed by the resource string.
     */
    val displayPrice: String get() = NumberFormat.getInstance().format(value) + Resource.getString(R.string.won)

    /**
     * Must read in writeToParcel's order; a null currency string makes the !! throw.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readFloat()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(currency)
        writeFloat(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlvoNix> = object : Parcelable.Creator<AlvoNix> {
            override fun createFromParcel(source: Parcel): AlvoNix = AlvoNix(source)
            override fun newArray(size: Int): Array<AlvoNix?> = arrayOfNulls(size)
        }
    }
}
