/*
 * Holds one region's id, name, label, seq, selection state and optional locale, with Parcel
 * support. writeToParcel and createFromParcel use the same fixed field order, and locale may be
 * null in both directions.
 */
package com.kotlin.fenvevex.japan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Locale

data class JPRegion(
    @field:Expose
    val id: Long,
    @field:Expose
    val name: String,
    @field:Expose
    val label: String,
    @field:Expose
    val seq: Int,
    var isChecked: Boolean = false,
    var locale: Locale? = null
) : Parcelable {

    /**
     * Equality and hashCode use only id, so two copies that differ in name, isChecked or locale
     * still count as equal in sets and list lookups.
     */
    override fun equals(other: Any?): Boolean {
        return other is JPRegion && other.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(name)
            writeString(label)
            writeInt(seq)
            // isChecked is sent as 1 or 0; on reading, any nonzero value gives true.
            writeInt(if (isChecked) 1 else 0)
            writeSerializable(locale)
        }
    }

    companion object CREATOR : Parcelable.Creator<JPRegion> {
        override fun createFromParcel(parcel: Parcel): JPRegion {
            return JPRegion(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    label = parcel.readString()!!,
                    seq = parcel.readInt(),
                    isChecked = parcel.readInt() != 0,
                    locale = parcel.readSerializable() as Locale?
            )
        }

        override fun newArray(size: Int): Array<JPRegion?> {
            return arrayOfNulls(size)
        }
    }

}
