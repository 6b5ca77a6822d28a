/*
 * Declares Retrofit endpoints for community documents and categories: listing, reading, creating,
 * updating and deleting documents, and subscribing to or thumbing up documents. The return styles
 * are mixed: suspend functions, Rx Single and Observable, and plain retrofit2.Call. A Call runs
 * only when the caller executes or enqueues it, while the other methods follow their adapter or
 * coroutine rules.
 */
package com.kotlin.http

import com.valravo.sister.model.ResultModel
import com.kotlin.community.data.model.response.Community
import com.kotlin.community.data.model.response.CommunityCategory
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserService2  {
    @GET("category")
    suspend fun getCommunityCategories(): ResponseListModel<CommunityCategory>

    /**
     * Each nullable filter is left out of the query when null, so passing all nulls sends only the
     * paging parameters.
     */
    @GET("document")
    suspend fun getCommunities(
        @Query("categoryId") categoryId: Long?,
        @Query("topic") topic: String?,
        @Query("isBest") isBest: Boolean?,
        @Query("onlyMine") onlyMine: Boolean?,
        @Query("q") query: String?,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Community>

    /**
     * Sends the same request as getCommunityCategories but returns it as a Single.
     */
    @GET("category")
    fun getCommunityCategoriesRx(): Single<ResponseListModel<CommunityCategory>>

    /**
     * Returns a Call that has not started; the caller must execute or enqueue it and may cancel
     * it.
     */
    @GET("document")
    fun getCommunitiesByWriter(
        @Query("writerId") writerId: Long,
        @QueryMap paging: Map<String, String>
    ): retrofit2.Call<ResponseListModel<Community>>

    @DELETE("document/{communityId}")
    fun deleteCommunity(@Path("communityId") communityId: Long?): Observable<ResultModel>

    @GET("document/subscribe")
    fun getSubscribedCommunities(
        @QueryMap paging: Map<String, String>
    ):retrofit2.Call<ResponseListModel<Community>>

    @POST("document/{id}/subscribe")
    fun subscribeCommunity(@Path("id") id: Long?): Observable<ResultModel>

    @DELETE("document/{id}/subscribe")
    fun unsubscribeCommunity(@Path("id") id: Long?): Observable<ResultModel>

    @PUT("document/{id}")
    @Multipart
    suspend fun updateCommunity(
        @Path("id") id: Long,
        @PartMap form: Map<String, @JvmSuppressWildcards RequestBody?>
    ): ResponseModel<Community>

    /**
     * onlyMine defaults to null and is then left out of the query. getCommunityRx sends the same
     * request as a Single.
     */
    @GET("document/{communityId}")
    suspend fun getCommunity(
        @Path("communityId") communityId: Long?, @Query(
            "onlyMine"
        ) onlyMine: Boolean? = null
    ): ResponseModel<Community>

    @GET("document/{communityId}")
    fun getCommunityRx(
        @Path("communityId") communityId: Long?, @Query(
            "onlyMine"
        ) onlyMine: Boolean? = null
    ): Single<ResponseModel<Community>>

    @POST("document/{communityId}/thumbUp")
    fun thumbUpCommunity(@Path("communityId") communityId: Long): Observable<ResponseModel<Community>>

    @Multipart
    @POST("document")
    suspend fun createCommunity(
        @PartMap form: Map<String, @JvmSuppressWildcards RequestBody?>
    ): ResponseModel<Community>

    @GET("document/hot")
    suspend fun getHotCommunities(): ResponseListModel<Community>

    @GET("document/wait")
    suspend fun getWaitingCommunities(): ResponseListModel<Community>
}
