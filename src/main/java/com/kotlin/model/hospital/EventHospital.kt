/*
 * Hospital record implementing HospitalInterface, filled from Gson-exposed fields and passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the CREATOR companion reads them back positionally in that same order, so the two must
 * always change together. Nullable strings rely on Parcel's own null handling. The photo list is
 * preceded by its count, and the optional assessment state is preceded by a 0/1 presence flag.
 */
package com.kotlin.model.hospital

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.hospital.enums.HospitalAssessmentState
import com.kotlin.model.Photo

data class EventHospital(
    @Expose
    override val id: Long,
    @Expose
    override val name: String,
    @Expose
    override val address: String?,
    @Expose
    override val addressEn: String?,
    @Expose
    override val sigunguCode: String?,
    @Expose
    override val sido: String?,
    @Expose
    override val country: String?,
    @Expose
    override val mainImage: String?,
    @Expose
    override val profileImage: String?,
    @Expose
    override val subwayCode: String?,
    @Expose
    override val photos: ArrayList<Photo>,
    @Expose
    override val supportingLangList: ArrayList<String>,
    @Expose
    override val badgeCodeList: ArrayList<String>?,
    @Expose
    override val lat: Double,
    @Expose
    override val lng: Double,

    @Expose
    val authTenderView: Boolean,

    @Expose
    override var treatmentMenuId: Long,

    @Expose
    override val cardLevel: Int,
    @Expose
    override val assessmentState: HospitalAssessmentState?
) : HospitalInterface(), Parcelable {
    /**
     * Adding, removing or reordering a write here without the matching read in createFromParcel
     * shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(address)
        out.writeString(addressEn)
        out.writeString(sigunguCode)
        out.writeString(sido)
        out.writeString(country)
        out.writeString(mainImage)
        out.writeString(profileImage)
        out.writeString(subwayCode)
        // The count prefix tells the reader how many Parcelables follow; for example, two photos
        // write 2 and then two entries.
        out.writeInt(photos.size)
        for (v in photos) out.writeParcelable(v, flags)

        out.writeStringList(supportingLangList)
        // badgeCodeList may be null: writeStringList records the null, and createStringArrayList
        // returns null for it.
        out.writeStringList(badgeCodeList)

        out.writeDouble(lat)
        out.writeDouble(lng)

        // Stored as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (authTenderView) 1 else 0)

        out.writeLong(treatmentMenuId)

        out.writeInt(cardLevel)
        // A 0 flag means null; a 1 flag is followed by the enum constant's name, which valueOf
        // restores on read.
        if (assessmentState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(assessmentState.name)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EventHospital> {
        /**
         * name and supportingLangList are read with !!, so a null there throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = EventHospital(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { count ->
                ArrayList<Photo>(count).apply {
                    // Each photo is read with this class's loader, and a null entry throws.
                    for (i in 0 until count) add(parcel.readParcelable(EventHospital::class.java.classLoader)!!)
                }
            },
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else HospitalAssessmentState.valueOf(
                parcel.readString()!!
            )

        )

        /**
         * Parcelable.Creator needs this for arrays; all slots start as null.
         */
        override fun newArray(size: Int): Array<EventHospital?> = arrayOfNulls(size)
    }
}
