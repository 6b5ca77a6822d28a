/*
 * Shows a swipe-refreshable list of hospitals loaded from a query URL passed in the intent. The
 * presenter receives the lazily built adapter as both its adapter view and its adapter model. The
 * presenter is created before the toolbar, recycler and swipe layout are set up, because the
 * recycler takes the presenter's stateHelper as a scroll listener and the swipe layout uses the
 * presenter as its refresh listener. initialize is called only after that wiring, and tapping a
 * row opens the hospital's detail by id.
 */
package com.kotlin.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.view.HospitalView
import com.valravo.sister.view.SwipeRefreshCustom
import com.kotlin.adapter.GenericListAdapter
import com.kotlin.model.hospital.Hospital
import com.kotlin.presenter.HospitalListPresenter
import com.kotlin.view.Toolbar
import app.view.contract.DetailNavigationView
import app.animation.DecorationFactory

class HospitalHateoasActivity : BaseActivity(), DetailNavigationView<Hospital> {
  private lateinit var presenter: HospitalListPresenter
  /**
   * Lazy; each row is a HospitalView built from the context passed in by the adapter.
   */
  private val adapter by lazy {
    GenericListAdapter(itemViewFactory = { HospitalView(it) })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.simple_toolbar_swipe_recycler)

    // A missing intent or missing extra gives an empty query URL.
    val queryUrl = intent?.getStringExtra(keyQueryUrl).orEmpty()
    presenter = HospitalListPresenter(
        view = this,
        adapterView = adapter,
        adapterModel = adapter,
        queryUrl = queryUrl
    )
    setupToolbar(findViewById(ViewIds.toolbar))
    setupRecycler(findViewById(ViewIds.recycler))
    setupSwipeRefresh(findViewById(ViewIds.swipe))

    // Called last, after the list and the refresh listener are wired to the presenter.
    presenter.initialize()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Here the presenter is disposed after super.onDestroy.
    presenter.dispose()
  }

  private fun setupToolbar(toolbar: Toolbar) {
    // With no title extra, null is passed as the title.
    toolbar.setTitle(intent?.getStringExtra(keyToolbarTitle))
    toolbar.setShadowVisible(true)
  }

  private fun setupRecycler(view: RecyclerView) {
    val sidePadding = resources.getDimension(R.dimen.activity_side_padding).toInt()
    view.setPadding(sidePadding, view.paddingTop, sidePadding, view.paddingBottom)
    view.addItemDecoration(DecorationFactory.createLightDivider(16))
    view.adapter = adapter
    view.addOnScrollListener(presenter.stateHelper)
  }

  private fun setupSwipeRefresh(layout: SwipeRefreshLayout) {
    layout.setOnRefreshListener(presenter)
  }

  override fun setRefreshing(mustShow: Boolean) {
    // Looks the layout up by id on every call rather than keeping a reference.
    findViewById<SwipeRefreshCustom>(ViewIds.swipe).isRefreshing = mustShow
  }

  override fun goDetail(data: Hospital) {
    navigator.hospitalDetailNavigator.goHospitalDetail(data.id)
  }

  companion object {
    /**
     * Public so callers can put the query URL under this key; the title key below is private to
     * this class.
     */
    const val keyQueryUrl = "keyQueryUrl"
    private const val keyToolbarTitle = "keyToolbarTitle"
  }
}
