/*
 * Shows one subcategory's events as a paged list, backed by a CategoryViewModel that a local
 * factory builds from the fragment arguments. onCreate must read both categories before the view
 * model is first touched in onViewCreated, because the factory reads them. onViewCreated wires
 * swipe refresh, pagination status, impression tracking, navigation events and scroll listeners,
 * then starts the first load. Scrolling down slides the location filter button out of view, and
 * scrolling up brings it back. A location filter result refreshes the list and passes the chosen
 * regions to the view model.
 */
package com.kotlin.category.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.kotlin.fenvevex.japan.data.model.JPRegion
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.view.SwipeRefreshCustom
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BindingFragment
import com.kotlin.category.model.CategoryWrap
import com.kotlin.category.viewmodel.CategoryViewModel
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.model.Event
import com.kotlin.model.category.CategoryItem
import com.kotlin.view.Toolbar
import app.analytics3.NavigationEvent
import app.analytics5.AmplitudeLogger
import app.databinding.CategoryListBinding
import app.hospital.navigation.EventNavigator
import app.navigation.SearchNavigator
import app.state2.OneShot
import app.ui.callbacks.PagingScrollListener
import scroll.ScrollDirectionListener

class CategoryEndFragment : BindingFragment<CategoryListBinding>() {

    /**
     * The viewModels delegate is lazy, so the factory below runs on first access, after onCreate
     * has set the lateinit categories.
     */
    private val viewModel: CategoryViewModel by viewModels { viewModelFactory }

    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val mainCategoryWrap = CategoryWrap(mainCategory)
            val subCategoryWrap = CategoryWrap(subCategory)
            // If arguments exist but lack "sort", getInt returns 0 and the first enum constant is
            // used; rcmd applies only when arguments is null.
            val sort = arguments?.getInt("sort")?.let {
                SortTypeTotalSearch.values()[it]
            } ?: SortTypeTotalSearch.rcmd
            // A null bundle or a missing key both give false.
            val cctvToggleChecked = arguments?.getBoolean("cctvToggleChecked") == true
            return CategoryViewModel(mainCategoryWrap, subCategoryWrap, sort, cctvToggleChecked) as T
        }

    }
    private val scrollListener: ScrollDirectionListener = object : ScrollDirectionListener() {
        // Only UP shows the button; every other direction hides it.
        override fun onScrollDirectionChanged(direction: Direction) {
            when (direction) {
                Direction.UP -> {
                    showBottomBar()
                }
                else -> {
                    hideBottomBar()
                }
            }
        }
    }

    private lateinit var mainCategory: CategoryItem
    private lateinit var subCategory: CategoryItem

    /**
     * Lazy, so viewLifecycleOwner is read on first use; that first use must come while the view
     * exists.
     */
    private val impressionScanner by lazy {
        ImpressionScannerForRecycler(viewLifecycleOwner)
    }

    private fun onEventsLoaded(eventCollector: OneShot<ApplicationEvent>) {
        // A null take() result is ignored, so nothing is recorded.
        eventCollector.take()?.let {
            impressionScanner.recordEvent(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both categories are required; without them the fragment fails at creation instead of
        // later in the factory or toolbar.
        mainCategory = arguments?.getParcelable("mainCategory") ?: throw RuntimeException("mainCategory not provided")
        subCategory = arguments?.getParcelable("subCategory") ?: throw RuntimeException("subCategory not provided")
    }

    override fun getLayoutResId(): Int = R.layout.category_end_fragment

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh restarts paging; the spinner is stopped only when handlePaginationStatus
        // later sees IDLE or ERROR.
        requireView().findViewById<SwipeRefreshCustom>(ViewIds.swipeRefresh).setOnRefreshListener {
            onRefreshRequested()
        }
        viewModel.getPagingController().getPaginationStatus().observe(viewLifecycleOwner) {
            handlePaginationStatus(it)
        }
        // onActivityResult and onResume reach the view model through this binding field.
        binding.viewModel = viewModel
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.setTitle(subCategory.name)
        // The event and list-change streams are observed with the view lifecycle as owner, like the
        // paging status.
        viewModel.getEventCollectorLiveData().observe(viewLifecycleOwner) {
            onEventsLoaded(it)
        }
        viewModel.getEventListChangedLiveData().observe(viewLifecycleOwner) {
            handleLoadState(it)
        }

        // The view's context must be an AppCompatActivity, or this cast throws.
        viewModel.observeNavigation(view.context as AppCompatActivity) {
            when (it.type) {
                NavigationEvent.GO_EVENT_DETAIL -> {
                    // Navigation events whose data is not an Event are dropped without navigating.
                    val event = (it.data as? Event) ?: return@observeNavigation
                    EventNavigator2(view.context).goEventDetail(event.eventType, event.id)
                }
                NavigationEvent.GO_JAPAN_EVENT_DETAIL -> {
                    val event = (it.data as? Event) ?: return@observeNavigation
                    EventNavigator(view.context).openEventDetail(event.eventType, event.id)
                }
                NavigationEvent.GO_LOCATION_FILTER -> {
                    SearchNavigator(view.context).goLocationFilter()
                }
                else -> {}
            }
        }

        // The first load starts only after the observers above are registered, so its status and
        // events reach this fragment.
        viewModel.getPagingController().onRefresh()
        // The paging controller receives the list's scroll events through this listener.
        binding.recyclerView.addOnScrollListener(PagingScrollListener(viewModel.getPagingController()))
        binding.recyclerView.addOnScrollListener(scrollListener)
        impressionScanner.setUpWith(binding.recyclerView)
    }

    private fun handleLoadState(loadState: OneShot<Unit>) {
        // A null take() result skips the flush.
        loadState.take() ?: return
        impressionScanner.flush()
    }

    private fun hideBottomBar() {
        val layoutParams: ConstraintLayout.LayoutParams =
            binding.searchLocationFilterButton.layoutParams as ConstraintLayout.LayoutParams
        val bottomMargin: Int = layoutParams.bottomMargin

        // Moves the button down by its height plus its bottom margin, so it clears the screen
        // edge; for example, height 120 and margin 24 give a translation of 144.
        binding.searchLocationFilterButton.animate()
            .translationY((binding.searchLocationFilterButton.height + bottomMargin).toFloat())
    }

    private fun showBottomBar() {
        // Returns the button to its laid-out position.
        binding.searchLocationFilterButton.animate().translationY(0f).start()
    }

    private fun onRefreshRequested() {
        viewModel.getPagingController().onRefresh()
    }

    private fun handlePaginationStatus(status: PaginationStatus?) {
        // Only IDLE and ERROR end the loading indicators; any other status, including null, leaves
        // them as they are.
        when (status) {
            PaginationStatus.IDLE, PaginationStatus.ERROR -> {
                requireView().findViewById<SwipeRefreshCustom>(ViewIds.swipeRefresh).isRefreshing = false
                requireView().findViewById<View>(ViewIds.progressBar).visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // location filter result
            3294 -> {
                // Cancelled results, or results without data, change nothing.
                if(resultCode == Activity.RESULT_OK && data != null) {
                    val selectedRegionList: ArrayList<JPRegion>? = data.getParcelableArrayListExtra("selectedRegionList")
                    AmplitudeLogger.trackApplyRegionFilterInEvent(selectedRegionList)
                    // Skipped when the binding has no view model set.
                    binding.viewModel?.run {
                        getPagingController().onRefresh()
                        setSelectedRegions(selectedRegionList!!)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from the location filter screen.
        binding.viewModel?.resetRegionFilter()
    }
}
