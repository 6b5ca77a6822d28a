/*
 * Declares suspend Retrofit calls for search: results by type, a combined search, alias lookup,
 * recommendations, filters and region filters. Most list searches take a query map and a separate
 * paging map that Retrofit merges into the URL. The filter calls return their models directly
 * instead of inside a response wrapper.
 */
package com.kotlin.http

import com.kotlin.community.data.model.response.Community
import com.kotlin.fenvevex.japan.data.model.JPCountry
import com.kotlin.model.Event
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.SearchRcmdCandies
import com.kotlin.model.TotalSearchApiModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.search.SearchAlias
import com.kotlin.search.model.SearchFilterData
import com.kotlin.search.model.SearchFilterDataForTreatmentCategory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SearchApi {
    /**
     * The category ids arrive as one string, so the caller must join them beforehand. The reply is
     * parsed straight into the filter model.
     */
    @GET("search/filter/treatment")
    suspend fun getTreatmentSearchFilter(
        @Query("treatmentCategoryIdList") treatmentCategoryIdList: String
    ): SearchFilterDataForTreatmentCategory

    @GET("search/alias")
    suspend fun getSearchAlias(
        @Query("keyword") keyword: String
    ): ResponseModel<SearchAlias>

    /**
     * Both maps go into the query string, so a key present in both maps is sent twice.
     */
    @GET("search/document")
    suspend fun searchCommunities(
        @QueryMap queryMap: Map<String, String>,
        @QueryMap pagingMap: Map<String, String>
    ): ResponseListModel<Community>

    @GET("search/event")
    suspend fun searchEvents(
        @QueryMap queryMap: Map<String, String>,
        @QueryMap pagingMap: Map<String, String>
    ): ResponseListModel<Event>

    @GET("search/doctor")
    suspend fun searchDoctors(
        @QueryMap queryMap: Map<String, String>,
        @QueryMap pagingMap: Map<String, String>
    ): ResponseListModel<Doctor>

    @GET("search/review")
    suspend fun searchReviews(
        @QueryMap queryMap: Map<String, String>,
        @QueryMap pagingMap: Map<String, String>
    ): ResponseListModel<Review>

    /**
     * The path placeholder is searchFilterId, and the Kotlin argument named bundleId fills it.
     */
    @GET("search/filters/{searchFilterId}")
    suspend fun getSearchFilter(
        @Path("searchFilterId") bundleId: Long
    ): SearchFilterData

    @GET("search/v2/rcmd")
    suspend fun getSearchRecommendations(
        @Query("q") keyword: String
    ): ResponseModel<SearchRcmdCandies>

    @GET("search/hospital")
    suspend fun searchHospitals(
        @QueryMap queryMap: Map<String, String>,
        @QueryMap pagingMap: Map<String, String>
    ): ResponseListModel<Hospital>

    /**
     * Takes one query map and no separate paging map, unlike the per-type searches above.
     */
    @GET("search")
    suspend fun searchTotal(
        @QueryMap queryMap: Map<String, String>
    ): ResponseModel<TotalSearchApiModel>

    /**
     * Needs no parameters and returns the region list in the list wrapper.
     */
    @GET("filters/region")
    suspend fun getRegionFilters(): ResponseListModel<JPCountry>
}
