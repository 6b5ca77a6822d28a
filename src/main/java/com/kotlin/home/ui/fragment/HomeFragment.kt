/*
 * Shows the home widget list and connects it to HomeViewModel. onViewCreated creates the
 * navigation and tracking delegates, then setUpRecyclerView builds the impression scanner,
 * registers the observers and scroll listeners, and attaches the scanner to the list. That order
 * matters because the observers call into all three objects. Navigation and tracking events go to
 * the delegates, recorded events go to the scanner, and scroll offsets past one screen height are
 * reported back to the view model. Activity results and onResume can trigger a reload.
 */
package com.kotlin.home.ui.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics5.AmplitudeEventPayload
import app.analytics5.AmplitudeLogger
import app.databinding.HomeRecyclerBinding
import app.navigation.EvaluationNavigator
import app.navigation.WebViewLauncher
import app.ui.callbacks.PagingScrollListener
import com.valravo.sister.R
import com.valravo.sister.util.Refreshable
import com.kotlin.base.ui.BindingFragment
import com.kotlin.base.observeAmplitude
import com.kotlin.base.observeNavigation
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.home.viewmodel.HomeViewModel
import com.kotlin.home.viewmodel.WidgetTracker
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.model.isDataNotLoaded
import com.kotlin.util.ScreenUtil
import com.kotlin.web.data.model.WebViewCloseActionType
import consultation.navigation.ConsultationNavigator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import widget.HomeWidgetNavigator

class HomeFragment : BindingFragment<HomeRecyclerBinding>(), Refreshable {

    private lateinit var navigationDelegate: HomeWidgetNavigator
    private lateinit var amplitudeDelegate: WidgetTracker
    /**
     * Created in setUpRecyclerView for each new view, so it uses the lifecycle owner of the current
     * view. It must not be touched before onViewCreated.
     */
    private lateinit var impressionScanner: ImpressionScannerForRecycler

    /**
     * Uses the absolute vertical scroll offset rather than the per-callback delta, so the check
     * below depends on how far the list has moved from the top.
     */
    private val scrollListener = object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            recyclerView.computeVerticalScrollOffset().also { scrollOffset ->
                onScrollOffsetChanged(scrollOffset)
            }
        }
    }

    private fun onScrollOffsetChanged(scrollOffset: Int) {
        // Sends on every scroll callback while the offset stays above the screen height; for
        // example, an offset of 2500 against a height of 2000 sends, while 1500 does not.
        if (scrollOffset > ScreenUtil.screenHeight) {
            binding.viewModel?.sendHomeStartScroll()
        }
    }

    private fun setUpRecyclerView() {
        impressionScanner = ImpressionScannerForRecycler(viewLifecycleOwner)
        setUpObservers()

        // The flag lives in the companion object, so the first-open event is logged once per
        // process unless setOpenHomeFirstTime resets it.
        if (openHomeFirstTime) {
            openHomeFirstTime = false
            AmplitudeLogger.trackOpenHomeFirstTime()
        }

        impressionScanner.setUpWith(binding.recyclerView)
    }

    private fun setUpObservers() {
        val viewModel = getViewModel<HomeViewModel>()
        // Both observers cast the context, so the fragment must be hosted by an AppCompatActivity.
        viewModel.observeNavigation(activity = context as AppCompatActivity) { navigation ->
            navigationDelegate.dispatchWidgetClick(navigation.type, navigation.data)
        }
        viewModel.observeAmplitude(activity = context as AppCompatActivity) { event ->
            amplitudeDelegate.track(event.type, event.data as? AmplitudeEventPayload)
        }

        // Only non-null results of take() are passed to the scanner, which setUpRecyclerView has
        // already created by this point.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            event.take()?.let { impressionScanner.recordEvent(it) }
        }

        val endlessScrollListener = PagingScrollListener(viewModel.pagingHelper)
        viewModel.homeWidgets.observe(viewLifecycleOwner) {
            // Re-register so the start-scroll listener is attached exactly once
            binding.recyclerView.removeOnScrollListener(scrollListener)
            binding.recyclerView.addOnScrollListener(scrollListener)
        }
        // Added once per view, outside the homeWidgets observer, unlike the start-scroll listener.
        binding.recyclerView.addOnScrollListener(endlessScrollListener)
        // Calls the paging listener after every layout pass with zero deltas, so it evaluates the
        // list even when the user has not scrolled.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            endlessScrollListener.onScrolled(binding.recyclerView, 0, 0)
        }

        // Assigned last, so until this line the safe calls on binding.viewModel in the scroll
        // callback and in onResume do nothing.
        binding.viewModel = viewModel
    }

    override fun refresh() {
        // Only scrolls back to the top; it does not reload any data.
        binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reload needs one of these four request codes, RESULT_OK and a non-null Intent.
        if ((requestCode == ConsultationNavigator.REQUEST_CONSULTATION_REQUEST ||
                    requestCode == WebViewLauncher.channelTalkRequestCode ||
                    requestCode == EvaluationNavigator.getConsultationRequestCode() ||
                    requestCode == EventNavigator2.requestCode) &&
            resultCode == RESULT_OK && data != null
        ) {
            val hasStatusChanged = data.getBooleanExtra("hasStatusChanged", false)
            // A missing hasStatusChanged extra counts as false, in which case only the action
            // extra can trigger the reload.
            if (hasStatusChanged || data.getSerializableExtra("action") == WebViewCloseActionType.CONCERN_SURVEY_PROCESS) {
                getViewModel<HomeViewModel>().onRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.viewModel?.let { viewModel ->
            if (viewModel.homeWidgets.value.isDataNotLoaded()) {
                // Starts a paging refresh whenever the widget data is still not loaded when the
                // fragment resumes.
                viewModel.pagingHelper.onRefresh()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationDelegate = HomeWidgetNavigator(view.context)
        amplitudeDelegate = WidgetTracker()
        setUpRecyclerView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home
    }

    companion object {
        private var openHomeFirstTime: Boolean = true
        fun setOpenHomeFirstTime(openHomeFirstTime: Boolean) {
            this.openHomeFirstTime = openHomeFirstTime
        }
    }
}
