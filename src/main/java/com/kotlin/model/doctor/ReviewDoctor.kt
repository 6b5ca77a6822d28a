/*
 * Carries a doctor together with a hospital id and name, and makes it passable through an Android
 * Parcel. Unlike DoctorInfo, every constructor argument is required and doctorType comes second in
 * the parcel layout, so the two classes' parcels are not interchangeable.
 */
package com.kotlin.model.doctor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.kotlin.doctor.data.model.response.DoctorInterface

data class ReviewDoctor(
    @Expose override val id: Long,
    @Expose val doctorType: DoctorType?,
    @Expose override val name: String?,
    @Expose val hospitalId: Long,
    @Expose val hospitalName: String?,
    @Expose val profileImage: String?,
    @Expose override val isCeo: Boolean,
    @Expose override val isQuitted: Boolean,
    @Expose val majorLicenseConfirmed: Boolean,
    @Expose val majorCode: String?
) : Parcelable, DoctorInterface {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            // A presence flag comes before the type: 1 and then the enum name, or 0 alone when the
            // type is null.
            doctorType?.let { type ->
                writeInt(1)
                writeString(type.name)
            } ?: writeInt(0)
            writeString(name)
            writeLong(hospitalId)
            writeString(hospitalName)
            writeString(profileImage)
            // Boolean flags are written as 1 for true; any nonzero value reads back as true.
            writeInt(if (isCeo) 1 else 0)
            writeInt(if (isQuitted) 1 else 0)
            writeInt(if (majorLicenseConfirmed) 1 else 0)
            writeString(majorCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReviewDoctor> {
        /**
         * Mirrors writeToParcel field by field; a flag of 1 needs a stored name matching a
         * DoctorType constant, since valueOf throws otherwise.
         */
        override fun createFromParcel(incoming: Parcel): ReviewDoctor {
            with(incoming) {
                return ReviewDoctor(
                    readLong(),
                    if (readInt() == 0) null else DoctorType.valueOf(readString()!!),
                    readString(),
                    readLong(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<ReviewDoctor?> = arrayOfNulls(size)
    }
}
