/*
 * Holds a hospital's metadata, filled from JSON by Gson through the @Expose fields, and passed
 * between Android components as a Parcelable. Helper methods turn the raw fields into display
 * values: address text, consultation buttons, a member count picked by a remote-config A/B
 * variant, tidied office hours, and visibility flags from cardLevel. writeToParcel and
 * CREATOR.createFromParcel must write and read fields in exactly the same order. Each nullable
 * enum, list or Boolean is preceded by a 0/1 presence int, and each list by its size. eventCount
 * is read from the JSON key "pageCount".
 */
package com.kotlin.model.hospital

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.analytics.remoteconfig.ThreeWayAbVariant
import com.kotlin.enumeration.DayOfWeekType
import com.kotlin.enumeration.RequestConsultationType
import com.kotlin.hospital.enums.HospitalAssessmentState
import com.kotlin.hospital.normal.data.model.response.Award
import com.kotlin.hospital.v2.data.model.enumeration.HospitalType
import com.kotlin.model.CallRequestInterface
import com.kotlin.model.MemberManager
import com.kotlin.model.Photo
import com.kotlin.model.event.ConsultationButtons
import com.kotlin.model.treatment.Tag
import java.util.Locale
import app.analytics2.RemoteConfigStore

/**
 * 병원 메타 정보를 가지고 있는 모델.
 */
data class Hospital(
    @Expose override val id: Long,
    @Expose override val name: String,
    @Expose override val address: String?,
    @Expose override val addressEn: String?,
    @Expose override val sigunguCode: String?,
    @Expose override val subwayCode: String?,
    @Expose override val mainImage: String?,
    @Expose override val profileImage: String?,
    @Expose override val photos: ArrayList<Photo>,
    @Expose override val supportingLangList: ArrayList<String>?,
    @Expose override val lat: Double,
    @Expose override val lng: Double,
    @Expose override val sido: String?,
    @Expose override val country: String?,
    @Expose val entranceType: HospitalType?,
    @Expose val officeHours: String?,
    @Expose val introduction: String?,
    @Expose val awardList: List<Award>?,
    @Expose override val badgeCodeList: List<String>?,
    @Expose override val cardLevel: Int,
    @Expose val rating: Float,
    @Expose val ratingCount: Int,
    @Expose val ratingShow: Boolean?,
    @Expose @SerializedName("pageCount") val eventCount: Int,
    @Expose val reviewCount: Int,
    @Expose val isNew: Boolean,
    @Expose val canChatConsultation: Boolean,
    @Expose val canPhoneConsultation: Boolean,
    @Expose val canNormalConsultation: Boolean,
    @Expose val authTenderView: Boolean,
    @Expose val zipCode: String?,
    @Expose override var treatmentMenuId: Long,
    @Expose val recentConsultationMemberCount: Int,
    @Expose val recentOperatedMemberCount: Int,
    @Expose val treatmentCategoryTagList: ArrayList<Tag>?,
    @Expose override val assessmentState: HospitalAssessmentState?,
) : HospitalInterface(), Parcelable, CallRequestInterface {

    /**
     * "Address\nAddressEn\nzipCode"형태의 주소 문자열을 반환 한다.
     */
    fun getAddressDisplay(): CharSequence {
        // The builder itself is returned as the CharSequence, with no toString call.
        val text = StringBuilder()
        if (address != null && address.isNotEmpty()) {
            text.append(address)
        }

        // appendLine runs even when nothing was appended before, so a missing address still leaves
        // a leading break: address null and addressEn "Seoul" gives "\nSeoul".
        if (addressEn != null && addressEn.isNotEmpty()) {
            text.appendLine().append(addressEn)
        }

        // Only null is checked here, so an empty zip code still adds a trailing line break.
        if (zipCode != null) {
            text.appendLine().append(zipCode)
        }
        return text
    }

    fun getConsultationBtnList(): ArrayList<RequestConsultationType> {
        // When no user is available, the safe call falls back to false, so a guest is treated as
        // non-Korean.
        val memberCountry = MemberManager.safeGetUser()?.isKorean ?: false
        // Realtime consultation is always passed as false for this model; the other flags come
        // from the hospital's fields.
        val consultationButtons =
            ConsultationButtons(
                canPhoneConsultation,
                canChatConsultation,
                canNormalConsultation,
                canRealtimeConsultation = false,
                authTenderView = authTenderView,
                isKorean = memberCountry,
            )
        // The contents and order of the returned list are decided by ConsultationButtons.getList.
        return consultationButtons.getList()
    }

    fun getConsultationCnt(): Int {
        // Only variant A shows the recent consultation count; every other variant, or no
        // assignment, shows the recent operated count.
        return when (RemoteConfigStore.memberCountShowGroup) {
            ThreeWayAbVariant.A -> this.recentConsultationMemberCount
            else -> this.recentOperatedMemberCount
        }
    }

    /**
     * 영업시간 문자열 중 요일이 들어간 줄을 '요일 시간' 형태로 정리해서 리턴 한다.
     * 변환 중 오류가 나면 원본 문자열을 리턴 한다.
     */
    fun getOfficeHoursStr(): String? {
        // Any exception thrown inside the block makes this return the unmodified officeHours. A
        // null officeHours passes through the safe calls and returns null.
        return runCatching {
            // trim('\n') strips only the leading and trailing newlines, so no empty first or last
            // line is produced; blank lines in the middle are kept.
            officeHours?.trim('\n')?.reader()?.use { reader ->
                reader.readLines().joinToString("\n") { raw ->
                    if (DayOfWeekType.isContainDayOfWeek(raw)) {
                        // Only lines that contain a day of the week are passed through
                        // DayOfWeekType.mapReplaced and then cleaned.
                        val officeHourStr = DayOfWeekType.mapReplaced(raw)
                        // Only the first colon is replaced, so colons inside times survive. If the
                        // mapped line is `"월": "10:00~19:00",`, replacing the first colon gives
                        // `"월" "10:00~19:00",`, removing the quotes gives `월 10:00~19:00,`, and
                        // dropping the trailing comma gives `월 10:00~19:00`.
                        officeHourStr.trim().replaceFirst(":", " ")
                            .replace("{", "")
                            .replace("}", "")
                            .replace("\"", "")
                            .removeSuffix(",")
                    } else {
                        // Lines without a day name are kept exactly as they are, without trimming.
                        raw
                    }
                }
            }
        }.getOrDefault(officeHours)
    }

    fun hasTreatmentMenu(): Boolean {
        // Both zero and negative ids count as having no treatment menu; treatmentMenuId is a var,
        // so this result can change after construction.
        return treatmentMenuId > 0L
    }

    fun isEvaluationVisible(): Boolean {
        // Locale.JAPAN.country is the ISO code "JP", so this compares the hospital's country code.
        // A rating of exactly 0 hides the evaluation in both branches.
        return if (country == Locale.JAPAN.country) {
            // 일본 병원은 원격 설정의 평가 노출 여부를 함께 적용
            rating != 0f && RemoteConfigStore.showEvaluation
        } else {
            // 그외의 경우는 그대로 표시
            rating != 0f
        }
    }

    // With the two methods below: level 1 shows info only, level 2 adds the rectangular image, and
    // level 3 adds the title image instead. Levels 0 or lower show none of them.
    fun showHospitalInfo() = (cardLevel > 0)

    fun showRectImage() = (cardLevel == 2)

    fun showTitleImage() = (cardLevel == 3)

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // Every write here has a matching read in createFromParcel, in the same order; adding or
    // moving a field requires editing both.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(this.name)
        dest.writeString(this.address)
        dest.writeString(this.addressEn)
        dest.writeString(this.sigunguCode)
        dest.writeString(this.subwayCode)
        dest.writeString(this.mainImage)
        dest.writeString(this.profileImage)
        // The size is written first so the reader knows how many items to read. Each photo is
        // written with writeParcelable and read back with readParcelable.
        dest.writeInt(this.photos.size)
        this.photos.forEach {
            dest.writeParcelable(it, flags)
        }
        // A null list is handled by writeStringList, and createStringArrayList gives it back as
        // null.
        dest.writeStringList(this.supportingLangList)
        dest.writeDouble(this.lat)
        dest.writeDouble(this.lng)
        dest.writeString(this.sido)
        dest.writeString(this.country)
        // Enums are stored by name and restored with valueOf, so renaming a constant breaks
        // restoring data that was written with the old name.
        if (this.entranceType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.entranceType.name)
        }
        dest.writeString(this.officeHours)
        dest.writeString(this.introduction)
        // Each award is written with its own writeToParcel rather than writeParcelable, so no
        // class name is stored. The reader must call Award.CREATOR directly to match.
        if (this.awardList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.awardList.size)
            this.awardList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeStringList(this.badgeCodeList)
        dest.writeInt(this.cardLevel)
        dest.writeFloat(this.rating)
        dest.writeInt(this.ratingCount)
        // This encodes three states: 0 means null; otherwise a second int follows, 1 for true and
        // 0 for false.
        if (this.ratingShow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.ratingShow) 1 else 0)
        }
        dest.writeInt(this.eventCount)
        dest.writeInt(this.reviewCount)
        // Each Boolean is written as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (this.isNew) 1 else 0)
        dest.writeInt(if (this.canChatConsultation) 1 else 0)
        dest.writeInt(if (this.canPhoneConsultation) 1 else 0)
        dest.writeInt(if (this.canNormalConsultation) 1 else 0)
        dest.writeInt(if (this.authTenderView) 1 else 0)
        dest.writeString(this.zipCode)
        dest.writeLong(this.treatmentMenuId)
        dest.writeInt(this.recentConsultationMemberCount)
        dest.writeInt(this.recentOperatedMemberCount)
        // Tags use the same scheme as awards: a presence flag, then the size, then each tag's own
        // writeToParcel.
        if (this.treatmentCategoryTagList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.treatmentCategoryTagList.size)
            this.treatmentCategoryTagList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (this.assessmentState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.assessmentState.name)
        }
    }

    // Android finds the creator through the static CREATOR field, which is why the companion
    // object has this name.
    companion object CREATOR : Parcelable.Creator<Hospital> {
        override fun createFromParcel(parcel: Parcel): Hospital {
             val id = parcel.readLong()
             // name is non-null, so a null string read here throws NullPointerException.
             val name = parcel.readString()!!
             val address = parcel.readString()
             val addressEn = parcel.readString()
             val sigunguCode = parcel.readString()
             val subwayCode = parcel.readString()
             val mainImage = parcel.readString()
             val profileImage = parcel.readString()
             val photosLen = parcel.readInt()
             // The list is pre-sized to the stored count and then filled by exactly that many
             // reads.
             val photosTemp = ArrayList<Photo>(photosLen)
            (0 until photosLen).forEach { _ ->
                photosTemp.add(parcel.readParcelable(Hospital::class.java.classLoader)!!)
            }
             val supportingLangList = parcel.createStringArrayList()
             val lat = parcel.readDouble()
             val lng = parcel.readDouble()
             val sido = parcel.readString()
             val country = parcel.readString()
            val entranceType = if (parcel.readInt() == 0) {
                null
            } else {
                // valueOf throws IllegalArgumentException if the stored name matches no
                // HospitalType constant, and runCatching does not guard this path.
                HospitalType.valueOf(parcel.readString()!!)
            }
             val officeHours = parcel.readString()
             val introduction = parcel.readString()
            val awardList = if (parcel.readInt() == 0) {
                null
            } else {
                val awardSize = parcel.readInt()
                val awardListTemp = ArrayList<Award>(awardSize)
                (0 until awardSize).forEach { _ ->
                    awardListTemp.add(Award.CREATOR.createFromParcel(parcel))
                }
                awardListTemp
            }
             val badgeCodeList = parcel.createStringArrayList()
             val cardLevel = parcel.readInt()
             val rating = parcel.readFloat()
             val ratingCount = parcel.readInt()
            val ratingShow = if (parcel.readInt() == 0) {
                null
            } else {
                // This reads the second int only when the presence flag was non-zero, matching the
                // writer.
                parcel.readInt() != 0
            }
             val eventCount = parcel.readInt()
             val reviewCount = parcel.readInt()
             val isNew = parcel.readInt() != 0
             val canChatConsultation = parcel.readInt() != 0
             val canPhoneConsultation = parcel.readInt() != 0
             val canNormalConsultation = parcel.readInt() != 0
             val authTenderView = parcel.readInt() != 0
             val zipCode = parcel.readString()
             val treatmentMenuId = parcel.readLong()
             val recentConsultationMemberCount = parcel.readInt()
             val recentOperatedMemberCount = parcel.readInt()
            val treatmentCategoryTagList = if (parcel.readInt() == 0) {
                null
            } else {
                val treatmentCategoryTagListSize = parcel.readInt()
                val treatmentCategoryTagListTemp = ArrayList<Tag>(treatmentCategoryTagListSize)
               (0 until treatmentCategoryTagListSize).forEach { _ ->
                   treatmentCategoryTagListTemp.add(Tag.CREATOR.createFromParcel(parcel))
               }
                treatmentCategoryTagListTemp
            }
            val assessmentState = if (parcel.readInt() == 0) {
                null
            } else {
                // This restores the state by name, the same way entranceType is restored.
                HospitalAssessmentState.valueOf(parcel.readString()!!)
            }
            // The arguments are positional and must follow the constructor's declaration order.
            // Swapping two fields of the same type, such as the two member counts, would compile
            // but silently mix up their values.
            return Hospital(
                id,
                name,
                address,
                addressEn,
                sigunguCode,
                subwayCode,
                mainImage,
                profileImage,
                photosTemp,
                supportingLangList,
                lat,
                lng,
                sido,
                country,
                entranceType,
                officeHours,
                introduction,
                awardList,
                badgeCodeList,
                cardLevel,
                rating,
                ratingCount,
                ratingShow,
                eventCount,
                reviewCount,
                isNew,
                canChatConsultation,
                canPhoneConsultation,
                canNormalConsultation,
                authTenderView,
                zipCode,
                treatmentMenuId,
                recentConsultationMemberCount,
                recentOperatedMemberCount,
                treatmentCategoryTagList,
                assessmentState
            )
        }

        /**
         * Returns a null-filled array that the Parcelable framework fills in.
         */
        override fun newArray(size: Int): Array<Hospital?> {
            return arrayOfNulls(size)
        }
    }
}
