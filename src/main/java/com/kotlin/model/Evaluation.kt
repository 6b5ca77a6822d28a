/*
 * Evaluation holds one review of a target entity as read by Gson, along with its like state, photo
 * lists, tags and translation cache. Like counters change in place through guarded methods. Photo
 * getters build fresh lists each time they are called. The before and after image lists take
 * priority over the plain photo URLs, which are used only when both are empty. The maximum number
 * of review text lines for the event detail view depends on whether any photos exist and on the
 * translate button visibility, which DefaultTranslateRepository derives from lang.
 */
package com.kotlin.model

import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.kotlin.amplitude.evaluation.AmplitudeEvaluationService
import com.kotlin.enumeration.EntityType
import com.kotlin.evaluation.data.model.response.EvaluationHospital
import com.kotlin.evaluation.data.model.response.EvaluationWriter
import com.kotlin.localmodel.TranslateCacheData
import com.kotlin.model.doctor.DoctorInfo
import com.kotlin.model.locale.DefaultTranslateRepository
import com.kotlin.model.tag.FreeTagListTypeAdapter
import com.kotlin.model.treatment.AmplitudeTreatmentInfo
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment
import com.kotlin.util.PrefsStore

data class Evaluation(
    @Expose
    val id: Long,
    @Expose
    val createTime: Long,
    @Expose
    val status: Int,
    @Expose
    val targetEntityId: Long,
    @Expose
    val targetEntityType: EntityType,
    @Expose
    val targetEntityName: String?,
    @Expose
    val targetEntityImage: String?,
    @Expose
    val evalCategory: EvalCategory,
    @Expose
    val rating: Float,
    @Expose
    @SerializedName("contents")
    val review: String?,
    @Expose
    private val photos: ArrayList<String>?,
    @Expose
    val doctorInfo: DoctorInfo?,
    @Expose
    val surgeon: String?,
    @Expose
    val writerId: Long,
    @Expose
    val comments: ArrayList<Comment>?,
    @Expose
    val lang: String?,
    @Expose
    var thumbUpCount: Long,
    @Expose
    val commentCount: Long,
    @Expose
    var hasThumbUp: Boolean,
    @Expose
    val blindRequestDTO: BlindInfo?,
    @Expose
    val hospitalName: String?,
    @Expose
    @JsonAdapter(FreeTagListTypeAdapter::class)
    val freeTagList: ArrayList<Treatment>?,
    @Expose
    val treatmentCategoryTagList: ArrayList<Tag>?,
    @Expose
    val treatmentList: ArrayList<Treatment>?,
    @Expose
    val amplitudeTreatmentInfo: AmplitudeTreatmentInfo?,
    @Expose
    val hospitalId: Long,
    @Expose
    val hospitalInfo: EvaluationHospital?,
    @Expose
    @SerializedName("writerInfo")
    val writer: EvaluationWriter?,
    @Expose
    @JsonAdapter(TranslateResultAdapter::class)
    @SerializedName("translateResult")
    override var translateCacheData: TranslateCacheData?,
    var hasLocalThumbUp: Boolean,
    @Expose
    private val photoListBefore: ArrayList<Image>? = null,
    @Expose
    private val photoListAfter: ArrayList<Image>? = null,
    @Expose
    val titleImage: String?,
    @Expose
    val isReceiptCertificated: Boolean? = false
) : TranslatableInterface {

    // Keeps at most maximumSize images and flags the last kept one when more existed. For example,
    // 5 images with maximumSize 2 return the images at indices 0 and 1, with index 1 flagged. The
    // flag is set on the passed image itself, so callers pass fresh copies. Callers use 1 or 2,
    // because 0 would index -1.
    private fun setShowThumbnailMore(imageList: ArrayList<Image>, maximumSize: Int): ArrayList<Image> {
        val list = ArrayList<Image>()
        if (imageList.size > maximumSize) {
            imageList[maximumSize - 1].showThumbnailMore = true

            list.addAll(
                imageList
                    .filterIndexed { index, _ -> index < maximumSize }
            )
        } else {
            list.addAll(imageList)
        }
        return list
    }

    // A null current user gives false, so a writerId never matches an anonymous session.
    fun isMine() =
        MemberManager.getUser() != null && MemberManager.getUser()?.id == this.writerId

    fun isBlinded() = this.status == 3

    // The guard keeps repeated calls from lowering the count more than once per like.
    fun likeCountDown() {
        if (hasThumbUp) {
            thumbUpCount -= 1
            hasThumbUp = false
        }
    }

    // The guard keeps repeated taps from adding more than one to the count.
    fun likeCountUp() {
        if (!hasThumbUp) {
            thumbUpCount += 1
            hasThumbUp = true
        }
    }

    // Reads a boolean preference keyed by this evaluation's id as text, defaulting to false.
    fun clickedUseless() = PrefsStore.getBoolean2(this.id.toString(), false)

    // Wraps each URL in an Image. A null photos list yields an empty list.
    fun getPhotos(): ArrayList<Image> =
        (photos ?: arrayListOf()).map { Image(it) }.toCollection(arrayListOf())


    // Each item is copied with pre set to true, so the stored list stays unchanged.
    fun getPhotoListBefore(): ArrayList<Image> =
        photoListBefore?.map { it.copy(pre = true) }?.toCollection(arrayListOf()) ?: arrayListOf()

    // Each item is copied with pre set to false, so the stored list stays unchanged.
    fun getPhotoListAfter(): ArrayList<Image> =
        photoListAfter?.map { it.copy(pre = false) }?.toCollection(arrayListOf()) ?: arrayListOf()

    val evalReviewPhotos: ArrayList<Image>
        get() {
            val evalPhotosAdapterItems = arrayListOf<Image>()

            // Before images come first, then after images. Each check rebuilds the copied lists.
            if (getPhotoListBefore().isNotEmpty()) {
                evalPhotosAdapterItems.addAll(getPhotoListBefore())
            }
            if (getPhotoListAfter().isNotEmpty()) {
                evalPhotosAdapterItems.addAll(getPhotoListAfter())
            }
            // Plain photos are used only when neither before nor after images exist.
            if (getPhotoListBefore().isEmpty() && getPhotoListAfter().isEmpty()) {
                evalPhotosAdapterItems.addAll(getPhotos())
            }

            return evalPhotosAdapterItems
        }

    val eventDetailEvalPhotos: ArrayList<Image>
        get() {
            val eventDetailEvalPhotosAdapterItems = arrayListOf<Image>()
            // When both sides have images, one image is taken from each side. For example, 3
            // before images and 2 after images give before[0] and after[0], both flagged.
            if (getPhotoListBefore().isNotEmpty() && getPhotoListAfter().isNotEmpty()) {
                eventDetailEvalPhotosAdapterItems.addAll(setShowThumbnailMore(getPhotoListBefore(), 1))
                eventDetailEvalPhotosAdapterItems.addAll(setShowThumbnailMore(getPhotoListAfter(), 1))
            } else if (getPhotoListBefore().isNotEmpty() && getPhotoListAfter().isEmpty()) {
                eventDetailEvalPhotosAdapterItems.addAll(setShowThumbnailMore(getPhotoListBefore(), 2))
            } else if (getPhotoListBefore().isEmpty() && getPhotoListAfter().isNotEmpty()) {
                eventDetailEvalPhotosAdapterItems.addAll(setShowThumbnailMore(getPhotoListAfter(), 2))
            } else {
                // This branch also covers the case where every list is empty, which yields an
                // empty result.
                eventDetailEvalPhotosAdapterItems.addAll(setShowThumbnailMore(getPhotos(), 2))
            }

            return eventDetailEvalPhotosAdapterItems
        }

    // 이벤트 탭의 리뷰 상세보기(후기/번역 버튼 visible/invisible 상태) 및 이미지 개수에 따른 최대 라인 수 처리
    val eventDetailEvalReviewMaxLine: Int
        get() {
            val evalReviewVisibleMaxLine = when {
                // The property eventDetailEvalPhotos is rebuilt on every access, so each check
                // here recomputes it.
                eventDetailEvalPhotos.isEmpty() -> if (getTranslateBtnVisibility() == View.GONE) {
                    // 후기/번역 버튼 GONE, 이미지 레이아웃 GONE
                    11
                } else {
                    // 이미지 레이아웃 GONE
                    10
                }
                getTranslateBtnVisibility() == View.GONE -> {
                    // 후기/번역 버튼 GONE
                    5
                }
                else -> {
                    4
                }
            }
            return evalReviewVisibleMaxLine
        }


    val displaySubTagList: ArrayList<String>
        get() {
            val list = ArrayList<String>()
            // Treatment names come first, then free tag names. A null list contributes nothing.
            list.addAll(treatmentList?.map { it.name } ?: emptyList())
            list.addAll(freeTagList?.map { it.name } ?: emptyList())

            return list
        }

    val subTagList: ArrayList<Treatment>
        get() {
            val list = ArrayList<Treatment>()
            // This holds the same Treatment objects as the source lists, in the same order as
            // displaySubTagList.
            list.addAll(treatmentList ?: emptyList())
            list.addAll(freeTagList ?: emptyList())

            return list
        }

    val amplitudeService: AmplitudeEvaluationService
        get() = AmplitudeEvaluationService(this)

    fun getTranslateBtnVisibility(): Int {
        // Returns a View visibility constant, which eventDetailEvalReviewMaxLine compares against
        // View.GONE.
        return DefaultTranslateRepository.getTranslateBtnVisibility(lang)
    }
}
