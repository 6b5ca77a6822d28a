/*
 * A named group of treatments, parceled by hand. The layout is the name, then the treatment count,
 * then each treatment written inline by its own writeToParcel. For a group with two treatments
 * that is a string, the int 2, then a long and a string twice.
 */
package com.kotlin.searchfilter.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class TreatmentGroup(
    @Expose val name: String,
    @Expose val itemList: List<Treatment>
) : Parcelable {
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(name)
            writeInt(itemList.size)
            // Writing inline adds no class name, so the reader must know each entry is a
            // Treatment.
            itemList.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
    
    companion object CREATOR : Parcelable.Creator<TreatmentGroup> {
        override fun createFromParcel(source: Parcel) = TreatmentGroup(
            source.readString()!!,
            mutableListOf<Treatment>().apply {
                // Reads the count first, then exactly that many treatments; a count of 0 gives an
                // empty list.
                repeat(source.readInt()) {
                    add(Treatment.createFromParcel(source))
                }
            }
        )
        
        override fun newArray(size: Int) = arrayOfNulls<TreatmentGroup>(size)
    }
}
