/*
 * Turns a consultation evaluation into a JSON array of per-category post records.
 * changeToJsonArray makes one record for each category that is not TOTAL, and every one of these
 * carries the same doctor, treatment ids and free-tag names. It then puts the TOTAL category
 * record at index 0, and only that record also carries the written contents and photo URLs. Photos
 * appear only for images that have a URL, which setImageUrlList assigns to images that have a
 * path.
 */
package com.kotlin.model

import com.google.gson.JsonArray
import com.kotlin.enumeration.EvalCategoryType
import com.kotlin.enumeration.EntityType
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.doctor.DoctorInfo
import com.kotlin.model.doctor.EvalDoctor
import com.kotlin.model.treatment.Treatment
import logging.Logger2

// 기본적인 후기 상품과 포토 후기 및 후기 평가 값을 담아 놓을 모델
data class PostEvalConsultationList(
    private val entityId : Long,
    private val entityType : EntityType,
 
    private val categoryEvaluationList: ArrayList<EvalCategoryEvaluation>,
    private val writeEvaluation: EvalWriteEvaluation?,
    private val photoEvaluation: PhotoEvaluation?,
    private val evalDoctor: EvalDoctor?,
    private val treatmentList : ArrayList<Treatment>?,
    private val freeTagList: ArrayList<Treatment>?
) {

    /**
     * An id of 0 means there is no registered doctor. For example, id 7 gives (7, null), id 0 with
     * a non-blank name gives (null, name), and id 0 with a blank name gives (null, null).
     */
    private fun getDoctorIdAndSurgeon(doctor : DoctorInfo) : Pair<Long?, String?>
    {
        val doctorId =
            if (doctor.id == 0L)
                null
            else
                doctor.id

        val surgeonName =
            if (doctor.name.isNullOrBlank() || doctor.id != 0L)
                null
            else
                doctor.name

        return doctorId to surgeonName
    }


    /**
     * Returns null when no TOTAL category exists.
     */
    private fun getMainEvalConsultation(mainCategoryEvaluation : EvalCategoryEvaluation?,
        doctorPair: Pair<Long?, String?>,
                                treatmentIdList : List<Long>?,
                                freeTagList: ArrayList<String>?
    ) : PostEvalConsultation? {
       return if (mainCategoryEvaluation != null) {
            PostEvalConsultation(
            entityId, entityType,
            mainCategoryEvaluation.evalCategory.id, mainCategoryEvaluation.rating.toInt(),
            writeEvaluation?.evaluation,
            getPhotos(),
            doctorPair.first, doctorPair.second, treatmentIdList, freeTagList)}
       else null
    }

    private fun getPhotos(): ArrayList<String>? {
        // Gives null, not an empty list, when photoEvaluation or images is null, and leaves out
        // images without a URL.
        return photoEvaluation?.images?.filter {
            it.hasUrl()
        }?.map {
            it.originImageUrl!!
        }?.toCollection(ArrayList())
    }

    fun changeToJsonArray(): JsonArray {
        // 전체 정보에서 세부 항목만 가져옴
        val detailEvalCategoryList =
            categoryEvaluationList.filter { it.evalCategory.categoryType != EvalCategoryType.TOTAL }
        // 메인카테고리는 다른 카테고리한테 있는 닥터와 사후관리 처방정보가 필요함.
        val mainEvalCategory = categoryEvaluationList.firstOrNull {
            it.evalCategory.categoryType == EvalCategoryType.TOTAL
        }

        // 담당의 아이디가 있으면 아이디만, 없으면 이름만 보냄
        val doctorIdSurgeonPair = evalDoctor?.doctor?.let { doctorInfo ->
            getDoctorIdAndSurgeon(doctorInfo)
        } ?: Pair<Long?, String?>(null, null)

        // 선택한 시 목록을 가져옴
        val treatmentIdList = this.treatmentList?.map {
            it.id
        }

        // 기타 시 목록을 가져옴
        val freeTagList = this.freeTagList?.map {
            it.name
        } as ArrayList<String>?

        val jsonEvalCategoryList = detailEvalCategoryList.map { evalCategoryEvaluation ->
            PostEvalConsultation(
                entityId, entityType,
                evalCategoryEvaluation.evalCategory.id,
                evalCategoryEvaluation.rating.toInt(),
                doctorId = doctorIdSurgeonPair.first,
                surgeon = doctorIdSurgeonPair.second,
                treatmentIdList = treatmentIdList,
                freeTagList =  freeTagList
            )
        }.toCollection(ArrayList())

        // 전체 평가 카테고리가 없으면 null이 옴
        val mainEvalPostData =
            getMainEvalConsultation(mainEvalCategory, doctorIdSurgeonPair, treatmentIdList,
                freeTagList)

        mainEvalPostData?.run {
            // Inserting at index 0 makes the main record the first element of the array.
            jsonEvalCategoryList.add(0, this)
        }

        // The list is serialized through the shared Gson helper, and the result is read back as a
        // JsonArray.
        return GsonSingleTon.toJsonTree(jsonEvalCategoryList).asJsonArray
    }


    fun setImageUrlList(urlList: ArrayList<String>) {
        Logger2.log("url list $" + urlList)
        // Throws if photoEvaluation is null.
        photoEvaluation!!.apply {
            val filteredImages = this.images.filter {
                it.hasPath()
            }

            // The i-th URL goes to the i-th image that has a path, so urlList must follow that
            // order. If urlList is shorter than that list of images, indexing it throws.
            filteredImages.forEachIndexed { i, image ->
                image.setUrl(urlList[i])
            }

            Logger2.log("set image url: "+ this.images)
        }
    }
}
