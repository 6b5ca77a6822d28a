/*
 * Holds one review as read from JSON through Gson, where only @Expose fields are bound and a few
 * fields are renamed or use their own adapters, and carries it between Android components through
 * a hand-written Parcelable implementation. writeToParcel and CREATOR.createFromParcel must stay
 * in lockstep: the fields go in the same order, and each nullable object, list or map is preceded
 * by an int flag, 0 for null and 1 for present. Lists and maps also write their size after the
 * flag. Beyond transport, the class builds display data: deduplicated treatment names, ordered
 * photo lists and doctor names. It also checks the review against the current member from
 * MemberManager, and its counters and flags for subscription, thumb-up and comments are mutable so
 * they can be changed in place.
 */
package com.kotlin.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.kotlin.amplitude.review.AmplitudeReviewService
import com.kotlin.braze.review.BrazeReviewService
import com.kotlin.enumeration.Currency
import com.kotlin.enumeration.TagType
import com.kotlin.extension.isGreaterLong
import com.kotlin.localmodel.TranslateCacheData
import com.kotlin.member.data.model.Writer
import com.kotlin.model.doctor.ReviewDoctor
import com.kotlin.model.hospital.ReviewHospital
import com.kotlin.model.locale.DefaultTranslateRepository
import com.kotlin.model.review.Money
import com.kotlin.model.tag.FreeTagListTypeAdapter
import com.kotlin.model.treatment.AmplitudeTreatmentInfo
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment
import com.kotlin.review.data.model.response.ReviewOperationTag
import app.state2.Selectable
import kotlinx.parcelize.parcelableCreator

/**
 * Constructor properties drive the data class equals, hashCode and copy. money falls back to
 * Money(Currency.KRW, 0L) only when a Kotlin caller omits it. The JSON key "translateResult" fills
 * translateCacheData through TranslateResultAdapter, and "surgeon" and "sex" fill surgeonCsv and
 * writerSex.
 */
data class Review(
    @Expose override val id: Long,
    @Expose val status: Int,
    @Expose val title: String?,
    @Expose val contents: String?,
    @Expose val money: Money = Money(Currency.KRW, 0L),
    @Expose val hospital: ReviewHospital?,
    @Expose val extraHospitalName: String?,
    @Expose val doctors: List<ReviewDoctor>?,
    @Expose @SerializedName("surgeon") val surgeonCsv: String?,
    @Expose val operation: String?,
    @Expose val treatmentCategoryTagList: ArrayList<Tag>?,
    @Expose val treatmentList: ArrayList<Treatment>?,
    @Expose val amplitudeTreatmentInfo: AmplitudeTreatmentInfo?,
    @Expose val treatmentsCostMap: Map<String, Long>?,
    @Expose val treatmentIdsCostMap: Map<String, Long>?,
    @Expose
    @JsonAdapter(FreeTagListTypeAdapter::class)
    val freeTagList: ArrayList<Treatment>?,
    @Expose val writerId: Long,
    @Expose val writerNickName: String?,
    @Expose val writerLevel: Int,
    @Expose val writerBirthYear: Int,
    @Expose val writerProfile: String?,
    @Expose val writerCountry: String?,
    @Expose @SerializedName("sex") val writerSex: String?,
    @Expose val isShareable: Boolean,
    @Expose val isEvaluable: Boolean, //평가가 되었는지 아닌지 여부
    @Expose val createTime: Long,
    @Expose var hasSubscribed: Boolean,              //구독 여부
    @Expose var subscriberCount: Long,               // 구독자 수
    @Expose var hasThumbUp: Boolean,                 // 추천 여부
    @Expose var thumbUpCount: Long,                  // 추천 수
    @Expose var hasComment: Boolean,                 // 덧글 여부
    @Expose var commentCount: Long,                  // 덧글 수
    @Expose var viewCount: Long,                      //조회수
    @Expose val titleImage: String?,                 // 대표사진
    @Expose val prePhotos: ArrayList<Image>,             // 수술전 사진
    @Expose val postPhotos: ArrayList<Image>,            // 수술후 사진
    @Expose val receiptPhoto: Image?,                 //영수증 사진
    @Expose var preCardImage: String?,                //   카드 수술 전 사진
    @Expose var postCardImage: String?,               // 카드 수술 후 사진
    @Expose val blindRequestDTO: BlindInfo?,         // 블라인드 요청 이유
    @Expose val lang: String?,
    @Expose val writer: Writer?,
    @SerializedName("translateResult")
    @Expose
    @JsonAdapter(TranslateResultAdapter::class)
    override var translateCacheData: TranslateCacheData?,
    @Expose val postCardImageOperationTagList: ArrayList<ReviewOperationTag>?,
    @Expose val isReceiptCertificated: Boolean?,     // 영수증 찍힘
) : TranslatableInterface, Identity, Selectable, Parcelable {

    // Named CREATOR so the class exposes the static CREATOR field that Parcelable lookup expects.
    // It reads fields in exactly the order writeToParcel writes them, so adding, removing or
    // reordering a field on one side only shifts every later read and garbles the object.
    companion object CREATOR : Parcelable.Creator<Review> {
        /**
         * The suppression covers the two cost-map casts below, where maps built with nullable
         * String keys are cast to Map<String, Long>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = Review(
            id = parcel.readLong(),
            status = parcel.readInt(),
            title = parcel.readString(),
            contents = parcel.readString(),
            money = Money.CREATOR.createFromParcel(parcel),
            hospital = parcel.let {
                // The leading int is the presence flag from writeToParcel: 0 gives null, and any
                // other value means a ReviewHospital record follows.
                if (it.readInt() == 0) {
                    null
                } else {
                    ReviewHospital.CREATOR.createFromParcel(it)
                }
            },
            extraHospitalName = parcel.readString(),
            doctors = parcel.readInt().let {
                if (it == 0) {
                    null
                } else {
                    // After a nonzero flag comes the element count, then that many ReviewDoctor
                    // records back to back. Flag 1 with size 2 reads two doctors, while flag 1
                    // with size 0 yields an empty list, which stays distinct from null.
                    val size = parcel.readInt()
                    val newDoctors = ArrayList<ReviewDoctor>(size)
                    for (i in 0 until size) {
                        newDoctors.add(ReviewDoctor.CREATOR.createFromParcel(parcel))
                    }
                    return@let newDoctors
                }
            },
            surgeonCsv = parcel.readString(),
            operation = parcel.readString(),
            treatmentCategoryTagList = parcel.readInt().let {
                if (it == 0) {
                    null
                } else {
                    // Same flag, count and elements layout as doctors; repeat runs zero times when
                    // the count is 0.
                    val newList = ArrayList<Tag>()
                    repeat(parcel.readInt()) {
                        newList.add(Tag.CREATOR.createFromParcel(parcel))
                    }
                    newList
                }
            },
            treatmentList = parcel.run {
                // Inside run, readInt and this refer to the parcel itself, so the flag, the count
                // and each Treatment are read from the same stream.
                if (readInt() == 0) {
                    null
                } else {
                    val newList = ArrayList<Treatment>()
                    repeat(readInt()) {
                        newList.add(Treatment.CREATOR.createFromParcel(this))
                    }
                    newList
                }
            },
            amplitudeTreatmentInfo = parcel.run {
                if (readInt() == 0) {
                    null
                } else {
                    AmplitudeTreatmentInfo.CREATOR.createFromParcel(this)
                }
            },
            treatmentsCostMap = parcel.run {
                if (readInt() == 0) {
                    null
                } else {
                    val size = readInt()
                    // readString is typed String?, hence the nullable key type here. A
                    // LinkedHashMap keeps the entries in the order writeToParcel iterated them.
                    val newMap = LinkedHashMap<String?, Long>(size)
                    repeat(size) {
                        // The key is read before the value, matching writeString(key) followed by
                        // writeLong(value) on the write side.
                        newMap[readString()] = readLong()
                    }
                    newMap as Map<String, Long>
                }
            },
            treatmentIdsCostMap = parcel.run {
                if (readInt() == 0) {
                    null
                } else {
                    val size = readInt()
                    // Same layout as treatmentsCostMap, and it is read second because it is
                    // written second.
                    val newMap = LinkedHashMap<String?, Long>(size)
                    repeat(size) {
                        newMap[readString()] = readLong()
                    }
                    newMap as Map<String, Long>
                }
            },
            freeTagList = parcel.run {
                if (readInt() == 0) {
                    null
                } else {
                    // Parcel data uses Treatment.CREATOR here; FreeTagListTypeAdapter only takes
                    // part in JSON handling.
                    val newList = ArrayList<Treatment>()
                    repeat(readInt()) {
                        newList.add(Treatment.CREATOR.createFromParcel(this))
                    }
                    newList
                }
            },
            writerId = parcel.readLong(),
            writerNickName = parcel.readString(),
            writerLevel = parcel.readInt(),
            writerBirthYear = parcel.readInt(),
            writerProfile = parcel.readString(),
            writerCountry = parcel.readString(),
            writerSex = parcel.readString(),
            isShareable = parcel.readInt() != 0,
            isEvaluable = parcel.readInt() != 0,
            createTime = parcel.readLong(),
            hasSubscribed = parcel.readInt() != 0,
            subscriberCount = parcel.readLong(),
            hasThumbUp = parcel.readInt() != 0,
            thumbUpCount = parcel.readLong(),
            hasComment = parcel.readInt() != 0,
            commentCount = parcel.readLong(),
            viewCount = parcel.readLong(),
            titleImage = parcel.readString(),
            prePhotos = parcel.readInt().let { size ->
                ArrayList<Image>(size).also { list ->
                    repeat(size) {
                        // prePhotos has no presence flag because the property is non-null, so the
                        // int read just before is the size itself. parcelableCreator<Image>()
                        // supplies Image's creator for each element.
                        list.add(parcelableCreator<Image>().createFromParcel(parcel))
                    }
                }
            },
            postPhotos = parcel.readInt().let { size ->
                ArrayList<Image>(size).also { list ->
                    repeat(size) {
                        // Mirrors prePhotos: a bare size followed by that many Image records.
                        list.add(parcelableCreator<Image>().createFromParcel(parcel))
                    }
                }
            },
            receiptPhoto = parcel.let {
                if (it.readInt() == 0) {
                    null
                } else {
                    // receiptPhoto is nullable, so it goes back to the flag-first layout.
                    parcelableCreator<Image>().createFromParcel(it)
                }
            },
            preCardImage = parcel.readString(),
            postCardImage = parcel.readString(),
            blindRequestDTO = parcel.let {
                if (it.readInt() == 0) {
                    null
                } else {
                    BlindInfo.CREATOR.createFromParcel(it)
                }
            },
            lang = parcel.readString(),
            writer = parcel.let {
                if (it.readInt() == 0) {
                    null
                } else {
                    Writer.CREATOR.createFromParcel(it)
                }
            },
            translateCacheData = parcel.let {
                // The translation cache is parceled along with the review, so a restored instance
                // keeps whatever cache it carried.
                if (it.readInt() == 0) {
                    null
                } else {
                    TranslateCacheData.CREATOR.createFromParcel(it)
                }
            },
            postCardImageOperationTagList = parcel.run {
                if (readInt() == 0) {
                    null
                } else {
                    val newList = ArrayList<ReviewOperationTag>()
                    repeat(readInt()) {
                        newList.add(ReviewOperationTag.CREATOR.createFromParcel(this))
                    }
                    newList
                }
            },
            isReceiptCertificated = parcel.run {
                // The three states take up to two ints. null is written as 0; true as 1 then 1;
                // false as 1 then 0. The second int is read only after a nonzero flag.
                if (readInt() == 0) {
                    null
                } else {
                    readInt() != 0
                }
            }
        )

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<Review?> = arrayOfNulls(size)
    }

    // Declared in the body rather than the constructor, so it is left out of the data class
    // equals, hashCode, copy and toString. It is also never parceled, so every review from
    // createFromParcel starts unselected.
    override var isSelected: Boolean = false

    // Toggles the selection flag held in this instance only.
    fun invertSelect() {
        isSelected = !isSelected
    }

    // True only when isShareable is set and a user is logged in whose isKorean is true. With no
    // user, or with isShareable false, it returns false.
    fun canShare(): Boolean = if (isShareable) {
        val user = MemberManager.getUser()
        user != null && user.isKorean
    } else {
        false
    }

    // Compares writerId with the logged-in user's id, and is false when MemberManager has no user.
    fun isMine(): Boolean {
        val user = MemberManager.getUser()
        return user != null && writerId == user.id
    }

    // True only when status equals 3; every other status counts as not blinded.
    fun isBlinded(): Boolean = status == 3

    // Builds a fresh list of pre photos followed by post photos, so changing the result does not
    // touch prePhotos or postPhotos.
    fun getAllPhoto(): ArrayList<Image> {
        val newList = arrayListOf<Image>()
        newList.addAll(prePhotos)
        newList.addAll(postPhotos)
        return newList
    }

    // A new service object wrapping this review is built on every call; nothing is cached.
    fun getAmplitudeService(): AmplitudeReviewService = AmplitudeReviewService(this)

    // Like getAmplitudeService, a new BrazeReviewService is created per call.
    fun getBrazeService(): BrazeReviewService = BrazeReviewService(this)

    // Keeps the order and deduplication of getOperationListWithFreeTag. Names may be null, hence
    // List<String?>.
    fun getDisplayOperationListWithFreeTag(withFreeTag: Boolean): List<String?> =
        getOperationListWithFreeTag(withFreeTag).map {
            it.name
        }


    // surgeonCsv is added whole as a single entry, without splitting, ahead of the doctors. For
    // surgeonCsv "A" and doctor names [null, "B"] the result is ["A", "", "B"].
    fun getDoctorListString(): List<String> {
        val newList = arrayListOf<String>()
        if (!surgeonCsv.isNullOrEmpty()) {
            newList.add(surgeonCsv)
        }

        if (!doctors.isNullOrEmpty()) {
            // The destructuring binds the third component of each ReviewDoctor as name; a null
            // name becomes an empty string.
            doctors.forEach { (_, _, name) ->
                newList.add(name ?: "")
            }
        }
        return newList
    }

    /*
    * 보이는 후기 시술명 선택자
    * 중복과 프리 태그 필터링을 제공합니다.
    * */
    fun getOperationListWithFreeTag(withFreeTag: Boolean): ArrayList<Treatment> {
        // Entries are collected in priority order: treatments first, then free tags, then the
        // operation fallback.
        val newList = arrayListOf<Treatment>()

        if (!treatmentList.isNullOrEmpty()) {
            newList.addAll(treatmentList)
        }

        // Free tags come after treatments, so when a name appears in both, the treatment entry is
        // the one kept.
        if (withFreeTag && !freeTagList.isNullOrEmpty()) {
            newList.addAll(freeTagList)
        }

        // The fallback applies only when neither list contributed anything and operation has
        // non-blank text.
        if (newList.isEmpty()) {
            if (!operation.isNullOrBlank()) {
                val name = operation
                // Wraps the plain operation text in a synthetic Treatment with id 0 and tagType
                // ETC, so callers handle it like any other entry.
                newList.add(Treatment(0L, name, name, null).apply {
                    tagType = TagType.ETC
                })
            }
        }

        // keep only the first treatment of each name
        val names = hashSetOf<String?>()
        val distinctList = arrayListOf<Treatment>()
        newList.forEach {
            // HashSet.add returns false for a name already seen, so later duplicates are dropped
            // and first-seen order is kept. Null names count as one name. For names [A, B, B, C]
            // the result is [A, B, C].
            if (names.add(it.name)) {
                distinctList.add(it)
            }
        }
        return distinctList
    }

    // Joins the treatment names, without free tags, using a single space. Names [A, B, C] give "A
    // B C", and an empty list gives "", never null.
    fun getOperationTagsCsv(): String? {

        val tagsBuilder = StringBuilder()
        val list = getOperationListWithFreeTag(false)

        list.forEachIndexed { index, item ->
            tagsBuilder.append(
                if (index != list.size - 1) {
                    "${item.name} "
                } else {
                    // The last name gets no trailing space. A null name is appended by
                    // StringBuilder as the text "null".
                    item.name
                }
            )
        }

        return tagsBuilder.toString()
    }

    // 제목 사진 > 수술전 사진 > 수술후 사진
    fun getPhotosForList(): List<Image> {
        // Starts from the pre photos and appends post photos, but any post photo whose
        // originImageUrl equals titleImage is moved to the front. With pre [p1, p2], post [q1, q2]
        // and q2 matching, the result is [q2, p1, p2, q1]. Pre photos are never compared with
        // titleImage.
        val sortedPhotos = prePhotos.toMutableList()
        postPhotos.forEach {
            if (titleImage == it.originImageUrl) {
                sortedPhotos.add(0, it)
            } else {
                sortedPhotos.add(it)
            }
        }
        return sortedPhotos
    }

    // Wraps titleImage in an Image even when it is null.
    fun getTitleImageAsImage(): Image = Image(titleImage)

    // Visibility is decided by DefaultTranslateRepository from the review's lang alone.
    fun getTranslateBtnVisibility(): Int = DefaultTranslateRepository.getTranslateBtnVisibility(lang)

    // Every read goes through ensureTranslateCacheData() rather than returning the backing field
    // directly.
    override val translateCache: TranslateCacheData
        get() = ensureTranslateCacheData()

    // Wraps writerProfile in an Image even when it is null.
    fun getWriterProfileImage(): Image = Image(writerProfile)

    // Consults only treatmentsCostMap, not treatmentIdsCostMap. It returns true at the first value
    // passing isGreaterLong(0L), and false for a null or empty map.
    fun hasEachOperationCost(): Boolean {
        if (treatmentsCostMap.isNullOrEmpty()) {
            return false
        }

        treatmentsCostMap.forEach {
            if (it.value.isGreaterLong(0L)) {
                return true
            }
        }

        return false
    }

    // Decrements thumbUpCount by one and clears hasThumbUp in place, whatever the current flag.
    fun likeCountDown() {
        thumbUpCount--
        hasThumbUp = false
    }

    // Increments thumbUpCount by one and sets hasThumbUp in place, whatever the current flag.
    fun likeCountUp() {
        thumbUpCount++
        hasThumbUp = true
    }

    // 0 states the parcel holds no special objects such as file descriptors.
    override fun describeContents() = 0

    // Every write here has a matching read in CREATOR.createFromParcel at the same position.
    // Inside apply, unqualified writeX calls and out.writeX calls hit the same parcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(id)
            writeInt(status)
            writeString(title)
            writeString(contents)
            // money is non-null, so it is written with no flag, and the reader calls Money.CREATOR
            // directly.
            money.writeToParcel(out, flags)

            hospital.also {
                if (it == null) {
                    writeInt(0)
                } else {
                    // Flag 1 precedes the hospital's own fields, and the reader checks that flag
                    // first.
                    writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }

            writeString(extraHospitalName)

            doctors.also {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The size is written after the flag so the reader knows how many ReviewDoctor
                    // records to decode.
                    writeInt(it.size)
                    it.forEach { doctor ->
                        doctor.writeToParcel(out, flags)
                    }
                }
            }

            writeString(surgeonCsv)
            writeString(operation)

            treatmentCategoryTagList.also {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.forEach { tag ->
                        tag.writeToParcel(out, flags)
                    }
                }
            }

            treatmentList.also {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.forEach { treatment ->
                        treatment.writeToParcel(out, flags)
                    }
                }
            }

            amplitudeTreatmentInfo.also {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }

            treatmentsCostMap.also {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.forEach { entry ->
                        out.writeString(entry.key)
                        // The key is written before the value; keys are non-null here because the
                        // map type is Map<String, Long>.
                        writeLong(entry.value)
                    }
                }
            }

            treatmentIdsCostMap.also {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.forEach { entry ->
                        out.writeString(entry.key)
                        writeLong(entry.value)
                    }
                }
            }

            freeTagList.also {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.forEach { item ->
                        item.writeToParcel(out, flags)
                    }
                }
            }

            writeLong(writerId)
            writeString(writerNickName)
            writeInt(writerLevel)
            writeInt(writerBirthYear)
            writeString(writerProfile)
            writeString(writerCountry)
            writeString(writerSex)
            writeInt(if (isShareable) 1 else 0)
            writeInt(if (isEvaluable) 1 else 0)
            writeLong(createTime)
            writeInt(if (hasSubscribed) 1 else 0)
            writeLong(subscriberCount)
            writeInt(if (hasThumbUp) 1 else 0)
            writeLong(thumbUpCount)
            writeInt(if (hasComment) 1 else 0)
            writeLong(commentCount)
            writeLong(viewCount)
            writeString(titleImage)

            // Non-null photo lists are written as size plus elements with no presence flag,
            // matching the reader.
            out.writeInt(prePhotos.size)
            prePhotos.forEach { photo ->
                photo.writeToParcel(out, flags)
            }

            out.writeInt(postPhotos.size)
            postPhotos.forEach { photo ->
                photo.writeToParcel(out, flags)
            }

            receiptPhoto.also {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }

            writeString(preCardImage)
            writeString(postCardImage)

            blindRequestDTO.also {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }

            writeString(lang)

            writer.also {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }

            translateCacheData.also {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }

            postCardImageOperationTagList.also {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.forEach { item ->
                        item.writeToParcel(out, flags)
                    }
                }
            }

            // A present value costs two ints, the flag then 1 or 0, which lets the reader tell
            // false apart from null.
            isReceiptCertificated.also {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
        }
    }
}
