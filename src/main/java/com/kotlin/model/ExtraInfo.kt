/*
 * Holds a title with an optional image URL, text and HTML, and writes them to a Parcel by hand, so
 * the write order and the constructor's read order must match.
 */
package com.kotlin.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class ExtraInfo(
    @Expose val title: String,
    @Expose private val imageUrl: String?,
    @Expose val text: String?,
    @Expose val html: String?
) : Parcelable {
    /**
     * Reads the four strings in write order; the !! throws if the title comes back null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Wraps the URL in a new Image on each access.
     */
    val image: Image
        get() = Image(imageUrl)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeString(text)
        dest.writeString(html)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraInfo> = object : Parcelable.Creator<ExtraInfo> {
            override fun createFromParcel(source: Parcel): ExtraInfo = ExtraInfo(source)

            override fun newArray(size: Int): Array<ExtraInfo?> = arrayOfNulls(size)
        }
    }
}
