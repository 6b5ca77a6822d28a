/*
 * Parcelable review hospital that fills every HospitalInterface field from its constructor.
 * writeToParcel and CREATOR.createFromParcel read and write the fields in the same order and with
 * the same encodings. Any change to a field has to be made in both places, or later fields will be
 * read from the wrong position.
 */
package com.kotlin.model.hospital

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.hospital.enums.HospitalAssessmentState
import com.kotlin.model.Photo

class ReviewHospital(
    @Expose override val id: Long,
    @Expose override val name: String,
    @Expose override val address: String?,
    @Expose override val addressEn: String?,
    @Expose override val sigunguCode: String?,
    @Expose override val subwayCode: String?,
    @Expose override val mainImage: String?,
    @Expose override val profileImage: String?,
    @Expose override val photos: ArrayList<Photo>,
    @Expose override val supportingLangList: ArrayList<String>,
    @Expose override val badgeCodeList: List<String>?,
    @Expose override val lat: Double,
    @Expose override val lng: Double,
    @Expose override val treatmentMenuId: Long,
    @Expose override val cardLevel: Int,
    @Expose override val sido: String?,
    @Expose override val country: String?,
    @Expose override val assessmentState: HospitalAssessmentState?
): HospitalInterface(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewHospital> {
            override fun createFromParcel(source: Parcel): ReviewHospital {
                return ReviewHospital(
                    source.readLong(),
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    ArrayList<Photo?>().apply {
                        // The count is read once to set the loop bound, so a count of 2 leads to
                        // exactly two readParcelable calls.
                        for (i in 0 until source.readInt()) {
                            add(source.readParcelable<Photo>(ReviewHospital::class.java.classLoader))
                        }
                    } as ArrayList<Photo>,
                    source.createStringArrayList()!!,
                    source.createStringArrayList(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readLong(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else HospitalAssessmentState.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ReviewHospital?> = arrayOfNulls(size)

        }
    }
    /**
     * Returns 0, so no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(addressEn)
        dest.writeString(sigunguCode)
        dest.writeString(subwayCode)
        dest.writeString(mainImage)
        dest.writeString(profileImage)
        // The size is written first so that createFromParcel knows how many Photo entries to read.
        dest.writeInt(photos.size)
        photos.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeStringList(supportingLangList)
        dest.writeStringList(badgeCodeList)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeLong(treatmentMenuId)
        dest.writeInt(cardLevel)
        dest.writeString(sido)
        dest.writeString(country)
        // Writes 1 and then the enum name when a state exists, or only 0 when it is null. The
        // reader depends on this flag to know whether a name follows.
        assessmentState?.let {
            dest.writeInt(1) //it로 명시적으로 값을 체크했기 때문에 non-null 이라 판단됨
            dest.writeString(it.name)
        } ?: run {
            dest.writeInt(0)
        }
    }
}
