/*
 * Declares suspend Retrofit endpoints for search. They cover result lists per kind (doctors,
 * events, evaluations, hospitals, documents and reviews), a combined search, keyword aliases,
 * recommendations and filter definitions. The list searches share one shape: they take a search
 * map and a paging map, both appended to the query string, and return a ResponseListModel of that
 * kind. As suspend functions, they return the parsed body on success, and Retrofit throws
 * HttpException on a non-2xx status.
 */
package com.kotlin.http

import com.kotlin.community.data.model.response.Community
import com.kotlin.model.Evaluation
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

interface SearchService {
    /**
     * Both maps are written into the query string in turn, so a key present in both is sent twice
     * rather than overwritten.
     */
    @GET("search/doctor")
    suspend fun searchDoctors(
        @QueryMap search: Map<String, String>,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Doctor>

    @GET("search/event")
    suspend fun searchEvents(
        @QueryMap search: Map<String, String>,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Event>

    @GET("search/evals")
    suspend fun searchEvaluations(
        @QueryMap search: Map<String, String>,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Evaluation>

    @GET("search/hospital")
    suspend fun searchHospitals(
        @QueryMap search: Map<String, String>,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Hospital>

    @GET("search/document")
    suspend fun searchDocuments(
        @QueryMap search: Map<String, String>,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Community>

    @GET("search/review")
    suspend fun searchReviews(
        @QueryMap search: Map<String, String>,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Review>

    @GET("search/alias")
    suspend fun searchAlias(@Query("keyword") query: String): ResponseModel<SearchAlias>

    /**
     * Takes only the search map, with no paging.
     */
    @GET("search")
    suspend fun searchTotal(@QueryMap search: Map<String, String>): ResponseModel<TotalSearchApiModel>

    /**
     * Returns SearchFilterData directly, without the ResponseModel envelope the other searches
     * use.
     */
    @GET("search/filters/{searchFilterId}")
    suspend fun getSearchFilter(@Path("searchFilterId") searchFilterId: Long): SearchFilterData

    /**
     * The whole id list goes out as one query value, so the caller must format it into a single
     * string first.
     */
    @GET("search/filter/treatment")
    suspend fun getTreatmentSearchFilter(
        @Query("treatmentCategoryIdList") categoryIdList: String
    ): SearchFilterDataForTreatmentCategory

    @GET("search/v2/rcmd")
    suspend fun getSearchRecommendations(@Query("q") keyword: String): ResponseModel<SearchRcmdCandies>

    /**
     * When keyword is null, q is left out of the request. The path sits under user/v2 rather than
     * search.
     */
    @GET("user/v2/events/new-recommends")
    suspend fun getNewRecommendedEvents(@Query("q") keyword: String?): ResponseListModel<Event>
}
