/*
 * Declares the community operations: categories, paged and filtered lists, a single community with
 * an optional subscription filter, two fixed lists, and creating or updating a post, each
 * returning a wrapped response.
 */
package community.repository

import com.kotlin.community.data.model.response.Community
import com.kotlin.community.data.model.response.CommunityCategory
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import community.request.CommunityListRequest
import community.request.CommunityPostRequest

abstract class CommunityDataSource {
    abstract suspend fun getCategories(): ResponseListModel<CommunityCategory>

    abstract suspend fun getCommunities(
        request: CommunityListRequest,
        model: PagingModel
    ): ResponseListModel<Community>

    abstract suspend fun createCommunity(request: CommunityPostRequest): ResponseModel<Community>

    /**
     * hasSubscribed defaults to null, so callers may leave the subscription filter unset.
     */
    abstract suspend fun getCommunity(
        communityId: Long,
        hasSubscribed: Boolean? = null
    ): ResponseModel<Community>

    abstract suspend fun getCommunityList(): ResponseListModel<Community>

    abstract suspend fun getFeaturedCommunities(): ResponseListModel<Community>

    abstract suspend fun updateCommunity(
        communityId: Long,
        request: CommunityPostRequest
    ): ResponseModel<Community>
}
