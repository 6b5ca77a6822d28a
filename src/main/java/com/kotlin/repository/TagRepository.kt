package com.kotlin.repository

import com.kotlin.http.TagApi2
import com.kotlin.model.ResponseListModel
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.TagTreatmentRelation
import kotlin.Lazy
import org.koin.java.KoinJavaComponent

class TagRepository: BaseRepository() {
    private val tagService: Lazy<TagApi2> = KoinJavaComponent.inject(TagApi2::class.java)
    suspend fun getTags(tagName: String): ResponseListModel<Tag> = tagService.value.getTags(tagName)
    /**
     * tagIds is passed as one string. type defaults to TREATMENT_CATEGORY, so callers omit it for
     * treatment-category relations.
     */
    suspend fun getTreatmentsByTagIds(
        tagIds: String,
        type: String = "TREATMENT_CATEGORY"
    ): ResponseListModel<TagTreatmentRelation>?= tagService.value.getTagTreatmentRelations(tagIds, type)
}
