/*
 * Holds a country code and its regions, and moves them through an Android Parcel. writeToParcel
 * writes the code, then the region count, then each region in JPRegion's own format.
 * createFromParcel reads them back in exactly that order, so the two methods must change together.
 */
package com.kotlin.fenvevex.japan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Locale

data class JPCountry(
    @field:Expose
    val country: String,
    @field:Expose
    val regions: ArrayList<JPRegion>
) : Parcelable {

    val locale: Locale
        get() {
            // Only the exact code "JP" maps to Locale.JAPAN; any other code, including lowercase
            // "jp", gives Locale.KOREA.
            return when (country) {
                "JP" -> Locale.JAPAN
                else -> Locale.KOREA
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        with(out) {
            writeString(country)
            // The count tells the reader how many regions follow; with zero regions only the 0 is
            // written and repeat reads nothing.
            writeInt(regions.size)
            regions.forEach {
                it.writeToParcel(this, flag)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<JPCountry> {
        override fun createFromParcel(parcel: Parcel): JPCountry {
            with(parcel) {
                val country = readString()!!
                val regionSize = readInt()
                val regions = arrayListOf<JPRegion>().apply {
                    repeat(regionSize) {
                        add(JPRegion.CREATOR.createFromParcel(this@with))
                    }
                }
                return JPCountry(country = country, regions = regions)
            }
        }

        override fun newArray(size: Int): Array<JPCountry?> {
            return arrayOfNulls(size)
        }
    }

}
