/*
 * Holds a doctor's id, name, role flags, license state, type, major code and profile image, and
 * lets it travel inside an Android Parcel. writeToParcel and the CREATOR companion are a pair:
 * fields are written and read in one fixed sequence, so both must change together.
 * getNameWithSuffix passes the current member's country code to formatDoctorName.
 */
package com.kotlin.model.doctor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.kotlin.doctor.data.model.response.DoctorInterface
import com.kotlin.model.MemberManager

data class DoctorInfo(
    @Expose override val id: Long,
    @Expose override val name: String?,
    @Expose override val isCeo: Boolean = false,
    @Expose override val isQuitted: Boolean = false,
    @Expose val majorLicenseConfirmed: Boolean = false,
    @Expose val doctorType: DoctorType? = null,
    @Expose val majorCode: String? = null,
    @Expose val profileImage: String? = null
) : Parcelable, DoctorInterface {

    /**
     * True only for a non-null, non-empty name; an empty string gives false.
     */
    fun hasData() = !name.isNullOrEmpty()

    // Uses the signed-in member's country, or an empty string when there is none.
    fun getNameWithSuffix(): String {
        val countryCode = MemberManager.safeGetUser()?.getCountry() ?: ""
        return formatDoctorName(countryCode)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(name)
            // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isCeo) 1 else 0)
            writeInt(if (isQuitted) 1 else 0)
            writeInt(if (majorLicenseConfirmed) 1 else 0)
            // The nullable type is written as a flag: 1 followed by the enum name, or 0 alone, so
            // the reader knows whether a string follows.
            doctorType?.let { type ->
                writeInt(1)
                writeString(type.name)
            } ?: writeInt(0)
            writeString(majorCode)
            writeString(profileImage)
        }
    }

    companion object CREATOR : Parcelable.Creator<DoctorInfo> {
        override fun createFromParcel(incoming: Parcel): DoctorInfo {
            with(incoming) {
                return DoctorInfo(
                    readLong(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    if (readInt() == 0) null else DoctorType.valueOf(readString()!!),
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<DoctorInfo?> = arrayOfNulls(size)
    }
}
