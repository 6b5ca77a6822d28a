/*
 * Shows a paged list of videos fetched through an Rx service call. reloadData asks for page 0 and
 * replaces the adapter's items, while loadNextPage asks for page pageCount and appends them. Both
 * set the base class state while a request runs and set it back to IDLE when the request ends, and
 * both subscriptions go into one CompositeDisposable that is disposed in onDestroy. Binding the
 * last row calls requestMoreIfAvailable, which is how further pages are asked for. Tapping a row
 * logs the click to two analytics trackers and opens the video.
 */
package com.kotlin.activity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import app.analytics5.AmplitudeLogger
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.AbsListActivity
import com.valravo.sister.AbsListActivity.LoadState
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.model.PagingModel
import com.valravo.sister.view.AbsBeautyListView
import com.valravo.sister.view.BeautyRecyclerView
import com.kotlin.enumeration.ActivityType
import com.kotlin.extension.addTo
import com.kotlin.http.Retro
import com.kotlin.model.VideoModel
import com.kotlin.util.DeepLinkHandler
import com.kotlin.view.GangUnTVView
import decoration.DrawableDividerDecoration
import app.analytics2.FirebaseTracker

class GangUnTVActivity : AbsListActivity() {

  /**
   * Lazy, so it must first be touched after setContentView, because it looks the view up by id; it
   * is the inner view of the BeautyRecyclerView.
   */
  private val recyclerView by lazy { findViewById<BeautyRecyclerView>(ViewIds.beauty_recycler_view).innerView }
  private val adapter by lazy { VideoAdapter() }
  /**
   * Holds the subscriptions of both load requests so that onDestroy can cancel them together.
   */
  private val disposables by lazy { CompositeDisposable() }

  override fun getListView(): AbsBeautyListView {
    return findViewById<BeautyRecyclerView>(ViewIds.beauty_recycler_view)
  }

  /**
   * Sends a click_item event with the video's id and title, the fixed category GNS_TV and the row
   * position.
   */
  private fun trackItemClick(model: VideoModel, idxInList: Int) {
    FirebaseTracker
            .newEvent("click_item")
            .putLong("item_id", model.id)
            .putString("item_name", model.title)
            .putString("item_category", "GNS_TV")
            .putInt("item_idx_in_list", idxInList)
            .send()
  }

  override fun reloadData() {
    Retro.gangUnTvService
        .getGangUnTvListRx(paging = PagingModel.getDefault(0).toMap())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { state = LoadState.REFRESHING }
        .doFinally { state = LoadState.IDLE }
        .subscribe({
          // applyResult sees every response, including failed ones, before the success check.
          applyResult(it)

          if (!it.isSucceeded) {
            DeepLinkHandler.showToast(it.reason)
          } else {
            adapter.setItems(it.data)
            // The empty image and text are shown only when a successful first page has no items;
            // failed responses leave them as they were.
            findViewById<ImageView>(ViewIds.empty_image_view).visibility = if (it.data.isEmpty()) View.VISIBLE else View.GONE
            findViewById<TextView>(ViewIds.empty_text_view).visibility = if (it.data.isEmpty()) View.VISIBLE else View.GONE
          }
        }, {
          DeepLinkHandler.logError(it)
        })
        .addTo(disposables)
  }

  /**
   * pageCount comes from the base class, so the page requested depends on how many have already
   * been loaded there.
   */
  override fun loadNextPage() {
    Retro.gangUnTvService
        .getGangUnTvListRx(paging = PagingModel.getDefault(pageCount).toMap())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { state = LoadState.LOADING_MORE }
        .doFinally { state = LoadState.IDLE }
        .subscribe({
          applyResult(it)

          if (!it.isSucceeded) {
            DeepLinkHandler.showToast(it.reason)
          } else {
            // Appending never touches the empty-state views, which are updated only by reloadData.
            adapter.appendItems(it.data)
          }
        }, {
          DeepLinkHandler.logError(it)
        })
        .addTo(disposables)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupActionBar(getString(R.string.gangun_tv), true)
    backImage?.setImageResource(R.drawable.ic_review_exit)
    setContentView(R.layout.activity_gang_un_tv)

    findViewById<BeautyRecyclerView>(ViewIds.beauty_recycler_view).setBackgroundResource(R.color.white)
    findViewById<ImageView>(ViewIds.empty_image_view).setImageResource(R.drawable.ic_gu_nodata)
    findViewById<TextView>(ViewIds.empty_text_view).setText(R.string.gangun_tv_is_empty)

    // 16dp of padding on the left and right, none on the top or bottom.
    recyclerView.setPadding(DeepLinkHandler.dpToPx(16), 0, DeepLinkHandler.dpToPx(16), 0)
    recyclerView.layoutManager = LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false)
    recyclerView.adapter = adapter

    val divider = ContextCompat.getDrawable(this, R.drawable.divider_lightgray_margin_top16_bottom16)
    recyclerView.addItemDecoration(DrawableDividerDecoration(divider, 1))

    // Starts the first refresh only after the adapter, padding and divider are in place.
    onRefresh()
    setTrackedScreen(ActivityType.GANGUN_TV_LIST)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposing cancels requests still running, so their callbacks don't update views after the
    // activity is destroyed.
    disposables.dispose()
  }

  private inner class VideoViewHolder(v: GangUnTVView) : RecyclerView.ViewHolder(v) {
    val view = v
  }

  private inner class VideoAdapter : RecyclerView.Adapter<VideoViewHolder>() {

    /**
     * Backing list for the adapter, changed only through setItems and appendItems.
     */
    private val items = mutableListOf<VideoModel>()

    /**
     * A null list leaves the adapter empty, since items are cleared first and nothing is added.
     */
    fun setItems(list: List<VideoModel>?) {
      items.clear()
      list?.let {
        items.addAll(it)
      }

      notifyDataSetChanged()
    }

    /**
     * A null list is ignored; for example, with 20 items and 10 new ones, lastIndex is 20 and
     * notifyItemRangeInserted(20, 10) runs.
     */
    fun appendItems(list: List<VideoModel>?) {
      list?.let {
        val lastIndex = items.size
        items.addAll(it)
        notifyItemRangeInserted(lastIndex, it.size)
      }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
      // Looks the row up by holder.adapterPosition with getOrNull, so an out-of-range position
      // binds null instead of throwing.
      val item = items.getOrNull(holder.adapterPosition)
      holder.view.setData(item)
      // The listener is replaced on each bind; the item is captured at bind time, but the position
      // logged is read again when the row is clicked.
      holder.view.setOnClickListener {
        item?.let { model ->
          AmplitudeLogger.trackTvOnList(model.amplitudeService.getGangunTv(holder.adapterPosition))
          navigator.eventNavigator.openVideo(model)
          trackItemClick(model, holder.adapterPosition)
        }
      }

      // Binding the final row asks for more; the itemCount > 0 check keeps an empty list from
      // matching.
      if (itemCount > 0 && position == (itemCount - 1)) {
        requestMoreIfAvailable()
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
      return VideoViewHolder(GangUnTVView(activityContext))
    }
  }
}
