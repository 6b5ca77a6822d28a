/*
 * Parcels a Treatment for kotlinx.parcelize, writing tagMeta as a nested parcelable and tagType as
 * a serializable after the base fields. tagType survives the round trip here, unlike with
 * Treatment.CREATOR, whose layout is different.
 */
package com.kotlin.model.treatment

import android.os.Parcel

import com.kotlin.enumeration.TagType

import kotlinx.parcelize.Parceler

internal object TreatmentParceler : Parceler<Treatment> {

    override fun create(parcel: Parcel): Treatment {
        val id = parcel.readLong()
        val label = parcel.readString()!!
        val name = parcel.readString()!!
        val tagMeta = parcel.readParcelable<TagMeta>(TagMeta::class.java.classLoader)
        return Treatment(id,label,name,tagMeta).apply {
            // This is read last because write puts tagType after tagMeta.
            tagType = parcel.readSerializable() as TagType
        }
    }

    override fun Treatment.write(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(label)
        parcel.writeString(name)
        parcel.writeParcelable(tagMeta,flags)
        parcel.writeSerializable(tagType)
    }
}
