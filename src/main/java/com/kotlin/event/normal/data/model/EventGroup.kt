/*
 * Parcelable event group holding its events, optional treatments and display fields, with helpers
 * that choose its layout. Video groups get neither the new nor the default layout. Other groups
 * use the new layout if they are a clean clinic, or if both the remote pagegroupNewLayout flag and
 * isNewLayout are true, and the default layout otherwise. createFromParcel must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.kotlin.event.normal.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.model.Event
import com.kotlin.model.treatment.Treatment
import app.analytics2.RemoteConfigStore

data class EventGroup(
    @Expose val id: Long,
    @Expose val isVideoType: Boolean,
    @Expose val isNewLayout: Boolean,
    @Expose val videoUrl: String?,
    @Expose val titleImage: String?,
    @Expose val title: String?,
    @Expose val summary: String?,
    @Expose val cardImage: String?,
    @Expose val badge: String?,
    @Expose val label: String?,
    @Expose val type: String?,
    @Expose @SerializedName("contents2") val webViewContent: String?,
    @Expose @SerializedName("pages") val eventList: ArrayList<Event>,
    @Expose val treatmentList: ArrayList<Treatment>?,
    @Expose val hasRank: Boolean
) : Parcelable {
    /**
     * The remote flag is read on each call. For example, type "CLEAN_CLINIC" with isNewLayout
     * false still gives true, whatever the flag says.
     */
    private fun shouldShowNewLayout(): Boolean = isCleanClinic() || (RemoteConfigStore.pagegroupNewLayout && isNewLayout)

    /**
     * A video group returns false here and also from isDefaultLayout, so neither layout check
     * holds for it.
     */
    fun isNewLayoutVisible(): Boolean = if (!isVideoType) shouldShowNewLayout() else false

    fun isCleanClinic(): Boolean = type == "CLEAN_CLINIC"

    fun isDefaultLayout(): Boolean = !isVideoType && !shouldShowNewLayout()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventGroup> = object : Parcelable.Creator<EventGroup> {
            override fun createFromParcel(source: Parcel): EventGroup = source.run {
                val id: Long = readLong()
                // Booleans are stored as ints, and any nonzero value reads as true, matching the
                // 1/0 written below.
                val isVideoType: Boolean = readInt() != 0
                val isNewLayout: Boolean = readInt() != 0
                val videoUrl: String? = readString()
                val titleImage: String? = readString()
                val title: String? = readString()
                val summary: String? = readString()
                val cardImage: String? = readString()
                val badge: String? = readString()
                val label: String? = readString()
                val type: String? = readString()
                val webViewContent: String? = readString()
                // The count comes first, followed by that many Event records. The list is never
                // null, only possibly empty.
                val eventList: ArrayList<Event> = ArrayList<Event>().apply {
                    (0 until readInt()).forEach { add(Event.CREATOR.createFromParcel(source)!!) }
                }
                // A 0 flag means null with nothing more to read. Otherwise a count and that many
                // Treatments follow, so an empty list comes back empty, not null.
                val treatmentList: ArrayList<Treatment>? = if (readInt() == 0) null else ArrayList<Treatment>().apply {
                    (0 until readInt()).forEach { add(Treatment.CREATOR.createFromParcel(source)) }
                }
                val hasRank: Boolean = readInt() != 0
                EventGroup(id, isVideoType, isNewLayout, videoUrl, titleImage, title, summary, cardImage, badge, label, type, webViewContent, eventList, treatmentList, hasRank)
            }
            override fun newArray(size: Int): Array<EventGroup?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeInt((if (isVideoType) 1 else 0))
        writeInt((if (isNewLayout) 1 else 0))
        writeString(videoUrl)
        writeString(titleImage)
        writeString(title)
        writeString(summary)
        writeString(cardImage)
        writeString(badge)
        writeString(label)
        writeString(type)
        writeString(webViewContent)
        // Writes the count and then each event in list order, which the read loop above depends
        // on.
        eventList.let {
            writeInt(it.size)
            it.forEach { item: Event -> item.writeToParcel(this, flags) }
        }
        treatmentList.let {
            // A null list writes a lone 0. A list writes 1, its size, then each item, so two
            // treatments give 1, 2, item, item.
            if (null == it) {
                writeInt(0)
            } else {
                writeInt(1)
                it.let {
                    writeInt(it.size)
                    it.forEach {
                        item: Treatment -> item.writeToParcel(this, flags)
                    }
                }
            }
        }
        // This is the last field. A new field must be read at the same position in
        // createFromParcel.
        writeInt((if (hasRank) 1 else 0))
    }
}
