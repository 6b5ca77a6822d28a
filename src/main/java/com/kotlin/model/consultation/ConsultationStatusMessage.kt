/*
 * Carries a consultation status message (title, contents, guide, process stage and extra info
 * list) so it can be passed between Android components as a Parcelable. writeToParcel writes the
 * fields in one order, and the Parcel constructor reads them back in that same order. CREATOR
 * rebuilds instances through that constructor. operationTime and visitedTime are declared outside
 * the primary constructor, so they are not written to the parcel and come back as 0 after a round
 * trip.
 */
package com.kotlin.model.consultation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.ConsultationProcess
import com.kotlin.model.ExtraInfo

data class ConsultationStatusMessage(
    /**
     * 타이틀
     */
    @Expose
    val title: String?,
    /**
     * 내용
     */
    @Expose
    val contents: String?,
    /**
     * 안내 사항
     */
    @Expose
    val guide: String?,
    /**
     * 진행 프로세스
     */
    @Expose
    val consProcess: ConsultationProcess,

    @Expose
    val extraInfoList: ArrayList<ExtraInfo>,
) : Parcelable {
    /**
     * Not parcelled, so it resets to 0 on the receiving side.
     */
    var operationTime: Long = 0L

    var visitedTime: Long = 0L

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        ConsultationProcess.values()[source.readInt()],
        ArrayList<ExtraInfo>().apply { source.readList(this, ExtraInfo::class.java.classLoader) }
    )

    override fun describeContents(): Int = 0

    /**
     * Fields must stay in the order the Parcel constructor reads them; inserting or reordering one
     * shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(contents)
        writeString(guide)
        writeInt(consProcess.ordinal)
        writeList(extraInfoList)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsultationStatusMessage> {
            override fun createFromParcel(source: Parcel): ConsultationStatusMessage = ConsultationStatusMessage(source)

            override fun newArray(size: Int): Array<ConsultationStatusMessage?> = arrayOfNulls(size)
        }
    }
}
