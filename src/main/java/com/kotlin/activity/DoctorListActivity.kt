/*
 * Lists the doctors of one hospital, whose id comes from the "hospitalId" extra (0 when absent).
 * onCreate creates the adapter, passes it twice to DoctorListPresenter together with the hospital
 * id and calls init. setupViews connects the toolbar menu, the swipe refresh and the RecyclerView
 * scroll to listeners the presenter provides, so it must run only after presenter has been
 * assigned. The other view methods navigate to a doctor, to doctor search or show a list dialog.
 */
package com.kotlin.activity

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.valravo.sister.view.SwipeRefreshCustom
import com.kotlin.adapter.DoctorListAdapter
import com.kotlin.dialog.SimpleListDialog
import com.kotlin.enumeration.ActivityType
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.doctor.Doctor
import com.kotlin.presenter.DoctorListPresenter
import com.kotlin.search.value.SearchTabType
import com.kotlin.view.Toolbar

import app.view.contract.DoctorSelectView

class DoctorListActivity : BaseActivity(), DoctorSelectView {

  private val hospitalId: Long
    get() = intent.getLongExtra("hospitalId", 0L)

  private lateinit var presenter: DoctorListPresenter
  /**
   * The one adapter goes to the presenter in two of its constructor parameters.
   */
  private lateinit var adapter: DoctorListAdapter

  /**
   * An empty result opens the search on its DOCTOR tab instead of showing an empty view here.
   */
  override fun openDoctorSearch() {
    navigator.searchNavigator.goTotalSearchTab(SearchTabType.DOCTOR)
  }

  override fun showDoctor(doctor: Doctor) {
    // Navigation uses activityContext, as does showListDialog.
    AppRouter.openDoctorDetail(activityContext, doctor)
  }

  override fun showListDialog(dialogSimpleListWindow: DialogSimpleListWindow) {
      // A new dialog is built for every call.
      SimpleListDialog(activityContext, dialogSimpleListWindow).show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.doctor_list_activity)
    adapter = DoctorListAdapter()
    presenter = DoctorListPresenter(
        this,
        adapter,
        adapter,
        hospitalId
    )
    // init runs only after the assignment above, so anything it triggers can use presenter.
    presenter.init()
  }

  override fun onResume() {
    super.onResume()
    // Called on every resume, including the first one after onCreate.
    presenter.onReset()
  }

  override fun onDestroy() {
    presenter.destroy()
    super.onDestroy()
  }

  override fun setRefreshing(z: Boolean) {
    findViewById<SwipeRefreshCustom>(ViewIds.refreshLayout).isRefreshing = z
  }

  override fun setupViews() {
    // The menu is inflated before the listener is set, so its items route to
    // presenter.menuItemClickListener.
    findViewById<Toolbar>(ViewIds.toolbar).inflateMenu(R.menu.menu_search)
    findViewById<Toolbar>(ViewIds.toolbar).setOnMenuItemClickListener(presenter.menuItemClickListener)

    setTrackedScreen(ActivityType.DOCTOR_LIST)

    // The presenter itself serves as the refresh listener.
    findViewById<SwipeRefreshCustom>(ViewIds.refreshLayout).setOnRefreshListener(presenter)

    val recyclerView = findViewById<RecyclerView>(ViewIds.recyclerView)
    recyclerView.adapter = adapter
    // The presenter's toolbarHelper receives every scroll event of the list.
    recyclerView.addOnScrollListener(presenter.toolbarHelper)
  }
}
