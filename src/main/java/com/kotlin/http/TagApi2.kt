/*
 * Declares suspend calls that load tags by meta name and the treatment relations of given source
 * tags.
 */
package com.kotlin.http

import com.kotlin.model.ResponseListModel
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.TagTreatmentRelation
import retrofit2.http.GET
import retrofit2.http.Query

interface TagApi2 {
    /**
     * The Kotlin argument names differ from the query keys they fill. Both values are single
     * strings, so any list must be joined by the caller.
     */
    @GET("user/v2/treatments/tag-treatment-relations")
    suspend fun getTagTreatmentRelations(
        @Query("srcTagIdList") groupTagId: String,
        @Query("srcTagMetaName") tagAssociationName: String
    ): ResponseListModel<TagTreatmentRelation>

    @GET("user/v2/tags")
    suspend fun getTags(
        @Query("tagMetaNameList") tagNameList: String
    ): ResponseListModel<Tag>
}
