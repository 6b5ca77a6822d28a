/*
 * A parcelable tag with an id, label, name and optional TagMeta, implementing ITreatment with
 * tagType defaulting to TREATMENT_CATEGORY_TAG. writeToParcel and CREATOR share one field order:
 * id, label, name, a presence flag, then the TagMeta fields. isSelected and tagType are not
 * parceled, so a rebuilt tag has their defaults.
 */
package com.kotlin.model.treatment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.TagType

data class Tag(
    @Expose override val id: Long,
    @Expose override val label: String,
    @Expose override val name: String,
    @Expose override val tagMeta: TagMeta?
) : Parcelable, ITreatment {
    override var isSelected = false
    override var tagType: TagType = TagType.TREATMENT_CATEGORY_TAG
        // The field can be null when the constructor was bypassed
        get() = field ?: TagType.TREATMENT_CATEGORY_TAG

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(label)
        out.writeString(name)
        // The 0 or 1 flag tells CREATOR whether TagMeta fields follow.
        if (tagMeta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tagMeta.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tag> {
            // Reads must follow the write order exactly, and each !! throws if a string comes back
            // null.
            override fun createFromParcel(parcel: Parcel) = Tag(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else TagMeta.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Tag?>(size)
        }
    }
}
