/*
 * Drives the paged event list for one hospital, fetched by hospitalId with a fixed "1" argument.
 * refresh replaces the adapter items and updates the empty view, and loadMore appends items. Both
 * set the pagination status to IDLE or ERROR and hand successful results to setResultModel.
 * attachClickListener installs a view-holder click handler that logs to Amplitude and Firebase,
 * opens the event detail, and records a collector event when the holder is a SlotSource. All
 * subscriptions go into disposables, which dispose clears.
 */
package com.kotlin.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.view.GenericDataListView
import ui.view.ViewHolderCallbackView
import app.analytics5.AmplitudeLogger
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.extension.addTo
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.http.ApiServices
import com.kotlin.impression.SlotSource
import com.kotlin.model.Event
import com.kotlin.model.PagingModel
import app.view.contract.EventCollectView
import app.ui.callbacks.PagingScrollListener
import app.analytics2.FirebaseTracker

class HospitalEventListPresenter(
  private val view: EventCollectView,
  private val adapterView: ViewHolderCallbackView,
  private val adapterModel: GenericDataListView<Event>,
  private val hospitalId: Long,
) : PaginationPresenter(view) {

  val loader = PagingScrollListener(this)

  /**
   * adapterPosition is used as the index, and a null item ignores the click. Amplitude and
   * Firebase get the 0-based position, while the collector gets it plus one; for example, the
   * first item is logged as 0 and recorded as 1.
   */
  private val onViewHolderClick: (RecyclerView.ViewHolder) -> Unit = { it: RecyclerView.ViewHolder ->
    var position = it.adapterPosition
    adapterModel.getData(position)?.apply {
      AmplitudeLogger.trackEventOnList(amplitudeService.getEvent(position))
      view.openEventDetail(type = eventType, idx = id)
      logItemClick(standard = this, position)
      // Only the first slot info is used, and a holder with no slot infos records nothing.
      if (it is SlotSource) {
        it.getSlotInfos().firstOrNull()?.apply {
          // The collector takes a 1-based position.
          position += 1
          this@HospitalEventListPresenter.view.recordEvent(model = itemHolder.makeEvent(
              -1, -1, position, EventPlacement.병원상세_이벤트탭_클릭))
        }
      }
    }
  }

  private fun logItemClick(standard: Event, position: Int) {
    FirebaseTracker.newEvent(eventName = "click_item")
        .putLong(key = "item_id", value = standard.id)
        .putString(key = "item_name", value = standard.title)
        .putString(key = "item_category", value = standard.eventType.name)
        .putLong(key = "item_hospital_id", value = standard.hospitalInfo.id)
        .putInt(key = "item_idx_in_list", value = position)
        .send()
  }

  /**
   * Item clicks are handled only after this is called; the constructor does not install the
   * handler.
   */
  fun attachClickListener() {
    adapterView.setOnViewHolderListener(onViewHolderClick)
  }

  fun dispose() {
    disposables.dispose()
  }

  /**
   * Calls refresh with the shared pagingModel, so the results replace the current items and update
   * the empty view.
   */
  fun loadNextPage() {
    refresh(model = pagingModel)
  }

  override fun loadMore(model: PagingModel) {
    super.loadMore(model)
    // This is the same request as refresh, but results are appended and setEmptyVisible is not
    // updated.
    ApiServices.eventService.getEventList(hospitalId, "1", model.toMap())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeSuccessOrElse({ value ->
          setStatus(status = PaginationStatus.IDLE)
          setResultModel(resultModel = value)
          adapterModel.appendItems(items = value.data)
        }, {
          setStatus(status = PaginationStatus.ERROR)
        })
        .addTo(disposables)
  }

  /**
   * This is the only path that updates the empty view; on failure the items and the empty view
   * stay as they were.
   */
  override fun refresh(model: PagingModel) {
    super.refresh(model)
    ApiServices.eventService.getEventList(hospitalId, "1", model.toMap())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeSuccessOrElse({ value ->
          setStatus(status = PaginationStatus.IDLE)
          setResultModel(resultModel = value)
          adapterModel.replaceItems(value.data)
          // The empty view is shown when the first page comes back null or empty.
          view.setEmptyVisible(value.data.isNullOrEmpty())
        }, {
          setStatus(status = PaginationStatus.ERROR)
        })
        .addTo(disposables)
  }

  companion object
}
