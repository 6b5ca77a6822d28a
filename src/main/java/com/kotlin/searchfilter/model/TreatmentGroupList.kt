/*
 * A list of treatment groups, parceled by hand as a count followed by each group's own nested
 * layout. For [group A with 1 treatment, group B with 0] that is the int 2, then A's name, 1 and
 * one treatment, then B's name and 0. Reading mirrors this order, so a change to either side must
 * be made in both.
 */
package com.kotlin.searchfilter.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class TreatmentGroupList(
    @Expose val treatmentDistribution: List<TreatmentGroup>
) : Parcelable {
    
    override fun describeContents() = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(treatmentDistribution.size)
            treatmentDistribution.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
    
    companion object CREATOR : Parcelable.Creator<TreatmentGroupList> {
        override fun createFromParcel(source: Parcel) = TreatmentGroupList(
            mutableListOf<TreatmentGroup>().apply {
                // Each group reads its own name, count and treatments before the next group
                // starts.
                repeat(source.readInt()) {
                    add(TreatmentGroup.createFromParcel(source))
                }
            }
        )
        
        override fun newArray(size: Int) = arrayOfNulls<TreatmentGroupList>(size)
    }
}
