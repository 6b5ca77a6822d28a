/*
 * Photo record from the server plus local-only fields (uri, imageFile, title, isNew) that have no
 * @Expose; it can be handed between Android components as a Parcelable, and getDiffId keys it by
 * id for list diffing.
 */
package com.kotlin.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.category.DiffIdentifiable
import com.google.gson.annotations.Expose
import java.io.File
import java.io.Serializable

data class Photo(
    @Expose val id: Long = 0,
    @Expose val createTime: Long = 0,
    @Expose val updateTime: Long = 0,
    @Expose val url: String? = null,
    @Expose var pre: Boolean? = null,
    @Expose val description: String? = null,
    @Expose var adultRate: Double = 0.0,
    var uri: android.net.Uri? = null,
    var imageFile: File? = null,
    var title: Boolean = false,
    var isNew: Boolean = false
) : Parcelable, Serializable, DiffIdentifiable {

    /**
     * Photos left at the default id 0 all share the diff id "0".
     */
    override fun getDiffId() = id.toString()

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value; the pre byte decodes 0 to true, 1 to false and anything else
     * (written as -1) to null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readByte().let { if (it == 0.toByte()) true else if (it == 1.toByte()) false else null },
        parcel.readString(),
        parcel.readDouble(),
        parcel.readParcelable(android.net.Uri::class.java.classLoader),
        parcel.readSerializable() as? File,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeString(url)
        // Three-state encoding so a null pre survives the round trip: true writes 0, false 1, null
        // -1.
        parcel.writeByte(when (pre) {
            true -> 0
            false -> 1
            else -> -1
        }.toByte())
        parcel.writeString(description)
        parcel.writeDouble(adultRate)
        parcel.writeParcelable(uri, flags)
        parcel.writeSerializable(imageFile)
        parcel.writeByte(if (title) 1 else 0)
        parcel.writeByte(if (isNew) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(parcel)
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }
}
