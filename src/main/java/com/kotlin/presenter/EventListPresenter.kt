/*
 * Drives a paged list of events fetched from a query URL. init sets up the view, wires the item
 * and wish click handlers, and starts the first load through refresh; refresh and loadMore each
 * call the base implementation and then fetch a page into the adapter. Item clicks log analytics
 * and open the event, and wish clicks toggle the wish on the server. Wish changes reported back
 * through an activity result are applied to the matching listed event. All Rx subscriptions go
 * into the shared disposables, which dispose clears.
 */
package com.kotlin.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.view.EventListView
import ui.view.EventSelectView
import app.analytics5.AmplitudeLogger
import android.app.Activity
import android.content.Intent
import com.valravo.sister.R
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.facebook.FacebookTracker
import com.kotlin.http.ApiServices
import com.kotlin.model.Event
import com.kotlin.model.PagingModel
import app.view.contract.EventDetailView
import java.util.Locale
import app.ui.callbacks.PagingScrollListener
import app.analytics2.FirebaseTracker

class EventListPresenter(
  private val view: EventDetailView,
  private val adapterView: EventSelectView,
  private val adapterModel: EventListView,
  private val toolbarTitle: String,
  private val queryUrl: String,
  private val sourceId: Long,
) : PaginationPresenter(view) {

  val loader = PagingScrollListener(this)

  /**
   * The event is looked up by adapter index, and a null lookup ignores the click. Amplitude is
   * logged with the index, sourceId and title before navigating, and Firebase is logged after.
   */
  private val onItemClick = { index: Int ->
    val event = adapterModel.getData(index)
    if (event != null) {
      AmplitudeLogger.trackEventOnCuration(
          event.amplitudeService.buildEventWidgetData(index, sourceId, toolbarTitle))
      // Events whose hospital is in Japan go through openEventDetail; all other countries go
      // through showEvent.
      if (event.hospitalInfo.country == Locale.JAPAN.country) {
        view.openEventDetail(item = event)
      } else {
        view.showEvent(item = event)
      }
      logItemClick(standard = event, position = index)
    }
  }

  /**
   * Null events are ignored; any other event has its wish state toggled.
   */
  private val onWishClick = { standard: Event? ->
    if (standard != null) {
      toggleWish(standard)
    }
  }

  /**
   * Receives the event returned by the server, so it logs only when the wish ended up set and not
   * when it was removed.
   */
  private fun trackWish(item: Event) = item.run {
    if (hasWishEvent) {
      AmplitudeLogger.trackZzimEvent(amplitudeService.getEvent(), isEventDetail = false)
      FacebookTracker.logAddToCart(event = this)
    }
  }

  /**
   * pagingModel.isFirstPage decides whether the page replaces the adapter data or is appended to
   * it. On failure only the status changes to ERROR, and the adapter keeps its current items.
   */
  private fun fetchEvents(
    queryUrl: String,
    pagingModel: PagingModel,
  ) {
    disposables.add(
        ApiServices.eventService.getEventsByUrl(queryUrl, pagingModel.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccessOrElse({ value ->
              setStatus(status = PaginationStatus.IDLE)
              setResultModel(resultModel = value)
              if (pagingModel.isFirstPage) {
                adapterModel.replaceEvents(data = value.data)
              } else {
                adapterModel.appendEvents(data = value.data)
              }
            }, {
              setStatus(status = PaginationStatus.ERROR)
            }),
    )
  }

  /**
   * Called with the state from the server response, not with the local flip.
   */
  private fun showWishToast(hasWishEvent: Boolean) {
    if (hasWishEvent) {
      view.showMessageRes(R.string.zzim_finished)
    } else {
      view.showMessageRes(R.string.zzim_deleted)
    }
  }

  /**
   * The request is chosen from the state before the flip: a wished item sends delete, any other
   * sends post. On success the list is redrawn from item, which keeps the flipped state, so an
   * item that failed ends where it started.
   */
  private fun toggleWish(item: Event) {
    val single = if (item.hasWishEvent) {
      ApiServices.zzimService.deleteZzimPage(item.id)
    } else {
      ApiServices.zzimService.postZzimPage(item.id)
    }
    // Flip locally right away; the failure callback flips it back.
    item.invertWishEvent()
    disposables.add(
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccessOrElse({
              // The toast and tracking read the event in the response, while the adapter shows
              // item.
              showWishToast(hasWishEvent = it.data.hasWishEvent)
              trackWish(item = it.data)
              adapterModel.notifyDataSetChanged()
            }, {
              item.invertWishEvent()
              adapterModel.notifyDataSetChanged()
            }),
    )
  }

  /**
   * -1 is the default used when the result carries no event id, so nothing is updated. An id that
   * is not in the list changes no data, but the adapter is still notified.
   */
  private fun updateWishStatus(eventId: Long, hasWishEvent: Boolean) {
    if (eventId == -1L) {
      return
    }
    val event = adapterModel.getData().firstOrNull { it.id == eventId }
    event?.hasWishEvent = hasWishEvent
    adapterModel.notifyDataSetChanged()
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
   * Only RESULT_OK results for EventNavigator2.requestCode that carry data are handled. Missing
   * extras fall back to -1, which skips the update, and false.
   */
  fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode != Activity.RESULT_OK) {
      return
    }
    when (requestCode) {
      EventNavigator2.requestCode -> {
        if (data != null) {
          val eventId = data.getLongExtra("wishStatusChangedEventId", -1L)
          val hasWishEvent = data.getBooleanExtra("hasWishEvent", false)
          updateWishStatus(eventId, hasWishEvent)
        }
      }
    }
  }

  /**
   * Nothing loads until this runs. It installs both click listeners and loads the first page with
   * the shared pagingModel.
   */
  fun init() {
    view.setupList()
    adapterView.setOnItemClickListener(onItemClick)
    adapterView.setOnLikeClickListener(onWishClick)
    view.setTrackedScreen(type = ActivityType.EVENT_CURATION_LIST)
    view.showTitle(title = toolbarTitle)
    refresh(model = pagingModel)
  }

  /**
   * After the composite is disposed, any subscription added later is disposed at once, so fetches
   * and wish toggles started after this have no effect.
   */
  fun dispose() {
    disposables.dispose()
  }

  /**
   * The base handling runs first, and then the page is fetched with the same model.
   */
  override fun loadMore(model: PagingModel) {
    super.loadMore(model)
    fetchEvents(queryUrl, model)
  }

  override fun refresh(model: PagingModel) {
    super.refresh(model)
    fetchEvents(queryUrl, model)
  }
}
