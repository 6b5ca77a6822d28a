/*
 * Holds a treatment bundle's optional details as Gson-exposed fields and copies them through an
 * Android Parcel by hand. writeToParcel writes the six fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so adding or moving a
 * field means changing both sides together. The has* checks report whether a field carries a value
 * worth showing.
 */
package com.kotlin.hospital.treatmentmenu.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.extension.isNullOrZero

data class TreatmentBundleInfo(
    @Expose val durationMinute: Long?,
    @Expose val recoveryPeriodDay: Long?,
    @Expose val recommendedCycleWeek: Long?,
    @Expose val anesthesiaTypeText: String?,
    @Expose val procedureList: List<String>?,
    @Expose val precautionList: List<String>?,
) : Parcelable {
    // Reads the fields in the same order as writeToParcel writes them
    constructor(source: Parcel) : this(
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString(),
        source.createStringArrayList(),
        source.createStringArrayList()
    )

    /**
     * Blank text counts as missing, so a value made only of spaces reads as absent.
     */
    fun hasAnesthesiaTypeText() = !anesthesiaTypeText.isNullOrBlank()
    fun hasDurationMinute() = !durationMinute.isNullOrZero()
    fun hasRecommendedCycleWeek() = !recommendedCycleWeek.isNullOrZero()
    /**
     * Only null counts as missing here, so a recovery period of 0 days still returns true, unlike
     * the duration and cycle checks above.
     */
    fun hasRecoveryPeriodDay() = recoveryPeriodDay != null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each Long with its type, so a null Long survives the round trip and
        // readValue returns null.
        dest.writeValue(durationMinute)
        dest.writeValue(recoveryPeriodDay)
        dest.writeValue(recommendedCycleWeek)
        dest.writeString(anesthesiaTypeText)
        dest.writeStringList(procedureList)
        dest.writeStringList(precautionList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentBundleInfo> = object : Parcelable.Creator<TreatmentBundleInfo> {
            override fun createFromParcel(source: Parcel): TreatmentBundleInfo = TreatmentBundleInfo(source)
            override fun newArray(size: Int): Array<TreatmentBundleInfo?> = arrayOfNulls(size)
        }
    }
}
