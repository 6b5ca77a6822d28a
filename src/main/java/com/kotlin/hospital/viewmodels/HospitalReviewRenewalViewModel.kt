/*
 * Loads a hospital's reviews page by page and exposes them to the UI as a Result stream. onRefresh
 * pushes Unit into refreshTrigger. switchMap then starts a fresh liveData block that fetches a
 * page through the shared pager and emits loading, then data, empty or an error. onLoadMore hands
 * off to pager, and loadMore appends each later page to the list already held in reviews.
 */
package com.kotlin.hospital.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.kotlin.base.BaseViewModel
import com.kotlin.base.PaginationCallback
import com.kotlin.base.PaginationPresenter
import com.kotlin.model.PagingModel
import com.kotlin.model.Result
import com.kotlin.model.Review
import com.kotlin.util.DeepLinkHandler
import app.ui.callbacks.LoadMoreListener2 as LoadMoreListener
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import review.repository.ReviewRepository

/**
 * 병원 후기 목록 ViewModel.
 */
class HospitalReviewRenewalViewModel(
    private val hospitalId: Long
) : BaseViewModel(), PaginationCallback, LoadMoreListener {

    // Koin 지연 주입으로 ReviewRepository 획득
    private val repository by inject<ReviewRepository>(ReviewRepository::class.java)
    // onRefresh 시 reviews 의 liveData 블록을 다시 실행시키는 트리거
    private val refreshTrigger = MutableLiveData<Unit>()
    // 로딩 → 결과 / 빈 목록 / 에러 순으로 emit
    val reviews: LiveData<Result<List<Review>>> = Transformations.switchMap(refreshTrigger) {
        // pager is declared below, but this block only runs after refreshTrigger gets a value, and
        // by then construction has finished.
        liveData {
            emit(Result.loading())
            try {
                // A null response fails the !! check and lands in the catch, so it is reported as
                // a network error.
                val response = repository.getHospitalReviewsPage(hospitalId, pager.getPagingModel())!!
                if (response.isSucceeded) {
                    pager.onResultLoaded(response)
                    // A recordsFiltered of 0 is shown as the empty state rather than as a result
                    // holding an empty list.
                    if (response.recordsFiltered == 0L) {
                        emit(Result.empty())
                    } else {
                        emit(Result.result(response.data))
                    }
                } else {
                    pager.onError()
                    emit(Result.error(response.reason))
                }
            } catch (e: Throwable) {
                pager.onError()
                DeepLinkHandler.logException(e)
                emit(Result.networkError())
            }
        }
    }

    val pager = PaginationPresenter(this)

    override fun onLoadMore() = pager.onLoadMore()

    // refreshTrigger 갱신으로 reviews 블록 재실행
    override fun onRefresh() = refreshTrigger.updateValue(Unit)

    // 다음 페이지를 받아 기존 목록 뒤에 이어 붙인다
    override fun loadMore(pagingModel: PagingModel) {
        launch  {
            try {
                // Requests with pager.getPagingModel(), the same source the first load uses.
                val response = repository.getHospitalReviewsPage(hospitalId, pager.getPagingModel())!!
                pager.let {
                    if (response.isSucceeded) {
                        it.onResultLoaded(response)
                        // Appends only when reviews already carries data; for example, 20 held
                        // items plus 20 new ones emit a new 40-item list.
                        reviews.value?.data?.let { oldList ->
                            val newList = oldList.toMutableList()
                            newList.addAll(response.data)
                            reviews.updateValue(
                                Result.result(newList)
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                // Load-more failures are only logged; reviews keeps its current value and
                // pager.onError is not called here.
                DeepLinkHandler.logException(e)
            }
        }
    }

    override fun onError() {}
}
