/*
 * A treatment with its id and name, made Parcelable by hand so it can travel inside bundles and
 * parent parcels. writeToParcel writes the id and then the name, and createFromParcel must read
 * them in the same order.
 */
package com.kotlin.searchfilter.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class Treatment(
    @Expose val itemOriginalId: Long,
    @Expose val name: String
) : Parcelable {
    
    override fun describeContents() = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(itemOriginalId)
            writeString(name)
        }
    }
    
    companion object CREATOR : Parcelable.Creator<Treatment> {
        /**
         * readString()!! throws on a null string, which writeToParcel never writes because name is
         * non-null.
         */
        override fun createFromParcel(source: Parcel) = Treatment(
            source.readLong(),
            source.readString()!!
        )
        
        override fun newArray(size: Int) = arrayOfNulls<Treatment>(size)
    }
}
