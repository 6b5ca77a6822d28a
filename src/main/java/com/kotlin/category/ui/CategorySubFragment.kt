/*
 * Shows the paged list of one main category, which must arrive as the "mainCategory" Parcelable
 * argument, and lets the user narrow it by region. onCreate reads that argument before anything
 * touches viewModel, because the view model factory builds CategorySubViewModel from it.
 * onViewCreated then wires pull-to-refresh, the pagination status observer, the navigation handler
 * and the list's scroll listeners, and starts the first load through the paging controller. A
 * region filter result comes back through onActivityResult, which refreshes paging and stores the
 * new regions. On resume the view model is asked to check whether the regions have changed.
 */
package com.kotlin.category.ui

import app.analytics5.AmplitudeLogger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.kotlin.fenvevex.japan.data.model.JPRegion
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.valravo.sister.R
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BindingFragment
import com.kotlin.category.navigation.CategoryNavigation
import com.kotlin.category.viewmodel.CategorySubViewModel
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.model.Event
import com.kotlin.model.category.CategoryItem
import app.state2.OneShot
import app.databinding.CategoryListBinding5
import app.hospital.navigation.EventNavigator
import android.widget.ProgressBar
import com.kotlin.view.Toolbar
import com.valravo.sister.view.SwipeRefreshCustom
import app.analytics3.NavigationEvent
import app.ui.callbacks.PagingScrollListener
import scroll.ScrollDirectionListener
import scroll.ScrollDirectionListener.Direction
import app.navigation.SearchNavigator

class CategorySubFragment : BindingFragment<CategoryListBinding5>() {

    /**
     * Set only in onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var mainCategory: CategoryItem
    // The views of R.layout.category_sub_fragment, looked up by id.
    private val swipeRefresh get() = requireView().findViewById<SwipeRefreshCustom>(R.id.swipeRefresh)
    /**
     * Each getter repeats the lookup on every access and throws through requireView when there is
     * no view.
     */
    private val toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)
    private val progressBar get() = requireView().findViewById<ProgressBar>(R.id.progressBar)
    /**
     * Lazy, so viewLifecycleOwner is first read in onViewCreated, when a view exists.
     */
    private val impressionScanner by lazy { ImpressionScannerForRecycler(viewLifecycleOwner) }
    /**
     * The factory runs on first access to viewModel, which happens in onViewCreated, after
     * onCreate has set mainCategory.
     */
    private val viewModel: CategorySubViewModel by viewModels {
        createViewModelFactory { CategorySubViewModel(mainCategory) }
    }
    /**
     * Scrolling in the UP direction brings the location filter button back, and any other
     * direction hides it.
     */
    private val scrollListener = object : ScrollDirectionListener() {
        override fun onScrollDirectionChanged(direction: Direction) {
            if (direction == Direction.UP) {
                showButton()
            } else {
                hideButton()
            }
        }
    }

    private fun showButton() {
        // Translation 0 returns the button to its laid-out place, undoing hideButton.
        binding.locationFilterButton.animate().translationY(0f).start()
    }

    // Slides the button below the bottom edge, including its margin
    private fun hideButton() {
        val buttonLayoutParams =
            binding.locationFilterButton.layoutParams as ConstraintLayout.LayoutParams
        val bottomMargin = buttonLayoutParams.bottomMargin
        // For example, a 48px tall button with a 16px bottom margin moves down by 64px.
        binding.locationFilterButton.animate()
            .translationY(binding.locationFilterButton.height + bottomMargin.toFloat())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for request code 3294 that is RESULT_OK and carries data is handled, and
        // anything else is ignored.
        if (requestCode == 3294
            && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            val selectedRegionList =
                data.getParcelableArrayListExtra<JPRegion>("selectedRegionList")

            AmplitudeLogger.trackApplyRegionFilterInEvent(selectedRegionList)
            // Does nothing if the binding has no view model yet; otherwise paging is refreshed
            // before the selected regions are set.
            binding.categoryViewModel?.let {
                it.pagingController.onRefresh()
                it.setSelectedRegions(selectedRegionList!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument throws here, so the fragment cannot be created without it.
        mainCategory = arguments?.getParcelable("mainCategory")
            ?: throw RuntimeException("mainCategory not provided")
    }

    override fun getLayoutResId() = R.layout.category_sub_fragment

    override fun onResume() {
        super.onResume()
        // The safe call skips the check while the binding has no view model.
        binding.categoryViewModel?.checkRegionChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefresh.setOnRefreshListener { refreshList() }

        // Bound to viewLifecycleOwner, so this observer is removed with the view.
        viewModel.pagingController.getPaginationStatus().observe(
            viewLifecycleOwner
        ) { paginationStatus ->
            handleStatus(paginationStatus)
        }

        // Until this assignment, the binding.categoryViewModel calls in onActivityResult and
        // onResume do nothing.
        binding.categoryViewModel = viewModel

        toolbar.setTitle(mainCategory.name)

        // Each OneShot goes to handleEvent, which records ApplicationEvent payloads on the
        // impression scanner.
        viewModel.collectorEvent.observe(this, Observer {
            handleEvent(it)
        })

        viewModel.observeNavigation(context as AppCompatActivity) {
            when (it.type) {
                NavigationEvent.GO_EVENT_DETAIL -> {
                    // If data is not an Event, the handler returns without navigating, so the cast
                    // below cannot fail.
                    it.data !is Event && return@observeNavigation

                    val evt = it.data as Event
                    EventNavigator2(view.context).goEventDetail(evt.eventType, evt.id)
                }
                NavigationEvent.GO_JAPAN_EVENT_DETAIL -> {
                    it.data !is Event && return@observeNavigation

                    val evt = it.data as Event
                    // The Japan route uses EventNavigator.openEventDetail, while the route above
                    // uses EventNavigator2.goEventDetail; both take the type and id.
                    EventNavigator(view.context).openEventDetail(evt.eventType, evt.id)
                }
                NavigationEvent.GO_CATEGORY_END -> {
                    if (it.data is CategoryItem) {
                        // Passes both categories plus the view model's current sort and wishOnly
                        // values.
                        CategoryNavigation.navigateToCategoryEnd(
                            view.context,
                            mainCategory,
                            it.data as CategoryItem,
                            viewModel.sort.value,
                            viewModel.wishOnly.value
                        )
                    }
                    Unit
                }
                NavigationEvent.GO_LOCATION_FILTER -> {
                    SearchNavigator(view.context).goLocationFilter()
                }
                else -> Unit
            }
        }

        // Starts the first load after the status observer and binding are in place.
        viewModel.pagingController.onRefresh()

        // Both listeners share the same list, and the impression scanner is attached to it as
        // well.
        binding.listView.addOnScrollListener(PagingScrollListener(viewModel.pagingController))
        binding.listView.addOnScrollListener(scrollListener)
        impressionScanner.setUpWith(binding.listView)
    }

    private fun refreshList() = viewModel.pagingController.onRefresh()

    private fun handleStatus(paginationStatus: PaginationStatus?) {
        // Both indicators are hidden only for IDLE or ERROR, and any other status, or null, leaves
        // them as they are.
        if (paginationStatus == PaginationStatus.IDLE || paginationStatus == PaginationStatus.ERROR) {
            swipeRefresh.isRefreshing = false
            progressBar.isVisible = false
        }
    }

    private fun handleEvent(event: OneShot<*>) {
        (event.take() as? ApplicationEvent)?.let {
            impressionScanner.recordEvent(it)
        }
    }
}
