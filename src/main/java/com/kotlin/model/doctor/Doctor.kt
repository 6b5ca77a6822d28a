/*
 * Holds a doctor record whose fields Gson handles through @Expose. The record serves as a chip,
 * builds its consultation request buttons, wraps itself in Amplitude and Braze services, and moves
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * write and read the fields in exactly the same order. Nested Tag, AmplitudeTreatmentInfo and
 * Hospital values are written inline by their own writeToParcel and read back by their CREATOR.
 * Booleans travel as ints, with 1 written for true, and any nonzero int reads back as true.
 */
package com.kotlin.model.doctor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.amplitude.doctor.AmplitudeDoctorService
import com.kotlin.braze.doctor.BrazeDoctorService
import com.kotlin.doctor.data.model.response.DoctorInterface
import com.kotlin.enumeration.RequestConsultationType
import com.kotlin.model.Chip
import com.kotlin.model.MemberManager
import com.kotlin.model.event.ConsultationButtons
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.treatment.AmplitudeTreatmentInfo
import com.kotlin.model.treatment.Tag

data class Doctor(
    @Expose
    override val id: Long,
    @Expose
    val doctorType: DoctorType?,
    @Expose
    override val name: String?,
    @Expose
    val hospitalId: Long,
    @Expose
    val hospitalName: String?,
    @Expose
    val profileImage: String?,
    @Expose
    val majorCode: String?,
    @Expose
    val treatmentCategoryTagList: ArrayList<Tag>?,
    @Expose
    val amplitudeTreatmentInfo: AmplitudeTreatmentInfo?,
    @Expose
    override val isCeo: Boolean,
    @Expose
    override val isQuitted: Boolean,
    @Expose
    val reviewCount: Int = 0,
    @Expose
    val specialty: String?,
    @Expose
    val majorLicenseConfirmed: Boolean,
    @Expose
    val history: String?,
    @Expose
    val canChatConsultation: Boolean,
    @Expose
    val canPhoneConsultation: Boolean,
    @Expose
    val canNormalConsultation: Boolean,
    @Expose
    val hospital: Hospital? = null
) : Chip, Parcelable, DoctorInterface {

    override fun getChipId(): Long {
        return id
    }

    override fun getChipName(): String {
        // A null name gives an empty chip label rather than a null one.
        return name ?: ""
    }

    /**
     * A doctor's buttons: no realtime reservation, no tender view and never closed. With no
     * signed-in user, isKorean is false.
     */
    fun getConsultationBtnList(): ArrayList<RequestConsultationType> {
        return ConsultationButtons(
            canPhoneConsultation = canPhoneConsultation,
            canChatConsultation = canChatConsultation,
            canNormalConsultation = canNormalConsultation,
            canRealtimeConsultation = false,
            authTenderView = false,
            isDoctorConsultation = true,
            isKorean = MemberManager.getUser()?.isKorean == true
        ).getList()
    }

    /**
     * Each call builds a new service wrapping this doctor; nothing is cached.
     */
    fun getAmplitudeService(): AmplitudeDoctorService {
        return AmplitudeDoctorService(this)
    }

    fun getBrazeService(): BrazeDoctorService {
        return BrazeDoctorService(this)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by an int flag: 0 for null, 1 when the value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        if (doctorType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its constant name, and createFromParcel turns it back with
            // valueOf.
            parcel.writeString(doctorType.name)
        }
        // Parcel.writeString accepts null itself, so plain nullable strings need no presence flag.
        parcel.writeString(name)
        parcel.writeLong(hospitalId)
        parcel.writeString(hospitalName)
        parcel.writeString(profileImage)
        parcel.writeString(majorCode)
        if (treatmentCategoryTagList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many Tags to read. For two
            // tags the layout is 1, 2, then the first tag's fields, then the second's. An empty
            // list writes 1 and 0 and comes back as an empty list, not null.
            parcel.writeInt(treatmentCategoryTagList.size)
            treatmentCategoryTagList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (amplitudeTreatmentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amplitudeTreatmentInfo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isCeo) 1 else 0)
        parcel.writeInt(if (isQuitted) 1 else 0)
        parcel.writeInt(reviewCount)
        parcel.writeString(specialty)
        parcel.writeInt(if (majorLicenseConfirmed) 1 else 0)
        parcel.writeString(history)
        parcel.writeInt(if (canChatConsultation) 1 else 0)
        parcel.writeInt(if (canPhoneConsultation) 1 else 0)
        parcel.writeInt(if (canNormalConsultation) 1 else 0)

        // Hospital is written last and must stay last in createFromParcel too.
        if (hospital == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hospital.writeToParcel(parcel, flags)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild Doctor objects.
     */
    companion object CREATOR : Parcelable.Creator<Doctor> {
        override fun createFromParcel(parcel: Parcel): Doctor {
            val id = parcel.readLong()
            val doctorType = if (parcel.readInt() == 0) {
                null
            } else {
                // The !! relies on flag 1 always being followed by a name. valueOf throws
                // IllegalArgumentException for a name with no matching DoctorType constant.
                DoctorType.valueOf(parcel.readString()!!)
            }
            val name = parcel.readString()
            val hospitalId = parcel.readLong()
            val hospitalName = parcel.readString()
            val profileImage = parcel.readString()
            val majorCode = parcel.readString()
            // Each flagged read must match the flag written for the same field, or every later
            // read is shifted and yields wrong values.
            val treatmentCategoryTagList = if (parcel.readInt() == 0) {
                null
            } else {
                arrayListOf<Tag>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(
                            Tag.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            }
            val amplitudeTreatmentInfo = if (parcel.readInt() == 0) {
                null
            } else {
                AmplitudeTreatmentInfo.CREATOR.createFromParcel(parcel)
            }
            // Nonzero means true, matching the 1/0 written for each boolean.
            val isCeo = parcel.readInt() != 0
            val isQuitted = parcel.readInt() != 0
            val reviewCount = parcel.readInt()
            val specialty = parcel.readString()
            val majorLicenseConfirmed = parcel.readInt() != 0
            val history = parcel.readString()
            val canChatConsultation = parcel.readInt() != 0
            val canPhoneConsultation = parcel.readInt() != 0
            val canNormalConsultation = parcel.readInt() != 0
            val hospital = if (parcel.readInt() == 0) {
                null
            } else {
                Hospital.CREATOR.createFromParcel(parcel)
            }
            // The arguments are positional, all 19 of them, so their order must follow the
            // constructor. reviewCount and hospital are passed explicitly, so their defaults are
            // not used here.
            return Doctor(
                id,
                doctorType,
                name,
                hospitalId,
                hospitalName,
                profileImage,
                majorCode,
                treatmentCategoryTagList,
                amplitudeTreatmentInfo,
                isCeo,
                isQuitted,
                reviewCount,
                specialty,
                majorLicenseConfirmed,
                history,
                canChatConsultation,
                canPhoneConsultation,
                canNormalConsultation,
                hospital
            )
        }

        /**
         * Android calls this for typed arrays of parcelled doctors; the slots start null.
         */
        override fun newArray(size: Int): Array<Doctor?> {
            return arrayOfNulls(size)
        }
    }
}
