/*
 * Shows the user's list of saved events and keeps it in step with the event detail screen. On
 * create it builds the EventRouter first, because the navigation observer set up next dispatches
 * through it. It then gets the InterestedEventViewModel, starts the first load and wires observers
 * for toasts, navigation, finishing and impression recording. When the detail screen returns,
 * onActivityResult tells the view model to drop or update the changed event.
 */
package com.kotlin.event.interested.ui.activity

import app.analytics5.AmplitudeLogger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valravo.sister.R
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.event.interested.viewmodel.InterestedEventViewModel
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.impression.ImpressionScannerForRecycler
import app.databinding.InterestedEventBinding2
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.event.dispatch.EventRouter

class InterestedEventActivity : BaseActivity<InterestedEventBinding2>() {

    private lateinit var navigationDelegate: EventRouter
    /**
     * Built when the activity is constructed, but it only watches the list after setUpWith is
     * called at the end of bindViewModel.
     */
    private val impressionScanner = ImpressionScannerForRecycler(this, true)

    override val activityType: ActivityType = ActivityType.INTERESTED_EVENT

    override val layoutResId: Int = R.layout.activity_interested_event

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    private fun initialize() {
        navigationDelegate = EventRouter(this)
        bindViewModel()

        AmplitudeLogger.trackViewZzimList()
    }

    private fun bindViewModel() {
        // The first page load starts as soon as the view model is obtained, before any observer is
        // attached.
        val viewModel = getViewModel<InterestedEventViewModel>().also { viewModel ->
            viewModel.onRefresh()
        }.also { viewModel ->
            viewModel.navigationEvent.observe(this) { result ->
                result.take()?.let { event ->
                    impressionScanner.recordEvent(event)
                }
            }
        }

        viewModel.observeToast(this)
        viewModel.observeNavigation(this) {
            navigationDelegate.dispatch(it.type, it.data)
        }

        viewModel.observeFinishActivity(this) {
            // The caller gets RESULT_OK with moveEventTab set to true.
            Intent().apply {
                putExtra("moveEventTab", true)
                setResult(Activity.RESULT_OK, this)
            }
        }

        binding.interestedViewModel = viewModel
        binding.recyclerView.let { impressionScanner.setUpWith(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results from the request code used by EventNavigator2 are handled; all other
        // results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == EventNavigator2.requestCode) {

            // eventId is null only when data is null; a missing extra gives -1, and the list is
            // then left as is unless an event has id -1.
            val eventId = data?.getLongExtra("wishStatusChangedEventId", -1L)
            val hasWishEvent = data?.getBooleanExtra("hasWishEvent", false)

            eventId?.let {
                // If eventId is non-null, data is non-null, so hasWishEvent is non-null too. For
                // example, false removes the event, and true updates its wish flag.
                if (hasWishEvent == false) {
                    binding.interestedViewModel?.removeEvent(it)
                } else {
                    binding.interestedViewModel?.updateWishStatus(it, hasWishEvent!!)
                }
            }
        }
    }
}
