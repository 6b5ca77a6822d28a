/*
 * Models a hospital record that is built from server data (fields marked with Gson's @Expose) and
 * passed between Android components as a Parcelable, and adds display values derived from it.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * Each nullable object, enum or Float is preceded by an int flag (0 means null), and each list is
 * preceded by its count. The nudge and fee getters read their texts from RemoteConfigStore and use
 * getPrivateField to look up a property of this object by a name the config supplies. The
 * office-hours text is produced by flattening a brace-and-quote string into one localized line per
 * day.
 */
package com.kotlin.hospital.v2.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.kotlin.enumeration.DayOfWeekType
import com.kotlin.enumeration.SpecialSymbolType
import com.kotlin.extension.getPrivateField
import com.kotlin.extension.isNumeric
import com.kotlin.hospital.v2.data.model.enumeration.HospitalType
import com.kotlin.model.Photo
import com.kotlin.model.Resource
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.treatment.AmplitudeTreatmentInfo
import com.kotlin.model.treatment.Tag
import app.analytics2.RemoteConfigStore
import app.hospitalsearch.HospitalSearchMapper
import consultation.mapper.HospitalMapper
import display.HospitalDisplayable
import java.text.NumberFormat
import java.util.Locale

/**
 * Only enterRequestCount is a var, so it is the only field that can change after construction; a
 * parcel carries whatever value it holds when writeToParcel runs.
 */
data class Hospital(
    @Expose val id: Long,
    @Expose val name: String,
    @Expose val type: HospitalType?,
    @Expose override val sido: String?,
    @Expose val bannerImage: String?,
    @Expose val profileImage: String?,
    @Expose val photos: ArrayList<Photo>,
    @Expose val doctors: ArrayList<Doctor>,
    @Expose val badgeCodeList: ArrayList<String>,
    @Expose override val addressInfos: AddressInfo?,
    @Expose val cardLevel: Int,
    @Expose val rating: Float?,
    @Expose val evalCount: Int,
    @Expose val eventCount: Int,
    @Expose val reviewCount: Int,
    @Expose var enterRequestCount: Int,
    @Expose val introduction: String,

    @Expose val officeTime: OfficeTime,
    @Expose val creditCardInfo: CreditCardInfo,
    @Expose val medicalLoan: MedicalLoan,
    @Expose val isNewJpHospital: Boolean,
    @Expose val hospitalConsultationPhoneNumber: String?,
    @Expose val createTime: Long,
    @Expose val treatmentCategoryTagList: ArrayList<Tag>?,
    @Expose val amplitudeTreatmentInfo: AmplitudeTreatmentInfo?,

    @Expose val canNormalConsultation: Boolean,

    @Expose val myLastConsultationId: Long,
    @Expose val country: String?,

    @Expose val viewCount: Long,
    @Expose val consCount: Long,
    @Expose val recentConsultationMemberCount: Long,
    @Expose val recentOperatedMemberCount: Long
) : Parcelable, HospitalDisplayable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hospital> = object : Parcelable.Creator<Hospital> {
            // Reads must follow writeToParcel's order exactly, because a Parcel has no field
            // names; one missing or extra read shifts every later value.
            override fun createFromParcel(parcel: Parcel): Hospital {
                val id = parcel.readLong()
                val name = parcel.readString()!!
                // Flag 1 is followed by the enum name, and valueOf throws if that name is not a
                // HospitalType constant.
                val type = if (parcel.readInt() == 0) null else HospitalType.valueOf(parcel.readString()!!)
                val sido = parcel.readString()
                val bannerImage = parcel.readString()
                val profileImage = parcel.readString()

                val photoCount = parcel.readInt()
                val photos = ArrayList<Photo>(photoCount)
                repeat(photoCount) {
                    // writeParcelable stores each photo's class name before its data, so it has to
                    // be read back with readParcelable and a class loader, not with Photo's
                    // CREATOR directly.
                    photos.add(parcel.readParcelable<Photo>(Hospital::class.java.classLoader)!!)
                }

                val doctorCount = parcel.readInt()
                val doctors = ArrayList<Doctor>(doctorCount)
                repeat(doctorCount) {
                    // Doctors are written with writeToParcel and no class name, so they are read
                    // straight through Doctor.CREATOR; the two sides must stay paired this way.
                    doctors.add(Doctor.CREATOR.createFromParcel(parcel))
                }

                // Pairs with writeStringList; the non-null assertion holds because the list that
                // was written was never null.
                val badgeCodeList: ArrayList<String> = parcel.createStringArrayList()!!
                val addressInfos = if (parcel.readInt() == 0) null else AddressInfo.CREATOR.createFromParcel(parcel)
                val cardLevel = parcel.readInt()
                // The flag comes first, so a 0 means no float follows at all.
                val rating = if (parcel.readInt() == 0) null else parcel.readFloat()
                val evalCount = parcel.readInt()
                val eventCount = parcel.readInt()
                val reviewCount = parcel.readInt()
                val enterRequestCount = parcel.readInt()
                val introduction = parcel.readString()!!
                val officeTime = OfficeTime.CREATOR.createFromParcel(parcel)
                val creditCardInfo = CreditCardInfo.CREATOR.createFromParcel(parcel)
                val medicalLoan = MedicalLoan.CREATOR.createFromParcel(parcel)
                // Booleans travel as ints, and any nonzero value reads back as true.
                val isNewJpHospital = parcel.readInt() != 0
                val hospitalConsultationPhoneNumber = parcel.readString()
                val createTime = parcel.readLong()

                // Uses a two-level layout: a null flag, then the count, then each Tag.
                val treatmentCategoryTagList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val tagCount = parcel.readInt()
                    val tags = ArrayList<Tag>(tagCount)
                    repeat(tagCount) {
                        tags.add(Tag.CREATOR.createFromParcel(parcel))
                    }
                    tags
                }

                val amplitudeTreatmentInfo =
                    if (parcel.readInt() == 0) null else AmplitudeTreatmentInfo.CREATOR.createFromParcel(parcel)
                val canNormalConsultation = parcel.readInt() != 0
                val myLastConsultationId = parcel.readLong()
                val country = parcel.readString()
                val viewCount = parcel.readLong()
                val consCount = parcel.readLong()
                val recentConsultationMemberCount = parcel.readLong()
                val recentOperatedMemberCount = parcel.readLong()

                return Hospital(
                    id, name, type, sido, bannerImage, profileImage, photos, doctors, badgeCodeList,
                    addressInfos, cardLevel, rating, evalCount, eventCount, reviewCount, enterRequestCount,
                    introduction, officeTime, creditCardInfo, medicalLoan, isNewJpHospital,
                    hospitalConsultationPhoneNumber, createTime, treatmentCategoryTagList, amplitudeTreatmentInfo,
                    canNormalConsultation, myLastConsultationId, country, viewCount, consCount,
                    recentConsultationMemberCount, recentOperatedMemberCount
                )
            }

            // Required by Parcelable.Creator for typed arrays; every slot starts out null.
            override fun newArray(size: Int): Array<Hospital?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        if (this.type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name rather than ordinal, so reordering the HospitalType
            // constants does not break parcels.
            parcel.writeString(this.type.name)
        }
        parcel.writeString(sido)
        parcel.writeString(bannerImage)
        parcel.writeString(profileImage)

        // The count goes first so that the reader knows how many items to rebuild.
        parcel.writeInt(photos.size)
        photos.forEach {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeInt(doctors.size)
        doctors.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeStringList(badgeCodeList)

        if (addressInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addressInfos.writeToParcel(parcel, flags)
        }

        parcel.writeInt(cardLevel)
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(rating)
        }
        parcel.writeInt(evalCount)
        parcel.writeInt(eventCount)
        parcel.writeInt(reviewCount)
        parcel.writeInt(enterRequestCount)
        parcel.writeString(introduction)
        officeTime.writeToParcel(parcel, flags)
        creditCardInfo.writeToParcel(parcel, flags)
        medicalLoan.writeToParcel(parcel, flags)
        parcel.writeInt(if (isNewJpHospital) 1 else 0)
        parcel.writeString(hospitalConsultationPhoneNumber)
        parcel.writeLong(createTime)
        // Writes a flag, then the size, then each tag, which matches the nested read in
        // createFromParcel.
        if (treatmentCategoryTagList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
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

        parcel.writeInt(if (canNormalConsultation) 1 else 0)
        parcel.writeLong(myLastConsultationId)
        parcel.writeString(country)
        parcel.writeLong(viewCount)
        parcel.writeLong(consCount)
        parcel.writeLong(recentConsultationMemberCount)
        parcel.writeLong(recentOperatedMemberCount)
    }

    /**
     * True when either the address country or the top-level country equals Locale.JAPAN's country
     * code; only one of the two has to match.
     */
    val isJapan: Boolean
        get() = this.addressInfos?.country == Locale.JAPAN.country
                || this.country == Locale.JAPAN.country

    /**
     * Requires a value that is not blank and that also passes the isNumeric extension.
     */
    fun hasConsultationPhoneNumber(): Boolean =
        hospitalConsultationPhoneNumber.isNullOrBlank().not() && hospitalConsultationPhoneNumber.isNumeric()

    /**
     * Both conditions must hold, so a NON_ENTRANCE hospital with cardLevel 1 returns false here,
     * and isEntrance also returns false for it.
     */
    val isNonEntrance: Boolean
        get() = (this.cardLevel == 0 && this.type == HospitalType.NON_ENTRANCE)

    val isEntrance: Boolean
        get() = type == HospitalType.ENTRANCE

    // True when the property named by the nudge config has reached the configured target count.
    fun hasReachedTarget(): Boolean {
        if (RemoteConfigStore.hospitalReservationBottomNudgeText?.defaultText?.text?.localized.isNullOrBlank()) return false
        // A property value that is missing comes out as 0. For example, a targetCount of 10 and a
        // property value of 12 give true, while a missing value gives false.
        return (this.getPrivateField(RemoteConfigStore.hospitalReservationBottomNudgeText!!.targetProperty) as Long? ?: 0L) >= RemoteConfigStore.hospitalReservationBottomNudgeText!!.targetCount
    }

    /**
     * Hospitals in Japan also need RemoteConfigStore.showEvaluation to be on; everywhere else a
     * nonzero rating is enough.
     */
    val hasRating: Boolean
        get() = if (this.country == Locale.JAPAN.country) rating != 0f && RemoteConfigStore.showEvaluation else rating != 0f

    /**
     * With a rating, the total adds evaluations to reviews. For example, evalCount 1200 and
     * reviewCount 34 format as "1,234" in a locale that groups thousands; without a rating only 34
     * is shown.
     */
    val reviewCountText: String
        get() = if (hasRating) NumberFormat.getInstance().format(evalCount + reviewCount) else NumberFormat.getInstance().format(reviewCount)

    /**
     * Picks the format string with the same hasRating test, so the label and its number always
     * describe the same kind of count.
     */
    fun getReviewCountLabel(): String = if (hasRating) (Resource.getString(R.string.eval_cnt_format).format(reviewCountText)) else (Resource.getString(R.string.review_count_format2).format(reviewCountText))

    /**
     * Only levels 2 and 3 count as high; any other value, including 0, returns false.
     */
    val isCardLevelHigh: Boolean
        get() = cardLevel == 2 || cardLevel == 3

    fun getLocationWithHospitalName(type: SpecialSymbolType = SpecialSymbolType.INTERPUNCT): String {
        val string = buildString {
            if (addressInfos != null && shortAddress.isNullOrBlank().not()) append(shortAddress)
            // isBlank here is called on the StringBuilder, so the separator is added only when an
            // address has already been appended and the name is not blank. With no address the
            // result is just the name.
            if (isBlank().not() && name.isBlank().not()) append(type.symbol)
            append(name)
        }
        return string
    }

    /**
     * The hospital counts as registered when the remote config holds a reservation entry for its
     * id.
     */
    val isRegistered: Boolean
        get() = RemoteConfigStore.findHospitalReservationById(this.id) != null

    /**
     * Returns an empty string when the nudge config or its default text is missing, which also
     * keeps the later non-null assertions on that config from running in that case.
     */
    val feeText: String
        get() {
            return if (RemoteConfigStore.hospitalReservationBottomNudgeText == null ||
                RemoteConfigStore.hospitalReservationBottomNudgeText?.defaultText?.text?.localized.isNullOrBlank()) ""
            else {
                // The count comes from the property named by eventReservationBottomNudgeText,
                // while hasReachedTarget checks the property named by
                // hospitalReservationBottomNudgeText.
                val eventCnt = NumberFormat.getInstance().format(
                    (this.getPrivateField(
                        RemoteConfigStore.eventReservationBottomNudgeText!!.targetProperty
                    ) as Long?) ?: 0L
                )
                // Once the target is reached, the highlight text from the format variant receives
                // the formatted count; otherwise the default highlight text is used unchanged.
                if (hasReachedTarget()) RemoteConfigStore.hospitalReservationBottomNudgeText!!.formatText.highlightText.localized.format(eventCnt)
                else RemoteConfigStore.hospitalReservationBottomNudgeText!!.defaultText.highlightText.localized
            }
        }

    /**
     * Follows the same steps as feeText but returns the body text rather than the highlight text.
     */
    val feeDetailText: String
        get() {
            return if (RemoteConfigStore.hospitalReservationBottomNudgeText == null ||
                RemoteConfigStore.hospitalReservationBottomNudgeText?.defaultText?.text?.localized.isNullOrBlank()) ""
            else {
                val eventCnt = NumberFormat.getInstance().format(
                    (this.getPrivateField(
                        RemoteConfigStore.eventReservationBottomNudgeText!!.targetProperty
                    ) as Long?) ?: 0L
                )
                if (hasReachedTarget()) RemoteConfigStore.hospitalReservationBottomNudgeText!!.formatText.text.localized.format(eventCnt)
                else RemoteConfigStore.hospitalReservationBottomNudgeText!!.defaultText.text.localized
            }
        }

    /**
     * Builds a new mapper on every access instead of caching one.
     */
    val detailItem: HospitalSearchMapper
        get() = HospitalSearchMapper(this)

    val listItem: HospitalMapper
        get() = HospitalMapper(this)

    /**
     * Returns a new empty list when there are no tags, so callers never receive null.
     */
    fun getTreatmentCategoryNames(): ArrayList<String> = treatmentCategoryTagList?.map { it.name }?.toCollection(ArrayList()) ?: ArrayList()

    val hasConsultation: Boolean
        get() = hasConsultationPhoneNumber() || isRegistered || canNormalConsultation

    /**
     * Adds the free-form etc note on its own line after the hours, but only when that note is not
     * blank.
     */
    fun getOfficeTimeText(): String? = if (officeTime.etc.isNullOrBlank()) formatOfficeTimeText(officeTime.officeHours)
    else "${formatOfficeTimeText(officeTime.officeHours)}\n${officeTime.etc}"

    // Strips the raw markup, swaps day keys for localized names and puts each entry on its own line.
    private fun formatOfficeTimeText(officeHours: String?): String? {
        // When the input is blank, or DayOfWeekType.isContainDayOfWeek finds no day key, the input
        // is returned as it is.
        if (officeHours.isNullOrBlank() || DayOfWeekType.isContainDayOfWeek(officeHours).not()) return officeHours
        // Removes braces, newlines and double quotes. For example,
        // {"MON":"10:00-19:00","TUE":"09:00-18:00"} becomes MON:10:00-19:00,TUE:09:00-18:00.
        var officeTimeText = officeHours
            .replace("{", "")
            .trim()
            .replace("}", "")
            .trim()
            .replace("\n", "")
            .trim()
            .replace("\"", "")
            .trim()

        // Replaces each enum name that appears in the text with that day's localized string
        // resource.
        DayOfWeekType.values().forEach {
            officeTimeText = officeTimeText
                .replace(it.name, Resource.getString(it.strResId))
        }

        // Each comma-separated entry loses all of its spaces, including any inside a localized day
        // name, and then its first colon becomes a space. For example, MON:10:00-19:00 becomes the
        // localized Monday name followed by " 10:00-19:00", with one entry per line.
        return officeTimeText
            .split(",")
            .joinToString(separator = "\n") {
                it.replace(" ", "")
                    .replaceFirst(":", " ")
                    .trim()
            }
    }
}
