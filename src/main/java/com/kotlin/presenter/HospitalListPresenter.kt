/*
 * Loads hospitals from a fixed query URL one page at a time, on top of PaginationPresenter, and
 * feeds them to a list adapter. initialize must run first: it registers the click handler, starts
 * the first refresh with the inherited pagingModel and sets the tracked screen. refresh replaces
 * the adapter's items and loadMore appends to them. Both send the request on the IO scheduler,
 * handle the result on the main thread and keep the subscription in the inherited disposables,
 * which dispose cancels. A click logs the item to Firebase and Amplitude and then opens the
 * hospital's detail screen.
 */
package com.kotlin.presenter

import ui.view.GenericDataListView
import ui.view.ViewHolderCallbackView
import app.analytics5.AmplitudeLogger
import app.analytics2.FirebaseTracker
import app.ui.callbacks.PagingScrollListener
import app.view.contract.DetailNavigationView
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.PagingModel
import com.kotlin.model.hospital.Hospital
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HospitalListPresenter(
    private val view: DetailNavigationView<Hospital>,
    private val adapterView: ViewHolderCallbackView,
    private val adapterModel: GenericDataListView<Hospital>,
    private val queryUrl: String
) : PaginationPresenter(view) {

    val stateHelper = PagingScrollListener(this)

    fun dispose() {
        disposables.dispose()
    }

    fun initialize() {
        adapterView.setOnPositionListener(itemClickHandler)
        // Reuses the inherited pagingModel rather than a fresh one, so paging state stays shared
        // with later loadMore calls.
        refresh(pagingModel)
        view.setTrackedScreen(ActivityType.HOSPITAL_CURATION_LIST)
    }

    private val itemClickHandler = fun(position: Int) {
        // When getData returns null for the position, nothing is logged and no navigation happens.
        adapterModel.getData(position)?.run {
            trackItemClick(position)
            AmplitudeLogger.trackHospitalOnList(amplitudeService.getHospital())
            view.goDetail(this)
        }
    }

    /**
     * Both item_id and item_hospital_id carry the hospital id, and the raw adapter position is
     * logged because this list has no header row.
     */
    private fun Hospital.trackItemClick(
        position: Int
    ) {
        FirebaseTracker.newEvent("click_item")
            .putLong("item_id", id)
            .putString("item_name", name)
            .putString("item_category", "HOSPITAL")
            .putLong("item_hospital_id", id)
            .putInt("item_idx_in_list", position)
            .send()
    }

    override fun loadMore(pagingModel: PagingModel) {
        super.loadMore(pagingModel)
        val hospitalListSingle =
            ApiServices.hospitalService.getHospitalsByUrl(queryUrl, pagingModel.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingMore)
                .doFinally(this::showIdleAfterLoad)
        disposables.add(hospitalListSingle.subscribeSuccess { result ->
            setResultModel(result)
            if (result.isSucceeded) adapterModel.appendItems(result.data)
        })
    }

    override fun refresh(pagingModel: PagingModel) {
        super.refresh(pagingModel)
        val hospitalListSingle =
            ApiServices.hospitalService.getHospitalsByUrl(queryUrl, pagingModel.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showRefreshing)
                .doFinally(this::showIdleAfterRefresh)
        disposables.add(hospitalListSingle.subscribeSuccess { result ->
            setResultModel(result)
            // Replaces rather than appends, so a refresh drops every page loaded before it.
            if (result.isSucceeded) adapterModel.replaceItems(result.data)
        })
    }

    /**
     * The Disposable parameter exists only to match the callback type doOnSubscribe expects and is
     * not used.
     */
    private fun showLoadingMore(disposable: Disposable) {
        setStatus(PaginationStatus.LOADING_MORE)
    }

    private fun showIdleAfterLoad() {
        setStatus(PaginationStatus.IDLE)
    }

    private fun showRefreshing(disposable: Disposable) {
        setStatus(PaginationStatus.REFRESHING)
    }

    private fun showIdleAfterRefresh() {
        setStatus(PaginationStatus.IDLE)
    }
}
