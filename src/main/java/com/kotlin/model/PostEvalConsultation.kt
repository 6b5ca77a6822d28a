package com.kotlin.model

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.EntityType

// 기본적인 후기 상품과 포토 후기 및 후기 평가 값을 담아 놓을 모델
data class PostEvalConsultation(
    @Expose val entityId : Long,
    @Expose val entityType : EntityType,
    @Expose val evalCategoryId : Long,
    @Expose val rating : Int,
    @Expose val contents: String? = null,
    @Expose val photos: ArrayList<String>? = null,
    @Expose val doctorId: Long? = null,
    @Expose val surgeon : String? = null,
    @Expose val treatmentIdList: List<Long>? = null,
    @Expose val freeTagList: ArrayList<String>? = null
)
