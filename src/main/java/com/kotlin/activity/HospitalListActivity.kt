/*
 * Shows a scrolling list of hospitals with pull-to-refresh and a search menu, and acts as the view
 * for HospitalSearchPresenter. The presenter is created lazily from this activity and the shared
 * adapter, and then receives the toolbar menu clicks, refresh gestures and list scroll events. It
 * calls back through the ListDialogView methods to show list dialogs, toggle the refresh spinner,
 * or open hospital detail or search. The presenter is initialized in onCreate after the layout is
 * set, and disposed in onDestroy.
 */
package com.kotlin.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.Analytics
import com.valravo.sister.view.SwipeRefreshCustom
import com.kotlin.adapter.HospitalListAdapter
import com.kotlin.dialog.SimpleListDialog
import com.kotlin.enumeration.ActivityType
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.presenter.HospitalSearchPresenter
import com.kotlin.search.value.SearchTabType
import com.kotlin.view.Toolbar
import app.view.contract.ListDialogView
import community.strings.CommunityMiscLabels

class HospitalListActivity : BaseActivity(), ListDialogView {

    private val adapter: HospitalListAdapter = HospitalListAdapter()
    /**
     * Created on first access, so it is built only once the activity instance exists; the same
     * adapter is passed for two constructor parameters.
     */
    private val presenter: HospitalSearchPresenter by lazy {
        HospitalSearchPresenter(this, adapter, adapter)
    }


    override fun showListDialog(window: DialogSimpleListWindow) {
        SimpleListDialog(activityContext, window).show()
    }

    override fun openHospitalDetail(id: Long) {
        navigator.hospitalDetailNavigator.goHospitalDetail(id)
    }

    override fun setupViews() {
        // The menu is inflated before the click listener is attached, so the presenter's
        // menuListener receives the search menu items.
        findViewById<Toolbar>(ViewIds.toolbar).inflateMenu(R.menu.menu_search)
        findViewById<Toolbar>(ViewIds.toolbar).setOnMenuItemClickListener(presenter.menuListener)
        setTrackedScreen(ActivityType.HOSPITAL_LIST)
        // The presenter itself is the refresh listener, so a pull gesture goes straight to it.
        findViewById<SwipeRefreshCustom>(ViewIds.refreshLayout).setOnRefreshListener(presenter)
        findViewById<RecyclerView>(ViewIds.recyclerView).let {
            with(it) {
                adapter = this@HospitalListActivity.adapter
                addOnScrollListener(presenter.stateHelper)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hospital_list_activity)
        // The layout is set just before this, so view lookups made from here on find the inflated
        // views.
        presenter.initialize()
    }

    override fun onDestroy() {
        // The presenter is disposed before the base teardown runs.
        presenter.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the screen is tracked again each time the user returns.
        Analytics.trackScreen(CommunityMiscLabels.partnerHospitalList)
    }


    override fun setRefreshing(isRefresh: Boolean) {
        findViewById<SwipeRefreshCustom>(ViewIds.refreshLayout).isRefreshing = isRefresh
    }

    override fun openHospitalSearch() {
        navigator.searchNavigator.goTotalSearchTab(SearchTabType.HOSPITAL)
    }

}
