/*
 * Serves search requests through the Koin-provided SearchService, implementing the two abstract
 * calls of SearchRepositoryBase and adding further search methods. Most methods hand their
 * arguments to one SearchService call and return its response as is, while
 * searchNewRecommendsEvent rebuilds its result. The service is resolved lazily on first use and
 * reused for the life of the instance.
 */
package com.kotlin.repository

import com.kotlin.community.data.model.response.Community
import com.kotlin.http.SearchService
import com.kotlin.model.Evaluation
import com.kotlin.model.Event
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.TotalSearchApiModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.search.SearchAlias
import com.kotlin.search.model.SearchFilterData
import com.kotlin.search.model.SearchFilterDataForTreatmentCategory
import kotlin.Lazy
import org.koin.java.KoinJavaComponent
import retrofit2.http.Query
import retrofit2.http.QueryMap

class SearchRepository: SearchRepositoryBase() {
    /**
     * Resolved on the first .value read and cached by the Lazy, so every method here shares one
     * SearchService per repository.
     */
    private val searchService: Lazy<SearchService> = KoinJavaComponent.inject(SearchService::class.java)

    /**
     * The overrides keep the nullable return types declared in SearchRepositoryBase, so callers
     * must handle null.
     */
    override suspend fun getSearchFilterData(id: Long): SearchFilterData? = searchService.value.getSearchFilter(id)

    override suspend fun getEvents(
        @QueryMap queryMap: Map<String, String>,
        @QueryMap filterMap: Map<String, String>
    ): ResponseListModel<Event>? = searchService.value.searchEvents(queryMap, filterMap)

    /**
     * Takes a plain keyword rather than maps, and unlike the overridden methods above its result
     * is not nullable.
     */
    suspend fun getTreatmentCategoryFilter(keyword: String): SearchFilterDataForTreatmentCategory = searchService.value.getTreatmentSearchFilter(keyword)

    suspend fun searchAlias(@Query("keyword") keyword: String): ResponseModel<SearchAlias> = searchService.value.searchAlias(keyword)
    suspend fun searchTotal(queryMap: Map<String, String>): ResponseModel<TotalSearchApiModel> = searchService.value.searchTotal(queryMap)
    /**
     * Communities come from SearchService.searchDocuments, typed here as
     * ResponseListModel<Community>.
     */
    suspend fun getCommunities(@QueryMap queryMap: Map<String, String>, @QueryMap filterMap: Map<String, String>): ResponseListModel<Community> = searchService.value.searchDocuments(queryMap, filterMap)
    suspend fun getDoctors(@QueryMap queryMap: Map<String, String>, @QueryMap filterMap: Map<String, String>): ResponseListModel<Doctor> = searchService.value.searchDoctors(queryMap, filterMap)
    /**
     * Only this repository offers evaluations; SearchApiRepository has no matching method.
     */
    suspend fun getEvaluations(@QueryMap queryMap: Map<String, String>, @QueryMap filterMap: Map<String, String>): ResponseListModel<Evaluation> = searchService.value.searchEvaluations(queryMap, filterMap)
    suspend fun getHospitals(@QueryMap queryMap: Map<String, String>, @QueryMap filterMap: Map<String, String>): ResponseListModel<Hospital> = searchService.value.searchHospitals(queryMap, filterMap)
    /**
     * Rebuilds the list response with every event copied and flagged isRecommendedNewLocal = true. Only
     * isSucceeded and the copied data are passed to ResponseListModel.
     */
    suspend fun searchNewRecommendsEvent(@Query("q") query: String) = searchService.value.getNewRecommendedEvents(query).let { ResponseListModel(it.isSucceeded, it.data.map{ it.copy(isRecommendedNewLocal = true) }.toCollection(ArrayList())) }
    /**
     * The return type is inferred from SearchService.getSearchRecommendations, and the response is
     * passed through unchanged.
     */
    suspend fun searchRecommends(@Query("q") query: String) = searchService.value.getSearchRecommendations(query)
    suspend fun getReviews(@QueryMap queryMap: Map<String, String>, @QueryMap filterMap: Map<String, String>): ResponseListModel<Review> = searchService.value.searchReviews(queryMap, filterMap)
}
