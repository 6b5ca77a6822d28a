/*
 * Holds the selected treatment ids, which both fragments pass through their arguments. It is
 * parceled by hand as a count followed by the ids: [5, 9] is written as the int 2, then the longs
 * 5 and 9.
 */
package com.kotlin.searchfilter.model

import android.os.Parcel
import android.os.Parcelable

data class TreatmentList(
    val idList: List<Long>
) : Parcelable {
    
    override fun describeContents() = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(idList.size)
            idList.forEach {
                writeLong(it)
            }
        }
    }
    
    companion object CREATOR : Parcelable.Creator<TreatmentList> {
        override fun createFromParcel(source: Parcel): TreatmentList = TreatmentList(
            mutableListOf<Long>().apply {
                // The count read first decides how many longs follow; 0 gives an empty list.
                repeat(source.readInt()) { add(source.readLong()) }
            }
        )
        
        override fun newArray(size: Int) = arrayOfNulls<TreatmentList>(size)
        
    }
}
