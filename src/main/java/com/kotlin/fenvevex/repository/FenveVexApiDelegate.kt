/*
 * Runs SearchApiRepository calls as coroutines on Dispatchers.IO inside a caller-supplied scope
 * and returns either the Deferred itself or an RxJava Single built from it. Each request starts as
 * soon as its method is called, not when the Single is subscribed, so it runs even with no
 * subscriber. Cancelling the scope cancels any request still in flight. A request that throws
 * reaches callers as the exception rethrown by await, or as onError on the Single.
 */
package com.kotlin.fenvevex.repository

import com.kotlin.community.data.model.response.Community
import com.kotlin.model.Event
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.SearchRcmdCandies
import com.kotlin.model.TotalSearchApiModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.search.SearchAlias
import com.kotlin.repository.SearchApiRepository
import com.kotlin.search.model.SearchFilterData
import com.kotlin.search.model.SearchFilterDataForTreatmentCategory

import io.reactivex.Single

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.asSingle

import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The scope bounds the lifetime of every request started here, and its Job decides whether one
 * failed request also cancels the others.
 */
class FenveVexApiDelegate (val scope: CoroutineScope) {
    /**
     * One repository instance is created per delegate and shared by all methods.
     */
    private val repository = SearchApiRepository()

    /**
     * Although declared suspend, this returns at once with the running Deferred; callers must
     * await it, and the awaited filter may be null.
     */
    internal suspend fun getSearchFilter(searchFilterId: Long): Deferred<SearchFilterData?> {
        return scope.async (Dispatchers.IO){
            repository.getSearchFilterData(searchFilterId)
        }
    }

    internal suspend fun getSearchTreatmentFilter(treatmentCategoryIdList: String): Deferred<SearchFilterDataForTreatmentCategory> {
        return scope.async (Dispatchers.IO){
            repository.getTreatmentCategoryFilter(treatmentCategoryIdList)
        }
    }

    /**
     * With Dispatchers.Unconfined, the Single emits on whatever thread completes the Deferred,
     * typically an IO worker, so subscribers needing a specific thread should use observeOn.
     */
    fun searchAlias(keyword: String): Single<ResponseModel<SearchAlias>> {
        return scope.async(Dispatchers.IO) {
            repository.searchAlias(keyword)
        }.asSingle(Dispatchers.Unconfined)
    }

    fun searchAll(filter:Map<String, String>) : Single<ResponseModel<TotalSearchApiModel>> {
        return scope.async(Dispatchers.IO) {
            repository.searchTotal(filter)
        }.asSingle(Dispatchers.Unconfined)
    }

    /** Community */
    fun searchCommunity(@QueryMap queryMap:Map<String, String>,@QueryMap pagingMap: Map<String, String>) : Single<ResponseListModel<Community>> {
        // The two maps go to the repository unchanged and in this order, as in the listing
        // searches below.
        return scope.async(Dispatchers.IO) {
            repository.getCommunities(queryMap, pagingMap)
        }.asSingle(Dispatchers.Unconfined)
    }
    /** Doctor */
    fun searchDoctor(@QueryMap queryMap:Map<String, String>,@QueryMap pagingMap: Map<String, String>) : Single<ResponseListModel<Doctor>> {
        return scope.async(Dispatchers.IO) {
            repository.getDoctors(queryMap, pagingMap)
        }.asSingle(Dispatchers.Unconfined)
    }
    /** Event */
    fun searchEvent(@QueryMap queryMap:Map<String, String>,@QueryMap pagingMap: Map<String, String>) : Single<ResponseListModel<Event>> {
        return scope.async(Dispatchers.IO) {
            repository.getEvents(queryMap, pagingMap)
        }.asSingle(Dispatchers.Unconfined)
    }
    /** Hospital */
    fun searchHospital(@QueryMap queryMap:Map<String, String>,@QueryMap pagingMap: Map<String, String>) : Single<ResponseListModel<Hospital>> {
        return scope.async(Dispatchers.IO) {
            repository.getHospitals(queryMap, pagingMap)
        }.asSingle(Dispatchers.Unconfined)
    }
    /** おすすめ */
    fun searchRecommend(@Query("q") query: String) : Single<ResponseModel<SearchRcmdCandies>> {
        // The single query string is passed to searchRecommends unchanged.
        return scope.async(Dispatchers.IO) {
            repository.searchRecommends(query)
        }.asSingle(Dispatchers.Unconfined)
    }
    /** Review */
    fun searchReview(@QueryMap queryMap:Map<String, String>,@QueryMap pagingMap: Map<String, String>) : Single<ResponseListModel<Review>> {
        return scope.async(Dispatchers.IO) {
            repository.getReviews(queryMap, pagingMap)
        }.asSingle(Dispatchers.Unconfined)
    }
}
