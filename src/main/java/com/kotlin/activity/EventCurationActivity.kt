/*
 * Shows a titled list of events for a query URL and a source id, all read from intent extras.
 * onCreate reads the title and URL once and gives the same values to the adapter and the
 * presenter. The adapter is passed to the presenter twice, as its adapter view and as its adapter
 * model. The presenter's loader listens to list scrolling and the presenter handles
 * pull-to-refresh. The remaining view methods map to binding widgets and navigator calls, and the
 * presenter is disposed before the activity is torn down.
 */
package com.kotlin.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.kotlin.adapter.EventListAdapter3
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.model.Event
import com.kotlin.presenter.EventListPresenter
import com.kotlin.util.DeepLinkHandler
import app.view.contract.EventDetailView
import app.databinding.RefreshListBinding
import decoration.SpacingItemDecoration

class EventCurationActivity : BaseActivity(),
    EventDetailView {

  /**
   * Each read goes back to the intent, and a missing extra gives an empty string rather than null.
   */
  private val toolbarTitle
    get() = intent.getStringExtra("toolbarTitle").orEmpty()

  /**
   * When no id was passed, this is 0.
   */
  private val widgetId
    get() = intent.getLongExtra("widgetId", 0)

  private val queryUrl
    get() = intent.getStringExtra("queryUrl").orEmpty()

  /**
   * This is built with the activity as context, but it is attached to the recycler only in
   * setupList, after the adapter is set there.
   */
  private val impressionScanner = ImpressionScannerForRecycler(lifecycleOwner = this)
  private lateinit var adapter: EventListAdapter3

  private lateinit var presenter: EventListPresenter

  private lateinit var binding: RefreshListBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.simple_toolbar_swipe_recycler)
    // Read once here so the adapter and the presenter are built with identical title and URL
    // values.
    val title = toolbarTitle
    val url = queryUrl
    adapter = EventListAdapter3(
        impressionScanner = impressionScanner,
        curationTitle = title,
        curationUrl = url,
    )
    presenter = EventListPresenter(
        view = this,
        adapterView = adapter,
        adapterModel = adapter,
        toolbarTitle = title,
        queryUrl = url,
        sourceId = widgetId
    )
    // Runs only after the adapter and presenter both exist, since the presenter was handed the
    // adapter.
    presenter.init()
  }

  override fun onDestroy() {
    // Disposed before super.onDestroy, so the presenter's work is released while the activity is
    // still intact.
    presenter.dispose()
    super.onDestroy()
  }

  /**
   * Goes through eventNavigator.openEventDetail, while openEventDetail below goes through
   * eventNavigator2.goEventDetail; both pass the event's type and id.
   */
  override fun showEvent(data: Event) {
    navigator.eventNavigator.openEventDetail(data.eventType, data.id)
  }

  override fun openEventDetail(data: Event) {
    navigator.eventNavigator2.goEventDetail(data.eventType, data.id)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // super runs first, then the same request and result codes and data go to the presenter.
    presenter.handleActivityResult(requestCode, resultCode, data)
  }

  override fun setRefreshing(mustShow: Boolean) {
    binding.refreshLayout.isRefreshing = mustShow
  }

  override fun setupList() {
    val sidePadding = resources.getDimension(R.dimen.activity_side_padding).toInt()
    // Only the left and right padding change; the current top and bottom padding are kept.
    binding.list.setPadding(sidePadding, binding.list.paddingTop, sidePadding, binding.list.paddingBottom)
    binding.list.addItemDecoration(SpacingItemDecoration(0, 0, 0, DeepLinkHandler.dpToPx(24)))
    binding.list.adapter = adapter
    // The presenter's loader is added as a scroll listener, so it sees every scroll of this list.
    binding.list.addOnScrollListener(presenter.loader)
    binding.refreshLayout.setOnRefreshListener(presenter)
    impressionScanner.setUpWith(binding.list)
  }

  override fun showTitle(title: String) {
    binding.toolbar.setTitle(title)
  }
}
