/*
 * Holds one consultation record that Gson fills from JSON and Android passes between components as
 * a Parcelable, and derives display values from it: the type label, the state message, the
 * reservation time and whether the record is in its evaluation state. Only fields marked @Expose
 * take part in Gson mapping, and the JSON keys originType, originName and consTypeKr are renamed
 * to consultationType, consultationName and consultationTypeKr. writeToParcel and
 * CREATOR.createFromParcel must read and write the same fields in the same order. Nullable objects
 * and lists carry a 0/1 presence int ahead of their data, and lists also carry a size.
 */
package com.kotlin.model.consultation

import android.os.Parcel
import android.os.Parcelable
import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.amplitude.consultation.AmplitudeConsultationService
import com.kotlin.braze.consultation.BrazeConsultationService
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.enumeration.ConsultationProcess
import com.kotlin.enumeration.ConsultationState
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.LayoutType
import com.kotlin.enumeration.MeansType
import com.kotlin.enumeration.OperationType
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentMenuModel
import com.kotlin.model.Image
import com.kotlin.model.Resource
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.treatment.AmplitudeTreatmentInfo
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment

/**
 * As a data class, equals, hashCode, copy and toString use only these constructor values. The
 * overrides fill in ConsultationInterface, so renaming one of them also means changing that
 * interface.
 */
data class Consultation(
    @Expose
    override val id: Long,
    @Expose
    override val hospitalId: Long,
    @Expose
    override val hospitalName: String,
    @Expose
    override val hospitalInfo: Hospital,
    @Expose
    override val originId: Long,
    @Expose
    override val origin: ConsultationOrigin,
    @SerializedName("originType")
    @Expose
    override val consultationType: ConsultationType,
    @Expose
    override val mediaType: String?,
    @Expose
    override val treatmentCategoryTagList: ArrayList<Tag>?,
    @Expose
    override val treatmentList: ArrayList<Treatment>?,
    @Expose
    override val amplitudeTreatmentInfo: AmplitudeTreatmentInfo?,
    @Expose
    override val realPoint: Int,
    @Expose
    override val specialOfferPrice: Int,
    @Expose
    override val means: MeansType,
    @Expose
    override val eventTitle: String,
    @Expose
    private val eventId: Long,
    @Expose
    private val realmodelId: Long,
    @Expose
    private val memberSido: String?,
    @Expose
    val originImage: String?,
    @Expose
    override val isDupCase: Boolean,
    @Expose
    override val useVn: Boolean,
    @SerializedName("originName")
    @Expose
    override val consultationName: String,
    @Expose
    override val state: ConsultationState,
    @Expose
    val consProcess: ConsultationProcess,
    @Expose
    val visitedTime: Long,
    @Expose
    val createTime: Long,
    @Expose
    val operationTime: Long,
    @Expose
    val canEvalProcess: ArrayList<ConsultationState>,
    @Expose
    val hasEvalProcess: ArrayList<ConsultationState>,
    @Expose
    val canApplyPackage: Boolean,
    @Expose
    val hasAppliedPackage: Boolean,
    @Expose
    val hospitalContactNumber: String?,
    @Expose
    val chatRoomId: String?,
    @Expose
    val canChatConsultation: Boolean,
    @Expose
    val canPhoneConsultation: Boolean,
    @Expose
    val canNormalConsultation: Boolean,
    @Expose
    override val operationType: OperationType?,
    @Expose
    override val hotRating: Float,
    @Expose
    val hasOldEvaluations: Boolean,
    @Expose
    val recentConsultationMemberCount: Int,
    @Expose
    val recentOperatedMemberCount: Int,
    @Expose
    val treatmentMenu: TreatmentMenuModel?,
    @Expose
    val purchaseId: Long,
    @SerializedName("consTypeKr")
    @Expose
    override val consultationTypeKr: String,
    @Expose
    private val type: String?
) : Parcelable, ConsultationInterface {

    // Not set by the constructor, by Gson or by createFromParcel, and not part of equals or copy.
    // It must be assigned before it is read, or Kotlin throws
    // UninitializedPropertyAccessException. A copy() or a parcel round trip leaves it unassigned
    // again.
    lateinit var layoutType: LayoutType

    // True only when chatRoomId is non-null and holds at least one non-whitespace character, so
    // null, "" and "   " all count as having no chat room.
    fun hasChatRoom() = with(chatRoomId) { !this.isNullOrBlank() }

    /**
     * 구매 번호가 있으면 구매 건으로 처리한다.
     */
    fun isPurchase() = purchaseId > 0

    // type is nullable, and Kotlin's String?.equals returns false for null. The match is exact and
    // case-sensitive, so "reservation" is not a reservation.
    fun isReservation() = type.equals("RESERVATION")

    /**
     * amplitude 전송 데이터
     */
    val amplitudeService: AmplitudeConsultationService
        get() {
            // A new wrapper is built around this record on every access, and nothing is cached
            // between calls.
            return AmplitudeConsultationService(this)
        }

    /**
     * braze 전송 데이터
     */
    val brazeService: BrazeConsultationService
        get() {
            return BrazeConsultationService(this)
        }

    /**
     * 화면에 표시할 상담 명. 시술 상품 상담은 별도 문구를 사용한다.
     */
    val consultationTypeDisplay: String
        get() {
            // Only the TREATMENT_MENU origin uses the localized resource string. Every other
            // origin shows its ConsultationType's typeName.
            return if (origin == ConsultationOrigin.TREATMENT_MENU) Resource.getString(R.string.treatment_product) else consultationType.typeName
        }

    // A new Image is built on every access, and originImage may be null.
    val image: Image
        get() = Image(originImage)

    // VISIT gives visitedTime and OPERATION gives operationTime. Any other process gives 0L, even
    // when the time fields hold values.
    val reservationTime: Long
        get() = when (consProcess) {
            ConsultationProcess.VISIT -> visitedTime
            ConsultationProcess.OPERATION -> operationTime
            else -> 0L
        }

    /**
     * 상담 상태 문구를 반환한다.
     * 평가 상태가 아니고 상담 상태가 확정되지 않은 경우에는 방문 예약 전으로 처리한다.
     */
    val stateMessage: String
        get() = when {
            // The evaluation check runs first, so it wins over every state branch.
            // isEvaluationState reduces to: NONSURGICAL, or (canEvalProcess differs from
            // hasEvalProcess and state is CALLED, VISITED or OPERATED). For example, canEval
            // [CALLED, VISITED] with hasEval [CALLED] and state VISITED gives the evaluation text.
            // contentEquals depends on order, so the same states in a different order also count
            // as different. A NONSURGICAL record in state NONE shows the evaluation text, not the
            // before-visit text. Any remaining state gives the empty string resource.
            isEvaluationState() -> Resource.getString(R.string.evaluation)
            (state == ConsultationState.NONE
                    || state == ConsultationState.RECALL
                    || state == ConsultationState.NOTANSWER
                    || state == ConsultationState.NOT_CONFIRMED) -> Resource.getString(R.string.consultation_status_before_visit_reservation)
            else -> Resource.getString(R.string.empty)
        }

    /*
    평가 가능 단계와 평가 완료 단계가 다르고 상태가 CALLED, VISITED, OPERATED 중 하나이면 평가 상태
     */
    fun isEvaluationState() = !((canEvalProcess.toTypedArray()
        .contentEquals(hasEvalProcess.toTypedArray())
            || operationType == OperationType.NONSURGICAL)
            || (state != ConsultationState.CALLED
            && state != ConsultationState.VISITED
            && state != ConsultationState.OPERATED))
            ||
            // 비수술인 경우 항상 평가 상태로 처리
            operationType == OperationType.NONSURGICAL

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents() = 0

    // The write order here is the read order in createFromParcel. Adding, removing or reordering a
    // field on one side only shifts every later read and corrupts or crashes decoding.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(hospitalId)
        out.writeString(hospitalName)
        // Hospital is written inline through its own writeToParcel, with no class name, so the
        // reader must call Hospital.CREATOR at this same point. hospitalInfo must be non-null.
        hospitalInfo.writeToParcel(out, flags)
        out.writeLong(originId)
        // Enums are written by constant name and read back with valueOf, which throws
        // IllegalArgumentException for a name the enum no longer has.
        out.writeString(origin.name)
        out.writeString(consultationType.name)
        // writeString accepts null, so nullable strings need no presence flag. The reader gets
        // null back from readString.
        out.writeString(mediaType)

        // A 0 means null. A 1 is followed by the size and then each Tag. An empty list is written
        // as 1 then 0, so it stays distinct from null after reading.
        if (treatmentCategoryTagList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(treatmentCategoryTagList.size)
            for (tag in treatmentCategoryTagList) {
                tag.writeToParcel(out, flags)
            }
        }

        if (treatmentList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(treatmentList.size)
            for (treatment in treatmentList) {
                treatment.writeToParcel(out, flags)
            }
        }

        // A presence flag without a size, because this is a single object.
        if (amplitudeTreatmentInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            amplitudeTreatmentInfo.writeToParcel(out, flags)
        }

        out.writeInt(realPoint)
        out.writeInt(specialOfferPrice)
        out.writeString(means.name)
        out.writeString(eventTitle)
        out.writeLong(eventId)
        out.writeLong(realmodelId)
        out.writeString(memberSido)
        out.writeString(originImage)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isDupCase) 1 else 0)
        out.writeInt(if (useVn) 1 else 0)
        out.writeString(consultationName)
        out.writeString(state.name)
        out.writeString(consProcess.name)
        out.writeLong(visitedTime)
        out.writeLong(createTime)
        out.writeLong(operationTime)

        // These lists are non-null, so only a size is written, followed by each state name. Their
        // order is kept, which matters because isEvaluationState compares them by position.
        out.writeInt(canEvalProcess.size)
        for (state in canEvalProcess) {
            out.writeString(state.name)
        }

        out.writeInt(hasEvalProcess.size)
        for (state in hasEvalProcess) {
            out.writeString(state.name)
        }

        out.writeInt(if (canApplyPackage) 1 else 0)
        out.writeInt(if (hasAppliedPackage) 1 else 0)
        out.writeString(hospitalContactNumber)
        // this.chatRoomId is the same property as chatRoomId.
        out.writeString(this.chatRoomId)
        out.writeInt(if (canChatConsultation) 1 else 0)
        out.writeInt(if (canPhoneConsultation) 1 else 0)
        out.writeInt(if (canNormalConsultation) 1 else 0)

        // operationType is nullable, so its name is written after a presence flag of 1. A flag of
        // 0 is written with nothing after it.
        if (operationType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(operationType.name)
        }

        out.writeFloat(hotRating)
        // Read back into the local hasCaseRating, which is then passed as hasOldEvaluations.
        out.writeInt(if (hasOldEvaluations) 1 else 0)
        out.writeInt(recentConsultationMemberCount)
        out.writeInt(recentOperatedMemberCount)

        // Same presence-flag layout as amplitudeTreatmentInfo, with the menu written inline.
        if (treatmentMenu == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            treatmentMenu.writeToParcel(out, flags)
        }

        out.writeLong(purchaseId)
        out.writeString(consultationTypeKr)
        // type is written last and may be null. It has to stay the final read in createFromParcel
        // too.
        out.writeString(type)
    }

    // A companion named CREATOR becomes the static CREATOR field that Android looks up to rebuild
    // Parcelable objects.
    companion object CREATOR : Parcelable.Creator<Consultation> {
        override fun createFromParcel(input: Parcel): Consultation {
            val id = input.readLong()
            val hospitalId = input.readLong()
            // The !! calls expect non-null strings at these positions. A null there, or a
            // misaligned read, throws NullPointerException.
            val hospitalName = input.readString()!!
            // Reads the Hospital bytes written inline by hospitalInfo.writeToParcel, advancing the
            // parcel past them.
            val hospitalInfo = Hospital.CREATOR.createFromParcel(input)
            val originId = input.readLong()
            val origin = ConsultationOrigin.valueOf(input.readString()!!)
            val consultationType = ConsultationType.valueOf(input.readString()!!)
            val mediaType = input.readString()

            // A 0 flag gives null. Any other flag is followed by the size, and the list is built
            // with that capacity and filled one Tag per iteration. A size of 0 gives an empty
            // list.
            val treatmentCategoryTagList: ArrayList<Tag>? = if (input.readInt() == 0) {
                null
            } else {
                val size = input.readInt()
                ArrayList<Tag>(size).apply {
                    for (i in 0 until size) {
                        add(Tag.CREATOR.createFromParcel(input))
                    }
                }
            }

            val treatmentList: ArrayList<Treatment>? = if (input.readInt() == 0) {
                null
            } else {
                val size = input.readInt()
                ArrayList<Treatment>(size).apply {
                    for (i in 0 until size) {
                        add(Treatment.CREATOR.createFromParcel(input))
                    }
                }
            }

            // A single nullable object, so only the flag is read, with no size.
            val amplitudeTreatmentInfo = if (input.readInt() == 0) {
                null
            } else {
                AmplitudeTreatmentInfo.CREATOR.createFromParcel(input)
            }

            val realPoint = input.readInt()
            val specialOfferPrice = input.readInt()
            // valueOf throws IllegalArgumentException when the stored name matches no MeansType
            // constant.
            val means = MeansType.valueOf(input.readString()!!)
            val eventTitle = input.readString()!!
            val eventId = input.readLong()
            val realmodelId = input.readLong()
            val memberSido = input.readString()
            val originImage = input.readString()
            // Any nonzero int is read as true, matching the 1/0 the writer uses.
            val isDupCase = input.readInt() != 0
            val useVn = input.readInt() != 0
            val consultationName = input.readString()!!
            val state = ConsultationState.valueOf(input.readString()!!)
            val consProcess = ConsultationProcess.valueOf(input.readString()!!)
            val visitedTime = input.readLong()
            val createTime = input.readLong()
            val operationTime = input.readLong()

            // The size is read first and then that many state names, rebuilding the list in the
            // order it was written.
            val canEvalProcessSize = input.readInt()
            val canEvalProcess = ArrayList<ConsultationState>(canEvalProcessSize).apply {
                for (i in 0 until canEvalProcessSize) {
                    add(ConsultationState.valueOf(input.readString()!!))
                }
            }

            val hasEvalProcessSize = input.readInt()
            val hasEvalProcess = ArrayList<ConsultationState>(hasEvalProcessSize).apply {
                for (i in 0 until hasEvalProcessSize) {
                    add(ConsultationState.valueOf(input.readString()!!))
                }
            }

            val canApplyPackage = input.readInt() != 0
            val hasAppliedPackage = input.readInt() != 0
            val hospitalContactNumber = input.readString()
            val chatRoomId = input.readString()
            // Holds canChatConsultation and is passed under that name below.
            val canConsultation = input.readInt() != 0
            val canPhoneConsultation = input.readInt() != 0
            val canNormalConsultation = input.readInt() != 0

            // A 0 flag means no name follows, so nothing more is read for this field.
            val operationTypeIsNull = input.readInt() == 0
            val operationType = if (operationTypeIsNull) {
                null
            } else {
                OperationType.valueOf(input.readString()!!)
            }

            val hotRating = input.readFloat()
            // Holds hasOldEvaluations and is passed under that name below.
            val hasCaseRating = input.readInt() != 0
            val recentConsultationMemberCount = input.readInt()
            val recentOperatedMemberCount = input.readInt()

            // A 0 flag gives null. Otherwise TreatmentMenuModel.CREATOR reads the menu written
            // inline.
            val treatmentMenu = if (input.readInt() == 0) {
                null
            } else {
                TreatmentMenuModel.CREATOR.createFromParcel(input)
            }

            // A value above 0 makes isPurchase() return true.
            val purchaseId = input.readLong()
            val consultationTypeKr = input.readString()!!
            val type = input.readString()

            // Named arguments tie locals whose names differ to their parameters, for example
            // canConsultation to canChatConsultation. layoutType is left unassigned here.
            return Consultation(
                id = id,
                hospitalId = hospitalId,
                hospitalName = hospitalName,
                hospitalInfo = hospitalInfo,
                originId = originId,
                origin = origin,
                consultationType = consultationType,
                mediaType = mediaType,
                treatmentCategoryTagList = treatmentCategoryTagList,
                treatmentList = treatmentList,
                amplitudeTreatmentInfo = amplitudeTreatmentInfo,
                realPoint = realPoint,
                specialOfferPrice = specialOfferPrice,
                means = means,
                eventTitle = eventTitle,
                eventId = eventId,
                realmodelId = realmodelId,
                memberSido = memberSido,
                originImage = originImage,
                isDupCase = isDupCase,
                useVn = useVn,
                consultationName = consultationName,
                state = state,
                consProcess = consProcess,
                visitedTime = visitedTime,
                createTime = createTime,
                operationTime = operationTime,
                canEvalProcess = canEvalProcess,
                hasEvalProcess = hasEvalProcess,
                canApplyPackage = canApplyPackage,
                hasAppliedPackage = hasAppliedPackage,
                hospitalContactNumber = hospitalContactNumber,
                chatRoomId = chatRoomId,
                canChatConsultation = canConsultation,
                canPhoneConsultation = canPhoneConsultation,
                canNormalConsultation = canNormalConsultation,
                operationType = operationType,
                hotRating = hotRating,
                hasOldEvaluations = hasCaseRating,
                recentConsultationMemberCount = recentConsultationMemberCount,
                recentOperatedMemberCount = recentOperatedMemberCount,
                treatmentMenu = treatmentMenu,
                purchaseId = purchaseId,
                consultationTypeKr = consultationTypeKr,
                type = type
            )
        }

        /**
         * Android uses this to size typed arrays when it reads Consultation arrays. Every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<Consultation?> {
            return arrayOfNulls(size)
        }
    }
}
