/*
 * A parcelable treatment with the same fields as Tag, but with tagType defaulting to TREATMENT.
 * The parcel layout is id, label, name, a 0/1 flag for tagMeta, then TagMeta's own fields, and
 * CREATOR reads them back in that order. isSelected and tagType are left out, so a recreated
 * treatment has isSelected false and tagType TREATMENT.
 */
package com.kotlin.model.treatment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.TagType

data class Treatment(
    @Expose override val id: Long,
    @Expose override val label: String,
    @Expose override val name: String,
    @Expose override val tagMeta: TagMeta?
) : Parcelable, ITreatment {
    override var isSelected = false
    override var tagType: TagType = TagType.TREATMENT
        // The field can be null when the constructor was bypassed
        get() = field ?: TagType.TREATMENT


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(label)
        out.writeString(name)
        // Writing the flag first lets createFromParcel choose between null and TagMeta.CREATOR
        // before reading any TagMeta data.
        if(tagMeta == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            tagMeta.writeToParcel(out,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Treatment> {
            override fun createFromParcel(parcel: Parcel): Treatment {
                return Treatment(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else TagMeta.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Treatment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
