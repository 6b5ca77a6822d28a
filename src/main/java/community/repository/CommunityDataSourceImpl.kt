/*
 * Implements CommunityDataSource by passing each call to UserService2, mostly one-to-one. List
 * requests are spread into named filter arguments plus the paging map. Create and update build
 * text/plain multipart parts from the post request.
 */
package community.repository

import com.kotlin.community.data.model.response.Community
import com.kotlin.community.data.model.response.CommunityCategory
import com.kotlin.http.UserService2
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import community.request.CommunityListRequest
import community.request.CommunityPostRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class CommunityDataSourceImpl(private val service: UserService2) : CommunityDataSource() {
    override suspend fun getCategories(): ResponseListModel<CommunityCategory> =
        service.getCommunityCategories()

    /**
     * Each filter field of the request becomes its own argument, and the paging model is passed as
     * a map from toMap().
     */
    override suspend fun getCommunities(
        request: CommunityListRequest,
        model: PagingModel
    ): ResponseListModel<Community> =
        service.getCommunities(
            categoryId = request.categoryId,
            topic = request.topic,
            isBest = request.best,
            onlyMine = request.onlyMine,
            query = request.query,
            paging = model.toMap()
        )

    override suspend fun getCommunity(
        communityId: Long,
        hasSubscribed: Boolean?
    ): ResponseModel<Community> =
        service.getCommunity(communityId = communityId, onlyMine = hasSubscribed)

    /**
     * getCommunityList returns the service's hot communities.
     */
    override suspend fun getCommunityList(): ResponseListModel<Community> = service.getHotCommunities()

    /**
     * Featured communities come from the service's waiting list.
     */
    override suspend fun getFeaturedCommunities(): ResponseListModel<Community> = service.getWaitingCommunities()

    /**
     * Every part is plain text; the category id is stringified and photo URLs are comma-joined, so
     * ["a", "b"] is sent as "a,b".
     */
    override suspend fun createCommunity(request: CommunityPostRequest): ResponseModel<Community> =
        service.createCommunity(
            mapOf(
                "contents" to RequestBody.create("text/plain".toMediaType(), request.contents),
                "categoryId" to RequestBody.create("text/plain".toMediaType(), request.categoryId.toString()),
                "photoUrls" to RequestBody.create("text/plain".toMediaType(), request.photoUrls.joinToString(",")),
            )
        )

    /**
     * Update sends only contents and the joined URLs, under the part name "photos" rather than
     * "photoUrls", and no category id.
     */
    override suspend fun updateCommunity(
        communityId: Long,
        request: CommunityPostRequest
    ): ResponseModel<Community> =
        service.updateCommunity(
            id = communityId,
            form = mapOf(
                "contents" to RequestBody.create("text/plain".toMediaType(), request.contents),
                "photos" to RequestBody.create("text/plain".toMediaType(), request.photoUrls.joinToString(",")),
            )
        )
}
