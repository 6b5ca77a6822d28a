/*
 * Fetches tags through two Koin-injected APIs. getOperation uses the older TagApi with RxJava,
 * while the suspend methods use TagApi2. Both services are resolved lazily on first use.
 */
package com.kotlin.repository

import com.kotlin.enumeration.TagType
import com.kotlin.http.TagApi
import com.kotlin.http.TagApi2
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.tag.OldTag
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.TagTreatmentRelation
import kotlin.Lazy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent

class TagRepository: BaseRepository() {
    private val tagService: Lazy<TagApi2> = KoinJavaComponent.inject(TagApi2::class.java)
    private val tagApi: Lazy<TagApi> = KoinJavaComponent.inject(TagApi::class.java)
    /**
     * All operation tags (OP_TAG) in one page, delivered on the main thread.
     */
    fun getOperation(): Single<ResponseListModel<OldTag>> =
        tagApi.value.getTags(tagType = TagType.OP_TAG, paging = PagingModel(length = -1).toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    /**
     * Looks tags up by name through TagApi2 and returns its list response unchanged.
     */
    suspend fun getTags(tagName: String): ResponseListModel<Tag> = tagService.value.getTags(tagName)
    /**
     * tagIds is one String that is passed on as is together with type, which is TREATMENT_CATEGORY
     * when omitted.
     */
    suspend fun getTreatmentsByTagIds(
        tagIds: String,
        type: String = "TREATMENT_CATEGORY"
    ): ResponseListModel<TagTreatmentRelation> = tagService.value.getTagTreatmentRelations(tagIds, type)
}
