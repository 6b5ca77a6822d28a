/*
 * Declares one Rx endpoint that lists tags, filtered by optional tag types and a tags string, with
 * paging.
 */
package com.kotlin.http

import com.kotlin.enumeration.TagType
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.tag.OldTag
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TagApi {
    /**
     * Null filters are left out of the query, so a call with no arguments sends only the default
     * PagingModel's paging parameters.
     */
    @GET("tag")
    fun getTags(
        @Query("tagType") tagType: TagType? = null,
        @Query("prTagType") prTagType: TagType? = null,
        @Query("grandPrTagType") grandPrTagType: TagType? = null,
        @Query("tags") tags: String? = null,
        @QueryMap paging: Map<String, String> = PagingModel().toMap()
    ): Single<ResponseListModel<OldTag>>
}
