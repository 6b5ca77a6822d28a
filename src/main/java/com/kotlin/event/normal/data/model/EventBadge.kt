/*
 * Parcelable event badge made of a badge type and an optional value. It is written as the enum
 * name and then the value, and read back in that order.
 */
package com.kotlin.event.normal.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class EventBadge (
        @Expose val badgeType: EventBadgeType,
        @Expose val value: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(badgeType.name)
        writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventBadge> = object : Parcelable.Creator<EventBadge> {
            // The first string must be the name of an EventBadgeType constant. An unknown name
            // makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(source: Parcel): EventBadge = EventBadge(
                    EventBadgeType.valueOf(source.readString()!!),
                    source.readString()
            )
            override fun newArray(size: Int): Array<EventBadge?> = arrayOfNulls(size)
        }
    }
}
