/*
 * Lists hospitals for enter requests under a search view and routes the view model's navigation
 * and analytics events to two delegates. On creation it loads the hospital list, scrolls the list
 * to the top on each list-update event, and lets the retry button focus the search field. A touch
 * that moves or lifts while an EditText has focus hides the keyboard. Results from the detail and
 * filter screens go back into the view model to update one hospital or re-filter the list.
 */
package com.kotlin.hospital.enter.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.observeAmplitude
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.hospital.enter.model.EnterRequestHospital
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilter
import com.kotlin.hospital.enter.viewmodel.HospitalListViewModel
import com.kotlin.util.KeyboardUtil
import app.databinding.EnterHospitalSearchBinding
import app.region.CountMode
import app.state2.OneShot
import app.navigation.HospitalRequestNavigator
import app.navigation3.EnterRequestNavigator
import hospital.enter.binding.HospitalEventHandler
import viewmodelhelper.ViewModelHelper
import org.koin.androidx.viewmodel.ViewModelOwner

class EnterRequestHospitalListActivity : BaseActivity<EnterHospitalSearchBinding>() {

    override val layoutResId: Int get() = R.layout.activity_enter_request_hospital_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegates are assigned before initialize(), so they exist before bindViewModel
        // registers the observers that call them; reading a lateinit field earlier would throw.
        navigationDelegate = EnterRequestNavigator(this)
        amplitudeDelegate = HospitalEventHandler()
        initialize()
    }

    private lateinit var amplitudeDelegate: HospitalEventHandler
    private lateinit var navigationDelegate: EnterRequestNavigator

    private fun initialize() {
        bindViewModel()
        findViewById<TextView>(ViewIds.retryBtn).setOnClickListener(this::onRetryClick)
    }

    private fun onRetryClick(view: View) {
        findViewById<EnterRequestHospitalSearchView>(ViewIds.enterRequestHospitalSearchView).findViewById<EditText>(ViewIds.searchInput).apply {
            // The keyboard is toggled only when the search input actually took focus.
            if (requestFocus()) {
                KeyboardUtil.toggleKeyboard(view)
            }
        }
    }

    private fun observeListUpdates(data: LiveData<OneShot<Unit>>) {
        data.observe(this) { scrollToTop(it) }
    }

    /**
     * Scrolls only when take() yields a non-null value.
     */
    private fun scrollToTop(it: OneShot<Unit>) {
        it.take()?.run {
            findViewById<RecyclerView>(ViewIds.recyclerView).scrollToPosition(0)
        }
    }

    private fun bindViewModel() {
        binding.viewModel = ViewModelHelper.getViewModel(
            this,
            null,
            null,
            { ViewModelOwner.from(this, this) },
            HospitalListViewModel::class,
            null
        )
            .apply {
                loadJapanHospitals()
                observeNavigation(this@EnterRequestHospitalListActivity) {
                    navigationDelegate.handleEvent(it.type, it.data)
                }
                observeAmplitude(this@EnterRequestHospitalListActivity) {
                    amplitudeDelegate.event(it.type, it.data)
                }
                observeListUpdates(this.getNavigateEvent())
            }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        currentFocus?.let { view ->
            if ((ev?.let { it.action == MotionEvent.ACTION_UP} == true) || (ev?.let { it.action == MotionEvent.ACTION_MOVE } == true)) {

                // Only the search input's focus is cleared, whichever EditText held focus. The
                // event still goes to super below, so the touch reaches its target.
                if (view is EditText) {
                    KeyboardUtil.hideKeyboard(this)
                    findViewById<EnterRequestHospitalSearchView>(ViewIds.enterRequestHospitalSearchView).findViewById<EditText>(ViewIds.searchInput).clearFocus()
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override val activityType: ActivityType
        get() = ActivityType.ENTER_REQUEST_HOSPITAL_LIST

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Matches the extras written by EnterRequestHospitalDetailActivity.onBackPressed. The
            // hospital is updated with CountMode.COUNT only when the state-changed flag is true,
            // and a missing flag counts as false.
            requestCode == HospitalRequestNavigator.getHospitalDetailRequestCode() && resultCode == Activity.RESULT_OK -> {

                val isHospitalStateChanged = data?.getBooleanExtra("enterRequestStateChanged", false)
                val hospital = data?.getParcelableExtra<EnterRequestHospital>("hospital")

                if (isHospitalStateChanged == true) {
                    binding.viewModel?.updateEnterRequestHospital(hospital, CountMode.COUNT)
                }
            }
        requestCode == HospitalRequestNavigator.getHospitalFilterRequestCode() && resultCode == Activity.RESULT_OK -> {

                // A null filter, as when the extra is absent, leaves the list unchanged. Results
                // with other request codes, or that are not RESULT_OK, are ignored.
                val filter = data?.getParcelableExtra<EnterRequestHospitalFilter>("filter")

                if (filter != null) {
                    binding.viewModel?.filterHospitals(filter)
                }
            }
        }
    }
}
