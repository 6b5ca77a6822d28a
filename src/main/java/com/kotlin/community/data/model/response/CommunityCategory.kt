/*
 * Describes a community category that comes from Gson through its @Expose fields and can be passed
 * in a Parcel, with a selection flag for lists. The optional tab type and analytics screen name
 * are private and read through getters that supply defaults. writeToParcel and
 * CommunityCategoryParcelCreator share a fixed field order and a presence flag for the tab type.
 */
package com.kotlin.community.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

import app.state2.Selectable
import community.category.FilterScope

data class CommunityCategory(
    @Expose val id: Long,
    @Expose val name: String,
    @Expose val isForAdminWriter: Boolean = false,
    private val communityTabType: FilterScope? = null,
    private val analyticsScreenName: String? = null,
) : Parcelable, Selectable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel, and comes
     * back false after unparceling.
     */
    override var isSelected = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(if (isForAdminWriter) 1 else 0)
        if (communityTabType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its constant name and restored with valueOf, so renaming a
            // constant makes parcels written under the old name throw when read.
            parcel.writeString(communityTabType.name)
        }
        parcel.writeString(analyticsScreenName)
    }

    /**
     * Falls back to name when the screen name is null, empty or blank, e.g. "  " gives name.
     */
    fun getAnalyticsScreenName(): String = analyticsScreenName.takeIf { !it.isNullOrBlank() } ?: name
    /**
     * A missing tab type means FilterScope.SERVER.
     */
    fun getCommunityTabType(): FilterScope = communityTabType ?: FilterScope.SERVER

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityCategory> = CommunityCategoryParcelCreator()

        private class CommunityCategoryParcelCreator : Parcelable.Creator<CommunityCategory> {
            override fun createFromParcel(parcel: Parcel): CommunityCategory {
                // name is non-null when written, so the !! holds for any parcel made by
                // writeToParcel.
                return CommunityCategory(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    isForAdminWriter = parcel.readInt() != 0,
                    communityTabType = if (parcel.readInt() == 0) {
                        null
                    } else {
                        FilterScope.valueOf(parcel.readString()!!)
                    },
                    analyticsScreenName = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CommunityCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
