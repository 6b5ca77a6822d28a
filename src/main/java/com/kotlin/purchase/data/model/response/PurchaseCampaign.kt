/*
 * Holds a campaign's id, optional title and thumbnail URL, and parcels them by hand as a long
 * followed by two strings.
 */
package com.kotlin.purchase.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class PurchaseCampaign(
    @Expose val id: Long,
    @Expose val title: String?,
    @Expose val thumbnailImageUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(thumbnailImageUrl)
    }

    companion object {
        @field:Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseCampaign> = PurchaseCampaignCreator()
        private class PurchaseCampaignCreator : Parcelable.Creator<PurchaseCampaign> {
            override fun createFromParcel(parcel: Parcel): PurchaseCampaign {
                // Kotlin evaluates arguments left to right, so the two readString calls fill title
                // then thumbnailImageUrl, matching the write order in writeToParcel.
                return PurchaseCampaign(parcel.readLong(), parcel.readString(), parcel.readString())
            }
            override fun newArray(size: Int): Array<PurchaseCampaign?> {
                return arrayOfNulls(size)
            }
        }
    }
}
