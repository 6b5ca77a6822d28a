/*
 * Wraps the share link string returned in a response and carries it across a Parcel as that one
 * string.
 */
package com.kotlin.hospital.treatmentproduct.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class ShareLinkResult(
    @Expose val shareLink: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shareLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareLinkResult> = ShareLinkResultCreator()
    }

    class ShareLinkResultCreator : Parcelable.Creator<ShareLinkResult> {
        override fun createFromParcel(parcel: Parcel): ShareLinkResult = with(parcel) {
            // This throws if the string read back is null. writeToParcel only writes the non-null
            // property.
            ShareLinkResult(readString()!!)
        }

        override fun newArray(size: Int): Array<ShareLinkResult?> = arrayOfNulls(size)
    }
}
