/*
 * Wraps search repository calls so each one runs as a coroutine in the caller's scope on the IO
 * dispatcher. Every method except the treatment filter turns that Deferred into an Rx Single that
 * delivers on the Main dispatcher; the treatment filter returns the raw Deferred. Because async
 * starts at once, each request begins when the method is called, not when the Single is
 * subscribed. Cancelling the scope cancels all pending requests, and one repository instance is
 * the only state shared between calls.
 */
package com.kotlin.search.repository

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
import com.kotlin.repository.SearchRepository
import com.kotlin.search.model.SearchFilterDataForTreatmentCategory
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.asSingle
import retrofit2.http.Query
import retrofit2.http.QueryMap

// Runs search repository calls on the IO dispatcher and exposes the results as Rx Singles on Main.
class SearchApiDelegate(val scope: CoroutineScope) {

    /**
     * Each delegate creates its own repository object.
     */
    private val searchRepository = SearchRepository()

    /**
     * This returns a Deferred rather than a Single, so the caller must await it, and any exception
     * from the repository surfaces at that await.
     */
    suspend fun getSearchTreatmentFilter(treatmentCategoryIdList : String) : Deferred<SearchFilterDataForTreatmentCategory> =
        scope.async(Dispatchers.IO) {

            searchRepository.getTreatmentCategoryFilter(treatmentCategoryIdList)
        }

    /**
     * Subscribing waits for the request that is already running, and a repository exception
     * reaches subscribers as the Single's error on Main.
     */
    fun searchAlias(keyword: String): Single<ResponseModel<SearchAlias>> =
        scope.async(Dispatchers.IO) {
            searchRepository.searchAlias(keyword)
        }.asSingle(Dispatchers.Main)

    /**
     * The filter map is passed through unchanged, so its entries alone decide what the combined
     * search returns.
     */
    fun searchAll(filter: Map<String, String>): Single<ResponseModel<TotalSearchApiModel>> =
        scope.async(Dispatchers.IO) {
            searchRepository.searchTotal(filter)
        }.asSingle(Dispatchers.Main)

    /**
     * The search criteria and the paging values go to the repository as two separate maps.
     */
    fun searchCommunity(@QueryMap queryMap: Map<String, String>, @QueryMap pagingMap: Map<String, String>): Single<ResponseListModel<Community>> =
        scope.async(Dispatchers.IO) {
            searchRepository.getCommunities(queryMap, pagingMap)
        }.asSingle(Dispatchers.Main)

    fun searchDoctor(@QueryMap queryMap: Map<String, String>, @QueryMap pagingMap: Map<String, String>): Single<ResponseListModel<Doctor>> =
        scope.async(Dispatchers.IO) {
            searchRepository.getDoctors(queryMap, pagingMap)
        }.asSingle(Dispatchers.Main)

    fun searchEvaluation(@QueryMap queryMap: Map<String, String>, @QueryMap pagingMap: Map<String, String>): Single<ResponseListModel<Evaluation>> =
        scope.async(Dispatchers.IO) {
            searchRepository.getEvaluations(queryMap, pagingMap)
        }.asSingle(Dispatchers.Main)

    fun searchEvent(@QueryMap queryMap: Map<String, String>, @QueryMap pagingMap: Map<String, String>): Single<ResponseListModel<Event>> =
        scope.async(Dispatchers.IO) {
            // A null result throws a NullPointerException inside the coroutine, and that reaches
            // subscribers as the Single's error.
            searchRepository.getEvents(queryMap, pagingMap)!!
        }.asSingle(Dispatchers.Main)

    fun searchHospital(@QueryMap queryMap: Map<String, String>, @QueryMap pagingMap: Map<String, String>): Single<ResponseListModel<Hospital>> =
        scope.async(Dispatchers.IO) {
            searchRepository.getHospitals(queryMap, pagingMap)
        }.asSingle(Dispatchers.Main)

    fun searchNewRecommendsEvent(@Query("q") query: String): Single<ResponseListModel<Event>> =
        scope.async(Dispatchers.IO) {
            searchRepository.searchNewRecommendsEvent(query)
        }.asSingle(Dispatchers.Main)

    /**
     * The query string is forwarded as is, with no trimming or empty check here.
     */
    fun searchRecommend(@Query("q") query: String): Single<ResponseModel<SearchRcmdCandies>> =
        scope.async(Dispatchers.IO) {
            searchRepository.searchRecommends(query)
        }.asSingle(Dispatchers.Main)

    fun searchReview(@QueryMap queryMap: Map<String, String>, @QueryMap pagingMap: Map<String, String>): Single<ResponseListModel<Review>> =
        scope.async(Dispatchers.IO) {
            searchRepository.getReviews(queryMap, pagingMap)
        }.asSingle(Dispatchers.Main)
}
