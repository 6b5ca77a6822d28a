/*
 * Serves search requests by passing each method's arguments straight to its SearchApi counterpart
 * and returning that response without changes. The service is resolved from Koin lazily, on the
 * first call to any method, and is then shared by all later calls on the same instance. The list
 * searches take a query map and a filter map and hand them over as two separate arguments.
 */
package com.kotlin.repository

import com.kotlin.community.data.model.response.Community
import com.kotlin.http.SearchApi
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

class SearchApiRepository : BaseRepository() {
    /**
     * inject returns a Lazy, so SearchApi is looked up only when .value is first read, and
     * building this repository does not itself resolve the service.
     */
    private val searchService: Lazy<SearchApi> = KoinJavaComponent.inject(SearchApi::class.java)

    /**
     * The nullable result is passed through exactly as SearchApi returns it, so callers must
     * handle null.
     */
    suspend fun getSearchFilterData(id: Long): SearchFilterData? = searchService.value.getSearchFilter(id)

    suspend fun getTreatmentCategoryFilter(keyword: String): SearchFilterDataForTreatmentCategory = searchService.value.getTreatmentSearchFilter(keyword)

    suspend fun searchAlias(@Query("keyword") keyword: String): ResponseModel<SearchAlias> = searchService.value.getSearchAlias(keyword)
    /**
     * Takes a single map, unlike the list searches below, which keep query and filter maps apart.
     */
    suspend fun searchTotal(queryMap: Map<String, String>): ResponseModel<TotalSearchApiModel> = searchService.value.searchTotal(queryMap)
    suspend fun getCommunities(@QueryMap queryMap: Map<String, String>, @QueryMap filterMap: Map<String, String>): ResponseListModel<Community> = searchService.value.searchCommunities(queryMap, filterMap)
    suspend fun getDoctors(@QueryMap queryMap: Map<String, String>, @QueryMap filterMap: Map<String, String>): ResponseListModel<Doctor> = searchService.value.searchDoctors(queryMap, filterMap)
    suspend fun getEvents(@QueryMap queryMap: Map<String, String>, @QueryMap filterMap: Map<String, String>): ResponseListModel<Event> = searchService.value.searchEvents(queryMap, filterMap)
    suspend fun getHospitals(@QueryMap queryMap: Map<String, String>, @QueryMap filterMap: Map<String, String>): ResponseListModel<Hospital> = searchService.value.searchHospitals(queryMap, filterMap)
    suspend fun searchRecommends(@Query("q") query: String) = searchService.value.getSearchRecommendations(query)
    suspend fun getReviews(@QueryMap queryMap: Map<String, String>, @QueryMap filterMap: Map<String, String>): ResponseListModel<Review> = searchService.value.searchReviews(queryMap, filterMap)
}
