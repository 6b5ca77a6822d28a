/*
 * Collects the fields of a review that is being written or edited. copyFromReview fills these
 * fields from an existing Review, and setSurgeonsFromChips and addPhoto update them from input.
 * serializeTreatmentIdsCost then writes the per-treatment costs into treatmentIdsCostStr as a JSON
 * string. Only the constructor properties are written to the Parcel and marked @Expose for Gson.
 * The body properties hold lookup data, such as the Treatment objects and the cost maps.
 * treatmentCostMap is derived lazily from treatmentIdsCostMap and treatments, so both must be
 * filled before it is first read.
 */
package com.kotlin.review.data.model.request

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.Currency
import com.kotlin.enumeration.ImageType
import com.kotlin.model.ChipData
import com.kotlin.model.Image
import com.kotlin.model.Review
import com.kotlin.model.doctor.ReviewDoctor
import com.kotlin.model.hospital.ReviewHospital
import com.kotlin.model.review.Money
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import photo.PhotoType

import org.json.JSONException
import org.json.JSONObject

@Parcelize
@StabilityInferred(parameters = 0)
data class ReviewRequest(
    @Expose var treatmentIdsCostStr: String? = null,

    @Expose var titleImage: String? = null,

    @Expose var money: Money = Money(Currency.KRW, 0L),

    @Expose private var cost: Long = 0L,

    @Expose var contents: String? = null,

    @Expose var hid: Long? = null,

    @Expose var surgeon: String? = null,

    @Expose var extraHospitalName: String? = null,

    @Expose var doctorIds: MutableList<Long>? = null,

    @Expose var sex: String? = null,

    @Expose var isEvaluable: Boolean = false,

    @Expose var isShareable: Boolean = false,

    @Expose var prePhotos: List<Image> = mutableListOf<Image>(),

    @Expose var postPhotos: List<Image> = mutableListOf<Image>(),

    @Expose var receiptPhoto: Image? = null,

    @Expose var treatmentIdList: ArrayList<Long>? = arrayListOf(),

    @Expose var freeTagList: ArrayList<String> = arrayListOf<String>(),

    @Expose var deletePhotosIds: List<Long> = mutableListOf<Long>(),
) : Parcelable {
    /**
     * Parcelize skips this property and hospital, doctors, treatments and the cost maps, so they
     * are lost when the object is passed through a Parcel and must be filled again.
     */
    @IgnoredOnParcel
    var reviewId: Long? = null
    //확인하기 위함, 플래그 여부
    var isFlagged: Boolean = false
    // 병원
    @IgnoredOnParcel
    var hospital: ReviewHospital? = null
        /**
         * Only copyFromReview assigns hospital and doctors, so they stay null until a Review has
         * been copied in.
         */
        private set
    // 의사 리스트
    @IgnoredOnParcel
    var doctors: List<ReviewDoctor>? = null
        private set
    // 시술 tag 고정값(내부 처리용)
    @IgnoredOnParcel
    private var treatmentCategoryTags: ArrayList<Tag>? = null
    // 시술 리스트
    @IgnoredOnParcel
    var treatments: ArrayList<Treatment>? = null
    // 시술 id별 비용
    @IgnoredOnParcel
    var treatmentIdsCostMap = LinkedHashMap<String, Long>()
    // 시술별 비용: 비어 있으면 treatmentIdsCostMap 과 treatments 에서 생성
    @IgnoredOnParcel
    var treatmentCostMap = LinkedHashMap<Treatment, Long>()
        get() {
            // The map is rebuilt only while it is empty. After the first non-empty build, later
            // changes to treatmentIdsCostMap or treatments do not show up here. For example,
            // {"12": 3000} with a treatment whose id is 12 gives {that treatment: 3000}.
            if ( field.isEmpty() ) field = mapCostsToTreatments( treatmentIdsCostMap, treatments )
            return field
        }
        private set

    /* *****
    ~ private method
    ***** */
    private fun mapCostsToTreatments( map: LinkedHashMap<String, Long>?, list: ArrayList<Treatment>? ): LinkedHashMap<Treatment, Long> = run {
        val resultMap = LinkedHashMap<Treatment, Long>()
        if ( map == null || list == null ) return@run resultMap
        // Every key must parse as a Long and match the id of a treatment in list; otherwise toLong
        // or the !! throws. The LinkedHashMap keeps the key order of map.
        map.entries.forEach { resultMap[list.find { el -> el.id == it.key.toLong() }!!] = it.value }
        return@run resultMap
    }
    /* *****
    ~ public method
    ***** */
    /**
     * 리뷰 객체를 복사하는 메소드
     */
    fun copyFromReview( review: Review? ) {
        if ( review == null ) return

        sex               = review.writerSex
        contents          = review.contents
        // hid and doctorIds are overwritten only when the review has a hospital or doctors;
        // otherwise the earlier values are kept.
        review.hospital?.let { hid = it.id }
        extraHospitalName = review.extraHospitalName
        if ( review.doctors != null ) {
            doctorIds = mutableListOf<Long>()
            review.doctors?.forEach { (id) -> doctorIds?.add(id) }
        }
        surgeon                = review.surgeonCsv
        treatmentCategoryTags  = review.treatmentCategoryTagList
        treatments             = review.treatmentList
        treatmentIdList        = review.treatmentList?.map { it.id }?.toCollection(ArrayList())
        money                  = review.money
        titleImage             = review.titleImage
        prePhotos              = review.prePhotos
        postPhotos             = review.postPhotos
        receiptPhoto           = review.receiptPhoto
        isEvaluable            = review.isEvaluable
        isShareable            = review.isShareable
        hospital               = review.hospital
        doctors                = review.doctors
        // A null tag list becomes an empty list, because freeTagList is non-null.
        freeTagList            = review.freeTagList?.map { it.name }?.toCollection(ArrayList()) ?: arrayListOf<String>()
        // The entries are copied into a new map, so later edits do not touch the review's map, and
        // a null value becomes 0.
        treatmentIdsCostMap    = LinkedHashMap<String, Long>().apply { review.treatmentIdsCostMap?.let { map -> for ( key in map.keys ) this[key] = map[key] ?: 0L } }
    }
    /**
     * 성형의 입력 칩에서 조건에 따라 성형의 리스트를 보관용변수에 갱신하는 메소드
     */
    fun setSurgeonsFromChips( list: ArrayList<ChipData>? ) {
        // id가 있는 칩은 doctorIds 에, 없는 칩은 이름을 쉼표로 이어 surgeon 에 저장
        if ( list == null ) return
        doctorIds = mutableListOf<Long>()
        val buffer = StringBuilder()
        // Chips (5, "A"), (null, "B") and (0, "C") give doctorIds [5] and surgeon "B,C". An empty
        // list clears both fields, and a null list changes nothing.
        list.forEach { (id, name) ->
            if ( id != null && id > 0 ) doctorIds?.add(id)
            else {
                if ( buffer.isNotEmpty() ) buffer.append(",")
                buffer.append(name)
            }
        }
        surgeon = buffer.toString()
    }
    /**
     * 사진 경로를 종류에 따라 보관용변수에 추가하는 메소드
     */
    fun addPhoto( path: String?, type: PhotoType? ) = when( type ) {
        PhotoType.BEFORE -> {
            // A new list is built instead of adding in place. The property is a read-only List,
            // and this also leaves a list taken from a Review by copyFromReview unmodified.
            prePhotos = mutableListOf<Image>().also {
                it.addAll(prePhotos)
                it.add(Image(imageType = ImageType.BEFORE, path = path))
            }
        }
        PhotoType.AFTER  -> {
            postPhotos = mutableListOf<Image>().also {
                it.addAll(postPhotos)
                it.add(Image(imageType = ImageType.AFTER, path = path))
            }
        }
        PhotoType.RECEIPT    -> {
            // Only one receipt is kept, so a new one replaces the old. A null or other type falls
            // to the else branch and changes nothing.
            receiptPhoto = Image(imageType = ImageType.RECEIPT, path = path)
        }
        else -> {}
    }
    /**
     * treatmentIdsCostMap 을 JSON 문자열로 직렬화하여 treatmentIdsCostStr 에 저장하는 메소드
     */
    @Throws( JSONException::class )
    fun serializeTreatmentIdsCost(): ReviewRequest {
        val json = JSONObject()
        // A missing value is written as JSONObject.NULL so that its key still appears. For
        // example, {"12": 3000} becomes {"12":3000}. Calling this before treatmentIdsCostStr is
        // read keeps the string in step with the map. It returns this so the call can be chained.
        treatmentIdsCostMap.keys.forEach { json.put( it, if ( treatmentIdsCostMap[it] == null ) JSONObject.NULL else treatmentIdsCostMap[it] )  }
        treatmentIdsCostStr = json.toString()
        return this
    }
    /**
     * treatmentCategoryTags 객체의 복사본을 반환하는 메소드
     */
    fun getTreatmentCategoryTagsCopy() = run {
        // This is a new list holding the same Tag objects, and it is empty when the tags are null.
        // Changing the list does not change the stored tags.
        val set = arrayListOf<Tag>()
        treatmentCategoryTags?.let { set.addAll( it ) }
        return@run set
    }
    /**
     * treatments 객체의 복사본을 반환하는 메소드
     */
    fun getTreatmentsCopy() = run {
        // Like the tag copy, this is a shallow copy that is empty when treatments is null.
        val set = arrayListOf<Treatment>()
        treatments?.let { set.addAll( it ) }
        return@run set
    }
    /**
     * Image 중 특정 path 값이 있는지 검사하는 메소드
     */
    fun hasPhotoWithPath( path: String? ) = run {
        // The check covers before, after and receipt photos by plain string equality. A null path
        // matches any image whose path is null.
        val set = mutableListOf<Image>()
        set.addAll( prePhotos )
        set.addAll( postPhotos )
        receiptPhoto?.let { set.add( it ) }
        return@run set.any {
            it.path == path
        }
    }
}
